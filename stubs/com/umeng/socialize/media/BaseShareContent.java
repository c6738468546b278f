package com.umeng.socialize.media;

/** Share service stand-in (not served): the contents' and the platform handlers' setters. */
public class BaseShareContent {

    /**
     * These setters store nothing, unlike Umeng's, and addToSocialSDK registers nothing.
     */
    public void setShareContent(String content) {
    }

    public void setTargetUrl(String url) {
    }

    public void setTitle(String title) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setToCircle(boolean toCircle) {
    }

    public void addToSocialSDK() {
    }
}
