/*
 * Share result listener. On status code 200 it reports the share through ShareHelper with the
 * platform name and target URL, then toasts success. Any other code toasts failure. onStart does
 * nothing.
 */
package com.vallarex.app.helper;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.SnsPostListener;
import com.vallarex.app.player.ShareBoardClickListener;

class SharePostListener implements SnsPostListener {

    private final Activity activity;
    private final String targetUrl;

    SharePostListener(ShareBoardClickListener shareBoardClickListener, Activity activity, String targetUrl) {
        this.activity = activity;
        this.targetUrl = targetUrl;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode) {
        // Only code 200 counts as success. Every other code takes the failure branch and is not
        // reported.
        if (stCode == 200) {
            // platform.name() is the enum constant's name, sent as the platform label.
            ShareHelper.reportShare(activity, platform.name(), targetUrl);
            ToastHelper.getInstance(activity).showToast("分享成功");
        } else {
            ToastHelper.getInstance(activity).showToast("分享失败");
        }
    }
}
