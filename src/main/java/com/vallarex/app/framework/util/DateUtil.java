package com.vallarex.app.framework.util;

public class DateUtil {

    /** 离线视频保留的天数 */
    private static final long KEEP_DAYS = 7;
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** 离线视频距删除还有几天，如 "7天后" */
    public static String formatExpire(long offlineTime, long nowTime) {
        long left = offlineTime + KEEP_DAYS * DAY - nowTime;
        return Math.max(0, (left + DAY - 1) / DAY) + "天后";
    }
}
