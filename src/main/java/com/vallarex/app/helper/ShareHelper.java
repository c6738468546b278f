/*
 * Sets up the Umeng share board for a video or for the app's download page, registering WeChat,
 * WeChat Moments, QQ, QZone, Sina and Yixin targets with one shared target URL. shareVideo and
 * shareApp both funnel into openShareBoard, which differs only by the downOrShare flag. A
 * SharePostListener handles post-share events for each board. reportShare is a package-level
 * helper that posts a share statistic to the server.
 */
package com.vallarex.app.helper;

import android.app.Activity;

import com.vallarex.app.VallarexApp;
import com.vallarex.app.player.ShareBoardClickListener;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.model.Video;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.yixin.controller.UMYXHandler;

import java.util.HashMap;

import org.kymjs.aframe.http.KJStringParams;

public class ShareHelper {


	public static UMSocialService shareVideo(Activity activity, Video video, ShareBoardClickListener shareBoardClickListener) {
		UMImage spic = new UMImage(activity.getApplicationContext(), video.getSpic());
		UMImage bpic = new UMImage(activity.getApplicationContext(), video.getBpic());
		// A null share URL is passed through as it is. Otherwise the app id is inserted before the
		// extension, so ".../abc.html" with appId 7 becomes ".../abc/7.html".
		String url = video.getShareUrl();
		if(url != null){
			url = url.replace(".html", "/" + VallarexApp.appId + ".html");
		}
		String title = video.getTitle();
		// The board content is the title, a space, the share_url_title string and the rewritten
		// URL. The video is always shared in mode 0.
		return openShareBoard(activity, url,title, title + " " + activity.getResources().getString(R.string.share_url_title) + url, spic,bpic, 0,shareBoardClickListener);
	}

	/**
	 * downOrShare 1 means download mode and any other value means share mode. The mode changes
	 * only the WeChat title and the Sina text. The configured controller is returned to the
	 * caller.
	 */
	public static UMSocialService openShareBoard(Activity activity, String targetUrl,
						String title, String content, UMImage spic, UMImage bpic, int downOrShare,ShareBoardClickListener shareBoardClickListener) {

		final UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");

		controller.setShareMedia(spic);

		String appID = activity.getString(R.string.weixin_appID);
		String appSecret = activity.getString(R.string.weixin_appSecret);

		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(activity,appID,appSecret);
		controller.setShareContent(title);
		final String shareTitle = activity.getResources().getString(R.string.share_title);
		// In download mode WeChat shows the caller's title. Otherwise it shows the generic
		// share_title string. WeChat Moments always uses the caller's title.
		if(downOrShare == 1){//用于下载
			wxHandler.setTitle(title);
		}else{
			wxHandler.setTitle(shareTitle);
		}
		wxHandler.setTargetUrl(targetUrl);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		controller.setShareContent(title);
		UMWXHandler wxCircleHandler = new UMWXHandler(activity,appID,appSecret);
		wxCircleHandler.setTargetUrl(targetUrl);
		wxCircleHandler.setTitle(title);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		appID = activity.getString(R.string.qq_appID);
		appSecret = activity.getString(R.string.qq_appSecret);
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, appID,appSecret);
		qqSsoHandler.setTargetUrl(targetUrl);
		qqSsoHandler.setTitle(shareTitle);
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, appID,appSecret);
		qZoneSsoHandler.setTargetUrl(targetUrl);
		qZoneSsoHandler.addToSocialSDK();

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(title);
		qzone.setShareContent(title);
		qzone.setTargetUrl(targetUrl);
		qzone.setTitle(shareTitle);
		qzone.setShareImage(spic);
		controller.setShareMedia(qzone);

		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setShareContent(content);
		// In download mode the target URL is appended to the Sina text, because Sina receives the
		// link only through the text. In share mode the content is left as is.
		if(downOrShare == 1){//用于下载
			sinaContent.setShareContent(content + " " + targetUrl);
		}else{
			sinaContent.setShareContent(content);
		}
		sinaContent.setShareImage(bpic);
		sinaContent.setTargetUrl(targetUrl);
		controller.setShareMedia(sinaContent);

		appID = activity.getString(R.string.yixin_appID);
		UMYXHandler yxHandler = new UMYXHandler(activity,appID);
		yxHandler.setTargetUrl(targetUrl);
		yxHandler.setTitle(title);
		yxHandler.setToCircle(true);
		yxHandler.addToSocialSDK();

		// Drops the Tencent platform from the board and fixes the order of the six remaining
		// targets.
		controller.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
		controller.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.YIXIN_CIRCLE);

		// Clears any listeners already on the controller's config before registering this board's
		// SharePostListener, so only the listener for the current target URL is registered.
		controller.getConfig().cleanListeners();

		controller.getConfig().registerListener(new SharePostListener(shareBoardClickListener,activity,targetUrl));

		// The board-open listener is attached only when the caller supplies one. shareApp passes
		// null, so it never gets one.
		if(shareBoardClickListener != null){
			controller.setShareBoardListener(new ShareBoardOpenListener(shareBoardClickListener));
		}
		controller.openShare(activity, false);
		return controller;
	}

	public static void shareApp(Activity activity){
		//分享下载地址
		UMImage bpic = new UMImage(activity.getApplicationContext(), R.drawable.share_image);
		// The bundled share_image is used as both the small and the large picture, and the title,
		// content and URL all come from the share_download strings.
		openShareBoard(activity, activity.getResources().getString(R.string.share_download_url),activity.getResources().getString(R.string.share_download_title), activity.getResources().getString(R.string.share_download_content), bpic,bpic, 1,null);
	}

	/**
	 * <br>
	 * Description:分享量报表<br>
	 *
	 */
	static void reportShare(Activity activity,String shareName, String shareUrl) {
		HashMap<String,String> params = new HashMap<>();
		params.put("shareName", shareName);
		params.put("shareUrl", shareUrl);
		// Posts the share name and URL under the SHARE_REPORT API. The result goes to a
		// ShareReportCallback.
		KJStringParams stringParams = ApiParamsBuilder.buildParams(params, ApiParamsBuilder.SHARE_REPORT,"0");
		VallarexApp.getKJHttp().urlPost("http://api.videoapp.example/vk_app_api/videoURI", stringParams, new ShareReportCallback());
	}


}
