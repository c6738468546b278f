/*
 * A video kept for offline viewing, as stored in the local database. Its fields match Video's,
 * plus the id, image, name and type of the video's Channel, with download type, offline type and
 * offline time added. Most fields can only be set here; itemId, offlineTime and html can be read
 * back.
 */
package com.vallarex.service.store.db;

public class Offline {

    private Integer downloadType;
    private Integer offlineType;
    private Long offlineTime;
    private Integer channelId;
    private String channelImage;
    private String channelName;
    private Integer channelType;
    private Long itemId;
    private Integer seconds;
    private String shareUrl;
    private String spic;
    private String bpic;
    private String hpic;
    private String title;
    /**
     * Holds the address the file is fetched from, with the item id inside it. HelpersTest makes a
     * second queued video by replacing 101 with 9 in this text.
     */
    private String html;

    public void setDownloadType(Integer downloadType) { this.downloadType = downloadType; }

    public void setOfflineType(Integer offlineType) { this.offlineType = offlineType; }

    public Long getOfflineTime() { return offlineTime; }

    public void setOfflineTime(Long offlineTime) { this.offlineTime = offlineTime; }

    public void setChannelId(Integer channelId) { this.channelId = channelId; }

    public void setChannelImage(String channelImage) { this.channelImage = channelImage; }

    public void setChannelName(String channelName) { this.channelName = channelName; }

    public void setChannelType(Integer channelType) { this.channelType = channelType; }

    public Long getItemId() { return itemId; }

    public void setItemId(Long itemId) { this.itemId = itemId; }

    public void setSeconds(Integer seconds) { this.seconds = seconds; }

    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }

    public void setSpic(String spic) { this.spic = spic; }

    public void setBpic(String bpic) { this.bpic = bpic; }

    public void setHpic(String hpic) { this.hpic = hpic; }

    public void setTitle(String title) { this.title = title; }

    public String getHtml() { return html; }

    public void setHtml(String html) { this.html = html; }
}
