package com.umeng.socialize.media;

/** Share service stand-in (not served). */
public class QZoneShareContent extends BaseShareContent {
}
