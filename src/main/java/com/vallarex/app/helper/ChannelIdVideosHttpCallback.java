/*
 * Variant of ChannelVideosHttpCallback for requests made by channel id and type instead of a
 * Channel object. After a successful reply it passes the id, the type and the reply's subscribe
 * value to VideoHelper.updateSubscription.
 */
package com.vallarex.app.helper;

import com.vallarex.service.store.model.Channel;

import org.kymjs.aframe.database.KJDB;

/** 按应答的 subscribe 更新或删除保存的订阅 */
class ChannelIdVideosHttpCallback extends ChannelVideosHttpCallback {

    private final Integer channelId;
    private final Integer channelType;

    ChannelIdVideosHttpCallback(int pullType, KJDB kjdb, Integer channelId, Integer channelType, ChannelVideoCallback callBack) {
        // A null channel is passed because the overridden keep never reads it.
        super(pullType, kjdb, null, callBack);
        this.channelId = channelId;
        this.channelType = channelType;
    }

    @Override
    void keep(Channel answered) {
        VideoHelper.updateSubscription(kjdb, channelId, channelType, answered.getSubscribe());
    }
}
