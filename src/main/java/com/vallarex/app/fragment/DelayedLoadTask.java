/*
 * When run, it stores itself as the fragment's changeListener and registers with DownloadManager.
 * Each change then becomes an empty message to the fragment's handler.
 */
package com.vallarex.app.fragment;

import com.vallarex.app.download.DownloadInfo;
import com.vallarex.app.download.OnChangeListener;

/** 延后注册缓存监听，改变交给 handler */
class DelayedLoadTask implements Runnable, OnChangeListener {

    private final ChannelVideoFragment fragment;

    DelayedLoadTask(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Stored first, so the fragment holds the exact object that gets registered.
        fragment.changeListener = this;
        fragment.downloadManager.addOnChangeListener(this);
    }

    @Override
    public void onChange(DownloadInfo info) {
        fragment.handler.sendEmptyMessage(0);
    }
}
