package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.media.BaseShareContent;

/** Share service stand-in (not served). */
public class UMWXHandler extends BaseShareContent {

    /**
     * Ignores its app id and secret, unlike Umeng's handler.
     */
    public UMWXHandler(Activity activity, String appId, String appSecret) {
    }
}
