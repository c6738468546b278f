/*
 * Loads a video list for any API name through one lazily created, synchronized singleton. The
 * caller's parameters are wrapped by ApiParamsBuilder and posted. VideoListHttpCallback receives
 * this loader, the list view and the caller's callback.
 */
package com.vallarex.app.helper;

import com.vallarex.app.VallarexApp;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.service.api.ApiParamsBuilder;

import java.util.HashMap;

import org.kymjs.aframe.http.KJStringParams;

/**
 * 视频列表加载器，提供统一的加载入口
 */
public class VideoListLoader {
    
    private static VideoListLoader instance;
    
    private VideoListLoader() {
    }
    
    public static synchronized VideoListLoader getInstance() {
        if (instance == null) {
            instance = new VideoListLoader();
        }
        return instance;
    }
    
    /**
     * 加载视频列表
     * @param apiName 接口名称
     * @param params 请求参数
     * @param listView 列表视图
     * @param callback 数据回调
     */
    public void loadVideoList(final String apiName,final HashMap<String,String> params, final CustomListView listView, final DataCallback callback) {

        // Built with flag "1", unlike the channel-video requests, which pass "0".
        KJStringParams stringParams = ApiParamsBuilder.buildParams(params, apiName,"1");
        VallarexApp.getKJHttp().urlPost("http://api.videoapp.example/vk_app_api/videoURI", stringParams, new VideoListHttpCallback(this,listView,callback));
    }



}
