/*
 * Implemented by screens that load a video list through VideoListLoader.
 */
package com.vallarex.app.helper;

import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

/** 非空页先 showState(true) 再 onSuccess；空页 onEmpty；失败 showState(false) */
public interface DataCallback {

    void onEmpty();

    void onSuccess(ArrayList<Video> videos);

    void showState(boolean show);
}
