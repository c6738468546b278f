/*
 * Receives a channel's video page, or a failure, with the pullType the request was made with.
 */
package com.vallarex.app.helper;

import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

public interface ChannelVideoCallback {

    void onSuccess(int pullType, ArrayList<Video> videos);

    void onFailure(int pullType);
}
