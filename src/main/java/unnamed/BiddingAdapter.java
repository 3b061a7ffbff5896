package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdapter extends BiddingAd {

    public BiddingAdapter(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String positionId) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, positionId);
    }

    @Override
    public void reportFirstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904718396L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlotBuild = buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlotBuild, true, 2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904718396L) {
            return biddingToken;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingToken;
    }

    @Override
    public void show(Activity activity, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904718396L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
