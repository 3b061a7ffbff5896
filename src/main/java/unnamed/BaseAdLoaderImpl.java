package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BaseAdLoaderImpl extends BaseAdLoader {

    public AdConfigManager manager;

    public BaseAdLoaderImpl(AdConfigManager manager, PositionConfigBean configBean,
                            AdContext context, boolean isLoading) {
        super(manager, configBean, context, isLoading);
        this.manager = manager;
    }

    @Override
    public void logLoadedAds(List<AdItem> list) {
        long start = System.currentTimeMillis();
        super.logLoadedAds(list);
        AdStats.getInstance().recordCount(AdStats.LOAD_COUNT_KEY, list.size());
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread AdCallback callback) {
        long start = System.currentTimeMillis();
        super.requestAds(callback);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdItem item, AdLoader loader) {
        long start = System.currentTimeMillis();
        super.bindLoader(item, loader);
        loader.setPriceConfig(item.result, item.ecpm);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdItem> buildAdItems() {
        long start = System.currentTimeMillis();
        List<AdItem> items = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
        if (configs != null && configs.size() > 0) {
            //过滤掉不支持的广告平台和没有匹配价格区间的广告
            for (PositionConfigBean.PositionConfigItem configItem : configs) {
                double price = configItem.getEcpmPrice();
                AdPriceCalculator.AdResult result = findPlatformConfig(configItem.getAdPlatform());
                AdSourceInfo.EcpmValue limit = null;
                if (result != null) {
                    limit = AdPriceCalculator.findRange(price, result);
                }
                if (limit != null) {
                    if (result.minValue > 0 && price < result.minValue) {
                        //如果定义了最小的价格且满足价格没有满足，则直接过滤
                        AdLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + result.value + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + result.minValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AdItem item = new AdItem();
                        item.result = result;
                        item.configItem = configItem;
                        item.ecpm = limit;
                        items.add(item);
                        if (AdLogger.isEnabled()) {
                            AdLogger.info(logTag, logPrefix + StringDecoder.decode(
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
                    if (result == null) {
                        if (AdLogger.isEnabled()) {
                            AdLogger.warn(logTag, logPrefix + StringDecoder.decode(
                                            new byte[]{}, new byte[]{})
                                    + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (AdLogger.isEnabled()) {
                            AdLogger.warn(logTag, logPrefix + StringDecoder.decode(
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

    public AdPriceCalculator.AdResult findPlatformConfig(String platform) {
        long start = System.currentTimeMillis();
        String needPlatform;
        if (manager.platformMap.containsKey(platform)) {
            needPlatform = platform;
        } else {
            needPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdPriceCalculator.AdResult result = manager.platformMap.get(needPlatform);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List sortAds(List items, Comparator comparator) {
        long start = System.currentTimeMillis();
        List<AdItem> results = super.sortAds(items, comparator);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    @Override
    public List prepareAds(List items) {
        long start = System.currentTimeMillis();
        List<AdItem> results = super.prepareAds(items);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    @Override
    public List assignEcpmRanks(List items) {
        long start = System.currentTimeMillis();
        List<AdItem> results = super.assignEcpmRanks(items);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    @Override
    public void setPositionConfig(PositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        super.setPositionConfig(configBean);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String key, String tag) {
        long start = System.currentTimeMillis();
        super.setLogInfo(key, tag);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904719019L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
