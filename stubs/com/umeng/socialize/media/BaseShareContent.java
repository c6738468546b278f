package com.umeng.socialize.media;

/** Share service stand-in (not served). */
public class BaseShareContent {

    public void setShareContent(String content) {
    }

    public void setTargetUrl(String url) {
    }

    public void setTitle(String title) {
    }

    public void setShareImage(UMImage image) {
    }
}
