package com.vallarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;

import com.google.gson.Gson;
import com.vallarex.app.MainActivity;
import com.vallarex.app.VallarexApp;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.model.Channel;
import com.vallarex.testsupport.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class ScreensTest extends ServerTest {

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
    public void startFillsHomeFromServerAndOpensEachPart() throws Exception {
        MainActivity activity = start();
        HomeFragment home = shown(activity, HomeFragment.class);
        waitFor(() -> home.videoAdapter != null && home.categoryGrid.getAdapter() != null && home.hotRankingGrid.getAdapter() != null);
        assertEquals(4, home.categoryGrid.getAdapter().getCount());
        assertEquals("小苹果 广场舞教学", home.hotRankingGrid.getAdapter().getItem(0));
        assertEquals(3, home.videoAdapter.getCount());

        home.hotRankingView.findViewById(R.id.ranking_more_layout).performClick();
        waitFor(() -> "藏族舞 天路".equals(home.hotRankingGrid.getAdapter().getItem(0)));
        pullUp(home.channelList);
        waitFor(() -> home.videoAdapter.getCount() == 4);
        assertEquals(3, home.page);

        home.categoryGrid.performItemClick(null, 0, 0);
        ChannelVideoFragment channel = shown(activity, ChannelVideoFragment.class);
        waitFor(() -> channel.adapter != null);
        assertEquals(2, channel.adapter.getCount());
        pullUp(channel.videoList);
        waitFor(() -> channel.adapter.getCount() == 3);
        assertEquals("荷塘月色 广场舞", channel.videos.get(2).getTitle());
        assertEquals(3, channel.page);

        activity.findViewById(R.id.tab_feedback).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_send).getVisibility());
        activity.findViewById(R.id.tab_help).performClick();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals("https://www.videoapp.example/app/help/feq_video_1.0.htm", web.getLastLoadedUrl());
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

    static Channel channel(int cid, int type) {
        return new Gson().fromJson("{cid:" + cid + ",type:" + type + "}", Channel.class);
    }

    @Test
    public void emptyOrFailedChannelShowsReloadAndReloadShowsPageOne() throws Exception {
        MainActivity activity = start();
        activity.openChannel(channel(4, 2));
        View empty = shown(activity, ChannelVideoFragment.class).rootView.findViewById(R.id.reload_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        server.failing.add(ApiParamsBuilder.CHANNEL_VIDEO_METHOD);
        activity.openChannel(channel(1, 1));
        ChannelVideoFragment fragment = shown(activity, ChannelVideoFragment.class);
        View reload = fragment.rootView.findViewById(R.id.reload_layout);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        server.failing.clear();
        fragment.rootView.findViewById(R.id.reload_logo).performClick();
        waitFor(() -> fragment.adapter != null);
        assertEquals(101, fragment.videos.get(0).getItemId().intValue());
        assertEquals(View.GONE, reload.getVisibility());
    }

    static void send(FeedbackFragment fragment, String text) {
        fragment.suggestionInput.setText(text);
        fragment.getView().findViewById(R.id.bt_send).performClick();
    }

    @Test
    public void feedbackShowsEmptyViewThenSentItemsInOrder() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_feedback).performClick();
        FeedbackFragment fragment = shown(activity, FeedbackFragment.class);
        View empty = fragment.getView().findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        send(fragment, "声音太小");
        waitFor(() -> fragment.feedbacks.size() == 1);
        send(fragment, "希望多些教学");
        waitFor(() -> fragment.feedbacks.size() == 2);
        assertEquals("希望多些教学", fragment.feedbackAdapter.getItem(1).getContent());
        assertEquals("", fragment.suggestionInput.getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void blankFeedbackIsNotSentAndFailedSendKeepsText() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_feedback).performClick();
        FeedbackFragment fragment = shown(activity, FeedbackFragment.class);
        send(fragment, "  ");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        server.failing.add("vk.app.feedback");
        send(fragment, "闪退");
        waitFor(() -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("闪退", fragment.suggestionInput.getText().toString());
        assertEquals(0, server.feedbacks.size());
    }
}
