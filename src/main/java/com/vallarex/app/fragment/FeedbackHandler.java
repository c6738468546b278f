/*
 * Plain Handler on the main looper, for posting work to the UI thread. It defines no message
 * handling.
 */
package com.vallarex.app.fragment;

import android.os.Handler;
import android.os.Looper;

class FeedbackHandler extends Handler {

    FeedbackHandler(FeedbackFragment fragment) {
        super(Looper.getMainLooper());
    }
}
