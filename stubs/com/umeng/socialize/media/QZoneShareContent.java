package com.umeng.socialize.media;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public class QZoneShareContent extends BaseShareContent {
}
