/*
 * Loads one native feed ad through the NativeUnifiedAD SDK and stores the first returned
 * NativeUnifiedADData in unifiedAd. On a successful load it reports the ad's eCPM and extra info,
 * wraps the data in a NativeAdItem that becomes the inherited nativeAd view, sets hasAd, and tells
 * the listener; an empty result or an SDK error ends in notifyFailed instead. Every later step
 * depends on that stored ad. show displays it, onResume and release forward lifecycle calls to it,
 * onAdReady and onPriceReady send win or loss bidding notices on it, and fillAppInfo and getAdJson
 * read data from it. The static helpers at the end let the anonymous load listener read and write
 * the inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇 广点通 信息流原生
 */
public class GdtNativeFeedAd extends BaseRewardVideoAdapter {
    /**
     * The single ad kept from the most recent non-empty load result; null until onADLoaded runs
     * with at least one item, and checked for null by the bidding, lifecycle and compliance-info
     * methods.
     */
    private NativeUnifiedADData unifiedAd;

    /**
     * Adds no state of its own; every argument goes to the base adapter, which supplies adId,
     * adListener, logTag, nativeAd, hasAd and secondPrice used below.
     */
    public GdtNativeFeedAd(
            Context context,
            AbstractUrlHandler url,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener,
            AdSlotState adSlotState,
            String action
    ) {
        super(context, url, configItem, adListener, adSlotState, action);
    }

    /**
     * Builds the load listener, creates the SDK loader and asks it for exactly one ad; the outcome
     * is delivered only through the listener's onADLoaded or onNoAD.
     */
    @Override
    public void reportFirstLoader() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // Only the first element is used, so a list of three ads keeps list.get(0) and
                // drops the other two; a null or empty list skips this block and fails through
                // handleEmptyResult.
                if (list != null && !list.isEmpty()) {
                    GdtNativeFeedAd.setUnifiedAd(GdtNativeFeedAd.this, list.get(0));
                    GdtNativeFeedAd ad = GdtNativeFeedAd.this;
                    // The price comes from the ad just stored, so setUnifiedAd must run first or
                    // getUnifiedAd would return null here.
                    ad.reportPrice(GdtNativeFeedAd.getUnifiedAd(ad).getECPM(),
                            GdtNativeFeedAd.getUnifiedAd(GdtNativeFeedAd.this).getECPMLevel());
                    GdtNativeFeedAd ad2 = GdtNativeFeedAd.this;
                    ad2.handleExtraMap(GdtNativeFeedAd.getUnifiedAd(ad2).getExtraInfo());
                    // The view wrapper receives the ad id twice, because getAdCode and getPosId
                    // both return getAdId(); it is stored as nativeAd, which show later configures
                    // and displays.
                    GdtNativeFeedAd.setCallback(GdtNativeFeedAd.this,
                            new NativeAdItem(GdtNativeFeedAd.getUnifiedAd(GdtNativeFeedAd.this),
                                    GdtNativeFeedAd.getAdCode(GdtNativeFeedAd.this),
                                    GdtNativeFeedAd.this.getName(),
                                    GdtNativeFeedAd.getPosId(GdtNativeFeedAd.this),
                                    GdtNativeFeedAd.getAdItem(GdtNativeFeedAd.this)));
                    // hasAd is set before the listener hears onAdLoaded, so code reacting to that
                    // callback already sees the ad as loaded.
                    GdtNativeFeedAd.setLoaded(GdtNativeFeedAd.this, true);
                    // getAdCallback and getAdListener both return the same adListener field, so
                    // this check guards the call on the next line against a null listener.
                    if (GdtNativeFeedAd.getAdCallback(GdtNativeFeedAd.this) != null) {
                        GdtNativeFeedAd.getAdListener(GdtNativeFeedAd.this).onAdLoaded();
                    }

                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904718468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here keeps a successful load from also reaching the empty-result
                    // failure below.
                    return;
                }
                GdtNativeFeedAd.handleEmptyResult(GdtNativeFeedAd.this);

                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718468L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // The base tracking call is made with an empty URL and fixed numeric arguments
                // before the error is logged.
                GdtNativeFeedAd.this.sendTrackingUrl("", 0, 3);
                AppLog.error(GdtNativeFeedAd.getTag(GdtNativeFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adError.getErrorMsg());
                // Failure is reported twice: first through notifyFailed() with no details, then
                // through notifyFailed(String) with the error code and message joined.
                GdtNativeFeedAd.handleLoadFailure(GdtNativeFeedAd.this);
                GdtNativeFeedAd.reportFailure(GdtNativeFeedAd.this,
                        adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adError.getErrorMsg());

                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718468L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // When the inherited adId field is empty, the three-argument constructor is used with
        // getAdId() as the placement; otherwise adId is passed as the extra fourth argument.
        if (TextUtils.isEmpty(adId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, getAdId(), listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, getAdId(), listener, adId);
        }
        // Asks for a count of one, which matches the listener keeping only list.get(0).
        nativeUnifiedAD.loadData(1);

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the bidding win notice with the inherited secondPrice. Nothing is sent if no ad has
     * been loaded.
     */
    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        IBidding unifiedAd = this.unifiedAd;
        if (unifiedAd != null) {
            unifiedAd.sendWinNotification(secondPrice);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the SDK's ad JSON as the reflection target; any reflection error from getAdJson
     * reaches the caller as a Throwable.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = getAdJson();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Reads the SDK's internal ad JSON through a chain of private fields
    public JSONObject getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // A load must have stored unifiedAd first, because getClass() is called on it directly.
        // The third field is looked up on the superclass of the second object, since getField is
        // given that class to search.
        NativeUnifiedADData unifiedAd = this.unifiedAd;
        Object inner = ReflectionHelper.getField(unifiedAd, unifiedAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerData = ReflectionHelper.getField(inner, inner.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectionHelper.getField(innerData, innerData.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs first. The callback is then replaced on the stored view before
        // showNativeAd, so events raised while the ad is displayed reach the new wrapper.
        super.show(activity, type);
        long startTime = System.currentTimeMillis();
        BaseAdView nativeAd = this.nativeAd;
        if (nativeAd != null) {
            // MultiAdListener wraps adListener with null as its second argument; the dismissal
            // override only delegates to the parent.
            nativeAd.setAdCallback(new MultiAdListener(adListener, null) {
                @Override
                public void onAdDismissed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdDismissed();
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904718468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call, marking this ad as one the app renders itself from the ad data.
     */
    public boolean isSelfRender() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only NativeAdStyle29 templates get the download compliance info, and it is filled before the
     * base wraps the template. Any other template type goes straight to super.wrapAdCallback.
     */
    @Override
    public NativeAdTemplate wrapAdCallback(NativeAdTemplate render) {
        long startTime = System.currentTimeMillis();
        if (render instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) render);
        }
        NativeAdTemplate result = super.wrapAdCallback(render);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base adapter is released first, then the SDK ad data is destroyed if a load stored one.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        NativeUnifiedADData unifiedAd = this.unifiedAd;
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call, so this adapter takes part in bidding and receives the win and
     * loss notices handled by onAdReady and onPriceReady.
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Passes the app's download compliance info to the style
    public void fillAppInfo(NativeAdStyle29 style) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData unifiedAd = this.unifiedAd;
        // Fills the style only when both an ad and its compliance info exist; otherwise the style
        // keeps whatever values it already had.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            style.setAppVersion(this.unifiedAd.getAppMiitInfo().getVersionName());
            style.setDeveloperName(this.unifiedAd.getAppMiitInfo().getAuthorName());
            style.setPrivacyUrl(this.unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            style.setPermissionsUrl(this.unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called with the winning network id and its price; sends the SDK a loss notice carrying that
     * price, a fixed reason code of 1 and the winner's id, after logging the same values.
     */
    @Override
    public void onPriceReady(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        if (unifiedAd != null) {
            AppLog.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            unifiedAd.sendLossNotification(price, 1, adnId);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base resume runs first, then the SDK ad data is resumed if present.
     */
    @Override
    public void onResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onResume(activity);
        NativeUnifiedADData unifiedAd = this.unifiedAd;
        if (unifiedAd != null) {
            unifiedAd.resume();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getAdId(), the same value getPosId returns.
     */
    public static String getAdCode(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.getAdId();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the joined error code and message to notifyFailed(String).
     */
    public static void reportFailure(GdtNativeFeedAd ad, String str) {
        long startTime = System.currentTimeMillis();
        ad.notifyFailed(str);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getAdId(); together with getAdCode it supplies both id arguments of NativeAdItem.
     */
    public static String getPosId(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.getAdId();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the adListener field, the same field read by getAdListener and getAdCallback.
     */
    public static AdListener getAdItem(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, used as the tag when onNoAD logs an error.
     */
    public static String getTag(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String str = ad.logTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the wrapper as nativeAd and returns the argument it was given.
     */
    public static BaseAdView setCallback(GdtNativeFeedAd ad, BaseAdView adItem) {
        long startTime = System.currentTimeMillis();
        ad.nativeAd = adItem;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    public static AdListener getAdListener(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited hasAd flag and returns the value that was written.
     */
    public static boolean setLoaded(GdtNativeFeedAd ad, boolean bool) {
        long startTime = System.currentTimeMillis();
        ad.hasAd = bool;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Read only for the null check before onAdLoaded is sent.
     */
    public static AdListener getAdCallback(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Overwrites any earlier ad data without destroying it and returns the new value.
     */
    public static NativeUnifiedADData setUnifiedAd(GdtNativeFeedAd ad, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        ad.unifiedAd = nativeUnifiedADData;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Used by onNoAD; calls notifyFailed() with no details, just as handleEmptyResult does.
     */
    public static void handleLoadFailure(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyFailed();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when a load returns a null or empty list; the listener hears the same notifyFailed() as
     * on an SDK error, but without the detailed second call.
     */
    public static void handleEmptyResult(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyFailed();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad data, which is null before the first non-empty load.
     */
    public static NativeUnifiedADData getUnifiedAd(GdtNativeFeedAd ad) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData data = ad.unifiedAd;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
