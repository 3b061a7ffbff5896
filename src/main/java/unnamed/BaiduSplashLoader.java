/*
 * Adapts the Baidu mobads splash ad to the shared loader base class, turning SDK callbacks into
 * AdListener events and the base class's failure and price bookkeeping. startLoad builds request
 * parameters sized to the screen in dp, creates the SplashAd with an anonymous listener, sets the
 * app sid from AppCore config and starts loading; show later places the ad in the slot state's
 * container. The splashAd field is the shared state that show, release, onFirstLoaderReady,
 * getReflectTarget and the static accessors all read, so startLoad has to run before them. Bidding
 * outcomes go back to the SDK: biddingSuccess when the ad is presented, and biddingFail when
 * onFirstLoaderReady runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Splash-format loader; construction only stores configuration in the base class, and nothing is
 * requested until startLoad is called.
 */
public class BaiduSplashLoader extends BaseAdLoader3 {
    /**
     * Null until startLoad assigns it; release and onFirstLoaderReady check for null, while show
     * and getReflectTarget dereference it directly and so require startLoad first.
     */
    private SplashAd splashAd;

    /**
     * All arguments go unchanged to BaseAdLoader3, which owns the context, listener, slot state
     * and position id that the rest of this class reads.
     */
    public BaiduSplashLoader(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String positionId) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, positionId);
    }

    @Override
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Width and height come from screenHeightDp and screenWidthDp of the current
        // configuration, so they are density-independent sizes; three extra key/value pairs are
        // appended to the base parameters.
        RequestParameters.Builder addExtra = buildRequestParameters().setHeight(context.getResources().getConfiguration().screenHeightDp).setWidth(context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        addExtra.addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The application context is passed rather than the loader's context, so the SDK object is
        // tied to the process-wide context instead of a possibly shorter-lived one.
        splashAd = new SplashAd(context.getApplicationContext(), getAdId(), addExtra.build(), new SplashInteractionListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getClickTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickedListener and getClickTarget both return the same adListener field, so
                // the null check guards the call made through the other accessor.
                if (getClickedListener(BaiduSplashLoader.this) != null) {
                    getClickTarget(BaiduSplashLoader.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                // A failure first logs the SDK's reason, then stores it with setFailReason, then
                // calls notifyFailed, so the reason is already recorded when the failure
                // notification runs.
                AppLog.error(getFailTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                handleFailure(BaiduSplashLoader.this, reason);
                cleanUp(BaiduSplashLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged; no listener event is raised for it.
                AppLog.info(getLpClosedTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                // Nothing is reported on load; the loaded event is raised later in
                // onAdCacheSuccess, once the creative is cached.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getPresentTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The shown event is sent before bidding success, and only if a listener is
                // attached.
                if (getPresentedListener(BaiduSplashLoader.this) != null) {
                    getPresentedTarget(BaiduSplashLoader.this).onAdShown();
                }
                if (getSplashAd(BaiduSplashLoader.this) != null) {
                    // Logs the source name, slot id and the ad's ECPM level that is about to be
                    // reported.
                    AppLog.debugChunkedShort(getShowTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashLoader.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduSplashLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                    // The ad reports bidding success with its own ECPM level as the price, so
                    // presenting the ad is what confirms the win to the SDK.
                    getSplashAd(BaiduSplashLoader.this).biddingSuccess(getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getDismissTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Dismissal becomes onAdClosed; the null check and the call go through different
                // accessors that return the same adListener.
                if (getDismissedListener(BaiduSplashLoader.this) != null) {
                    getClosedListener(BaiduSplashLoader.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getCacheTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For special-type loaders the ECPM level string is converted by parseRatio and
                // stored with setPrice before onAdLoaded fires, so the price is already set when
                // the listener learns the load finished.
                if (isSpecialType()) {
                    reportEcpm(BaiduSplashLoader.this, parseRatio(getSplashAd(BaiduSplashLoader.this).getECPMLevel()));
                }
                // onAdLoaded is sent only from this cache-success path.
                if (getLoadedListener(BaiduSplashLoader.this) != null) {
                    getLoadedTarget(BaiduSplashLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                // A cache failure raises no event; only onAdFailed reports failures to the base
                // class.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718631L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app sid from AppCore config is set on the ad before load is called.
        splashAd.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        splashAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class release runs first; the local copy then lets destroy be skipped when
        // startLoad never created an ad.
        super.release();
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs before the container check, so it still runs even when the show fails
        // for lack of a container.
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        // Without a container the splash cannot be shown
        if (slotState.getContainer() == null) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On a missing container the failure is reported through notifyShowFailed and the
            // method returns before splashAd is touched.
            notifyShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718618L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The SDK renders into the slot state's container; splashAd must already exist, so this
        // relies on startLoad having run.
        splashAd.show(slotState.getContainer());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFirstLoaderReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base handling runs first; then, if this loader created an ad, it reports a lost bid to
        // the SDK.
        super.onFirstLoaderReady(loader);
        if (splashAd != null) {
            // The reason passed to biddingFail is getRatioLabel, and the map from
            // buildLoaderInfoMap describes the loader passed in; both are logged before the call.
            String reason = getRatioLabel();
            HashMap map = buildLoaderInfoMap(loader);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            splashAd.biddingFail(reason, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This loader always reports the SPLASH source type.
        AdSourceType type = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The first read takes a named field of splashAd and wraps its value; the second reads a
        // named field from that value. A missing field, or a null splashAd before startLoad,
        // surfaces as a thrown Throwable.
        ReflectUtils reflect = ReflectUtils.reflect(splashAd);
        ReflectUtils reflect2 = ReflectUtils.reflect((Object) reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        Object o = reflect2.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    @Override
    public boolean isBiddingSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bidding support is the base class's answer, unchanged.
        boolean z = super.isBiddingSupported();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The static helpers from here on each read one field or call one method of the given loader
     * for the anonymous listener. Every tag getter returns logTag and every listener getter
     * returns adListener, so they differ only in name.
     */
    public static String getDismissTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; the cache-success callback null-checks through this getter and then
     * calls through getLoadedTarget.
     */
    public static AdListener getLoadedListener(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the cache-success log line.
     */
    public static String getCacheTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the parsed ECPM value through setPrice; it is called only from onAdCacheSuccess when
     * isSpecialType is true.
     */
    public static void reportEcpm(BaiduSplashLoader baiduSplashLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashLoader.setPrice(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the presentation bidding log.
     */
    public static String getShowTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; the dismissal callback checks it here and calls through
     * getClosedListener.
     */
    public static AdListener getDismissedListener(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the presentation log.
     */
    public static String getPresentTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener, used to send onAdLoaded.
     */
    public static AdListener getLoadedTarget(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; the presentation callback null-checks here and calls onAdShown through
     * getPresentedTarget.
     */
    public static AdListener getPresentedListener(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the current splashAd field, which is null before startLoad; onAdPresent null-checks
     * the result, while onAdCacheSuccess uses it directly.
     */
    public static SplashAd getSplashAd(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashLoader.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Calls notifyFailed on the loader and nothing else; onAdFailed runs it after handleFailure so
     * the reason is already recorded.
     */
    public static void cleanUp(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashLoader.notifyFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, used to send onAdClosed after the check through getDismissedListener.
     */
    public static AdListener getClosedListener(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the landing-page-closed log.
     */
    public static String getLpClosedTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the failure log.
     */
    public static String getFailTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener, used to send onAdShown.
     */
    public static AdListener getPresentedTarget(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns getAdId, the same id passed to the SplashAd constructor, so the logged slot id
     * matches the requested one.
     */
    public static String getSlotId(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.getAdId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener, used to send onAdClicked.
     */
    public static AdListener getClickTarget(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the click log.
     */
    public static String getClickTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only records the reason with setFailReason and sends no event; onAdFailed pairs it with
     * cleanUp, which does the notifying.
     */
    public static void handleFailure(BaiduSplashLoader baiduSplashLoader, String failReason) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashLoader.setFailReason(failReason);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the click callback's null check; the call itself goes through
     * getClickTarget.
     */
    public static AdListener getClickedListener(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718618L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
