package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

// The scheduler of one position loader's chain (PositionLoader.cacheManager): AdChainLoader2 starts the queued
// loaders in windows, watches their timeouts and failures and tells which of two loaders goes first.
public interface AdChainController {

    void setQueue(List<AdChainItem> queue);

    boolean tryStart(AdLoader readyLoader);

    void cancel();

    void setLogTags(String prefix, String debugTag, String tag);

    void cancelLoader(AdLoader oldLoader, boolean b);

    void destroy();

    void onLoadFailed(AdLoader loader, int code);

    boolean isHigherPriority(AdLoader loader1, AdLoader loader2);

    String describeState(AdLoader loader);

    boolean isCancelled();

    void retryRequest();

    void queueLoader(AdLoader loader, boolean forceImmediate);

    void setSourceName(String name);

    void clearAll();
}
