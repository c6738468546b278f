/*
 * Application class that, when the process starts, reads the channel and app id strings from
 * resources and creates one shared KJHttp client, exposing it through static getters.
 */
package com.vallarex.app;

import android.app.Application;
import android.content.Context;

import com.vallarex.oycq.guangchangwu.R;

import org.kymjs.aframe.http.KJHttp;

public class VallarexApp extends Application {

    /** 渠道与应用编号，启动时从资源读取 */
    public static String appChannel;
    public static String appId;

    /**
     * Set in onCreate, so getContext and getKJHttp return null before the application has been
     * created.
     */
    private static VallarexApp instance;
    private static KJHttp kjHttp;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appChannel = getString(R.string.app_channel);
        appId = getString(R.string.app_id);
        kjHttp = new KJHttp();
    }

    public static Context getContext() {
        return instance;
    }

    public static KJHttp getKJHttp() {
        return kjHttp;
    }
}
