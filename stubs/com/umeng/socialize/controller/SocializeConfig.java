package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Share service stand-in (not served). */
public class SocializeConfig {

    final List<SHARE_MEDIA> order = new ArrayList<>(Arrays.asList(SHARE_MEDIA.values()));
    final List<SnsPostListener> listeners = new ArrayList<>();

    public void removePlatform(SHARE_MEDIA... platforms) {
        order.removeAll(Arrays.asList(platforms));
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        order.removeAll(Arrays.asList(platforms));
        order.addAll(0, Arrays.asList(platforms));
    }

    public void cleanListeners() {
        listeners.clear();
    }

    public void registerListener(SnsPostListener listener) {
        listeners.add(listener);
    }
}
