package com.vallarex.app.helper;

import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

/** VideoListLoader 的结果：showState(true) 后交付非空的一页，空页 onEmpty，失败 showState(false) */
public interface DataCallback {

    void onEmpty();

    void onSuccess(ArrayList<Video> videos);

    void showState(boolean show);
}
