package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A chain of no loaders: the position has nothing to load; it loads, shows and selects nothing. */
public class NullAdLoaderChain extends AdLoaderChain {

    public NullAdLoaderChain(CacheSettings cacheSettings) {
        super(cacheSettings);
    }

    @Override
    public void fetchAds() {
    }

    @Override
    public boolean canLoad() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int style) {
    }

    @Override
    public AdLoader selectLoader(boolean snapshot) {
        return null;
    }

    @Override
    public void doLoad(AdLoader adLoader) {
    }
}
