/*
 * Drives MainActivity under Robolectric against the test ApiServer and checks what each screen
 * shows: home lists and their paging, a channel's videos, the help page, the reload view, and
 * feedback. Tests switch server.failing to make calls fail, then use waitFor until replies reach
 * the views.
 */
package com.vallarex.app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.vallarex.app.MainActivity;
import com.vallarex.app.VallarexApp;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.store.model.Channel;
import com.vallarex.testsupport.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends ServerTest {

    MainActivity activity;

    <T> T shown(Class<T> type) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // Returns the last attached fragment of the type, so after a second channel is opened the
        // newer ChannelVideoFragment is returned. get() throws NoSuchElementException if none is
        // attached.
        return activity.getFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).get();
    }

    /**
     * Acts as a user pulling past the end of the list. It selects the last row, lays it out, then
     * reports the idle scroll that CustomListView waits for.
     */
    static void pullUp(CustomListView list) {
        list.setSelection(list.getCount() - 1);
        // Without this layout pass, getLastVisiblePosition would not yet reach the last row and
        // the idle event would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(list, CustomListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void startFillsHomeFromServerAndOpensEachPart() throws Exception {
        HomeFragment home = shown(HomeFragment.class);
        // ApiServer pages rankings three at a time, which gives three hot entries. categoryList
        // returns every channel, so the four cells are all of them.
        waitFor(() -> home.videoAdapter != null && home.categoryGrid.getCount() == 4 && home.hotRankingGrid.getCount() == 3);
        home.hotRankingView.findViewById(R.id.ranking_more_layout).performClick();
        waitFor(() -> "藏族舞 天路".equals(home.hotRankingGrid.getItemAtPosition(0)));
        pullUp(home.channelList);
        waitFor(() -> home.videoAdapter.getCount() == 4);

        home.categoryGrid.performItemClick(null, 0, 0);
        ChannelVideoFragment channel = shown(ChannelVideoFragment.class);
        waitFor(() -> channel.adapter != null);
        pullUp(channel.videoList);
        // ApiServer pages channel videos two at a time, so page 1 shows 2 and the pull adds the
        // third, read back at index 2.
        waitFor(() -> channel.adapter.getCount() == 3);
        assertEquals("荷塘月色 广场舞", channel.videos.get(2).getTitle());

        // The help tab loads a fixed page into the WebView; getLastLoadedUrl reads what loadUrl
        // received.
        activity.findViewById(R.id.tab_help).performClick();
        assertEquals("https://www.videoapp.example/app/help/feq_video_1.0.htm",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void failedRecommendShowsReloadWhichAsksPageOneAgain() throws Exception {
        server.failing = true;
        HomeFragment home = shown(HomeFragment.class);
        View reload = activity.findViewById(R.id.reload_layout);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        server.failing = false;
        // Reload must start over from page 1; page then reads 2, the next page to ask for.
        activity.findViewById(R.id.reload_logo).performClick();
        waitFor(() -> home.videoAdapter != null);
        assertEquals("广场舞", home.channelVideos.get(0).getChannel().getCidName());
        assertEquals(2, home.page);
    }

    @Test
    public void channel116ShowsWeeklyRankingAndEmptyList() throws Exception {
        // Set before shown builds the activity, so home is laid out for channel 116 from the
        // start.
        VallarexApp.appChannel = "116";
        HomeFragment home = shown(HomeFragment.class);
        waitFor(() -> home.weeklyRankingGrid.getCount() == 3);
        assertNull(home.categoryGrid);
        assertEquals(0, home.videoAdapter.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void emptyOrFailedChannelShowsReloadWhichLoadsPageOne() throws Exception {
        shown(HomeFragment.class);
        // Channel 4 comes back with no videos, and an empty list shows the same reload view as a
        // failed one.
        activity.openChannel(new Gson().fromJson("{cid:4,type:2}", Channel.class));
        View empty = shown(ChannelVideoFragment.class).rootView.findViewById(R.id.reload_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        server.failing = true;
        activity.openChannel(new Gson().fromJson("{cid:1,type:1}", Channel.class));
        ChannelVideoFragment fragment = shown(ChannelVideoFragment.class);
        View reload = fragment.rootView.findViewById(R.id.reload_layout);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        server.failing = false;
        fragment.rootView.findViewById(R.id.reload_logo).performClick();
        waitFor(() -> fragment.adapter != null);
        assertEquals(View.GONE, reload.getVisibility());
        assertEquals(2, fragment.page);
    }

    static void send(FeedbackFragment fragment, String text) {
        fragment.suggestionInput.setText(text);
        fragment.getView().findViewById(R.id.bt_send).performClick();
    }

    @Test
    public void feedbackListsWhatIsSentSkipsBlankAndKeepsTextOnFailure() throws Exception {
        shown(HomeFragment.class);
        activity.findViewById(R.id.tab_feedback).performClick();
        FeedbackFragment fragment = shown(FeedbackFragment.class);
        View empty = fragment.getView().findViewById(R.id.empty_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // A blank text is refused at once with a toast and no request, so the check needs no
        // waitFor.
        send(fragment, " ");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        send(fragment, "声音太小");
        // ApiServer answers each feedback post with the whole list so far, so the size goes to 1,
        // then 2, with the newest at index 1.
        waitFor(() -> fragment.feedbacks.size() == 1);
        send(fragment, "希望多些教学");
        waitFor(() -> fragment.feedbacks.size() == 2);
        assertEquals("希望多些教学", fragment.feedbackAdapter.getItem(1).getContent());
        assertEquals("", fragment.suggestionInput.getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
        server.failing = true;
        send(fragment, "闪退");
        waitFor(() -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("闪退", fragment.suggestionInput.getText().toString());
    }
}
