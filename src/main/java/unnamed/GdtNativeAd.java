/*
 * Adapts one native unified ad from the com.qq.e SDK to the app's ad loader. reportFirstLoader
 * requests a single ad; on success the listener stores the SDK object in the private nativeAd,
 * reports its eCPM, wraps it in a NativeAdItem held in the inherited loader slot, sets hasAd and
 * notifies adListener, while on no ad it sends tracking, logs, calls notifyFailed and records the
 * error text. Bidding, resume and release callbacks act on the stored SDK object only when a load
 * has succeeded. The static helpers read or write instance fields for the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends BaseRewardVideoAdapter {
    /**
     * SDK ad from the last successful load, null until onADLoaded receives a non-empty list; it is
     * distinct from the same-named superclass field reached in show and setExposureCallback.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * All arguments go straight to the superclass; nothing is loaded until reportFirstLoader runs.
     */
    public GdtNativeAd(Context context, AbstractUrlHandler eventListener, PositionConfigBean.PositionConfigItem positionAdInfo, AdListener adListener, AdSlotState container, String positionId) {
        super(context, eventListener, positionAdInfo, adListener, container, positionId);
    }

    @Override
    public void reportFirstLoader() {
        long cpTm = System.currentTimeMillis();
        // The listener must exist before the SDK object because the SDK constructor takes it as an
        // argument.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long methodStartTime = System.currentTimeMillis();
                // A null or empty list counts as a failure: notifyFailed runs, but no price is
                // reported and hasAd is left unchanged.
                if (list == null || list.isEmpty()) {
                    handleEmptyLoad(GdtNativeAd.this);
                } else {
                    // 使用列表中第一个数据
                    GdtNativeAd.setNativeAd(GdtNativeAd.this, list.get(0));
                    // Price and level are reported before the wrapper is built and before hasAd is
                    // set.
                    GdtNativeAd.this.reportPrice(GdtNativeAd.getNativeAd(GdtNativeAd.this).getECPM(), GdtNativeAd.getNativeAd(GdtNativeAd.this).getECPMLevel());
                    // Extra info from the SDK ad is handed to the base class right after the
                    // price.
                    GdtNativeAd.this.handleExtraMap(GdtNativeAd.getNativeAd(GdtNativeAd.this).getExtraInfo());
                    VideoOption option = null;
                    // getVideoFlag and getMuteFlag both read muteMode, so any nonzero muteMode
                    // builds an option and only 1 mutes it: muteMode 2 gives an option with muting
                    // off, muteMode 0 leaves option null.
                    if (GdtNativeAd.getVideoFlag(GdtNativeAd.this) != 0) {
                        boolean mute = GdtNativeAd.getMuteFlag(GdtNativeAd.this) == 1;
                        option = new VideoOption.Builder()
                                .setAutoPlayMuted(mute)
                                .setDetailPageMuted(mute)
                                .build();
                    }

                    // The wrapper gets the SDK ad, the possibly null video option, the app id from
                    // getAdId, the source URL, the position id and adListener, and is stored in
                    // the loader-level nativeAd, not in this class's field.
                    GdtNativeAd.setExposureCallback(GdtNativeAd.this, new NativeAdItem(GdtNativeAd.getNativeAd(GdtNativeAd.this), option, GdtNativeAd.getAdAppId(GdtNativeAd.this)
                            , GdtNativeAd.this.getSource().getUrl(), GdtNativeAd.getPositionId(GdtNativeAd.this), GdtNativeAd.getAdListener(GdtNativeAd.this)));
                    // hasAd becomes true only after the wrapper has been stored.
                    GdtNativeAd.setLoaded(GdtNativeAd.this, true);
                    // getListener and getLoadListener both return adListener, so the null check
                    // guards the very object that gets called.
                    if (GdtNativeAd.getListener(GdtNativeAd.this) != null) {
                        GdtNativeAd.getLoadListener(GdtNativeAd.this).onAdLoaded();
                    }
                }
                // Elapsed time is printed only past a fixed threshold; every method here except
                // the constructor ends with this same check.
                long methodEndTime = System.currentTimeMillis();
                long executionTime = methodEndTime - methodStartTime;
                if (executionTime > 1710904718461L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long methodStartTime = System.currentTimeMillis();
                // Tracking is sent first, then the code and message are logged under logTag.
                sendTrackingUrl("", 0, 3);
                AppLog.error(GdtNativeAd.getTagId(GdtNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // notifyFailed runs before setFailReason stores the code and message, so the
                // reason is recorded only after the failure is signalled.
                handleLoadError(GdtNativeAd.this);
                reportError(GdtNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long methodEndTime = System.currentTimeMillis();
                long executionTime = methodEndTime - methodStartTime;
                if (executionTime > 1710904718461L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // TextUtils.isEmpty treats null and empty alike; in that case the three-argument
        // constructor is used, otherwise adId is passed as the fourth argument.
        if (TextUtils.isEmpty(adId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, getAdId(), listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, getAdId(), listener, adId);
        }

        // Requests a single ad; results come back only through the listener above.
        nativeUnifiedAD.loadData(1);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - cpTm;
        if (executionTime > 1710904718461L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long methodStartTime = System.currentTimeMillis();
        if (nativeAd != null) {
            // The win notice carries secondPrice and is skipped when no ad loaded.
            nativeAd.sendWinNotification(secondPrice);
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718461L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // Returns the raw JSON from fetchExtraJson; any reflection failure propagates to the
        // caller as a Throwable.
        long methodStartTime = System.currentTimeMillis();
        JSONObject json = fetchExtraJson();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    public JSONObject fetchExtraJson() throws Throwable {
        long methodStartTime = System.currentTimeMillis();
        // Walks private SDK fields by reflection to reach the raw ad JSON
        Object inner = ReflectionUtils.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each hop reads a field from the class of the previous object; a null at any step,
        // including nativeAd before a load, makes getClass throw NullPointerException.
        Object holder = ReflectionUtils.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the holder's superclass, not its own class, and the value
        // is cast, so a non-JSONObject value throws ClassCastException.
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs first; then, if the superclass nativeAd exists, its callback is
        // replaced by a MultiAdListener around adListener with null as the second listener, before
        // showNativeAd is called.
        super.show(activity, type);
        long cpTm = System.currentTimeMillis();
        if (super.nativeAd != null) {
            super.nativeAd.setAdCallback(new MultiAdListener(adListener, null) {
                @Override
                public void onAdDismissed() {
                    long methodStartTime = System.currentTimeMillis();
                    // The override only delegates to MultiAdListener and times itself, so
                    // dismissal behaves as in the base listener.
                    super.onAdDismissed();
                    long methodEndTime = System.currentTimeMillis();
                    long executionTime = methodEndTime - methodStartTime;
                    if (executionTime > 1710904718461L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - cpTm;
        if (executionTime > 1710904718461L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isActivityAvailable() {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718461L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports the activity as available, whatever activity is in use.
        return true;
    }

    @Override
    public void release() {
        long methodStartTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed if one was loaded.
        super.release();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718461L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always cacheable, independent of load state.
        return true;
    }

    @Override
    public void onPriceReady(String winner, int winPrice) {
        long methodStartTime = System.currentTimeMillis();
        if (nativeAd != null) {
            // The log line joins source URL, position id, winner and winning price before the loss
            // notice is sent to the SDK with 1 as its second argument and the winner as its third.
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            nativeAd.sendLossNotification(winPrice, 1, winner);
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Activity activity) {
        long cpTm = System.currentTimeMillis();
        // The base resume runs before the SDK ad is resumed.
        super.onResume(activity);
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - cpTm;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this one let the anonymous listener reach instance fields; setters
     * return the value they were given.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAd instance, NativeUnifiedADData ad) {
        long methodStartTime = System.currentTimeMillis();
        instance.nativeAd = ad;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Identical to getLoadListener and getAdListener: all three return adListener.
     */
    public static AdListener getListener(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        AdListener adListener = instance.adListener;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same field as getMuteFlag: both return muteMode.
     */
    public static int getVideoFlag(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        int i = instance.muteMode;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static int getMuteFlag(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        int i = instance.muteMode;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * logTag is the tag used for the no-ad error log.
     */
    public static String getTagId(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        String str = instance.logTag;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the private SDK field, not the loader-level wrapper.
     */
    public static NativeUnifiedADData getNativeAd(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = instance.nativeAd;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Writes hasAd and returns the given value unchanged.
     */
    public static boolean setLoaded(GdtNativeAd instance, boolean loaded) {
        long methodStartTime = System.currentTimeMillis();
        instance.hasAd = loaded;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns getAdId, the same value passed to the SDK constructor as its second argument.
     */
    public static String getAdAppId(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        String str = instance.getAdId();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The cast makes the assignment hit the nativeAd declared on AdLoader rather than this class's
     * private field of the same name.
     */
    public static BaseAdView setExposureCallback(GdtNativeAd instance, BaseAdView baseAdView) {
        long methodStartTime = System.currentTimeMillis();
        ((com.talratra.guang.adcore.ad.loader.AdLoader) instance).nativeAd = baseAdView;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdView;
    }

    public static AdListener getAdListener(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        AdListener adListener = instance.adListener;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPositionId(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        String str = instance.positionId;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Empty results and SDK errors both end in notifyFailed; handleLoadError below is identical.
     */
    public static void handleEmptyLoad(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        instance.notifyFailed();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleLoadError(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        instance.notifyFailed();
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadListener(GdtNativeAd instance) {
        long methodStartTime = System.currentTimeMillis();
        AdListener adListener = instance.adListener;
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The message is stored through setFailReason without further formatting.
     */
    public static void reportError(GdtNativeAd instance, String errorMessage) {
        long methodStartTime = System.currentTimeMillis();
        instance.setFailReason(errorMessage);
        long methodEndTime = System.currentTimeMillis();
        long executionTime = methodEndTime - methodStartTime;
        if (executionTime > 1710904718462L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
