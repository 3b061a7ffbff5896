/*
 * Holds one process-wide list of six AdLoadCallback handlers and fans work out to them through
 * AsyncExecutor. startAll registers a result callback on each handler, and loadAds hands a given
 * loader to each handler. In both paths, every string result a handler reports is forwarded to
 * AppConfigManager's dispatchEvent together with that handler's event type. The list is filled
 * once in the private constructor, and one task per handler is submitted, with no order among
 * handlers imposed by this code.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderGroup implements AdLoaderCollection {
    /**
     * Filled only by the constructor and never changed afterwards; startAll and loadAds iterate it
     * on the calling thread while submitted tasks each use one entry.
     */
    private final List<AdLoadCallback> loaders = new ArrayList<>();

    /**
     * Runs inside an executor task for one handler and installs a callback that dispatches each
     * result under the handler's event type; the timing below measures only the registration call,
     * not later results.
     */
    private void initEntry(AdLoadCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.setCallback(new AdLoadCallback.Callback2() {
            @Override
            public void onResult(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppConfigManager.getInstance().dispatchEvent(callback.getEventType(), str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710904719077L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed only above this fixed threshold; each method in this
        // class ends with the same check.
        if (currentTimeMillis2 > 1710904719077L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like initEntry, but starts a load of the given ad on the handler with its own callback,
     * whose results reach dispatchEvent the same way.
     */
    private void loadEntry(AdLoadCallback callback, AdLoader ad) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.loadAd(ad, new AdLoadCallback.Callback2() {
            @Override
            public void onResult(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppConfigManager.getInstance().dispatchEvent(callback.getEventType(), str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1710904719077L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719077L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(AdLoader ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null ad returns before any task is submitted, so handlers never receive null from this
        // path.
        if (ad == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904719077L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each handler gets a separate task capturing that handler and the ad, and the method
        // returns without waiting for any of them.
        for (AdLoadCallback callback : this.loaders) {
            AsyncExecutor.execute(() -> {
                AdLoaderGroup.this.loadEntry(callback, ad);
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710904719077L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startAll() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only registers callbacks; no ad is passed here, so handlers rely on loadAds for actual
        // loads.
        for (AdLoadCallback callback : this.loaders) {
            AsyncExecutor.execute(() -> {
                AdLoaderGroup.this.initEntry(callback);
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719077L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoaderGroup getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderGroup instance = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719077L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * AdRevenueStats is added as its shared instance, while the other five handlers are created
     * fresh for this group.
     */
    private AdLoaderGroup() {
        this.loaders.add(AdRevenueStats.getInstance());
        this.loaders.add(new RevenueTracker());
        this.loaders.add(new PriceRequestHandler());
        this.loaders.add(new AdLoadReporter());
        this.loaders.add(new AdCountReporter());
        this.loaders.add(new AdSourceTracker());
    }

    /**
     * The JVM initializes this holder, and so the single instance, on first access to it, and
     * class initialization runs once even under concurrent calls.
     */
    public static class SingletonHolder {
        private static final AdLoaderGroup INSTANCE = new AdLoaderGroup();

        private SingletonHolder() {
        }

        public static AdLoaderGroup getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderGroup adLoaderGroup = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904719077L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderGroup;
        }
    }
}
