package com.umeng.socialize.sso;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public class UMSsoHandler {

    public void setTargetUrl(String url) {
    }

    public void setTitle(String title) {
    }

    public void setToCircle(boolean toCircle) {
    }

    public void addToSocialSDK() {
    }
}
