/*
 * A channel parsed from server JSON. It has only getters, so Gson fills it, as the tests do from
 * text like {cid:1,type:1}.
 */
package com.vallarex.service.store.model;

public class Channel {

    private Integer cid;
    private String cidName;
    private Integer type;
    private String img;
    private Integer subscribe;

    public Integer getCid() { return cid; }

    public String getCidName() { return cidName; }

    public Integer getType() { return type; }

    public String getImg() { return img; }

    public Integer getSubscribe() { return subscribe; }
}
