package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/** Share service stand-in (not served): openShare shares on the first platform. */
public class UMSocialService {

    private SHARE_MEDIA[] order = SHARE_MEDIA.values();
    private final List<SnsPostListener> listeners = new ArrayList<>();
    private ShareBoardListener boardListener;

    public void setShareMedia(Object media) {
    }

    public void setShareContent(String content) {
    }

    public UMSocialService getConfig() {
        return this;
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        order = platforms;
    }

    public void cleanListeners() {
        listeners.clear();
    }

    public void registerListener(SnsPostListener listener) {
        listeners.add(listener);
    }

    public void setShareBoardListener(ShareBoardListener listener) {
        boardListener = listener;
    }

    /**
     * Opens no panel, unlike Umeng's: it reports code 200 on the first platform in the order to
     * each listener, between onShow and onDismiss.
     */
    public void openShare(Activity activity, boolean forceLogin) {
        if (boardListener != null) {
            boardListener.onShow();
        }
        for (SnsPostListener listener : listeners) {
            listener.onStart();
            listener.onComplete(order[0], 200);
        }
        if (boardListener != null) {
            boardListener.onDismiss();
        }
    }
}
