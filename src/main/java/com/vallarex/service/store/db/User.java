/*
 * A signed-in user, saved locally after a successful upload; HelpersTest expects one row per
 * accepted upload and none for a rejected one. The uploaded form carries uid as text (12345 is
 * sent as "12345"), and a non-numeric gender such as 女 is sent as 0.
 */
package com.vallarex.service.store.db;

public class User {

    private Integer id;
    private String accessToken;
    private String screenName;
    private String ico;
    private String uid;
    private Integer userSource;
    private Integer gender;
    private Long createDt;
    private Integer type;

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public void setScreenName(String screenName) { this.screenName = screenName; }

    public void setIco(String ico) { this.ico = ico; }

    public void setUid(String uid) { this.uid = uid; }

    public void setUserSource(Integer userSource) { this.userSource = userSource; }

    public void setGender(Integer gender) { this.gender = gender; }

    public void setCreateDt(Long createDt) { this.createDt = createDt; }

    public void setType(Integer type) { this.type = type; }
}
