package com.vallarex.app.download;

/** 缓存项改变（状态或进度），在主线程通知 */
public interface OnChangeListener {

    void onChange(DownloadInfo info);
}
