package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A bounded set of the loaders that load at once on one channel (an ad source); LoaderPool/NamedAdChannel
 * implement it, AdHandlerProvider hands out one per channel.
 */
public interface AdHandler {
    // the number of loaders in the set
    int getSize();

    // takes a loader out of the set
    void remove(AdLoader adLoader, boolean isSequential);

    // puts a loader in the set (and starts it); false when the set is full
    boolean add(AdLoader adLoader);

    // how many loaders the set holds at most
    void setMaxCount(int maxCount);

    String getChannelName();
}
