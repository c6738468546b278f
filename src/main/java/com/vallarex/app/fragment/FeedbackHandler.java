package com.vallarex.app.fragment;

import android.os.Handler;
import android.os.Looper;

class FeedbackHandler extends Handler {

    private final FeedbackFragment fragment;

    FeedbackHandler(FeedbackFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }
}
