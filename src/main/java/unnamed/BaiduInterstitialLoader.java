/*
 * Loads and shows an interstitial ad through the Baidu ExpressInterstitialAd SDK as one loader
 * inside the BaseAdLoader3 framework. startLoad creates the SDK ad, registers a listener and
 * requests the ad. SDK callbacks then log under logTag and forward to the shared adListener:
 * exposure becomes onAdShown, click becomes onAdClicked, close becomes onAdClosed, and a finished
 * video download becomes onAdLoaded, with a price set first for special types. show and
 * onFirstLoaderReady depend on the expressAd that startLoad stored, so startLoad must run first.
 * The many static helpers only read logTag, adListener or expressAd, or forward one call, each
 * inside the same timing block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialLoader extends BaseAdLoader3 {
    /**
     * Stays null until startLoad runs, and is replaced by a new SDK object on each startLoad. show
     * and onFirstLoaderReady check it for null; getReflectTarget does not.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Hands every argument to the superclass unchanged; this class keeps no state of its own
     * beyond expressAd.
     */
    public BaiduInterstitialLoader(Context context, AbstractUrlHandler adEventListener, PositionConfigBean.PositionConfigItem adSlot, AdListener adListener,
                                  AdSlotState adContainer, String adId) {
        super(context, adEventListener, adSlot, adListener, adContainer, adId);
    }

    /**
     * onNoAd calls this after reportNoAd, so the listener gets the code and message before
     * notifyFailed runs. Its body matches resetAfterFailure.
     */
    public static void resetAfterNoAd(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        // The timing block measures only the call above it and prints only when the elapsed time
        // exceeds the constant. The call's effect does not depend on this branch.
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every get...Key helper returns the same logTag field, so all SDK callbacks log under one tag
     * no matter which helper they call.
     */
    public static String getFailKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns null if startLoad has not run yet. onVideoDownloadSuccess uses it to read the ECPM
     * level from the ad it is reporting on.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = loader.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Each listener getter comes in a pair with a ...Ref twin that reads the same adListener
     * field. Callbacks use the Ref getter for the null test and this one for the call.
     */
    public static AdListener getClickListener(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLpClosedKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCacheFailKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * onAdFailed runs this after reportFailure, so notifyFailed always follows the listener
     * notification in that path.
     */
    public static void resetAfterFailure(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getClickListenerRef(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getExposedListenerRef(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVideoFailKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getExposedKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the SDK's code and message to notifyListener without changing them.
     */
    public static void reportNoAd(BaiduInterstitialLoader loader, int code, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyListener(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getExposedListener(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVideoSuccessKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadedKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getLoadedListenerRef(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadedListener(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the ad, sets the app sid, registers callbacks, sets request parameters and only then
     * calls load. Setting the listener before load makes sure callbacks fired during the request
     * reach it.
     */
    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Each call makes a new SDK ad for the current ad id, and the field drops any earlier
        // instance.
        expressAd = new ExpressInterstitialAd(context, getAdId());
        // The app id comes from the global AppCore config, not from the slot passed to the
        // constructor.
        expressAd.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getLoadedKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getExposedKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposedListenerRef(BaiduInterstitialLoader.this) != null) {
                    getExposedListener(BaiduInterstitialLoader.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getClickKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(BaiduInterstitialLoader.this) != null) {
                    getClickListener(BaiduInterstitialLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                notifyListener(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                if (isSpecialType()) {
                    double ratio = parseRatio(getExpressAd(BaiduInterstitialLoader.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialLoader.this, ratio);
                }
                if (getLoadedListenerRef(BaiduInterstitialLoader.this) != null) {
                    AppLog.info(getVideoSuccessKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadedListener(BaiduInterstitialLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getVideoFailKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getCloseKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(BaiduInterstitialLoader.this) != null) {
                    getCloseListener(BaiduInterstitialLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getFailKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportFailure(BaiduInterstitialLoader.this, i, s);
                resetAfterFailure(BaiduInterstitialLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getCacheFailKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLog.info(getNoAdKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportNoAd(BaiduInterstitialLoader.this, i, s);
                resetAfterNoAd(BaiduInterstitialLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getCacheSuccessKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AppLog.info(getLpClosedKey(BaiduInterstitialLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters come from buildRequestParameters and must be set before load, which
        // sends the request.
        expressAd.setRequestParameters(buildRequestParameters().build());
        // The result arrives later through the listener above, not as a return value.
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close-path twin of the other listener getters. It returns the same adListener field.
     */
    public static AdListener getCloseListenerRef(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onAdClose calls this after getCloseListenerRef has confirmed the field is non-null.
     */
    public static AdListener getCloseListener(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the price through setPrice. The double from parseRatio is boxed to Double when passed
     * in.
     */
    public static void reportEcpm(BaiduInterstitialLoader loader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        loader.setPrice(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the code and message to notifyListener unchanged. It mirrors reportNoAd.
     */
    public static void reportFailure(BaiduInterstitialLoader loader, int code, String message) {
        long startTime = System.currentTimeMillis();
        loader.notifyListener(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag like every other key helper.
     */
    public static String getCacheSuccessKey(BaiduInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * super.show runs first, whatever state the ad is in. The SDK show is called only after a
     * successful load.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long startTime = System.currentTimeMillis();
        // expressAd is null when startLoad never ran, and isReady is false until the SDK has the
        // ad. Either case sends -100 to notifyListener instead of showing.
        if (expressAd == null || !expressAd.isReady()) {
            notifyListener(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            expressAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFirstLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onFirstLoaderReady(loader);
        if (expressAd != null) {
            String ratioLabel = getRatioLabel();
            HashMap info = buildLoaderInfoMap(loader);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotState().getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            expressAd.biddingFail(ratioLabel, info);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingSupported();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field nested two levels deep inside the Baidu ad object
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
