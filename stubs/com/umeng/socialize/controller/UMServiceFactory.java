package com.umeng.socialize.controller;

/** Share service stand-in (not served). */
public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
