package com.vallarex.app.helper;

import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

/** 频道视频（CHANNEL_VIDEOS）的结果；pullType 为调用方传入的值 */
public interface ChannelVideoCallback {

    void onSuccess(int pullType, ArrayList<Video> videos);

    void onFailure(int pullType);
}
