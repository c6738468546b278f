package com.umeng.socialize.controller;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public interface ShareBoardListener {

    void onShow();

    void onDismiss();
}
