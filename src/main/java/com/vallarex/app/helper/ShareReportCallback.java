package com.vallarex.app.helper;

import android.util.Log;

import org.kymjs.aframe.http.HttpCallBack;

class ShareReportCallback extends HttpCallBack {

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        Log.w("ShareHelper reportShare", String.valueOf(strMsg));
    }
}
