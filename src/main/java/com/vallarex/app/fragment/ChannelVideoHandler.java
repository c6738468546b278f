package com.vallarex.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 缓存项改变时在主线程刷新视频列表 */
class ChannelVideoHandler extends Handler {

    private final ChannelVideoFragment fragment;

    ChannelVideoHandler(ChannelVideoFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (null != fragment.adapter) {
            fragment.adapter.refresh();
        }
    }
}
