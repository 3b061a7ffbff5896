/*
 * A loader chain on AdBaseLoaderImpl that admits only valid loaders. When a loader is ready, the
 * chain files it under sourceKey and moves it to the head once the chain has a tail. Its fill and
 * load checks answer fixed values, and each overridden method measures its own elapsed time.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BidConfigBiddingChain extends AdBaseLoaderImpl {

    public BidConfigBiddingChain(CacheSettings cacheSettings, PositionConfigBean positionConfig) {
        super(cacheSettings, positionConfig);
        // Read after super returns, so placement and mode hold whatever the base constructor left.
        // logPrefix heads each log line this class writes.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSettings.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed-time print fires only above this fixed threshold, and the same check closes
        // each method below.
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Answers false whatever loader is passed.
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An invalid loader is logged and returns early, so it is never handed to super.addLoader.
        if (!(loader.isValid())) {
            AppLog.info(tag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904719010L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReadyToLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Answers true whatever the state, while canLoad answers false.
        return true;
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);

        // With no tail, the loader is only stored under sourceKey. Otherwise the step is noted in
        // debugLog, removeWithLog runs with false, and the loader is stored again and moved to the
        // head.
        if (tail == null) {
            putLoader(sourceKey, loader);
        } else {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeWithLog(loader, false);
            putLoader(sourceKey, loader);
            moveToHead(loader);
        }
        // The base handling runs only after this class has placed the loader.
        super.handleLoaderReady(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
