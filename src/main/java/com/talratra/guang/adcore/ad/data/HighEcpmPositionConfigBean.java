package com.talratra.guang.adcore.ad.data;

/** The server's high-eCPM pool configuration of the positions. */
public class HighEcpmPositionConfigBean {
}
