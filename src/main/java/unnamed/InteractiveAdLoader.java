package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Kuaishou full-screen video shown as an interaction ad (AdLoaderFactory2 type 9), as type 11 is the reward video
 * shown as one (probable: the code shows only the type number).
 */
public class InteractiveAdLoader extends KsFullScreenAd {

    public InteractiveAdLoader(Context context, AbstractUrlHandler adEventListener, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdSlotState adContainer, String position) {
        super(context, adEventListener, positionConfig, adListener, adContainer, position);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
