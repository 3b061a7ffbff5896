package com.syvetor.basis.wx;

/** WeChat's login/share callback screen: like the ad SDK's, it hands WeChat's intent to the SDK, then closes. */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
