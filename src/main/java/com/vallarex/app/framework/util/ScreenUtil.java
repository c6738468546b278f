/*
 * Screen size helpers: screen width in pixels from the given context, and fixed sizes converted
 * from dp to pixels with the system display density.
 */
package com.vallarex.app.framework.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getNavigationHeight() {
        return dp(48);
    }

    public static int getLogoSize() {
        return dp(40);
    }

    public static int getSearchIconSize() {
        return dp(24);
    }

    private static int dp(int dp) {
        // At density 2.0, dp(48) gives 96 pixels. The result is rounded to the nearest pixel.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
