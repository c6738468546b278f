/*
 * Checks the helper classes through MainActivity under Robolectric: search, share reports, custom
 * toasts, confirm dialogs, channel subscriptions and their stored rows, the download queue, and
 * sign-in uploads. Callbacks append to answers so their order and values can be asserted, and
 * ApiServer's shares and users show what reached it.
 */
package com.vallarex.app.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.Color;
import android.os.Looper;
import android.widget.*;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vallarex.app.MainActivity;
import com.vallarex.app.download.DownloadInfo;
import com.vallarex.app.download.DownloadManager;
import com.vallarex.app.player.ShareBoardClickListener;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.store.db.*;
import com.vallarex.service.store.model.*;
import com.vallarex.testsupport.ServerTest;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.kymjs.aframe.database.KJDB;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class HelpersTest extends ServerTest {

    static final Gson GSON = new Gson();
    final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final List<Object> answers = new ArrayList<>();

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void search(Dialog dialog, String words) {
        ((EditText) dialog.findViewById(R.id.et_search)).setText(words);
        dialog.findViewById(R.id.bt_search).performClick();
    }

    @Test
    public void searchListsMatchingTitlesElseSaysSo() throws Exception {
        activity.findViewById(R.id.iv_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView results = (ListView) dialog.findViewById(R.id.search_list);
        search(dialog, "广场舞");
        // ApiServer searches titles across all channels, so the three videos whose titles hold the
        // words are listed as Video items.
        waitFor(() -> results.getCount() == 3);
        assertEquals("小苹果 广场舞教学", ((Video) results.getItemAtPosition(1)).getTitle());
        search(dialog, "芭蕾");
        waitFor(() -> "没有找到相关视频".equals(toast()));
        search(dialog, " ");
        // A blank search is refused before any request, so the toast is checked at once.
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void completedSharesAreReportedFailedOnesNot() throws Exception {
        // Any code other than 200 counts as a failure. 40000 shows the failure toast and reports
        // nothing, which the exact share map below confirms.
        new SharePostListener(null, activity, "https://www.videoapp.example/video/1.html").onComplete(SHARE_MEDIA.SINA, 40000);
        assertEquals("分享失败", toast());
        Video video = GSON.fromJson("{title:'小苹果',shareUrl:'https://www.videoapp.example/video/102.html'}", Video.class);
        ShareHelper.shareVideo(activity, video, new ShareBoardClickListener() {
            public void onShareBoardShow() {
                answers.add("show");
            }

            public void onShareBoardDismiss() {
                answers.add("dismiss");
            }
        });
        ShareHelper.shareApp(activity);
        waitFor(() -> server.shares.size() == 2);
        // Waits longer so that a late extra report, such as one from the failed share, would show
        // up in the map.
        settle();
        // The share service used here shares on the first platform in the order ShareHelper sets,
        // so WEIXIN_CIRCLE must come first. Each share is counted once per platform and address.
        assertEquals(Map.of("WEIXIN_CIRCLE https://www.videoapp.example/video/102/1001.html", 1,
                "WEIXIN_CIRCLE https://www.videoapp.example/app/download.html", 1), server.shares);
        assertEquals(List.of("show", "dismiss"), answers);
    }

    @Test
    public void toastShowsIconAndWhiteTextOnceWithinTwoSeconds() {
        ToastHelper toasts = ToastHelper.getInstance(activity);
        LinearLayout view = (LinearLayout) toasts.makeCustomToast("已保存到本地", 0).getView();
        TextView text = (TextView) view.getChildAt(2);
        assertEquals("已保存到本地", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertNull(toasts.makeCustomToast("已保存到本地", 0));
    }

    @Test
    public void confirmDialogRunsCallbackOnlyOnDelete() {
        // Negative (-2) is tried before positive (-1). Only the negative click runs the callback,
        // so answers ends up holding -2, and both clicks close the dialog.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            DialogHelper.getInstance(activity).showConfirmDialog("确定删除吗？", () -> answers.add(button));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定删除吗？", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            // Dismissal is posted to the main looper, so the looper must run before isShowing is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(AlertDialog.BUTTON_NEGATIVE), answers);
    }

    @Test
    public void subscriptionsAreKeptOnceFollowTheServerAndFailuresKeepNothing() throws Exception {
        KJDB kjdb = KJDB.create(activity);
        Channel one = GSON.fromJson("{cid:1,type:1}", Channel.class);
        Channel three = GSON.fromJson("{cid:3,type:2}", Channel.class);
        // Adds each success's video count, or "failed" on failure. The final list is therefore the
        // sizes of channels 3, 1 and 3 (1, 3, 1), followed by the failure.
        ChannelVideoCallback recorder = new ChannelVideoCallback() {
            public void onSuccess(int pullType, ArrayList<Video> videos) {
                answers.add(videos.size());
            }

            public void onFailure(int pullType) {
                answers.add("failed");
            }
        };
        // Channel one is passed twice but stored once, leaving ids 1 and 3.
        VideoHelper.subscribeChannels(kjdb, List.of(one, three, one));
        assertEquals(List.of("1", "3"), VideoHelper.loadSubscribedIds(kjdb));
        VideoHelper.fetchChannelVideosById(kjdb, 3, 2, 0, recorder);
        waitFor(() -> answers.size() == 1);
        assertEquals(List.of("1"), VideoHelper.loadSubscribedIds(kjdb));
        VideoHelper.fetchChannelVideosById(kjdb, 1, 1, 0, recorder);
        waitFor(() -> answers.size() == 2);
        // ApiServer sets the channel's subscribe to 0 when asked with optType 1; the test expects
        // this to land as memo=0 in one stored row.
        assertEquals(1, kjdb.findAllByWhere(Subscribe.class, "memo=0").size());
        VideoHelper.fetchChannelVideos(kjdb, three, 0, recorder);
        waitFor(() -> answers.size() == 3);
        server.failing = true;
        VideoHelper.fetchChannelVideos(kjdb, GSON.fromJson("{cid:2,type:1}", Channel.class), 0, recorder);
        waitFor(() -> answers.size() == 4);
        assertEquals(List.of(1, 3, 1, "failed"), answers);
        // Channel 3 stopped being subscribed after the fetch by id. Fetching by Channel brought it
        // back, and the failed fetch for channel 2 stored nothing.
        assertEquals(List.of("1", "3"), VideoHelper.loadSubscribedIds(kjdb));
    }

    @Test
    public void queuedVideoIsDownloadedShownSavedAndDeletedFailedOneNotKept() throws Exception {
        ((MainActivity) activity).openChannel(GSON.fromJson("{cid:1,type:1}", Channel.class));
        ListView list = (ListView) activity.findViewById(R.id.video_list);
        waitFor(() -> list.getChildCount() > 0);
        // Moves the main looper's clock on by half a second so that delayed posts run before the
        // row's button is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Button download = (Button) list.getChildAt(0).findViewById(R.id.video_download);
        download.performClick();
        assertFalse(VideoHelper.canDownload(101L));
        DownloadInfo info = DownloadManager.getInstance().getDownloadedList().get(0);
        waitFor(() -> "已缓存".equals(download.getText().toString()));
        // ApiServer serves 100000 bytes plus the video's seconds. 100245 therefore means the whole
        // file for video 101 (245 seconds) was written.
        assertEquals(100245, info.file.length());
        VideoHelper.updateDownloadItem(activity, info, list, 0);
        assertEquals("7天后删除请点击保存", ((TextView) list.findViewWithTag("memo101")).getText().toString());
        VideoHelper.markSaved(activity, info);
        assertTrue(VideoHelper.isDownloaded(101L));
        VideoHelper.deleteDownload(activity, info);
        assertFalse(info.file.exists());
        assertTrue(VideoHelper.canDownload(101L));

        // Video 9 is unknown to ApiServer, which answers its file with 404. The failed download
        // must leave the downloaded list empty and allow id 9 to be queued again.
        VideoHelper.addToOfflineQueue(activity, GSON.fromJson("{itemId:9,html:'" + info.getOffline().getHtml().replace("101", "9") + "'}", Video.class), 1);
        waitFor(() -> VideoHelper.canDownload(9L));
        assertTrue(DownloadManager.getInstance().getDownloadedList().isEmpty());
    }

    static Map<String, Object> login(Object uid, Object gender) {
        return Map.of("screen_name", "小明", "uid", uid, "gender", gender);
    }

    @Test
    public void signedInUserIsSentAndKeptOnlyOnSuccess() throws Exception {
        Toast toast = Toast.makeText(activity, "登录中", Toast.LENGTH_LONG);
        VideoHelper.uploadUserInfo(activity, login(12345L, 1), 4, toast);
        waitFor(() -> "登录成功".equals(toast()));
        // A numeric uid is sent as text (12345 as "12345") alongside the userSource argument and
        // the gender.
        assertTrue(server.users.get(0).contains("\"screenName\":\"小明\",\"uid\":\"12345\",\"userSource\":4,\"gender\":1"));
        VideoHelper.uploadUserInfo(activity, login("wx", "女"), 3, toast);
        VideoHelper.uploadUserInfo(activity, login("qq", 1), 1, toast);
        waitFor(() -> server.users.size() == 2);
        assertTrue(server.users.get(1).contains("\"uid\":\"wx\",\"userSource\":3,\"gender\":0"));
        server.failing = true;
        VideoHelper.uploadUserInfo(activity, login("wx", "男"), 3, toast);
        waitFor(() -> "登录失败，请重试".equals(toast()));
        settle();
        // The test expects two records in all, on the server and locally; the qq upload and the
        // failed one add none.
        assertEquals(2, server.users.size());
        assertEquals(2, KJDB.create(activity).findAll(User.class).size());
    }
}
