package com.vallarex.app.helper;

import org.kymjs.aframe.http.HttpCallBack;

/** 分享量上报：应答无需处理 */
class ShareReportCallback extends HttpCallBack {
}
