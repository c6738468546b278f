package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.media.BaseShareContent;

/** Share service stand-in (not served). */
public class UMQQSsoHandler extends BaseShareContent {

    /**
     * Ignores its app id and key, unlike Umeng's handler.
     */
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
