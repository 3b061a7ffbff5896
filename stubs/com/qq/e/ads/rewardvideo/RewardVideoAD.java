// Stand-in for the GDT SDK's RewardVideoAD: loadAD with a position id answers loaded, an empty id answers
// onError; showAD answers shown, exposed, complete, reward, closed.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandIn;

import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { this.options = options; }
    public boolean hasShown() { return shown; }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.hasId(posId)) {
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(StandIn.noAd());
            }
        });
    }

    public void showAD() {
        shown = true;
        // All five callbacks arrive in one post, with no video played and no onADClick. The GDT
        // SDK spreads them over playback and the user closing the ad.
        StandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
