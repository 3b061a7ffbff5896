/*
 * A loader node that never loads by itself, since isReadyToLoad is always false. Instead, canLoad
 * decides whether loading may proceed by inspecting the cached loader from the base class. If that
 * loader is busy or already holds a usable ad, canLoad swaps in the next polled loader and checks
 * again recursively. If there is no cached loader, the decision passes to parent. Showing is
 * handed to AdWaterfallManager.showWaterfall with this node.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAd extends AdBaseLoaderImpl {
    public FallbackAd(CacheSettings settings, PositionConfigBean positionConfig) {
        super(settings, positionConfig);
        // 日志前缀
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取是否准备投放广告，此节点始终返回false
     * @return 返回是否准备投放广告
     */
    @Override
    public boolean isReadyToLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719010L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    /**
     * 是否可以请求广告
     * @return 返回是否可以请求广告
     */
    @Override
    public boolean canLoad() {
        // Example: a cached loader that is cached but neither showable nor a valid cache entry
        // fails the second group and yields true, so it may load again. A loader that is shown and
        // showable moves on to the next loader instead.
        long startTime = System.currentTimeMillis();
        // 获取缓存的广告加载器
        AdLoader loader = findCachedLoader(true);
        // 广告加载器存在时
        if (loader != null) {
            // 加载器处于这些状态之一，且缓存可用时，换到下一个加载器
            if ((loader.isShown() || loader.isLoading() || loader.cached) &&
                    (loader.isShowable() || AdCacheEntry.isEntryValid(loader))) {
                // 查找下一个加载器
                AdLoader nextLoader = pollLoader(loader.cached);
                if (nextLoader != null) {
                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId(), pending);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 断开当前加载器
                    discardLoader(loader);
                    // 将下一个加载器设为头节点
                    moveToHead(nextLoader);
                    // The current loader is discarded before the next becomes head, so the
                    // recursive call inspects the new head. The recursion stops once a loader is
                    // free, no next loader exists, or there is no loader and no parent.
                    boolean isLoading = canLoad();
                    long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719010L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return isLoading;
                }
                long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719010L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return false;
            } else {
                long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719010L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return true;
            }
        } else if (parent != null) {
            // 交由上一节点判断
            boolean isLoading = parent.canLoad();
            long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719010L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return isLoading;
        } else {
            // 没有上一节点
            long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719010L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        // This node itself is passed along with the activity and index, so the waterfall starts
        // from here.
        AdWaterfallManager.showWaterfall(this,activity, index);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719010L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
