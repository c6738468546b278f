package com.umeng.socialize.bean;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, YIXIN_CIRCLE, TENCENT
}
