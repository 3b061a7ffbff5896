// Stand-in for the CSJ (Pangle) SDK's TTCustomController: what the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return true; }
    public String getDevImei() { return null; }
    public boolean alist() { return true; }
    public String getDevOaid() { return null; }
}
