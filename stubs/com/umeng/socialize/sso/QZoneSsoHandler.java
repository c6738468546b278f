package com.umeng.socialize.sso;

import android.app.Activity;

/** Share service stand-in (not served). */
public class QZoneSsoHandler extends UMSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }
}
