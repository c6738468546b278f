package com.umeng.socialize.media;

import android.content.Context;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public class UMImage {

    /** source: an address or a drawable id. */
    public UMImage(Context context, Object source) {
    }
}
