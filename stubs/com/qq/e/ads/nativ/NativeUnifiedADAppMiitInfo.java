// Stand-in for the GDT SDK's NativeUnifiedADAppMiitInfo (the app facts of a download ad).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getVersionName();

    String getAuthorName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
