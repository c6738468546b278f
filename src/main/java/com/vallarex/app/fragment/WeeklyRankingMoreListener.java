/*
 * Same paging as HotRankingMoreListener, with its own page counter, but asks for ranking type "0"
 * and hands replies to WeeklyRankingCallback.
 */
package com.vallarex.app.fragment;

import org.kymjs.aframe.http.HttpCallBack;

class WeeklyRankingMoreListener extends HotRankingMoreListener {

    WeeklyRankingMoreListener(HomeFragment fragment) {
        super(fragment);
    }

    @Override
    String type() {
        return "0";
    }

    @Override
    HttpCallBack callback() {
        return new WeeklyRankingCallback(fragment);
    }
}
