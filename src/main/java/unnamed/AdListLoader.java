/*
 * Turns a placement's ad configuration into a ranked list of ad entries, each with a loader
 * attached. requestAds hands fetchAndDispatch to ThreadHelper.execute. That method builds one
 * AdChainItem per config item and sorts them by descending third-party eCPM. It then gives them
 * dense ranks, creates and registers a loader for each, and delivers the surviving items through
 * ThreadHelper.postToMain. positionConfig, requestParams and useCache are read during that run, so
 * they must be set before requestAds is called.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * AdListLoader is an implementation of AdListStrategy.
 * It loads ad items from a PositionConfigBean and manages an AdLoaderChain.
 */
public class AdListLoader implements AdListStrategy {

    /**
     * Passed to every loader as LoadParams.bidding by buildLoaderContext.
     */
    public boolean useCache;
    public PositionConfigBean positionConfig;
    /**
     * Source of the loader context fields, the source-config lookup key and the placement, and the
     * chain that each created loader is added to.
     */
    public AdLoaderChain requestParams;
    public CacheSettings resultCallback;
    /**
     * logPrefix and logTag stay null until setLogInfo is called, so earlier log lines carry the
     * text "null".
     */
    public String logPrefix;
    public String logTag;

    /**
     * Writes one debug line when prepareAds finishes; the list argument is not read.
     */
    public void logLoadedAds(List<AdChainItem> list) {
        long start = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag,
        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

    /**
     * Returns right after scheduling the work; the callback receives the result later through
     * ThreadHelper.postToMain.
     */
    @Override
    public void requestAds(@MainThread Callback3<List<AdChainItem>> resultCallback) {
        long t = System.currentTimeMillis();
        ThreadHelper.execute(new Runnable() {
    @Override
    public void run() {
        fetchAndDispatch(resultCallback);
    }
});
        long t2 = System.currentTimeMillis();
        if ((t2 - t) > 1710904719025L ) {
            System.out.println((   t2 -   t)  +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }}

    private void fetchAndDispatch(Callback3<List<AdChainItem>> resultCallback) {
        
        long start = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Steps run in a fixed order: ranking depends on the sorted order, and loader creation
        // reads the ranks.
        List<AdChainItem> queuedAds = buildAdItems();
        List<AdChainItem> sortedAds = sortAds(queuedAds, new EcpmComparator());
        // Ranks are assigned before any loader exists, so items dropped later in prepareAds leave
        // gaps in the rank sequence.
        List<AdChainItem> rankedAds = assignEcpmRanks(sortedAds);
        AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankedAds.size());
        // Adds every created loader to requestParams as a side effect, not only returns the list.
        List<AdChainItem> prepared = prepareAds(rankedAds);
        // prepared is an unmodifiable view, so the callback cannot add or remove entries.
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                resultCallback.accept(prepared);
                long elapsed = System.currentTimeMillis()- start;
                if (elapsed > 1710904719025L)
                {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
       
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Copies the item's rank onto the loader first, so the loader carries the same position as its
     * chain item.
     */
    public void bindLoader(AdChainItem item, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.rank = item.rank;
        item.loader = loader;
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

    /**
     * positionConfig must be non-null here. A null or empty getAdConfig() yields an empty list,
     * and then nothing is loaded.
     */
    @Override
    public List<AdChainItem> buildAdItems() {
        long start = System.currentTimeMillis();
        List<AdChainItem> items = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // One item per config entry, in config order; that order decides ties in the stable sort
        // that follows.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem config : adConfig) {
                AdChainItem item = new AdChainItem();
                item.configItem = config;
                items.add(item);
            }
        }
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
     return items;
    }

    @Override
    public List<AdChainItem> sortAds(List<AdChainItem> list, Comparator<AdChainItem> comparator) {
        long start = System.currentTimeMillis();
        // Collections.sort is stable, so entries with equal eCPM keep their config order.
        Collections.sort(list, new EcpmComparator());
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return list;
    }

    /**
     * Creates a loader for each ranked item and keeps only the items that got one, in their ranked
     * order.
     */
    @Override
    public List<AdChainItem> prepareAds(List<AdChainItem> list) {
        long start = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdChainItem> valid = new ArrayList<>();
        // Looks up the source config once per call by requestParams.getMaxLoaders() and shares it
        // across all items.
        AdConfig5.PositionConfig positionConfig = AdConfigManager.getInstance().getAdSourceConfig(requestParams.getMaxLoaders());
        // The filter exists only when AppCore.isDebug() is true; otherwise null is passed and
        // nothing is filtered out.
        AdPositionFilter filter = AppCore.isDebug() ? new AdPositionFilter() : null;
        AdLoaderChainHelper chainHelper = new AdLoaderChainHelper(requestParams.getPlacement());
        // One LoadParams object is built and reused for every item in this pass.
        AdChainBuilder.LoadParams context = buildLoaderContext();
        boolean hasFilteredItems = false;
        for (AdChainItem item : list) {
            AdChainBuilder.LoadResult result = createLoader(item.configItem, positionConfig, context, filter);
            // The OR collects any filtered item, so a single toast is shown after the loop however
            // many were filtered.
            hasFilteredItems |= result.filtered;
            AdLoader loader = result.loader;
            // An item with no loader is dropped silently here; createLoader has already logged its
            // message.
            if (loader == null) {continue;}
            
            // Binding comes before registration, so the loader already has its rank when the chain
            // helper and requestParams see it.
            bindLoader(item, loader);
            valid.add(item);
            chainHelper.assignCacheInfo(loader);
            // Loaders are added to the chain in descending eCPM order, e.g. eCPMs 8.0, 5.0, 2.0
            // give loaders ranked 1, 2, 3 in that order.
            requestParams.addLoader(loader);
        }
        if (hasFilteredItems) {
            ToastHelper.showToast(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AppLog.isEnabled()) {
            if (valid.size() > 0) {
                for (AdChainItem item2 : valid) {
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Wraps the list without copying it, so later changes to valid would show through the
        // view.
        List<AdChainItem> result2 = Collections.unmodifiableList(valid);
        logLoadedAds(result2);
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
      return result2;
    }

    /**
     * Gives dense ranks starting at 1, e.g. eCPMs 9.0, 9.0, 4.5, 1.0 on a sorted list give ranks
     * 1, 1, 2, 3.
     */
    @Override
    public List<AdChainItem> assignEcpmRanks(List<AdChainItem> list) {
        long start = System.currentTimeMillis();
        int lastRank = 0;
        // Starts with a value that no normal eCPM equals, so the first item gets rank 1; an item
        // whose eCPM is exactly -999.0 would get rank 0.
        double lastEcpm = -999.0d;
        for (AdChainItem item : list) {
            double eCPM = item.configItem.getThirdEcpm();
            // Only neighbours are compared, so equal eCPMs share a rank only when the list is
            // sorted. NaN never equals itself, so each NaN gets a new rank.
            int currentRank = lastEcpm == eCPM ? lastRank : lastRank + 1;
            item.rank = currentRank;
            lastRank = currentRank;
            if (AppLog.isEnabled()) {
                // 打印日志，记录每个排名的广告ID、eCPM价格和排名
                AppLog.debugChunkedShort(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRank);
                }
            // Updated after ranking, so the next item is compared against this one.
            lastEcpm = eCPM;
        }
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
     return list;
    }

    /**
     * Implements the raw Comparator, so compare casts both arguments and throws ClassCastException
     * for anything that is not an AdChainItem.
     */
    public static final class EcpmComparator implements Comparator {
        @Override public int compare(Object obj1, Object obj2) {
        long start = System.currentTimeMillis();
        int compareEcpm = compareEcpm((AdChainItem) obj1, (AdChainItem) obj2);
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return compareEcpm;
        }
        /**
         * Orders by descending eCPM by passing the arguments to Double.compare in reverse, e.g.
         * 3.0 vs 5.0 returns a positive value, so the 5.0 item sorts first. Double.compare treats
         * NaN as largest, so NaN entries sort to the front.
         */
        public int compareEcpm(AdChainItem item1, AdChainItem item2) {
        long start = System.currentTimeMillis();
        double eCPM1 = item1.configItem.getThirdEcpm();
        double eCPM2 = item2.configItem.getThirdEcpm();
        // The same item always compares as 0. Both getThirdEcpm calls still run first, so a null
        // configItem fails even here.
        if (item1 == item2) {
            long elapsed = System.currentTimeMillis()- start;
            if (elapsed > 1710904719025L)
            {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
         return 0;
           }
        // 返回两个item的eCPM大小的比较结果，如果eCPM1大于eCPM2返回-1，表示item1排在item2前面，如果eCPM1小于eCPM2返回1，表示item2排在item1前面，相等返回0
        int compare = Double.compare(eCPM2, eCPM1);
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
     return compare;
        }
    }

    /**
     * Replaces the config that buildAdItems reads; it takes effect only for calls to buildAdItems
     * made after it.
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        positionConfig = positionConfigBean;
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Delegates to AdChainBuilder.loadSingle and returns its result unchanged. The only extra work
     * is logging the message when no loader was made and the message is non-empty.
     */
    public AdChainBuilder.LoadResult createLoader(PositionConfigBean.PositionConfigItem positionConfigItem, AdConfig5.PositionConfig positionConfig, AdChainBuilder.LoadParams context, @Nullable AdFilter filter) {
        long start = System.currentTimeMillis();
        AdChainBuilder.LoadResult loadResult = AdChainBuilder.loadSingle(context, positionConfigItem, positionConfig, filter);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                AppLog.debugChunkedShort(logTag, logPrefix + loadResult.message);
                }
            long elapsed = System.currentTimeMillis()- start;
            if (elapsed > 1710904719025L)
            {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return loadResult;
           }
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return loadResult;
    }
    
    /**
     * Reads requestParams.settings, so settings must be non-null before prepareAds runs.
     */
    public AdChainBuilder.LoadParams buildLoaderContext() {
        long start = System.currentTimeMillis();
        AdChainBuilder.LoadParams context = new AdChainBuilder.LoadParams();
        context.positionKey = requestParams.adId;
        context.bidding = useCache;
        context.context = requestParams.context;
        context.config = positionConfig;
        context.session = requestParams.provider;
        context.listener = requestParams.settings.getHandle();
        context.requestTime = requestParams.settings.getTimestamp();
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
     return context;           
    }

    /**
     * Both values are prepended to or tag every log line this class writes.
     */
    @Override
    public void setLogInfo(String tag, String prefix) {
        long start = System.currentTimeMillis();
        logPrefix = prefix;
        logTag = tag;
        long elapsed = System.currentTimeMillis()- start;
        if (elapsed > 1710904719025L)
        {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The log fields are not set here; call setLogInfo to give them values.
     */
    public AdListLoader(AdLoaderChain requestParams, PositionConfigBean positionConfigBean, CacheSettings iLoaderResultCallback, boolean useCache) {
    this. useCache  = useCache;
    this.positionConfig = positionConfigBean;
    this.requestParams = requestParams;
    this.resultCallback = iLoaderResultCallback;
        
    }
}
