package com.umeng.socialize.media;

/** Share service stand-in (not served). */
public class SinaShareContent extends BaseShareContent {
}
