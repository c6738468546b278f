/*
 * A video parsed from server JSON; it has only getters, so Gson fills it. html is the file address
 * the download fetches, shareUrl is read when sharing, and channel, when present, is the channel
 * it belongs to.
 */
package com.vallarex.service.store.model;

public class Video {

    private Long itemId;
    private String title;
    private Integer seconds;
    private String spic;
    private String bpic;
    private String hpic;
    private String shareUrl;
    private String html;
    private Channel channel;

    public Long getItemId() { return itemId; }

    public String getTitle() { return title; }

    public Integer getSeconds() { return seconds; }

    public String getSpic() { return spic; }

    public String getBpic() { return bpic; }

    public String getHpic() { return hpic; }

    public String getShareUrl() { return shareUrl; }

    public String getHtml() { return html; }

    public Channel getChannel() { return channel; }
}
