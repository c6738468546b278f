package com.umeng.socialize.sso;

import android.app.Activity;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public class QZoneSsoHandler extends UMSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }
}
