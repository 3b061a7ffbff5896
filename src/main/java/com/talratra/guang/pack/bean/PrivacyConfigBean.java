package com.talratra.guang.pack.bean;

/** One entry of the privacy-policy config file in assets: an incoming category, the category it maps to, its text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
