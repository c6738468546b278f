/*
 * A saved channel subscription with type, name, image, memo and creation time. HelpersTest expects
 * exactly one row with memo=0 after the server answers channel 1 with subscribe set to 0.
 */
package com.vallarex.service.store.db;

public class Subscribe {

    private Integer id;
    private Integer type;
    private Integer bussinessId;
    private String name;
    private String img;
    private Integer memo;
    private Long createTime;

    public void setType(Integer type) { this.type = type; }

    public Integer getBussinessId() { return bussinessId; }

    public void setBussinessId(Integer bussinessId) { this.bussinessId = bussinessId; }

    public void setName(String name) { this.name = name; }

    public void setImg(String img) { this.img = img; }

    public void setMemo(Integer memo) { this.memo = memo; }

    public void setCreateTime(Long createTime) { this.createTime = createTime; }
}
