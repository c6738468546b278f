/*
 * Process-wide video cache. createDownload records and announces an entry, then queues its fetch
 * on one background thread, so downloads run one at a time in the order they were added. The
 * worker streams the Offline record's URL into the entry's file and updates its state and
 * progress. Every change is posted to the main thread, where all registered listeners are called
 * with the entry. Deleting an entry, or a failed fetch, drops it from the list and deletes its
 * file, and this is announced too.
 */
package com.vallarex.app.download;

import android.os.Handler;
import android.os.Looper;

import com.vallarex.app.VallarexApp;
import com.vallarex.service.store.db.Offline;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 离线缓存：按队列把视频（html 地址）下载到应用的 files 目录 */
public class DownloadManager {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static DownloadManager instance;

    /**
     * Copy-on-write, so the main thread can iterate while the worker removes a failed entry,
     * without a ConcurrentModificationException.
     */
    private final List<DownloadInfo> downloads = new CopyOnWriteArrayList<>();
    private final List<OnChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread makes downloads strictly sequential and first-in, first-out.
     */
    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy. It includes entries still waiting or downloading, not
     * only finished ones.
     */
    public List<DownloadInfo> getDownloadedList() {
        return downloads;
    }

    public void addOnChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnChangeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The listener may be null. A listener added here stays registered after this download ends
     * until removeOnChangeListener is called.
     */
    public void createDownload(Offline offline, OnChangeListener listener) {
        if (listener != null) {
            addOnChangeListener(listener);
        }
        // The file name is the item id plus ".mp4", so two entries for the same item id share one
        // file path.
        DownloadInfo info = new DownloadInfo(offline, new File(VallarexApp.getContext().getFilesDir(), offline.getItemId() + ".mp4"));
        downloads.add(info);
        // Announced before queueing, so listeners see the entry in its waiting state first.
        changed(info);
        queue.execute(() -> download(info));
    }

    /**
     * Listeners still get the entry afterwards; it is no longer in getDownloadedList, which is how
     * they can tell it was removed.
     */
    public void deleteDownloaded(DownloadInfo info) {
        downloads.remove(info);
        info.file.delete();
        changed(info);
    }

    /** 失败的项被删除 */
    private void download(DownloadInfo info) {
        try {
            URLConnection connection = new URL(info.getOffline().getHtml()).openConnection();
            // This is -1 when the server sends no length. Progress then stays 0 until the state
            // becomes 1.
            long length = connection.getContentLengthLong();
            info.state = 0;
            changed(info);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(info.file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With length 1,000,000 and 8,192 bytes done this gives 0. Posting only when
                    // the percentage changes limits each file to about 101 progress announcements.
                    int progress = length > 0 ? (int) (done * 100 / length) : 0;
                    if (progress != info.progress) {
                        info.progress = progress;
                        changed(info);
                    }
                }
            }
            info.state = 1;
            changed(info);
        } catch (IOException e) {
            // Any I/O failure, from opening the URL to writing, removes the entry and the partial
            // file.
            deleteDownloaded(info);
        }
    }

    /**
     * Listeners always run on the main thread. They read the same DownloadInfo object, which the
     * worker may have advanced further by the time the post runs.
     */
    private void changed(DownloadInfo info) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnChangeListener listener : listeners) {
                listener.onChange(info);
            }
        });
    }
}
