package com.talratra.guang.base.beans;

/** The signed-in user. */
public class UserInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    /** When the user registered (ms), as the server answers it. */
    private long registerTime;

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }
    private String currentCity;
    private String aliUserId;

    public String getCurrentCity() {
        return currentCity;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    // the WeChat account bound to the user (WxPayAuthHandler hands them on as a login result)
    private int sex;
    private String headImgUrl;
    private String weixinName;
    private String accessToken;
    private String weixinUnionId;
    private String weixinOpenId;

    public int getSex() {
        return sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }
}
