package com.umeng.socialize.media;

import android.content.Context;

/** Share service stand-in (not served). */
public class UMImage {

    /**
     * Ignores the image source, unlike Umeng's UMImage, which wraps it.
     */
    public UMImage(Context context, Object source) {
    }
}
