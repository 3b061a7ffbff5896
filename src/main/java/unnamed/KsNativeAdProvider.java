/*
 * Loads a single native ad through the KsAdSDK library and exposes it to the ad flow inherited
 * from KsRewardBidAd. reportFirstLoader waits for the SDK, then requestNativeAd asks for ads; on
 * success the first ad is stored, wrapped in KuaishouNativeAdWrapper and reported to the listener,
 * on failure the base state is marked failed and a reason recorded. The many static helpers read
 * or write fields of a given instance so the anonymous SDK listener can reach them, each timing
 * itself like the rest of the class. getReflectTarget depends on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdProvider extends KsRewardBidAd {
    /**
     * Raw SDK ad from the last successful load; null until then, and not written by either failure
     * path in this class.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdProvider(Context context, AbstractUrlHandler eventListener, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState container, String str) {
        super(context, eventListener, positionConfigItem, adListener, container, str);
    }

    /**
     * Stores the wrapper in the nativeAd field declared on AdLoader, which takes a BaseAdView and
     * so is separate from this class's private KsNativeAd field of the same name, and returns it
     * for chaining.
     */
    public static BaseAdView setAdBridge(KsNativeAdProvider ksNativeAdProvider, BaseAdView baseAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        ((com.talratra.guang.adcore.ad.loader.AdLoader) ksNativeAdProvider).nativeAd = baseAdView;
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return baseAdView;
    }

    /**
     * Same body as resetAdState; used by the empty-result path while resetAdState serves the SDK
     * error path.
     */
    public static void clearAdState(KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.notifyFailed();
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void requestNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous: this method returns once it is issued, and the outcome
        // arrives later through the listener's callbacks.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The SDK error path logs against the position id, then marks the base state
                // failed, then records a reason built from the error code, a fixed separator and
                // the SDK message.
                AppLog.info(KsNativeAdProvider.getPosId(KsNativeAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                KsNativeAdProvider.resetAdState(KsNativeAdProvider.this);
                KsNativeAdProvider.notifyLoadError(KsNativeAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long t = System.currentTimeMillis() - currentTimeMillis2;
                if (t > 1710904718778L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Only the first ad is used; a null or empty list, or a null first entry, counts
                // as a failure.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    // Must run before the next two lines, which read the ad back through
                    // getNativeAd to apply its media extra info and to build the wrapper.
                    KsNativeAdProvider.setNativeAd(KsNativeAdProvider.this, list.get(0));
                    KsNativeAdProvider provider = KsNativeAdProvider.this;
                    provider.applyExtraInfo(KsNativeAdProvider.getNativeAd(provider).getMediaExtraInfo());
                    KsNativeAdProvider.setAdBridge(KsNativeAdProvider.this,
                            new KuaishouNativeAdWrapper(KsNativeAdProvider.getNativeAd(KsNativeAdProvider.this), KsNativeAdProvider.getAdCallback(KsNativeAdProvider.this)));
                    // The listener is optional; when absent the ad stays stored but no one is told
                    // it loaded.
                    if (KsNativeAdProvider.getAdListenerOrNull(KsNativeAdProvider.this) != null) {
                        KsNativeAdProvider.getAdListener(KsNativeAdProvider.this).onAdLoaded();
                    }
                } else {
                    // Failure without an SDK code: the state is marked failed and a fixed reason
                    // recorded.
                    KsNativeAdProvider.clearAdState(KsNativeAdProvider.this);
                    KsNativeAdProvider.notifyLoadFailed(KsNativeAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long t = System.currentTimeMillis() - currentTimeMillis2;
                if (t > 1710904718778L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Setter used by the SDK callback; returns the value it stored.
     */
    public static KsNativeAd setNativeAd(KsNativeAdProvider ksNativeAdProvider, KsNativeAd ksNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.nativeAd = ksNativeAd;
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ksNativeAd;
    }

    /**
     * Position id used to tag log lines, taken from getAdId.
     */
    public static String getPosId(KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksNativeAdProvider.getAdId();
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public static KsNativeAd getNativeAd(KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd ksNativeAd = ksNativeAdProvider.nativeAd;
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ksNativeAd;
    }

    /**
     * Same body as notifyLoadFailed: both only set the fail reason and do not notify the listener.
     */
    public static void notifyLoadError(KsNativeAdProvider ksNativeAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.setFailReason(str);
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * getAdListener, getAdCallback and getAdListenerOrNull all return the same adListener field,
     * which may be null.
     */
    public static AdListener getAdListener(KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdProvider.adListener;
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718779L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static void notifyLoadFailed(KsNativeAdProvider ksNativeAdProvider, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.setFailReason(str);
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener getAdCallback(KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdProvider.adListener;
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdListener getAdListenerOrNull(KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = ksNativeAdProvider.adListener;
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Marks the base loader failed; see clearAdState.
     */
    public static void resetAdState(KsNativeAdProvider ksNativeAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdProvider.notifyFailed();
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Loading starts here, but the request itself runs only when runWhenSdkReady invokes the
     * lambda.
     */
    @Override
    public void reportFirstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            requestNativeAd();
        });
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Needs nativeAd set by a successful load, else getClass throws NullPointerException;
     * getDeclaredField looks only at the runtime class, not its superclasses, and any lookup or
     * cast failure escapes through throws Throwable.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, read here by reflection.
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(nativeAd);
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    /**
     * The base show runs before showNativeAd.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        showNativeAd();
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always true, whatever the load state.
     */
    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long t = System.currentTimeMillis() - currentTimeMillis;
        if (t > 1710904718778L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }
}
