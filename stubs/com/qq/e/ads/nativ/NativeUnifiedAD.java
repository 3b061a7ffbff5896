// Stand-in for the GDT SDK's NativeUnifiedAD: loadData with a position id answers one stand-in ad, an
// empty id answers onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.StandIn;

import java.util.Collections;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void loadData(int count) {
        StandIn.post(() -> {
            if (StandIn.hasId(posId)) {
                listener.onADLoaded(Collections.singletonList(new NativeUnifiedADDataImpl()));
            } else {
                listener.onNoAD(StandIn.noAd());
            }
        });
    }
}
