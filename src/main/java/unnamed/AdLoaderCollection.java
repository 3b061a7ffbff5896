package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// The post-show hooks as one (AdLoaderGroup).
public interface AdLoaderCollection {
    void loadAds(AdLoader loader);

    void startAll();
}
