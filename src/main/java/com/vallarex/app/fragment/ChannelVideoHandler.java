/*
 * Main-thread handler that redraws the channel video list on any message. DelayedLoadTask sends
 * one for each download change.
 */
package com.vallarex.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ChannelVideoHandler extends Handler {

    private final ChannelVideoFragment fragment;

    ChannelVideoHandler(ChannelVideoFragment fragment) {
        // Bound to the main looper, so the refresh touches views on the UI thread whichever thread
        // sent the message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The adapter may not exist yet if a change arrives before the videos have loaded.
        if (null != fragment.adapter) {
            fragment.adapter.refresh();
        }
    }
}
