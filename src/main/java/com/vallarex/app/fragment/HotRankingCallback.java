/*
 * Fills a ranking grid with video titles from a reply. The grid comes from grid(), which
 * WeeklyRankingCallback overrides to reuse this logic for the weekly grid.
 */
package com.vallarex.app.fragment;

import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.service.store.model.Video;

import java.util.ArrayList;

import org.kymjs.aframe.http.HttpCallBack;

class HotRankingCallback extends HttpCallBack {

    final HomeFragment fragment;

    HotRankingCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    GridView grid() {
        return fragment.hotRankingGrid;
    }

    @Override
    public void onSuccess(String t) {
        ArrayList<Video> videos = JsonUtils.getList(t, Video.class);
        // A non-zero code goes to onFailure, which does something only in a subclass that
        // overrides it.
        if (null == videos) {
            onFailure(null, 0, t);
        } else if (!videos.isEmpty()) {
            // Each reply replaces the grid's contents instead of appending to them.
            grid().setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1,
                    videos.stream().map(Video::getTitle).toArray()));
        }
    }
}
