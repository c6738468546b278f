/*
 * Builds the home screen around one CustomListView. Header views for categories, today's hot
 * ranking and, in one build variant, the weekly ranking are stacked above it. Each header inflates
 * its own layout and posts its own request, and a callback built with this fragment handles the
 * reply. When appChannel equals "116", categories and recommendations are skipped, the weekly
 * ranking is added, and an empty HomeVideoAdapter is set. Otherwise recommendations are paged in
 * through loadRecommend and HomeRefreshListener. showState and showLoading switch between the
 * list, loading and reload views.
 */
package com.vallarex.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallarex.app.VallarexApp;
import com.vallarex.app.adapter.HomeVideoAdapter;
import com.vallarex.app.framework.util.ScreenUtil;
import com.vallarex.app.helper.VideoHelper;
import com.vallarex.app.ui.extendviews.ChannelGroupAdapter;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.model.ChannelVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kymjs.aframe.http.KJStringParams;

public class HomeFragment extends BaseFragment {

    private View rootView;

    /**
     * 频道数据
     */
    ChannelGroupAdapter groupAdapter;
    CustomListView channelList;

    //分类列表
    RelativeLayout categoryLayout;
    GridView categoryGrid;

    //热门排行榜
    RelativeLayout hotRankingView;
    GridView hotRankingGrid;
    RelativeLayout hotRankingLayout;

    //周排行榜
    RelativeLayout weeklyRankingView;
    GridView weeklyRankingGrid;
    RelativeLayout weeklyRankingLayout;

    //频道视频推荐
    List<ChannelVideo> channelVideos = null;
    HomeVideoAdapter videoAdapter = null;
    /**
     * Next recommendation page, starting at 1.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, null);
        //初始化重新加载
        initReload(rootView);

        //频道列表
        initChannelGroups(rootView);
        // Headers appear in the order they are added. Without "116" the order is categories then
        // hot ranking. With "116" it is hot ranking then weekly ranking.
        if(!"116".equals(VallarexApp.appChannel)){
            this.loadCategories();
        }

        this.loadHotRanking();

        //初始化--加载首页推荐视频列表
        if(!"116".equals(VallarexApp.appChannel)) {
            initVideoList(rootView);
        }else{
            this.loadWeeklyRanking();
            // In this branch the adapter starts empty, no refresh listener is set and
            // loadRecommend is not called here.
            videoAdapter = new HomeVideoAdapter(getActivity(), new ArrayList<ChannelVideo>(), channelList);
            channelList.setAdapter(videoAdapter);

            channelList.setFocusable(false);
            channelList.setPullLoadEnable(true);
            channelList.setPullRefreshEnable(false);
            channelList.setDividerHeight(0);
            channelList.setDivider(null);
        }
        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 频道数据初始化
     */
    private void initChannelGroups(View view) {
        // Every later header and adapter call goes through this list, so it must be found before
        // the load methods run.
        channelList = (CustomListView) view.findViewById(R.id.channel_groups_list);

        groupAdapter = new ChannelGroupAdapter(getActivity(),
                channelList.getHandler());
        channelList.init(getActivity(), groupAdapter);

    }

    /**
     * 根据加载结果切换频道列表与重新加载视图
     */
    void showState(boolean show) {
        // Only the first result after showLoading changes the views, because the loading layout is
        // hidden here. For example, show=true reveals the list and hides the reload view, and a
        // later call with false then does nothing.
        if (rootView.findViewById(R.id.loading_layout).getVisibility() == View.VISIBLE) {
            rootView.findViewById(R.id.channel_groups_list).setVisibility(show ? View.VISIBLE : View.GONE);
            rootView.findViewById(R.id.reload_layout).setVisibility(show ? View.GONE : View.VISIBLE);
            rootView.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        }
    }

    /**
     * 初始化Reload数据
     */
    private void initReload(View view) {
        VideoHelper.setupNavigation(view, context);
        // HomeReloadClickListener is built with this fragment. showLoading must run before a
        // retry's result can be shown by showState.
        view.findViewById(R.id.reload_logo).setOnClickListener(new HomeReloadClickListener(this));
    }

    final void showLoading() {
        rootView.findViewById(R.id.reload_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
    }

    /**
     * 初始化视频列表
     */
    private void initVideoList(View view) {
        // Pull-to-load on and pull-to-refresh off: more recommendations come only through loading
        // at the list's end.
        channelList.setFocusable(false);
        channelList.setPullLoadEnable(true);
        channelList.setPullRefreshEnable(false);
        channelList.setDividerHeight(0);
        channelList.setDivider(null);
        channelList.setOnRefreshListener(new HomeRefreshListener(this));

        // The first recommendation request is sent as soon as the list is set up.
        this.loadRecommend();
    }


    /**
     * 今日最热榜单
     */
    private void loadHotRanking() {


        try {
            // Inflated with no parent.
            hotRankingView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_ranking_view, null);

            ((TextView) hotRankingView.findViewById(R.id.channel_title)).setText("今日最热");

            hotRankingLayout = (RelativeLayout) hotRankingView.findViewById(R.id.ranking_layout);
            hotRankingGrid = (GridView) hotRankingView.findViewById(R.id.myRankingGridView);

            // The panel is 16 narrower than the screen, so a 720-wide screen gives 704. The height
            // is left as the layout sets it.
            hotRankingLayout.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity()) - 16;

            channelList.addHeaderView(hotRankingView);

            hotRankingView.findViewById(R.id.ranking_more_layout).setOnClickListener(new HotRankingMoreListener(this));

            HashMap<String, String> bizParams = new HashMap<String, String>();
            bizParams.put("page", "1");

            // Page 1 with type "1". loadWeeklyRanking uses the same request with type "0".
            bizParams.put("type", "1");

            KJStringParams params = ApiParamsBuilder.buildParams(bizParams,ApiParamsBuilder.RANKING_METHOD, "1");

            VallarexApp.getKJHttp().urlPost(
                    "https://api.videoapp.example/vk_app_api/videoURI",params, new HotRankingCallback(this));

        } catch (Exception e) {
            // Any failure while building the header or sending the request is only logged, and the
            // screen carries on without the request.
            Log.e(" HomeFragment getRankingView", e.getLocalizedMessage());
        }

    }

    /**
     * 加载排行子项
     */
    private void loadWeeklyRanking() {
        try {
            weeklyRankingView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_ranking_view, null);

            ((TextView) weeklyRankingView.findViewById(R.id.channel_title)).setText("周排行");

            weeklyRankingLayout = (RelativeLayout) weeklyRankingView.findViewById(R.id.ranking_layout);
            weeklyRankingGrid = (GridView) weeklyRankingView.findViewById(R.id.myRankingGridView);

            // Same sizing rule as the hot ranking panel: screen width less 16.
            weeklyRankingLayout.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity()) - 16;

            channelList.addHeaderView(weeklyRankingView);

            weeklyRankingView.findViewById(R.id.ranking_more_layout).setOnClickListener(new WeeklyRankingMoreListener(this));

            HashMap<String, String> bizParams = new HashMap<String, String>();
            bizParams.put("page", "1");

            bizParams.put("type", "0");

            KJStringParams params = ApiParamsBuilder.buildParams(bizParams,ApiParamsBuilder.RANKING_METHOD, "1");

            VallarexApp.getKJHttp().urlPost(
                    "https://api.videoapp.example/vk_app_api/videoURI",params, new WeeklyRankingCallback(this));

        } catch (Exception e) {
            Log.e(" HomeFragment getRankingHistoryView:", e.getLocalizedMessage());
        }
    }

    /**
     * 加载频道筛选
     */
    private void loadCategories() {
        try {
            //获取频道分类
            categoryLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_categroy_view, null);
            categoryGrid = (GridView) categoryLayout.findViewById(R.id.myCategroyGridView);
            // Added before the ranking header, so categories sit at the top of the list.
            channelList.addHeaderView(categoryLayout);

            String bizCode = "vk.app.categoryList";
            HashMap<String, String> bizParams = new HashMap<String, String>();
            // The business map is empty, so the request carries only the method name.
            KJStringParams params = ApiParamsBuilder.buildParams(bizParams, bizCode, "1");
            VallarexApp.getKJHttp().urlPost(
                    "https://api.videoapp.example/vk_app_api/videoURI", params,new CategoryCallback(this));


        } catch (Exception e) {
            Log.e(" HomeFragment getCategory:", e.getLocalizedMessage());
        }

    }


    /**
     * 加载视频推荐
     */
    final void loadRecommend() {

        try {

            HashMap<String, String> bizParams = new HashMap<String, String>();
            // Each request carries fixed values of 5 and 3 along with the current page.
            bizParams.put("videoSize", "5");
            bizParams.put("pageSize", "3");
            // page advances in RecommendCallback only after a page has loaded, so a failed page is
            // asked for again.
            bizParams.put("page", page + "");

            String bizCode = "vk.app.home.recommender";
            KJStringParams params = ApiParamsBuilder.buildParams(bizParams, bizCode, "1");

            VallarexApp.getKJHttp().urlPost("https://api.videoapp.example/vk_app_api/videoURI",params,new RecommendCallback(this));
        } catch (Exception e) {
            Log.e(" HomeFragment getChannel:", e.getLocalizedMessage());
        }
    }

}
