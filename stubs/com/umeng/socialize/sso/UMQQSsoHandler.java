package com.umeng.socialize.sso;

import android.app.Activity;

/** Share service stand-in (not served). */
public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
