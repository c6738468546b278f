package com.vallarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;

import com.vallarex.app.MainActivity;
import com.vallarex.app.VallarexApp;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.testsupport.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class HomeFragmentTest extends ServerTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T> T shown(MainActivity activity, Class<T> type) {
        return activity.getFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).get();
    }

    /** Scrolls to the last row and ends the gesture there. */
    static void pullUp(CustomListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void startFillsHomeAndOpensTabs() throws Exception {
        MainActivity activity = start();
        HomeFragment home = shown(activity, HomeFragment.class);
        waitFor(() -> home.videoAdapter != null && home.categoryGrid.getAdapter() != null && home.hotRankingGrid.getAdapter() != null);
        assertEquals(4, home.categoryGrid.getAdapter().getCount());
        assertEquals("小苹果 广场舞教学", home.hotRankingGrid.getAdapter().getItem(0));
        assertEquals(3, home.videoAdapter.getCount());
        assertEquals(View.VISIBLE, home.channelList.getVisibility());

        activity.findViewById(R.id.tab_feedback).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_send).getVisibility());
        activity.findViewById(R.id.tab_help).performClick();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals("https://www.videoapp.example/app/help/feq_video_1.0.htm", web.getLastLoadedUrl());
    }

    @Test
    public void categoryOpensChannelMoreAndPullUpLoadNextPages() throws Exception {
        MainActivity activity = start();
        HomeFragment home = shown(activity, HomeFragment.class);
        waitFor(() -> home.videoAdapter != null && home.categoryGrid.getAdapter() != null && home.hotRankingGrid.getAdapter() != null);

        home.hotRankingView.findViewById(R.id.ranking_more_layout).performClick();
        waitFor(() -> "藏族舞 天路".equals(home.hotRankingGrid.getAdapter().getItem(0)));

        pullUp(home.channelList);
        waitFor(() -> home.videoAdapter.getCount() == 4);
        assertEquals(3, home.page);

        home.categoryGrid.performItemClick(null, 1, 1);
        ChannelVideoFragment channel = shown(activity, ChannelVideoFragment.class);
        assertEquals(2, channel.channel.getCid().intValue());
        waitFor(() -> channel.adapter != null);
        assertEquals("十分钟健身操", channel.videos.get(0).getTitle());
    }

    @Test
    public void failedRecommendShowsReloadAndReloadAsksPageOneAgain() throws Exception {
        server.failing.add("vk.app.home.recommender");
        MainActivity activity = start();
        HomeFragment home = shown(activity, HomeFragment.class);
        View reload = activity.findViewById(R.id.reload_layout);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertNull(home.videoAdapter);

        server.failing.clear();
        activity.findViewById(R.id.reload_logo).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
        waitFor(() -> home.videoAdapter != null);
        assertEquals("广场舞", home.channelVideos.get(0).getChannel().getCidName());
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void channel116ShowsWeeklyRankingAndEmptyList() throws Exception {
        VallarexApp.appChannel = "116";
        MainActivity activity = start();
        HomeFragment home = shown(activity, HomeFragment.class);
        waitFor(() -> home.weeklyRankingGrid.getAdapter() != null && home.hotRankingGrid.getAdapter() != null);
        assertNull(home.categoryGrid);
        assertEquals("藏族舞 天路", home.weeklyRankingGrid.getAdapter().getItem(0));
        assertEquals(0, home.videoAdapter.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }
}
