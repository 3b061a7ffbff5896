/*
 * Decides whether this placement's chain of ad loaders may start a new load, and hands display to
 * AdWaterfallManager. canLoad looks at the cached head loader. If that head is already shown,
 * loading or cached and still usable, canLoad polls a replacement, discards the old head, moves
 * the new one to the head and evaluates again. With no head, the decision goes to the parent. Each
 * public method times itself and prints the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainLoader extends BaseAdLoader2 {

    public AdChainLoader(CacheSettings settings, PositionConfigBean positionConfig) {
        super(settings, positionConfig);
        // Joins the placement, the settings path and the ad type with decoded string parts;
        // placement and adType are read after the superclass constructor has run.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReadyToLoad() {
        long startTime = System.currentTimeMillis();
        // The timing surrounds no work, and the method always returns false whatever the chain
        // holds.
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出日志
        if (elapsed > 1710904719009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // findCachedLoader(true) supplies the current head of the chain; null means nothing is
        // held here, so the decision falls to the parent branch below.
        AdLoader headLoader = findCachedLoader(true);
        if (headLoader != null) {
            // A head counts as used up when it is shown, loading or cached, and is also still
            // showable or has a valid cache entry; only then must it be replaced. Any other head
            // can load, so the method returns true.
            if ((headLoader.isShown() || headLoader.isLoading() || headLoader.cached) && (headLoader.isShowable() || AdCacheEntry.isEntryValid(headLoader))) {
                // The replacement is polled using the head's cached flag; when none is available
                // the chain cannot advance and false is returned.
                AdLoader nextLoader = pollLoader(headLoader.cached);
                if (nextLoader != null) {
                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLogName(), pending);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old head is dropped and the new one placed at the head before recursing,
                    // so the next call sees the replacement rather than the same head again.
                    discardLoader(headLoader);
                    moveToHead(nextLoader);
                    // Each recursion replaces one head, so it stops once a head can load or no
                    // replacement remains.
                    boolean canLoad = canLoad(); // 用新的加载器重新判断
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719009L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return canLoad;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719009L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719009L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (parent != null) {
            boolean canLoad = parent.canLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719009L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canLoad;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int sceneCode) {
        long startTime = System.currentTimeMillis();
        // All display work is delegated, with this loader, the activity and the scene code passed
        // through unchanged.
        AdWaterfallManager.showWaterfall(this, activity, sceneCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
