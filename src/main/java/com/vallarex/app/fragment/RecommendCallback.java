/*
 * Handles recommended-channel replies for HomeFragment's channel list. Every reply, good or bad,
 * ends the list's load-more state and sets the fragment's state view. Non-zero codes go through
 * onFailure.
 */
package com.vallarex.app.fragment;

import com.vallarex.app.adapter.HomeVideoAdapter;
import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.service.store.model.ChannelVideo;

import java.util.ArrayList;

import org.kymjs.aframe.http.HttpCallBack;

/** 首页成为列表数据，其后追加；有数据才前进页码 */
class RecommendCallback extends HttpCallBack {

    private final HomeFragment fragment;

    RecommendCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String t) {
        ArrayList<ChannelVideo> channelVideos = JsonUtils.getList(t, ChannelVideo.class);
        if (null == channelVideos) {
            onFailure(null, 0, t);
            return;
        }
        fragment.channelList.stopLoadMore();
        fragment.showState(true);
        if (null == fragment.videoAdapter) {
            // The first page's list becomes the adapter's own backing list, so later addAll calls
            // show up after notifyDataSetChanged.
            fragment.channelVideos = channelVideos;
            fragment.videoAdapter = new HomeVideoAdapter(fragment.getActivity(), channelVideos, fragment.channelList);
            fragment.channelList.setAdapter(fragment.videoAdapter);
        } else {
            fragment.channelVideos.addAll(channelVideos);
            fragment.videoAdapter.notifyDataSetChanged();
        }
        // An empty reply leaves page unchanged. If page is 3 and the reply is empty, the next
        // load-more asks with page 3 again.
        if (!channelVideos.isEmpty()) {
            fragment.page++;
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        fragment.channelList.stopLoadMore();
        fragment.showState(false);
    }
}
