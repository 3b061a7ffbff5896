package com.talratra.guang.adcore.ad.loader.config;

/** One entry of the product-id to position-id map (server JSON or the bundled asset). */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
