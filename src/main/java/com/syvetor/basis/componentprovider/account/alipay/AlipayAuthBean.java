package com.syvetor.basis.componentprovider.account.alipay;

/** The Alipay sign-in's answer: the user's open id and user id at Alipay. */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;
}
