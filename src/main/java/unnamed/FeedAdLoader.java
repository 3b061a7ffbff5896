/*
 * Loads one feed ad through the Pangle/CSJ TTAdNative API and fits it into the BiddingAd
 * lifecycle. reportFirstLoader builds an AdSlot with buildAdSlot2 and requests the ad. On success
 * it keeps the first ad in feedAd, wraps it in a CsjNativeAdWrapper stored as nativeAd, reports
 * the ad's media extra info and then tells the listener it loaded; errors and empty results go to
 * the failure notifications instead. The static helpers each read or set one piece of loader state
 * for the anonymous callback, getPosId builds the same slot to ask the SDK for a bidding token,
 * and release destroys the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 信息流广告
 */
public class FeedAdLoader extends BiddingAd {

    /**
     * The first ad from the latest successful load; null before loading and after release, read by
     * getReflectTarget and handed to the wrapper built in onFeedAdLoad.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(Context context, AbstractUrlHandler adEvent, PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener listener, AdSlotState container, String codeId) {
        super(context, adEvent, positionConfigItem, listener, container, codeId);
        // Set here so that buildAdSlot2 adds supportRenderControl() to every slot it builds while
        // this flag stays true.
        supportRenderControl = true;
    }

    /**
     * Returns the listener field as is, possibly null; the success path calls it only after
     * getListener has checked that field for null.
     */
    public static AdListener getAdListener(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns getName(), used as the first argument to AppLog.info in the error callback.
     */
    public static String getAdName(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        String adName = loader.getName();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Returns getAdId(), the same code id that buildAdSlot2 puts into the slot.
     */
    public static String getCodeId(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        String codeId = loader.getAdId();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Whatever its name suggests, this only calls notifyFailed() with no message; onError calls it
     * just before reportError.
     */
    public static void callFinishLoad(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        loader.notifyFailed();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListener(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the wrapper as the loader's nativeAd and returns the same instance, so the call can
     * be used inline.
     */
    public static BaseAdView setTracker(FeedAdLoader loader, BaseAdView nativeAdWrapper) {
        long now = System.currentTimeMillis();
        loader.nativeAd = nativeAdWrapper;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdWrapper;
    }

    /**
     * Turns whatever getAdType returns into text with String.valueOf for the success log line.
     */
    public static String getAdType(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        String type = String.valueOf(loader.getAdType());
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Same result as getAdName; used for the success callback's log line.
     */
    public static String getAdNameAlt(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        String adName = loader.getName();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Also just calls notifyFailed(); the success callback uses it when the SDK hands back a null
     * or empty list.
     */
    public static void callFinishLoadNoAd(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        loader.notifyFailed();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as getCodeId; used in the success log line.
     */
    public static String getSlotCodeId(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        String codeId = loader.getAdId();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Same as getListener; its result, which may be null, is passed into the wrapper.
     */
    public static AdListener getListenerAlt(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the text on to notifyFailed(String); onError builds that text from the SDK error code
     * and message.
     */
    public static void reportError(FeedAdLoader loader, String message) {
        long now = System.currentTimeMillis();
        loader.notifyFailed(message);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as getAdType; used in the error log line.
     */
    public static String getAdTypeName(FeedAdLoader loader) {
        long now = System.currentTimeMillis();
        String type = String.valueOf(loader.getAdType());
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Sends the request with a freshly built slot; the outcome comes back through the
     * FeedAdListener callbacks below rather than as a return value.
     */
    @Override
    public void reportFirstLoader() {
        long now = System.currentTimeMillis();
        createAdNative2().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long now = System.currentTimeMillis();
                AppLog.info(FeedAdLoader.getAdName(FeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FeedAdLoader.getAdTypeName(FeedAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FeedAdLoader.getCodeId(FeedAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                // After logging, the loader is first sent the failure without a message, then one
                // carrying the code, a separator and the SDK message, in that order.
                FeedAdLoader.callFinishLoad(FeedAdLoader.this);
                FeedAdLoader.reportError(FeedAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long cost = System.currentTimeMillis() - now;
                if (cost > 1710904718372L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long now = System.currentTimeMillis();
                AppLog.info(FeedAdLoader.getAdNameAlt(FeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getAdType(FeedAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getSlotCodeId(FeedAdLoader.this));
                // Only the first ad is used; buildAdSlot2 asks for one with setAdCount(1), and any
                // further items in a longer list stay unused.
                if (list != null && !list.isEmpty()) {
                    FeedAdLoader.this.feedAd = list.get(0);
                    FeedAdLoader loader = FeedAdLoader.this;
                    // The wrapper gets the ad, the listener and this loader, and becomes nativeAd
                    // before onAdLoaded fires, so a listener reacting to onAdLoaded already finds
                    // it set.
                    FeedAdLoader.setTracker(loader,
                            new CsjNativeAdWrapper(loader.feedAd, FeedAdLoader.getListenerAlt(loader), FeedAdLoader.this));
                    // reportExtraMap receives the first ad's media extra info exactly as the SDK
                    // returns it.
                    FeedAdLoader.this.reportExtraMap(list.get(0).getMediaExtraInfo());
                    if (FeedAdLoader.getListener(FeedAdLoader.this) != null) {
                        FeedAdLoader.getAdListener(FeedAdLoader.this).onAdLoaded();
                    }
                    long cost = System.currentTimeMillis() - now;
                    if (cost > 1710904718372L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here keeps the success path from falling through to the no-ad
                    // failure below.
                    return;
                }
                // Reached only for a null or empty list, which counts as a failure with no
                // message.
                FeedAdLoader.callFinishLoadNoAd(FeedAdLoader.this);
                long cost = System.currentTimeMillis() - now;
                if (cost > 1710904718372L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both loading and the bidding token use this slot, so both see the same code id, user id and
     * media extra; it asks for one ad at an accepted image size of 640 by 320, with deep links on
     * and vertical orientation.
     */
    public final AdSlot buildAdSlot2() {
        long now = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(AppCore.getAccount())
                .setMediaExtra(getMediaExtra())
                .setOrientation(TTAdConstant.VERTICAL);
        // applyPrimeRit gets the builder before the optional settings and before build(), so
        // whatever it sets ends up in the slot.
        applyPrimeRit(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for null and for an empty string, so only real markup is
        // attached with withBid; otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        AdSlot slot = builder.build();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // Follows the chain from feedAd; a null feedAd or a missing field or method raises an
        // exception that the throws Throwable clause passes to the caller, and a result that is
        // not a JSONObject fails the cast.
        long now = System.currentTimeMillis();
        // Walks three nested fields of the SDK ad object, then calls a method returning its JSON
        JSONObject ext = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ext;
    }

    @Override
    public void release() {
        long now = System.currentTimeMillis();
        // The base class releases first; then the SDK ad is destroyed and cleared, so a second
        // release finds null and skips destroy.
        super.release();
        TTNativeAd ad = this.feedAd;
        if (ad != null) {
            ad.destroy();
            this.feedAd = null;
        }
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Activity activity) {
        long now = System.currentTimeMillis();
        // Each resume just calls showNativeAd(); the Activity argument is not used here.
        showNativeAd();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPosId() {
        long now = System.currentTimeMillis();
        // Builds a fresh slot through buildAdSlot2, so the token request reflects the current
        // adMarkup and render control flag, and the SDK's bidding token is returned as the
        // position id.
        String posId = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1710904718433L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }
}
