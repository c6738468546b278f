package com.umeng.socialize.sso;

import android.app.Activity;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
