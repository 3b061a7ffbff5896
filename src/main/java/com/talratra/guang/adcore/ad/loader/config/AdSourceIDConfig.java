package com.talratra.guang.adcore.ad.loader.config;

/** An ad source's ids from the server's ad-source config: platform, app id, key, secret, bid type. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
