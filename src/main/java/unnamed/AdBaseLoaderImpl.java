/*
 * Abstract position loader that builds a cache key from the inherited sourceKey and hands requests
 * to an AdListLoader it creates as its request queue. Configuration flows in through
 * setPositionConfig, which stores the bean and passes the same bean on to the queue, so both hold
 * one config. hasPendingLoader reports true until a non-empty config has been set this way,
 * because the constructor passes its bean only to the superclass and leaves positionConfig null.
 * setLoadTimeout writes a value shared by every AdRequestController, not just this loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdBaseLoaderImpl extends PositionLoader {
    public final String cacheKey;

    public CacheSettings adContext;

    public PositionConfigBean positionConfig;

    public AdBaseLoaderImpl(CacheSettings context, PositionConfigBean configBean) {
        super(context, configBean);
        // sourceKey is read only after super(...) returns, so the key reflects whatever value the
        // superclass constructor left in it.
        this.cacheKey = StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceKey;
        positionKey = StringDecoder.decode(new byte[] {},
                new byte[] {});
        this.adContext = context;
        AppLog.info(tag, positionKey);
        // The queue is built last, once adContext is assigned, and receives isReadyToLoad() as it
        // stands at construction time.
        this.requestQueue = new AdListLoader(this, configBean, context, isReadyToLoad());
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1710904719000L) {
            System.out.println(
                    currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The log tag is the cache key, so log lines from loaders with different sourceKey values
        // can be told apart.
        return this.cacheKey;
    }

    public void setPositionConfig(PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = configBean;
        // Forwarding keeps the queue on the same config bean this loader checks in
        // hasPendingLoader.
        this.requestQueue.setPositionConfig(configBean);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1710904719000L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean hasPendingLoader() {
        long toh = System.currentTimeMillis();
        // True for a null config as well as an empty one, so a loader whose config was never set
        // counts as pending.
        boolean bool = positionConfig == null || positionConfig.isEmpty();
        long t = System.currentTimeMillis() - toh;

        if (t > 1710904719000L) {
            System.out.println(
                    t + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
        }
        return bool;
    }

    public void setLoadTimeout(long timeOutMills) {
        long startTime = System.currentTimeMillis();
        // loadTimeoutMs is static, so this timeout applies to every request controller, not only
        // to this loader's queue.
        AdRequestController.loadTimeoutMs = timeOutMills;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1710904719000L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void getSourceName() {
        long startTime = System.currentTimeMillis();
        super.getSourceName();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1710904719000L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
    }

}
