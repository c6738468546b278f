/*
 * Current wall-clock time in milliseconds. The context argument does not affect the result.
 */
package com.vallarex.app.framework.util;

import android.content.Context;

public class TimeUtil {

    public static long getNowTime(Context context) {
        return System.currentTimeMillis();
    }
}
