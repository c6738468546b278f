/*
 * Weekly variant of HotRankingCallback. It fills weeklyRankingGrid and reports success or failure
 * through showState.
 */
package com.vallarex.app.fragment;

import android.widget.GridView;

/** 周排行：渠道 116 首页唯一的数据，决定列表或重新加载 */
class WeeklyRankingCallback extends HotRankingCallback {

    WeeklyRankingCallback(HomeFragment fragment) {
        super(fragment);
    }

    @Override
    GridView grid() {
        return fragment.weeklyRankingGrid;
    }

    @Override
    public void onSuccess(String t) {
        // The grid is filled first, through the overridden grid().
        super.onSuccess(t);
        fragment.showState(true);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        fragment.showState(false);
    }
}
