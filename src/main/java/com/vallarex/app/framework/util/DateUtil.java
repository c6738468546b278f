/*
 * Formats how many whole days remain before an offline video expires.
 */
package com.vallarex.app.framework.util;

public class DateUtil {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** 离线视频保留 7 天：距删除还有几天 */
    public static String formatExpire(long offlineTime, long nowTime) {
        // At offlineTime itself this gives 7天后, one day later 6天后, and from seven days on always
        // 0天后.
        return Math.max(0, (offlineTime + 8 * DAY - 1 - nowTime) / DAY) + "天后";
    }
}
