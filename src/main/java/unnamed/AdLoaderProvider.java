package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * An ad source's loader factory (AdSourceConfig.loaderFactoryClass): builds the loader for one ad of
 * the source, by the ad's type, or answers null when the source or the type is not its own.
 */
public interface AdLoaderProvider {
    AdLoader createLoader(Context context, AbstractUrlHandler source, PositionConfigBean.PositionConfigItem positionConfig,
                          AdListener adListener, AdSlotState slotState, String positionId);
}
