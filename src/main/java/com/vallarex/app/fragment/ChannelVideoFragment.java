/*
 * Shows one channel's videos in a paged list. onCreateView inflates the layout, and initView sets
 * up the list and sends the first request. loadVideos passes the current page to VideoListLoader,
 * and VideoLoadCallback fills the adapter and advances page. setChannel and setType must be called
 * before the view is created, because the first request reads them there.
 */
package com.vallarex.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallarex.app.adapter.VideoAdapter;
import com.vallarex.app.download.DownloadManager;
import com.vallarex.app.download.OnChangeListener;
import com.vallarex.app.helper.DataCallback;
import com.vallarex.app.helper.VideoListLoader;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.model.Channel;
import com.vallarex.service.store.model.Video;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({"ValidFragment"})
public class ChannelVideoFragment extends BaseFragment {

    View rootView;

    Channel channel;

    ArrayList<Video> videos = null;

    int type;
    // Next page to request, starting at 1. VideoLoadCallback raises it only after a batch arrives,
    // so a failed page is asked for again.
    int page = 1;

    Handler handler = new ChannelVideoHandler(this);

    CustomListView videoList;

    VideoAdapter adapter;

    /**
     * 下载列表项改变
     */
    OnChangeListener changeListener;

    DownloadManager downloadManager;

    private void initView(View view){
        videoList = (CustomListView)view.findViewById(R.id.video_list);
        videoList.init(getActivity(), null);
        videoList.setFocusable(false);
        // Pull-to-load on and pull-to-refresh off: further pages come only from loading at the
        // list's end.
        videoList.setPullLoadEnable(true);
        videoList.setPullRefreshEnable(false);
        videoList.setDividerHeight(0);
        videoList.setDivider(null);
        videoList.setOnRefreshListener(new RefreshListener(this));

        /**
         * 内容下载
         */
        downloadManager = DownloadManager.getInstance();
        this.loadVideos();

        // A second task is queued on the fragment's handler half a second after the first request
        // has been sent.
        handler.postDelayed(new DelayedLoadTask(this),500);
    }



    // VideoLoadCallback.showState only switches views while the loading layout is visible, so a
    // retry must call this first for its result to appear.
    final void showLoading(){
        rootView.findViewById(R.id.reload_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
    }


    /**
     * 加载频道视频信息
     */
    final void loadVideos(){
        HashMap<String,String> bizParamsMap = new HashMap<String,String>();
        // With no channel set, no request is made and the loading view stays as it is.
        if(null!=channel){
            // Values go out as strings: channel id 12, type 0 and page 2 give "12", "0" and "2".
            bizParamsMap.put("channelId",channel.getCid()+"");
            bizParamsMap.put("type",type+"");
            bizParamsMap.put("page",page+"");
            DataCallback callback = new VideoLoadCallback(this);
            VideoListLoader.getInstance().loadVideoList(ApiParamsBuilder.CHANNEL_VIDEO_METHOD,bizParamsMap,videoList,callback);

        }
    }

    public void setType(int type){
        this.type = type;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.channel_video_fragment, null);
        rootView.findViewById( R.id.reload_logo ).setOnClickListener(new ReloadClickListener(this));

        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The listener is removed only when both it and the manager exist.
        if(null!=downloadManager&&null!=changeListener){
            downloadManager.removeOnChangeListener(changeListener);
        }
        super.onDestroy();
    }


}
