/*
 * Static helpers for the video screens. They request channel video lists from the server, check
 * and queue offline downloads, keep local subscription rows, refresh one download row in a list,
 * and upload a third-party login profile. Network calls build parameters with ApiParamsBuilder and
 * hand the result to a dedicated HTTP callback object. Download checks read DownloadManager's
 * list. Judging from updateDownloadItem, the state codes are: 5 waiting, 0 downloading, 1
 * downloaded with an expiry, and 6 saved and complete.
 */
package com.vallarex.app.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarex.app.VallarexApp;
import com.vallarex.app.download.DownloadInfo;
import com.vallarex.app.download.DownloadManager;
import com.vallarex.app.fragment.BaseFragment;
import com.vallarex.app.framework.util.DateUtil;
import com.vallarex.app.framework.util.JsonUtils;
import com.vallarex.app.framework.util.ScreenUtil;
import com.vallarex.app.framework.util.TimeUtil;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.db.Offline;
import com.vallarex.service.store.db.Subscribe;
import com.vallarex.service.store.db.User;
import com.vallarex.service.store.model.Channel;
import com.vallarex.service.store.model.Video;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.http.KJStringParams;

public class VideoHelper {

	private static List<BaseFragment> fragments;
	public static void setFragments(List<BaseFragment> fragments) {
		VideoHelper.fragments = fragments;
	}

	/**
	 * Requests videos for a channel object with optType "1". pullType, the database and the
	 * channel go to ChannelVideosHttpCallback, which passes the result on to callBack.
	 */
	public static void fetchChannelVideos(final KJDB kjdb, final Channel channel,
			final int pullType, final ChannelVideoCallback callBack) {
		HashMap<String,String> params = new HashMap<>();
		params.put("channelId", channel.getCid() +"");
		params.put("type", channel.getType() +"");
		params.put("optType", "1");
		KJStringParams stringParams = ApiParamsBuilder.buildParams(params, ApiParamsBuilder.CHANNEL_VIDEOS,"0");
		VallarexApp.getKJHttp().urlPost("http://api.videoapp.example/vk_app_api/videoURI", stringParams, new ChannelVideosHttpCallback(pullType,kjdb,channel,callBack));
	}

	/**
	 * Same request built from a raw id and type, with optType "0". It is handled by
	 * ChannelIdVideosHttpCallback.
	 */
	public static void fetchChannelVideosById(final KJDB kjdb, final Integer channelId,
			final Integer channelType,final int pullType, final ChannelVideoCallback callBack) {
		HashMap<String,String> params = new HashMap<>();
		params.put("channelId", channelId +"");
		params.put("type", channelType +"");
		params.put("optType", "0");
		KJStringParams stringParams = ApiParamsBuilder.buildParams(params, ApiParamsBuilder.CHANNEL_VIDEOS,"0");
		VallarexApp.getKJHttp().urlPost("http://api.videoapp.example/vk_app_api/videoURI", stringParams, new ChannelIdVideosHttpCallback(pullType,kjdb,channelId,channelType,callBack));
	}

	public static boolean isAllowed(Activity activity){
		return true;
	}

	/**
	 * Only the first list entry with a matching item id decides the result. It is true when that
	 * entry is in state 6 or 1, and false when the entry is in another state or no entry matches.
	 */
	public static boolean isDownloaded(Long itemId) {
		List<DownloadInfo> list = DownloadManager.getInstance().getDownloadedList();
		boolean downloaded = false;
		for (DownloadInfo item : list) {
			if(item.getOffline().getItemId().equals(itemId)){
				if(item.state == 6 || item.state == 1){
					downloaded = true;
				}
				break;
			}
		}
		return downloaded;
	}

	/**
	 * Refuses a new download when the first matching entry is waiting, downloading or already
	 * downloaded (states 0, 5, 6 or 1). Any other state, or no entry at all, allows it.
	 */
	public static boolean canDownload(Long itemId) {
		List<DownloadInfo> list = DownloadManager.getInstance().getDownloadedList();
		boolean can = true;
		for (DownloadInfo item : list) {
			if(item.getOffline().getItemId().equals(itemId)){
				if(item.state == 0 || item.state == 5 || item.state == 6 || item.state == 1){
					can = false;
				}
				break;
			}
		}
		return can;
	}

	/**
	 * Returns null rather than an empty list when no subscription rows exist.
	 */
	public static List<String> loadSubscribedIds(KJDB kjdb) {
		List<Subscribe> subscribes = kjdb.findAll(Subscribe.class);
		List<String> ids = null;
		if(subscribes != null && subscribes.size() > 0){
			ids = new ArrayList<String>();
			for (Subscribe subscribe : subscribes) {
				ids.add(subscribe.getBussinessId().toString());
			}
		}
		return ids;
	}

	/**
	 * Saves each recommended channel through saveSubscription, which skips channels that are
	 * already stored. A null list does nothing.
	 */
	public static void subscribeChannels(KJDB kjdb,List<Channel> recommends) {
		if(recommends != null){
			for (Channel channel : recommends) {
				saveSubscription(kjdb, channel ,1);
			}
		}
	}

	/**
	 * A subscribe value of 1 deletes every row with this type and business id. Any other value is
	 * written into the memo of the first matching row, and nothing happens if no row matches.
	 */
	static void updateSubscription(KJDB kjdb,Integer channelId,
			int channelType,int subscribe) {
		if(subscribe == 1){
			kjdb.deleteByWhere(Subscribe.class, "type=" + channelType
					+ " and bussinessId=" + channelId);
		}else{
			List<Subscribe> subscribeList = kjdb.findAllByWhere(Subscribe.class, "type=" + channelType
					+ " and bussinessId=" + channelId);
			if(subscribeList != null && subscribeList.size() > 0){
				subscribeList.get(0).setMemo(subscribe);
				kjdb.update(subscribeList.get(0));
			}
		}
	}

	/**
	 * Inserts a row only when none exists for this type and business id, so repeated calls never
	 * create duplicates. The memo takes the channel's subscribe value, and pullType is not read.
	 */
	static void saveSubscription(KJDB kjdb,Channel channel,int pullType) {
		Subscribe subscribe = new Subscribe();
		subscribe.setType(channel.getType());
		subscribe.setBussinessId(channel.getCid());
		subscribe.setName(channel.getCidName());
		subscribe.setImg(channel.getImg());
		subscribe.setMemo(channel.getSubscribe());
		subscribe.setCreateTime(new Date().getTime());
		List<Subscribe> subscribeList = kjdb.findAllByWhere(Subscribe.class, "type=" + channel.getType()
				+ " and bussinessId=" + channel.getCid());
		if(subscribeList == null || subscribeList.size() == 0){
			kjdb.save(subscribe);
		}
	}

	/**
	 * The toast is skipped when context is null, but the download is queued either way.
	 */
	public static void addToOfflineQueue(Context context,Video video,Integer downloadType){
		if(context != null){
			ToastHelper.getInstance(context).showBottomToast("已添加到缓存队列");
		}
		Offline offline = buildOffline(video,downloadType);
		DownloadManager.getInstance().createDownload(offline,null);
	}

	/**
	 * Builds an offline record with offline type 1, stamped with the current time. Channel fields
	 * are copied only when the video has a channel; otherwise they stay unset.
	 */
	private static Offline buildOffline(Video video,Integer downloadType) {
		Offline offline = new Offline();
		offline.setDownloadType(downloadType);
		offline.setOfflineType(1);
		offline.setOfflineTime(new Date().getTime());
		if(video.getChannel() != null){
			offline.setChannelId(video.getChannel().getCid());
			offline.setChannelImage(video.getChannel().getImg());
			offline.setChannelName(video.getChannel().getCidName());
			offline.setChannelType(video.getChannel().getType());
		}
		offline.setItemId(video.getItemId());
		offline.setSeconds(video.getSeconds());
		offline.setShareUrl(video.getShareUrl());
		offline.setSpic(video.getSpic());
		offline.setBpic(video.getBpic());
		offline.setHpic(video.getHpic());
		offline.setTitle(video.getTitle());
		offline.setHtml(video.getHtml());
		return offline;
	}

	/**
	 * Moving the entry to state 6 makes isDownloaded true and canDownload false for it.
	 */
	public static void markSaved(Context context,DownloadInfo info) {
		ToastHelper.getInstance(context).showBottomToast("已保存");
		info.setState(6);
	}

	/**
	 * Row views are found by tag prefix plus item id, so only rows currently in the list view are
	 * updated. position is not used. States other than 5, 0, 1 and 6 leave the row unchanged.
	 */
	public static void updateDownloadItem(Context context,DownloadInfo downloadInfo,ListView listView,int position){
		TextView itemMemo = (TextView) listView.findViewWithTag("memo" + downloadInfo.getOffline().getItemId());
		ProgressBar progressBar = (ProgressBar) listView.findViewWithTag("progressBar" + downloadInfo.getOffline().getItemId());
		if(itemMemo != null){
			if(downloadInfo.getState() == 5){
				itemMemo.setText("等待");
			}else if(downloadInfo.getState() == 0){
				showProgress(progressBar);
				itemMemo.setText(downloadInfo.getProgress() + "%");
			}else if(downloadInfo.getState() == 1){
				long nowTime = TimeUtil.getNowTime(context);
				hideProgress(progressBar);
				itemMemo.setText(DateUtil.formatExpire(downloadInfo.getOffline().getOfflineTime(), nowTime) + "删除请点击保存");
			}else if(downloadInfo.getState() == 6){
				ImageView offlineImage = (ImageView) listView.findViewWithTag("offlienImag" + downloadInfo.getOffline().getItemId());
				TextView tips = (TextView) listView.findViewWithTag("title" + downloadInfo.getOffline().getItemId());
				hideProgress(progressBar);
				String tipsText = tips.getText().toString();
				// Titles longer than 6 characters are cut for the toast. For example, "ABCDEFGH"
				// becomes "ABCDEF...".
				tipsText = tipsText != null && tipsText.length() > 6 ? tipsText.substring(0,6) + "..." : tipsText;
					ToastHelper.getInstance(context).showBottomToast(tipsText + " 下载完成");
				offlineImage.setImageResource(R.drawable.offline_finish);
				itemMemo.setText("已完成");
			}
		}
	}

	public static void showProgress(ProgressBar progressBar) {
		progressBar.setVisibility(View.VISIBLE);
	}

	public static void hideProgress(ProgressBar progressBar) {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * userSource 4 builds a Sina user and 3 builds a WeChat user. Any other value sends no
	 * request. The profile is posted as JSON over HTTPS, and UserInfoHttpCallback receives the
	 * activity, the user and the toast.
	 */
	public static void uploadUserInfo(final Activity activity, final Map<String, Object> info,final Integer userSource, final Toast toast) {
		User user = null;
		if(userSource == 4){
			user = buildSinaUser(info);
		}else if(userSource == 3){
			user = buildWeixinUser(info);
		}
		if(user != null){
			HashMap<String,String> params = new HashMap<String,String>();
			params.put("userInfo",JsonUtils.toJson(user));
			KJStringParams stringParams = ApiParamsBuilder.buildParams(params, ApiParamsBuilder.USER_INFO,"1");
			VallarexApp.getKJHttp().urlPost("https://api.videoapp.example/vk_app_api/userURI", stringParams, new UserInfoHttpCallback(activity, user, toast));
		}
	}

	private static User buildSinaUser(final Map<String, Object> info) {
		User user  = new User();
		user.setAccessToken((String)info.get("access_token"));
		user.setScreenName((String)info.get("screen_name"));
		user.setIco((String)info.get("profile_image_url"));
		// The uid is turned into text, parsed as a long and turned back to text. A numeric or
		// string uid such as 123 becomes "123". A non-numeric value throws NumberFormatException.
		user.setUid(String.valueOf(Long.valueOf(info.get("uid")+"")));
		user.setUserSource(4);
		user.setGender((Integer)info.get("gender"));
		user.setCreateDt(System.currentTimeMillis());
		user.setType(1);
		return user;
	}

	private static User buildWeixinUser(final Map<String, Object> info) {
		User user  = new User();
		user.setAccessToken((String)info.get("access_token"));
		user.setScreenName((String)info.get("screen_name"));
		user.setIco((String)info.get("profile_image_url"));
		user.setUid((String)info.get("uid"));
		user.setUserSource(3);

		// Gender is 1 only when the value equals "男". Anything else, including a missing value,
		// gives 0.
		user.setGender("男".equals(info.get("gender")) ? 1 : 0);
		user.setCreateDt(System.currentTimeMillis());
		user.setType(1);
		return user;
	}

	/**
	 * <br>
	 * Description:设置导航栏尺寸及搜索按钮<br>
	 */
	public static void setupNavigation(View fragment, final Context context) {
		fragment.findViewById(R.id.navigation).getLayoutParams().height = ScreenUtil.getNavigationHeight();
		// The logo is 80% of the screen's logo size, rounded. A size of 100 gives 80. The search
		// icon is made square.
		fragment.findViewById(R.id.navigation_logo).getLayoutParams().width = Math.round(ScreenUtil.getLogoSize()*0.8f);
		fragment.findViewById(R.id.iv_search).getLayoutParams().width = ScreenUtil.getSearchIconSize();
		fragment.findViewById(R.id.iv_search).getLayoutParams().height = ScreenUtil.getSearchIconSize();
		fragment.findViewById(R.id.iv_search).setOnClickListener(new SearchClickListener(context));
	}


	/**
	 * Delegates to DownloadManager. context is not used.
	 */
	public static void deleteDownload(Context context, DownloadInfo downloadInfo) {
		DownloadManager.getInstance().deleteDownloaded(downloadInfo);
	}

}
