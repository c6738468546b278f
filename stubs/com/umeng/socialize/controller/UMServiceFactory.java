package com.umeng.socialize.controller;

/* Stand-in for the share service (not served here): ShareHelper's calls, accepted and not sent anywhere. */
public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
