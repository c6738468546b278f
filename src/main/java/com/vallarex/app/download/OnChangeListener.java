/*
 * Callback for DownloadManager changes. It is always invoked on the main thread with the entry
 * that changed.
 */
package com.vallarex.app.download;

public interface OnChangeListener {

    void onChange(DownloadInfo info);
}
