/*
 * Click handler for a ranking's more button. Each click posts the next page of ranking type type()
 * and hands the reply to callback(). Subclasses override both to serve another ranking.
 */
package com.vallarex.app.fragment;

import android.view.View;

import com.vallarex.app.VallarexApp;
import com.vallarex.service.api.ApiParamsBuilder;

import java.util.HashMap;

import org.kymjs.aframe.http.HttpCallBack;

class HotRankingMoreListener implements View.OnClickListener {

    final HomeFragment fragment;
    /**
     * Starts at 1 and is incremented before use, so the first click asks for page 2. It advances
     * even when the reply fails or is empty.
     */
    private int page = 1;

    HotRankingMoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    String type() {
        return "1";
    }

    HttpCallBack callback() {
        return new HotRankingCallback(fragment);
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> bizParams = new HashMap<String, String>();
        bizParams.put("page", ++page + "");
        bizParams.put("type", type());
        VallarexApp.getKJHttp().urlPost("https://api.videoapp.example/vk_app_api/videoURI",
                ApiParamsBuilder.buildParams(bizParams, ApiParamsBuilder.RANKING_METHOD, "1"), callback());
    }
}
