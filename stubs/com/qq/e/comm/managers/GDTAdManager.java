// Stand-in for the GDT SDK's ad manager (GDTAdSdk.getGDTAdManger()). The buyer id names this app
// install; there is no app to open or install: the dialog is not shown (0).
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdManager {
    final String appId;
    final String buyerId = java.util.UUID.randomUUID().toString();

    GDTAdManager(String appId) {
        this.appId = appId;
    }

    public String getBuyerId(Map<String, String> params) {
        return buyerId;
    }

    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
