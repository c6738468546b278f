/*
 * Parses a channel video reply into ChannelVideo. On success it runs keep with the replied
 * channel, then passes the videos to callBack along with pullType. Non-zero codes and network
 * errors both reach callBack.onFailure.
 */
package com.vallarex.app.helper;

import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.service.store.model.Channel;
import com.vallarex.service.store.model.ChannelVideo;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.HttpCallBack;

/** 成功后保存该频道的订阅 */
class ChannelVideosHttpCallback extends HttpCallBack {

    /**
     * Package-visible so a subclass's keep can use kjdb.
     */
    final int pullType;
    final KJDB kjdb;
    final ChannelVideoCallback callBack;
    private final Channel channel;

    ChannelVideosHttpCallback(int pullType, KJDB kjdb, Channel channel, ChannelVideoCallback callBack) {
        this.pullType = pullType;
        this.kjdb = kjdb;
        this.channel = channel;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(String t) {
        ChannelVideo answer = JsonUtils.getData(t, ChannelVideo.class);
        if (null == answer) {
            onFailure(null, 0, t);
            return;
        }
        // keep runs before the callback, so the saved subscription is updated before the caller
        // reacts.
        keep(answer.getChannel());
        callBack.onSuccess(pullType, answer.getVideos());
    }

    /**
     * The default ignores the replied channel and saves the request's own channel with pullType.
     */
    void keep(Channel answered) {
        VideoHelper.saveSubscription(kjdb, channel, pullType);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        callBack.onFailure(pullType);
    }
}
