// Stand-in for the GDT SDK's GlobalSetting.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    static boolean agreePrivacyStrategy, collectAppInstallStatus;

    public static void setAgreePrivacyStrategy(boolean agree) { agreePrivacyStrategy = agree; }
    public static void setEnableCollectAppInstallStatus(boolean enable) { collectAppInstallStatus = enable; }
}
