package com.vallarex.app.fragment;

import com.vallarex.app.ui.extendviews.CustomListView;

/**
 * 上拉加载下一页推荐
 */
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
