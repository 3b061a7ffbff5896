// Stand-in for the GDT SDK's NativeExpressAD: loadAD with a position id answers one stand-in ad view, an
// empty id answers onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.StandIn;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    public void setVideoOption(VideoOption option) { videoOption = option; }

    /**
     * count is ignored and one view is answered, and the token from the second constructor goes
     * unused, whereas the SDK requests up to count ads with it.
     */
    public void loadAD(int count) {
        StandIn.post(() -> {
            if (StandIn.hasId(posId)) {
                listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, listener)));
            } else {
                listener.onNoAD(StandIn.noAd());
            }
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }
}
