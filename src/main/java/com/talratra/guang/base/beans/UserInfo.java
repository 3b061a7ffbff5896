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
}
