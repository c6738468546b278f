package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share service stand-in (not served). */
public interface SnsPostListener {

    void onStart();

    /** stCode 200 is a completed share. */
    void onComplete(SHARE_MEDIA platform, int stCode);
}
