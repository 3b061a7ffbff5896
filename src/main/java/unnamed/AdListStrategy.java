package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * How a position's waterfall list is made from its config: the items, their order and ranks, and the
 * loaders made for them (AdListLoader). requestAds does it off the main thread and answers on it.
 */
public interface AdListStrategy {
    void requestAds(Callback3<List<AdChainItem>> resultCallback);

    List<AdChainItem> buildAdItems();

    List<AdChainItem> sortAds(List<AdChainItem> list, Comparator<AdChainItem> comparator);

    List<AdChainItem> prepareAds(List<AdChainItem> list);

    List<AdChainItem> assignEcpmRanks(List<AdChainItem> list);

    void setPositionConfig(PositionConfigBean positionConfigBean);

    void setLogInfo(String tag, String prefix);
}
