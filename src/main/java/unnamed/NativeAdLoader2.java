/*
 * Loads one native ad through TTAdNative for a bidding slot, wraps it for display and reports the
 * outcome to the inherited AdListener. reportFirstLoader builds an AdSlot with buildAdSlot, starts
 * the load, and its listener keeps the first returned ad in nativeAd, publishes a
 * CsjNativeAdWrapper through setNativeAdWrapper, then calls onAdLoaded. An error or an empty
 * result instead goes through both notifyFailed overloads. getPosId builds the same slot to
 * request a bidding token, and buildAdSlot attaches adMarkup when it is set. release destroys the
 * loaded ad before the base cleanup.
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

@Deprecated
public class NativeAdLoader2 extends BiddingAd {
    /**
     * Holds the first ad of a successful load and is null until one arrives, so release and
     * getReflectTarget depend on a prior successful onNativeAdLoad.
     */
    public TTNativeAd nativeAd;
    public NativeAdLoader2(Context context, AbstractUrlHandler urlJumpHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener,AdSlotState adState,String id) {
        super(context, urlJumpHandler, positionConfigItem, adListener,adState,id);
    }

    // Static accessors used by the load listener.
    public static String getLogTag(NativeAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Calls the no-argument notifyFailed; onError calls this before loadFailedOnError, so one
     * failure reaches both overloads in that order.
     */
    public static void finishLoadOnError(NativeAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getAdListenerForCheck(NativeAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListenerForCallback(NativeAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListenerForWrapper(NativeAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static BaseAdView setNativeAdWrapper(NativeAdLoader2 loader, BaseAdView nativeAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        ((com.talratra.guang.adcore.ad.loader.AdLoader) loader).nativeAd = nativeAdWrapper;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdWrapper;
    }

    /**
     * Reports an empty result with a message; the empty branch of onNativeAdLoad calls it after
     * finishLoadOnEmpty.
     */
    public static void loadFailedOnEmpty(NativeAdLoader2 loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyFailed(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadFailedOnError(NativeAdLoader2 loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyFailed(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishLoadOnEmpty(NativeAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFirstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result arrives through the listener below, so success or failure is reported from
        // those callbacks and not when this method returns.
        createAdNative2().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                finishLoadOnError(NativeAdLoader2.this);
                // The message joins the error code, a decoded separator and the error text.
                loadFailedOnError(NativeAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718406L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list and an empty list are both treated as a failed load.
                if (list != null && !list.isEmpty()) {
                    // Only the first element is used, matching the single ad requested in
                    // buildAdSlot.
                    nativeAd = list.get(0);
                    reportExtraMap(nativeAd.getMediaExtraInfo());
                    // The wrapper gets the same AdListener and this loader, so its later callbacks
                    // reach the same owner as the load callbacks.
                    setNativeAdWrapper(NativeAdLoader2.this, new CsjNativeAdWrapper(nativeAd, getAdListenerForWrapper(NativeAdLoader2.this), NativeAdLoader2.this));
                    AppLog.info(getLogTag(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no listener set, the ad is still stored and wrapped, but no success
                    // callback is made.
                    if (getAdListenerForCheck(NativeAdLoader2.this) != null) {
                        getAdListenerForCallback(NativeAdLoader2.this).onAdLoaded();
                    }
                } else {
                    finishLoadOnEmpty(NativeAdLoader2.this);
                    loadFailedOnEmpty(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718406L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's internal JSON data through reflection.
    @Override
    public Object getReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the loaded ad, then a field of that value, then calls a no-argument
        // method on the result and casts it to JSONObject. A missing member or a result of another
        // type ends in a thrown exception, which this method passes to its caller.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // nativeAd stays null when no load has succeeded, so destroy is skipped in that case.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is destroyed first, then the base class runs its own cleanup.
        super.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs before showNativeAd, so any state it sets up is in place when the
        // native ad is displayed.
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        showNativeAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requests one native ad of type 2 with deep links allowed and an accepted image size of
        // 600 by 257.
        AdSlot.Builder codeId = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                //需要几条广告
                .setAdCount(1);
        // TextUtils.isEmpty treats null and an empty string alike, so withBid is only called when
        // adMarkup has content.
        if (!TextUtils.isEmpty(adMarkup)) {
            codeId.withBid(adMarkup);
        }
        // The builder is passed in before build, so anything applyPrimeRit sets on it becomes part
        // of the returned slot.
        applyPrimeRit(codeId);
        AdSlot slot = codeId.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
    /**
     * Returns the bidding token for this native ad slot.
     */
    @Override
    public String getPosId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new slot, so the token reflects the ad id and adMarkup at the moment
        // of the call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718421L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
