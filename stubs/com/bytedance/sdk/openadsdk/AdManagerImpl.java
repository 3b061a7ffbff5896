// Stand-in helper for the CSJ (Pangle) SDK: the ad manager. A bidding token names the request
// (code id, express or not, ad type) in Base64.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

class AdManagerImpl implements TTAdManager {
    private final Context context;

    AdManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public TTAdNative createAdNative(Context context) {
        return new AdNativeImpl(context);
    }

    @Override
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        String request = adSlot.getCodeId() + '|' + isExpress + '|' + adType;
        return Base64.encodeToString(request.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
