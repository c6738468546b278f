package com.umeng.socialize.sso;

/** Share service stand-in (not served). */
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
