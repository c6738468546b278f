package com.vallarex.app.framework.util;

import android.content.Context;

public class TimeUtil {

    /** 当前时间（毫秒） */
    public static long getNowTime(Context context) {
        return System.currentTimeMillis();
    }
}
