/*
 * Reload button of a channel video page. It shows the loading state first, then requests the
 * videos again through loadVideos.
 */
package com.vallarex.app.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    private final ChannelVideoFragment fragment;

    ReloadClickListener(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.loadVideos();
    }
}
