package com.umeng.socialize.yixin.controller;

import android.app.Activity;

import com.umeng.socialize.media.BaseShareContent;

/** Share service stand-in (not served). */
public class UMYXHandler extends BaseShareContent {

    /**
     * Ignores its app id, unlike Umeng's handler.
     */
    public UMYXHandler(Activity activity, String appId) {
    }
}
