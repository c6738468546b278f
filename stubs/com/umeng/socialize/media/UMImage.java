package com.umeng.socialize.media;

import android.content.Context;

/** Share service stand-in (not served). */
public class UMImage {

    /** source: an address or a drawable id. */
    public UMImage(Context context, Object source) {
    }
}
