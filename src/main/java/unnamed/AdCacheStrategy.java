package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Puts a loaded loader into one of the ad caches and notes the cache's path in the record (AdStrategyFactory). */
public interface AdCacheStrategy {
    void apply(AdLoadRecord record, AdLoader adLoader);
}
