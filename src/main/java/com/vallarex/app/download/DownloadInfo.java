/*
 * One cache entry: its Offline record, the target file, and state and progress fields. The
 * DownloadManager worker thread writes these, and listeners read them on the main thread.
 */
package com.vallarex.app.download;

import com.vallarex.service.store.db.Offline;

import java.io.File;

/** 缓存项。state：5 等待，0 下载中（progress 为百分比），1 完成，6 已保存 */
public class DownloadInfo {

    private final Offline offline;
    public final File file;
    /**
     * Volatile so main-thread readers see the worker's latest writes. New entries start in the
     * waiting state.
     */
    public volatile int state = 5;
    /**
     * Written only by DownloadManager as it streams, as a whole-number percentage from 0 to 100.
     */
    volatile int progress;

    DownloadInfo(Offline offline, File file) {
        this.offline = offline;
        this.file = file;
    }

    public Offline getOffline() {
        return offline;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }
}
