package com.talratra.guang.adcore.ad.loader;

/**
 * The ad sources the framework knows, each with the plugin version it needs (the version code an ad
 * source's initializer registers must reach it; 0 = no plugin of that source ships with this app).
 * The version names are not shown in the code: they stay empty.
 */
public enum AdVersion {
    CSJ(30001, ""),
    GDT(30002, ""),
    KuaiShou(30002, ""),
    MOBVISTA(0, ""),
    BAIDU(30001, ""),
    Sigmob(0, ""),
    Vloveplay(0, ""),
    MUSTANG(0, ""),
    CSJMediation(0, ""),
    TopOn(0, ""),
    Bingomobi(0, ""),
    OPPO(0, ""),
    VIVO(0, ""),
    TANX(0, ""),
    ZJ(0, "");

    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
