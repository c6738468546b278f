package com.umeng.socialize.media;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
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
