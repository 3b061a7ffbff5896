package com.talratra.guang.pack.bean;

// The best bid of one ad type (BidRecordStore, kept in MMKV as JSON for a day): the session it was made in,
// the source session that won, the source's object and type, its price, the buyer, and whether it was shown.
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceObjectId;
    public String sourceType;
    public int adType;
    public double ecpm;
    public String buyerId;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceObjectId, String sourceType, int adType,
                         double ecpm, String buyerId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceObjectId = sourceObjectId;
        this.sourceType = sourceType;
        this.adType = adType;
        this.ecpm = ecpm;
        this.buyerId = buyerId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
