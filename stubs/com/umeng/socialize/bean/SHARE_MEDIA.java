package com.umeng.socialize.bean;

/** Share service stand-in (not served). */
public enum SHARE_MEDIA {
    /**
     * Fewer constants than Umeng's SHARE_MEDIA.
     */
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, YIXIN_CIRCLE, TENCENT
}
