/*
 * Reload button of the home page. It shows the loading state, then asks for recommendations again;
 * RecommendCallback then shows the list or the reload view.
 */
package com.vallarex.app.fragment;

import android.view.View;

class HomeReloadClickListener implements View.OnClickListener {

    private final HomeFragment fragment;

    HomeReloadClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.loadRecommend();
    }
}
