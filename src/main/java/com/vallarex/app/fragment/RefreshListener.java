/*
 * Load-more hook of a channel video list. Each request calls ChannelVideoFragment.loadVideos to
 * fetch more videos.
 */
package com.vallarex.app.fragment;

import com.vallarex.app.ui.extendviews.CustomListView;

class RefreshListener implements CustomListView.OnRefreshListener {

    private final ChannelVideoFragment fragment;

    RefreshListener(ChannelVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadVideos();
    }
}
