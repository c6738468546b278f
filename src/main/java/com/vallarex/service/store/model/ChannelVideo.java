/*
 * Pairs a channel with a list of its videos; with no setters, both come from Gson.
 */
package com.vallarex.service.store.model;

import java.util.ArrayList;

public class ChannelVideo {

    private Channel channel;
    private ArrayList<Video> videos;

    public Channel getChannel() { return channel; }

    public ArrayList<Video> getVideos() { return videos; }
}
