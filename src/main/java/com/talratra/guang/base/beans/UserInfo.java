package com.talratra.guang.base.beans;

/** The signed-in user. */
public class UserInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    private String currentCity;
    private String aliUserId;
    private long registerTime;

    public String getCurrentCity() {
        return currentCity;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    // when the user registered (ms)
    public long getRegisterTime() {
        return registerTime;
    }
}
