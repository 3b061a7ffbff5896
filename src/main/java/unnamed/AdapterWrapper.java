/*
 * Adapts the base ad loader so that only loaders that report isLoaded reach super.addLoader. A
 * loader announced as ready is stored under sourceKey, moved to the head when tail is set, and
 * only then passed to the base handling. The other hooks give fixed answers: tryFill and canLoad
 * return false, isReadyToLoad returns true and showAd shows nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdapterWrapper extends BaseAdLoader2 {


    public AdapterWrapper(CacheSettings cacheSettings, PositionConfigBean configBean) {
        super(cacheSettings, configBean);
        // The prefix is built after super returns, so it uses the placement and mode values left
        // by the base constructor, together with the cache path from cacheSettings.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + cacheSettings.getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every loader, and the argument is never read.
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // 未加载完成的 loader 只记录日志，不加入
        if (!loader.isLoaded()) {
            AppLog.info(tag, logPrefix + loader + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719010L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReadyToLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false even though isReadyToLoad returns true, so a caller that checks both sees
        // the loader as ready but not loadable.
        return false;
    }

    /**
     * Ignores the activity and the position, so this override displays nothing.
     */
    @Override
    public void showAd(Activity context, int position) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void handleLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLog.infoOptionalFile(tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                pending);

        // When tail is null, the loader is only stored under sourceKey. Otherwise debugLog is
        // appended, the loader is removed through removeWithLog, stored again and moved to the
        // head.
        if (tail == null) {
            putLoader(sourceKey, loader);
        } else {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 先移除同一 loader，再重新添加
            removeWithLog(loader, false);
            putLoader(sourceKey, loader);
            moveToHead(loader);
        }
        // Runs after the store and reorder above, so the base handling sees the loader already
        // placed under sourceKey.
        super.handleLoaderReady(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
