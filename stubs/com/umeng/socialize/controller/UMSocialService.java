package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share service stand-in (not served): openShare shows the board, shares on the first platform, closes it. */
public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private ShareBoardListener boardListener;

    public void setShareMedia(Object media) {
    }

    public void setShareContent(String content) {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareBoardListener(ShareBoardListener listener) {
        boardListener = listener;
    }

    public void openShare(Activity activity, boolean forceLogin) {
        if (boardListener != null) {
            boardListener.onShow();
        }
        SHARE_MEDIA platform = config.order.get(0);
        for (SnsPostListener listener : config.listeners) {
            listener.onStart();
            listener.onComplete(platform, 200);
        }
        if (boardListener != null) {
            boardListener.onDismiss();
        }
    }
}
