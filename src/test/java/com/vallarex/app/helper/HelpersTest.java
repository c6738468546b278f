package com.vallarex.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vallarex.app.MainActivity;
import com.vallarex.app.download.DownloadInfo;
import com.vallarex.app.download.DownloadManager;
import com.vallarex.app.player.ShareBoardClickListener;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.db.User;
import com.vallarex.service.store.model.Channel;
import com.vallarex.service.store.model.Video;
import com.vallarex.testsupport.ServerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.kymjs.aframe.database.KJDB;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HelpersTest extends ServerTest {

    static final Gson GSON = new Gson();
    final List<Object> answers = new ArrayList<>();
    final ChannelVideoCallback recorder = new ChannelVideoCallback() {
        public void onSuccess(int pullType, ArrayList<Video> videos) {
            answers.add(videos.size());
        }

        public void onFailure(int pullType) {
            answers.add("failed");
        }
    };

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void search(Dialog dialog, String words) {
        ((EditText) dialog.findViewById(R.id.et_search)).setText(words);
        dialog.findViewById(R.id.bt_search).performClick();
    }

    @Test
    public void searchListsMatchingTitlesElseSaysSo() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.iv_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView results = (ListView) dialog.findViewById(R.id.search_list);
        search(dialog, "广场舞");
        waitFor(() -> results.getAdapter() != null);
        assertEquals(3, results.getAdapter().getCount());
        assertEquals("小苹果 广场舞教学", ((Video) results.getAdapter().getItem(1)).getTitle());
        search(dialog, "芭蕾");
        waitFor(() -> "没有找到相关视频".equals(toast()));
        search(dialog, " ");
        assertEquals("请输入搜索内容", toast());
    }

    @Test
    public void sharedVideoIsReportedAndBoardListenerHearsIt() throws Exception {
        List<String> board = new ArrayList<>();
        Video video = GSON.fromJson("{title:'小苹果',shareUrl:'https://www.videoapp.example/video/102.html'}", Video.class);
        ShareHelper.shareVideo(activity(), video, new ShareBoardClickListener() {
            public void onShareBoardShow() {
                board.add("show");
            }

            public void onShareBoardDismiss() {
                board.add("dismiss");
            }
        });
        waitFor(() -> server.shares.containsKey("WEIXIN_CIRCLE https://www.videoapp.example/video/102/1001.html"));
        assertEquals(Arrays.asList("show", "dismiss"), board);
        assertEquals("分享成功", toast());
    }

    @Test
    public void sharedAppReportsDownloadAddressFailedShareNothing() throws Exception {
        Activity activity = activity();
        new SharePostListener(null, activity, "https://www.videoapp.example/video/1.html").onComplete(SHARE_MEDIA.SINA, 40000);
        assertEquals("分享失败", toast());
        ShareHelper.shareApp(activity);
        waitFor(() -> !server.shares.isEmpty());
        settle();
        assertEquals(Map.of("WEIXIN_CIRCLE https://www.videoapp.example/app/download.html", 1), server.shares);
    }

    @Test
    public void toastShowsIconAndWhiteTextOnceWithinTwoSeconds() {
        ToastHelper toasts = ToastHelper.getInstance(activity());
        LinearLayout view = (LinearLayout) toasts.makeCustomToast("已保存到本地", Toast.LENGTH_SHORT).getView();
        TextView text = (TextView) view.getChildAt(view.getChildCount() - 1);
        assertEquals("已保存到本地", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertNull(toasts.makeCustomToast("已保存到本地", Toast.LENGTH_SHORT));
        toasts.showTopToast("网络不给力");
        assertEquals("网络不给力", toast());
    }

    @Test
    public void confirmDialogRunsCallbackOnlyOnDelete() {
        int[] deleted = {0};
        DialogHelper helper = DialogHelper.getInstance(activity());
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            helper.showConfirmDialog("确定删除吗？", () -> deleted[0]++);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定删除吗？", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(1, deleted[0]);
    }

    @Test
    public void subscriptionsAreKeptOnceAndFollowTheServer() throws Exception {
        KJDB kjdb = KJDB.create(activity());
        Channel one = GSON.fromJson("{cid:1,type:1}", Channel.class);
        Channel three = GSON.fromJson("{cid:3,type:2}", Channel.class);
        VideoHelper.subscribeChannels(kjdb, Arrays.asList(one, three, one));
        assertEquals(Arrays.asList("1", "3"), VideoHelper.loadSubscribedIds(kjdb));
        VideoHelper.fetchChannelVideosById(kjdb, 3, 2, 0, recorder);
        waitFor(() -> answers.size() == 1);
        assertEquals(Arrays.asList("1"), VideoHelper.loadSubscribedIds(kjdb));
        VideoHelper.fetchChannelVideos(kjdb, three, 0, recorder);
        waitFor(() -> answers.size() == 2);
        VideoHelper.fetchChannelVideosById(kjdb, 3, 2, 0, recorder);
        waitFor(() -> answers.size() == 3);
        assertEquals(Arrays.asList("1", "3"), VideoHelper.loadSubscribedIds(kjdb));
        assertEquals(Arrays.asList(1, 1, 1), answers);
    }

    @Test
    public void failedChannelFetchKeepsNothing() throws Exception {
        KJDB kjdb = KJDB.create(activity());
        server.failing.add(ApiParamsBuilder.CHANNEL_VIDEOS);
        VideoHelper.fetchChannelVideos(kjdb, GSON.fromJson("{cid:2,type:1}", Channel.class), 0, recorder);
        waitFor(() -> answers.size() == 1);
        assertEquals("failed", answers.get(0));
        assertNull(VideoHelper.loadSubscribedIds(kjdb));
    }

    @Test
    public void queuedVideoIsDownloadedShownSavedAndDeleted() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openChannel(GSON.fromJson("{cid:1,type:1}", Channel.class));
        ListView list = (ListView) activity.findViewById(R.id.video_list);
        waitFor(() -> list.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<Integer> states = new ArrayList<>();
        DownloadManager.getInstance().addOnChangeListener(info -> states.add(info.getState()));
        Button download = (Button) list.getChildAt(0).findViewById(R.id.video_download);
        download.performClick();
        assertFalse(VideoHelper.canDownload(101L));
        DownloadInfo info = DownloadManager.getInstance().getDownloadedList().get(0);
        waitFor(() -> "已缓存".equals(download.getText().toString()));
        assertEquals(100245, info.file.length());
        assertEquals(1, states.get(states.size() - 1).intValue());
        assertEquals(100, info.getProgress());
        VideoHelper.updateDownloadItem(activity, info, list, 0);
        assertEquals("7天后删除请点击保存", ((TextView) list.findViewWithTag("memo101")).getText().toString());
        VideoHelper.markSaved(activity, info);
        assertTrue(VideoHelper.isDownloaded(101L));
        VideoHelper.deleteDownload(activity, info);
        assertFalse(info.file.exists());
        assertTrue(VideoHelper.canDownload(101L));
    }

    @Test
    public void failedDownloadIsNotLeftAsDone() throws Exception {
        Video missing = GSON.fromJson("{itemId:9,html:'http://127.0.0.1:" + server.port() + "/files/9.mp4'}", Video.class);
        VideoHelper.addToOfflineQueue(activity(), missing, 1);
        waitFor(() -> VideoHelper.canDownload(9L));
        assertFalse(VideoHelper.isDownloaded(9L));
        assertTrue(DownloadManager.getInstance().getDownloadedList().isEmpty());
    }

    static Map<String, Object> login(Object uid, Object gender) {
        Map<String, Object> info = new HashMap<>();
        info.put("screen_name", "小明");
        info.put("uid", uid);
        info.put("gender", gender);
        return info;
    }

    @Test
    public void sinaUserIsSentAndKept() throws Exception {
        Activity activity = activity();
        VideoHelper.uploadUserInfo(activity, login(12345L, 1), 4, Toast.makeText(activity, "登录中", Toast.LENGTH_LONG));
        waitFor(() -> "登录成功".equals(toast()));
        assertTrue(server.users.get(0).contains("\"screenName\":\"小明\",\"uid\":\"12345\",\"userSource\":4,\"gender\":1"));
        assertEquals(1, KJDB.create(activity).findAll(User.class).size());
    }

    @Test
    public void weixinGenderFailureAndOtherSources() throws Exception {
        Activity activity = activity();
        Toast toast = Toast.makeText(activity, "登录中", Toast.LENGTH_LONG);
        VideoHelper.uploadUserInfo(activity, login("wx1", "女"), 3, toast);
        waitFor(() -> server.users.size() == 1);
        assertTrue(server.users.get(0).contains("\"gender\":0"));
        server.failing.add(ApiParamsBuilder.USER_INFO);
        VideoHelper.uploadUserInfo(activity, login("wx2", "男"), 3, toast);
        waitFor(() -> "登录失败，请重试".equals(toast()));
        VideoHelper.uploadUserInfo(activity, login("qq", 1), 1, toast);
        settle();
        assertEquals(1, server.users.size());
        assertEquals(1, KJDB.create(activity).findAll(User.class).size());
    }
}
