package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One ad of a position's config as the waterfall list holds it (AdListLoader builds them, AdChainLoader2
 * walks them): its config, its eCPM rank (ads of one price share a rank), the loader made for it, and
 * whether that loader has been handed to the chain to load.
 */
public class AdChainItem {
    public PositionConfigBean.PositionConfigItem configItem;
    public AdLoader loader;
    public int rank;
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    // auto strategy (BaseAdLoaderImpl): the strategy's choice for the ad's platform, and the eCPM band of its price
    public PlacementSelector.SelectionResult result;
    public Catalog.Metrics ecpm;
}
