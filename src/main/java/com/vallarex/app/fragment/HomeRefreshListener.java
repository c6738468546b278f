/*
 * Load-more hook of the home channel list. Each request calls HomeFragment.loadRecommend, and
 * RecommendCallback appends the reply.
 */
package com.vallarex.app.fragment;

import com.vallarex.app.ui.extendviews.CustomListView;

class HomeRefreshListener implements CustomListView.OnRefreshListener {

    private final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadRecommend();
    }
}
