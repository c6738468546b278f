package com.umeng.socialize.yixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

/** Share service stand-in (not served). */
public class UMYXHandler extends UMSsoHandler {

    public UMYXHandler(Activity activity, String appId) {
    }
}
