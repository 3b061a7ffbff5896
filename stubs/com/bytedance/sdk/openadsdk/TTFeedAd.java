// Stand-in for the CSJ (Pangle) SDK's TTFeedAd.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
