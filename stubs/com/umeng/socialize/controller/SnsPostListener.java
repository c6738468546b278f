package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public interface SnsPostListener {

    void onStart();

    /** stCode 200 is a completed share. */
    void onComplete(SHARE_MEDIA platform, int stCode);
}
