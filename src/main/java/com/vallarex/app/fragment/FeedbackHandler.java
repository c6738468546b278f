package com.vallarex.app.fragment;

import android.os.Handler;
import android.os.Looper;

/**
 * 反馈页的主线程 Handler
 */
class FeedbackHandler extends Handler {

    private final FeedbackFragment fragment;

    FeedbackHandler(FeedbackFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }
}
