package com.vallarex.service.store.model;

import java.util.ArrayList;

/** 频道及其推荐视频 */
public class ChannelVideo {

    private Channel channel;
    private ArrayList<Video> videos;

    public Channel getChannel() { return channel; }

    public ArrayList<Video> getVideos() { return videos; }
}
