/*
 * A reward-video loader variant that reports itself as an interaction ad. It calls show on the
 * activity each time onResume is delivered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class AdLoaderType11 extends RewardVideoAdImpl {

    public AdLoaderType11(Context context, AbstractUrlHandler adEventListener, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdSlotState adContainer, String position) {
        super(context, adEventListener, positionConfig, adListener, adContainer, position);
    }

    @Override
    public void onResume(Activity activity) {
        show(activity, 0);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This type tag, not the superclass's, is what callers see.
        return AdSourceType.INTERACTION;
    }

}
