/*
 * Loads one Baidu feed ad through a BaiduNativeManager, turns the first returned NativeResponse
 * into a BaiduNativeAd2 view and takes part in price bidding. startLoad sends the request. The SDK
 * callbacks then either store the response and view in the fields nativeResponse and nativeAd and
 * call onAdLoaded on the listener, or record a fail reason and call notifyFailed. Only after a
 * successful load does show have a view to bind: it points the view at the showing Activity and
 * wraps the listener so that a dismissal reports a bidding win, while onFirstLoaderReady reports a
 * bidding loss for a loaded response. Each method also times itself and prints only past a fixed
 * threshold, which never changes its result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader3 {

    /**
     * Set only by a successful onNativeLoad and read by the bidding paths in show and
     * onFirstLoaderReady, so it stays null until an ad has been loaded.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per instance in the constructor and reused by every call to startLoad.
     */
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionItem, AdListener adListener, AdSlotState adSlotState, String placementId) {
        super(context, urlHandler, positionItem, adListener, adSlotState, placementId);

        // Runs after super so that getAdId can read state the superclass constructor has set up,
        // and the manager is bound to that id for all later requests.
        baiduNativeManager = new BaiduNativeManager(context, this.getAdId());

    }

    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set on the manager before loadFeedAd so that the request is sent with the
        // configured app id.
        baiduNativeManager.setAppSid(AppCore.getConfig().getAppIdFromConfig());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int reasonCode, String message) {
                long start = System.currentTimeMillis();
                // The text is the numeric code, a fixed separator and the SDK message; for example
                // code 40 with message m gives "40", then the separator, then m.
                String msg = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The reason is stored before notifyFailed runs, so it is already in place when
                // the failure is signalled.
                recordNativeFailMessage(BaiduFeedAd.this, msg);
                notifyLoadFailed(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718630L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AppLog.info(getLoadLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both count as an empty load: the reason is
                // recorded, the failure path runs, and nothing is stored in nativeResponse or
                // nativeAd.
                if (null == list || list.size() == 0) {
                    recordEmptyLoadMessage(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduFeedAd.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710904718630L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; with three responses, indexes 1 and 2 are
                // dropped.
                setNativeResponse(BaiduFeedAd.this, list.get(0));
                // The response must be stored first, because the price is read back from the field
                // rather than from the list.
                if (BaiduFeedAd.this.isSpecialType()) {
                    // The SDK's ECPM level is converted by parseRatio and stored with setPrice, so
                    // the price is set before any listener hears of the load.
                    double ratio = BaiduFeedAd.this.parseRatio(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd.this, ratio);
                }
                // The view is built with the loader's own context; show later swaps in the
                // Activity that actually displays it.
                setCurrentAd(BaiduFeedAd.this, new BaiduNativeAd2(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getFailListener(BaiduFeedAd.this)));
                // getAdListener and getLoadListener both return the same adListener field, so this
                // check keeps the next call from running on a null listener.
                if (getAdListener(BaiduFeedAd.this) != null) {
                    getLoadListener(BaiduFeedAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718630L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                long start = System.currentTimeMillis();
                String msg = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(getNoAdLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                recordNoAdMessage(BaiduFeedAd.this, msg);
                notifyNoAd(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718630L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AppLog.error(getVideoFailLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718630L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AppLog.info(getVideoLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718630L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718630L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        // super.show runs before the callback is replaced, so the view is rebound to the Activity
        // only after the superclass has done its part.
        super.show(activity, type);
        long start = System.currentTimeMillis();
        // With no loaded view the callback is skipped, but showNativeAd is still called below.
        if (nativeAd != null) {
            if (nativeAd instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAd).setContext(activity);
            }
            // MultiAdListener forwards to adListener, and only onAdDismissed is overridden to add
            // the bidding report.
            nativeAd.setAdCallback(new MultiAdListener(adListener, null) {
                @Override
                public void onAdDismissed() {
                    long start = System.currentTimeMillis();
                    super.onAdDismissed();
                    // A win is reported only for special-type loaders that hold a response, and
                    // the response's own ECPM level is passed back to it as the winning price.
                    if (BaiduFeedAd.this.isSpecialType() && getNativeResponse(BaiduFeedAd.this) != null) {
                        AppLog.debugChunkedShort(BaiduFeedAd.getBidLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getPositionConfig().getAdPositionID() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710904718619L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFirstLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The superclass handles the ready loader first; the bidding loss is reported afterwards
        // and only when this instance loaded a response.
        super.onFirstLoaderReady(loader);
        if (nativeResponse != null) {
            String ratioLabel = getRatioLabel();
            // The map describes the given loader and is sent with the ratio label to biddingFail
            // as the details of the loss.
            HashMap map = buildLoaderInfoMap(loader);
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionConfig().getAdPositionID() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ratioLabel, map);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingSupported() {
        long start = System.currentTimeMillis();
        // Returns the superclass answer unchanged.
        boolean enabled = super.isBiddingSupported();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always reports INTERACTION as the source type, whatever the position config holds.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Reads an internal field of the native response by reflection.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long start = System.currentTimeMillis();
        // The field is looked up by name on nativeResponse at call time, and any failure to find
        // or read it leaves the method as the declared Throwable.
        Object target = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * The record, notify, get and set helpers below each read or write exactly one member of the
     * given instance, so the callbacks can reach these members through a static call.
     */
    public static void recordNoAdMessage(BaiduFeedAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getAdId, the same id the BaiduNativeManager was created with.
     */
    public static String getPlacementId(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String placementId = ad.getAdId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * This getter and the other log-tag getters below all return the same logTag field.
     */
    public static String getLogTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * getAdListener, getFailListener and getLoadListener all return the same adListener field, so
     * a null check through one covers calls through the others.
     */
    public static AdListener getAdListener(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns its argument so that a caller can store and use the response in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse response) {
        long start = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Takes a boxed Double, so the primitive ratio from onNativeLoad is autoboxed before setPrice
     * receives it.
     */
    public static void reportEcpm(BaiduFeedAd ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.setPrice(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * notifyNoAd, notifyEmptyLoad and notifyLoadFailed all call notifyFailed, so listeners cannot
     * tell no-fill, empty and failed loads apart except by the stored reason.
     */
    public static void notifyNoAd(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdLogTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getVideoFailLogTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLoadLogTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getFailListener(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The three record helpers all write through setFailReason, so whichever callback runs last
     * decides the stored reason.
     */
    public static void recordNativeFailMessage(BaiduFeedAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordEmptyLoadMessage(BaiduFeedAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getBidLogTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getLoadListener(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void notifyEmptyLoad(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoLogTag(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the context given at construction, not the Activity later passed to show.
     */
    public static Context getContext(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void notifyLoadFailed(BaiduFeedAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the view shown by show and returns it so that the caller could chain the call.
     */
    public static BaseAdView setCurrentAd(BaiduFeedAd ad, BaseAdView adView) {
        long start = System.currentTimeMillis();
        ad.nativeAd = adView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }
}
