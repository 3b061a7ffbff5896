/*
 * Builds and runs an ad chain for one ad position as a subclass of AdListLoader, adding a
 * price-range filter and a per-item price hookup. buildAdItems walks the position's configured ad
 * entries. For each entry it looks up a platform SelectionResult in the shared manager's resultMap
 * through findPlatformConfig, then finds a matching price range with PlacementSelector.findRange,
 * and turns each entry that passes into an AdChainItem. bindLoader later hands each item's
 * selection result and range to its AdLoader. The other overrides delegate to the superclass.
 * Every method except the constructor reads currentTimeMillis before and after its work and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BaseAdLoaderImpl extends AdListLoader {

    /**
     * Chain whose resultMap supplies the per-platform selection results; the same object is also
     * passed to the superclass constructor.
     */
    public AdLoaderChain manager;

    public BaseAdLoaderImpl(AdLoaderChain manager, PositionConfigBean configBean,
                            CacheSettings context, boolean isLoading) {
        super(manager, configBean, context, isLoading);
        this.manager = manager;
    }

    @Override
    public void logLoadedAds(List<AdChainItem> list) {
        long start = System.currentTimeMillis();
        super.logLoadedAds(list);
        // Runs after the superclass has logged the list and records list.size() under
        // LOAD_COUNT_KEY, so list must be non-null here.
        AdStats.getInstance().recordCount(AdStats.LOAD_COUNT_KEY, list.size());
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread Callback3<List<AdChainItem>> callback) {
        long start = System.currentTimeMillis();
        super.requestAds(callback);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdChainItem item, AdLoader loader) {
        long start = System.currentTimeMillis();
        super.bindLoader(item, loader);
        // Runs after the superclass binding and pushes the SelectionResult and price range chosen
        // in buildAdItems into the loader. An item built elsewhere with null fields passes those
        // nulls on.
        loader.setPriceConfig(item.result, item.ecpm);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdChainItem> buildAdItems() {
        long start = System.currentTimeMillis();
        // A new list is returned even when the position has no config or an empty one, so callers
        // get an empty list rather than null.
        List<AdChainItem> items = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
        if (configs != null && configs.size() > 0) {
            //过滤掉不支持的广告平台和没有匹配价格区间的广告
            for (PositionConfigBean.PositionConfigItem configItem : configs) {
                double price = configItem.getThirdEcpm();
                // The platform lookup may fall back to a shared default entry, so entries from
                // platforms without their own entry can still resolve to a result.
                PlacementSelector.SelectionResult result = findPlatformConfig(configItem.getAdPlatform());
                Catalog.Metrics limit = null;
                if (result != null) {
                    // findRange runs only with a resolved platform result, so limit stays null
                    // both for an unknown platform and for a price with no matching range; the
                    // else branch below tells the two apart.
                    limit = PlacementSelector.findRange(price, result);
                }
                if (limit != null) {
                    // A minValue of zero or less means no floor. For example, with minValue 5 a
                    // price of 3 is dropped with a warning even though a range matched, while with
                    // minValue 0 the same price is kept.
                    if (result.minValue > 0 && price < result.minValue) {
                        //如果定义了最小的价格且满足价格没有满足，则直接过滤
                        AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + result.value + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + result.minValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // The kept item carries the platform result, its source config entry and
                        // the matched range, which bindLoader later reads as result and ecpm.
                        AdChainItem item = new AdChainItem();
                        item.result = result;
                        item.configItem = configItem;
                        item.ecpm = limit;
                        items.add(item);
                        // The info message is built only when logging is enabled, which avoids the
                        // long string concatenation on the normal path.
                        if (AppLog.isEnabled()) {
                            AppLog.info(logTag, logPrefix + StringDecoder.decode(
                                            new byte[]{}, new byte[]{})
                                    + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + result.value + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + limit.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + limit.getLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    // Reached when no platform entry resolved, either directly or through the
                    // fallback key.
                    if (result == null) {
                        if (AppLog.isEnabled()) {
                            AppLog.warn(logTag, logPrefix + StringDecoder.decode(
                                            new byte[]{}, new byte[]{})
                                    + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // Reached when the platform resolved but no range matched this entry's
                        // price.
                        if (AppLog.isEnabled()) {
                            AppLog.warn(logTag, logPrefix + StringDecoder.decode(
                                            new byte[]{}, new byte[]{})
                                    + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + result.value + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Looks up the SelectionResult for a platform name in manager.resultMap. An exact key is used
     * when present; otherwise a fixed fallback key produced by StringDecoder.decode is looked up
     * instead.
     */
    public PlacementSelector.SelectionResult findPlatformConfig(String platform) {
        long start = System.currentTimeMillis();
        String needPlatform;
        if (manager.resultMap.containsKey(platform)) {
            needPlatform = platform;
        } else {
            needPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // If the fallback key is absent too, the result can be null, which buildAdItems handles as
        // an unsupported platform.
        PlacementSelector.SelectionResult result = manager.resultMap.get(needPlatform);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List sortAds(List items, Comparator comparator) {
        long start = System.currentTimeMillis();
        // The raw List from the superclass is assigned to a typed list without a check, so its
        // elements are assumed to be AdChainItem.
        List<AdChainItem> results = super.sortAds(items, comparator);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    @Override
    public List prepareAds(List items) {
        long start = System.currentTimeMillis();
        List<AdChainItem> results = super.prepareAds(items);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    @Override
    public List assignEcpmRanks(List items) {
        long start = System.currentTimeMillis();
        // Ranking is entirely the superclass's work; this override adds only the timing.
        List<AdChainItem> results = super.assignEcpmRanks(items);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    @Override
    public void setPositionConfig(PositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        // Replaces the position config that buildAdItems reads through positionConfig, so it
        // should be set before items are built.
        super.setPositionConfig(configBean);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String key, String tag) {
        long start = System.currentTimeMillis();
        // Only delegates; the logTag and logPrefix used in buildAdItems' messages come from the
        // superclass state.
        super.setLogInfo(key, tag);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
