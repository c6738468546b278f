/*
 * Builds the form sent with every API call. method names the server operation, bizParams packs the
 * call's own fields into one JSON string, and flag is passed through unchanged. appId and
 * appChannel are read from VallarexApp on each call, so setting appChannel (as ScreensTest does
 * with 116) changes every later request.
 */
package com.vallarex.service.api;

import com.vallarex.app.VallarexApp;
import com.vallarex.app.framework.util.JsonUtils;

import java.util.Map;

import org.kymjs.aframe.http.KJStringParams;

public class ApiParamsBuilder {

    public static final String CHANNEL_VIDEO_METHOD = "vk.app.channelVideoList";
    public static final String RANKING_METHOD = "vk.app.ranking";
    public static final String SHARE_REPORT = "vk.app.shareReport";
    public static final String CHANNEL_VIDEOS = "vk.app.channelVideos";
    public static final String USER_INFO = "vk.app.userInfo";
    public static final String SEARCH_METHOD = "vk.app.search";

    public static KJStringParams buildParams(Map<String, String> bizParams, String method, String flag) {
        KJStringParams params = new KJStringParams();
        params.put("method", method);
        params.put("bizParams", JsonUtils.toJson(bizParams));
        params.put("flag", flag);
        params.put("appId", VallarexApp.appId);
        params.put("appChannel", VallarexApp.appChannel);
        return params;
    }
}
