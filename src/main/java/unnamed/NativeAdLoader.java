/*
 * Loads one native ad through the TTAdSdk native API for a bidding slot, wraps it in a
 * CsjNativeAdWrapper and reports success or failure through members inherited from BiddingAd.
 * buildAdSlot5 builds the request both for the bidding token in getPosId and for the real load in
 * reportFirstLoader, so both carry the same code id, image size and adMarkup. The loaded
 * TTNativeAd is kept in the nativeAd field, which getReflectTarget reads and release destroys.
 * Both therefore depend on a successful load. The static helpers take the loader as an argument
 * and forward to its inherited members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends BiddingAd {

    /**
     * Set only in onNativeAdLoad when the SDK returns a non-empty list. It stays null otherwise,
     * and release then skips destroy.
     */
    public TTNativeAd nativeAd;

    public NativeAdLoader(Context context,
                          AbstractUrlHandler abstractUrlHandler,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListenerWrapper,
                          AdSlotState adSlotState, String key) {
        super(context, abstractUrlHandler, positionConfigItem, adListenerWrapper, adSlotState, key);
    }

    @Override
    public String getPosId() {
        long start = System.currentTimeMillis();
        // The token comes from the same slot the later load uses, so a non-empty adMarkup is
        // already attached through withBid.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void reportFirstLoader() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdNative adNative = createAdNative2();
        // The load's outcome reaches the listener callbacks below. reportFirstLoader itself
        // returns no result, and the timing around it covers only issuing the request.
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // Two failure notifications follow, in this order. reloadAd runs the no-argument
                // notifyFailed, then reportLoadError runs notifyFailed with a message that joins
                // the SDK error code and its message.
                reloadAd(NativeAdLoader.this);
                reportLoadError(NativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty list counts as a failure. It gets the same pair of notifications
                // as onError, with a fixed message in place of the code and SDK message.
                if (null != list && !list.isEmpty()) {
                    // Only index 0 is used. That matches setAdCount(1) in buildAdSlot5.
                    nativeAd = list.get(0);
                    // The ad's media extra info is reported before the wrapper is stored or the
                    // listener hears of the load.
                    reportExtraMap(nativeAd.getMediaExtraInfo());
                    // setAdView writes the wrapper into the AdLoader field named nativeAd, which
                    // this class's own TTNativeAd field of the same name hides. Without the cast
                    // inside setAdView, the wrapper would go to the wrong field.
                    setAdView(NativeAdLoader.this, new CsjNativeAdWrapper(nativeAd, getParentListener(NativeAdLoader.this), NativeAdLoader.this));
                    AppLog.info(getPlacementId(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // getListener and getAdListener both read adListener, so this null check
                    // guards the onAdLoaded call below.
                    if (null != getListener(NativeAdLoader.this)) {
                        getAdListener(NativeAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1710904718367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                retryLoad(NativeAdLoader.this);
                reportLoadFailure(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718367L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long start = System.currentTimeMillis();
        // The target is reached in three hops: a field of the SDK ad, a field of that value, then
        // a method call on the result. Any missing member or a non-JSONObject result throws, and
        // the error propagates out through the declared Throwable.
        Object outerValue = ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerValue = ReflectUtils.reflect(outerValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject object = (JSONObject) ReflectUtils.reflect(innerValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // The SDK ad is destroyed before the base class releases its own state.
        if (null != nativeAd) {
            nativeAd.destroy();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs first, then the inherited showNativeAd. Only the second call is
        // timed.
        super.show(activity, type);
        long start = System.currentTimeMillis();
        showNativeAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot5() {
        long start = System.currentTimeMillis();
        // Requests exactly one ad with deep links allowed and a 600 by 257 accepted image size.
        // The code id comes from getAdId.
        final AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // TextUtils.isEmpty is true for both null and empty, so without markup the slot is a plain
        // request with no bid attached.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // applyPrimeRit runs before build, so anything it sets on the builder ends up in the
        // returned slot.
        applyPrimeRit(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns getAdId. In onNativeAdLoad this serves as the tag for the AppLog success line.
     */
    public static String getPlacementId(NativeAdLoader nativeAdLoader) {
        long start = System.currentTimeMillis();
        String placementId = nativeAdLoader.getAdId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Calls the no-argument notifyFailed. It is the first of the two notifications on an SDK
     * error.
     */
    public static void reloadAd(NativeAdLoader nativeAdLoader) {
        long start = System.currentTimeMillis();
        nativeAdLoader.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getAdListener and getParentListener all return the same adListener field, so
     * the wrapper and the load callback share one listener.
     */
    public static AdListener getListener(NativeAdLoader nativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = nativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getAdListener(NativeAdLoader nativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = nativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getParentListener(NativeAdLoader nativeAdLoader) {
        long start = System.currentTimeMillis();
        AdListener listener = nativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same view it stores, so a caller can chain on the result.
     */
    public static BaseAdView setAdView(NativeAdLoader nativeAdLoader, BaseAdView baseAdView) {
        long start = System.currentTimeMillis();
        ((com.talratra.guang.adcore.ad.loader.AdLoader) nativeAdLoader).nativeAd = baseAdView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdView;
    }

    /**
     * Sends the message form of notifyFailed. It is used for the empty-list case, after retryLoad.
     */
    public static void reportLoadFailure(NativeAdLoader loader, String msg) {
        long start = System.currentTimeMillis();
        loader.notifyFailed(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical in effect to reportLoadFailure. It is used on the onError path with the
     * code-plus-message text.
     */
    public static void reportLoadError(NativeAdLoader loader, String msg) {
        long start = System.currentTimeMillis();
        loader.notifyFailed(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same no-argument notifyFailed as reloadAd. It is used on the empty-list path before the
     * message form.
     */
    public static void retryLoad(NativeAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
