/*
 * Handles one HTTP reply for a video list. On success it parses the text into Video objects,
 * releases the list's load-more lock, and tells the DataCallback either onEmpty or showState(true)
 * followed by onSuccess. On failure it releases the lock and calls showState(false).
 */
package com.vallarex.app.helper;

import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

import org.kymjs.aframe.http.HttpCallBack;

class VideoListHttpCallback extends HttpCallBack {

    private final CustomListView listView;
    private final DataCallback callback;

    VideoListHttpCallback(VideoListLoader loader, CustomListView listView, DataCallback callback) {
        this.listView = listView;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String t) {
        ArrayList<Video> videos = JsonUtils.getList(t, Video.class);
        // Text that does not parse into a list goes through onFailure with the raw text. The view
        // then shows the failed state rather than the empty one.
        if (null == videos) {
            onFailure(null, 0, t);
            return;
        }
        listView.stopLoadMore();
        if (videos.isEmpty()) {
            callback.onEmpty();
        } else {
            callback.showState(true);
            callback.onSuccess(videos);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        listView.stopLoadMore();
        callback.showState(false);
    }
}
