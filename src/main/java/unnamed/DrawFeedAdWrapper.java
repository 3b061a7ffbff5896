/*
 * Wraps a TTAdSdk draw feed ad as a bidding ad. reportFirstLoader sends the load request, and its
 * listener then takes one of two paths. On failure it releases this wrapper and records a failure
 * reason. On success it keeps the first returned ad, wraps it in a CsjNativeAdWrapper stored as
 * nativeAd, and notifies the listener. show, release and getReflectTarget all use the stored
 * drawFeedAd, and only release checks it for null, so show and getReflectTarget need a successful
 * load first. The static helpers give the anonymous listener access to the inherited fields and
 * methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWrapper extends BiddingAd {

    /**
     * Set only in onDrawFeedAdLoad, to the first ad in the list. It stays null until then, and
     * after an error or an empty result.
     */
    public TTDrawFeedAd drawFeedAd;

    /**
     * Passes every argument unchanged to BiddingAd; this class adds no state beyond drawFeedAd.
     */
    public DrawFeedAdWrapper(
              Context context,
              AbstractUrlHandler adEventListener,
              PositionConfigBean.PositionConfigItem adConfig,
              AdListener adListener,
              AdSlotState adContainer,
              String codeId
    ) {
        super(context, adEventListener, adConfig, adListener, adContainer, codeId);
    }

    /**
     * Requests a draw feed ad and keeps the first one returned.
     */
    @Override
    public void reportFirstLoader() {
        long startTime = System.currentTimeMillis();

        TTAdNative mTTAdNative = createAdNative2();
        // The outcome comes back through the listener rather than as a return value, so this
        // method returns before either callback runs.
        mTTAdNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();

                // The wrapper is released before the failure reason is set. For example, code
                // 20001 and message m give the text 20001, then the decoded separator, then m.
                releaseAd(DrawFeedAdWrapper.this);
                reportError(DrawFeedAdWrapper.this, code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                AppLog.info(getCodeId(DrawFeedAdWrapper.this), StringCipher.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718407L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long startTime = System.currentTimeMillis();

                // An empty or null list counts as a failure but is reported with a fixed decoded
                // reason instead of an SDK code.
                if (ads == null || ads.isEmpty()) {
                    releaseAdQuietly(DrawFeedAdWrapper.this);
                    reportFailure(DrawFeedAdWrapper.this, StringCipher.decode(new byte[]{}, new byte[]{}));

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904718407L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept. Any further ads in the list are neither stored nor
                // destroyed by this class.
                drawFeedAd = ads.get(0);
                // Hands the ad's media extra info to the superclass before the ad is wrapped.
                reportExtraMap(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The CsjNativeAdWrapper gets the same adListener, read through getAdHolderAlt,
                // and is stored in nativeAd, which showNativeAd later relies on.
                setAdHolder(DrawFeedAdWrapper.this, new CsjNativeAdWrapper(drawFeedAd, getAdHolderAlt(DrawFeedAdWrapper.this), DrawFeedAdWrapper.this));
                // adListener may be null, so onAdLoaded is only called when one is set.
                // getAdHolder and getAdHolderCopy read the same field.
                if (getAdHolder(DrawFeedAdWrapper.this) != null) {
                    getAdHolderCopy(DrawFeedAdWrapper.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718407L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows two levels of fields from drawFeedAd, using names decoded at runtime. It then calls
     * a no-argument method on the inner object and casts the result to JSONObject. A missing
     * field, a null drawFeedAd or a result of another type throws to the caller.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Reads two nested fields of the loaded ad by reflection and invokes a method on the inner object
        JSONObject result = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(drawFeedAd).
                                field(StringCipher.decode(new byte[]{}, new byte[]{}))
                                .get()
                ).
                        field(StringCipher.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringCipher.decode(new byte[]{}, new byte[]{}))
                .get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718379L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public NativeAdTemplate wrapAdCallback(NativeAdTemplate adViewBase) {
        long startTime = System.currentTimeMillis();

        // The superclass wraps the template first. If that already yields a BannerAdRender it is
        // returned as is, so it is never wrapped twice.
        adViewBase = super.wrapAdCallback(adViewBase);
        if (adViewBase instanceof BannerAdRender) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718378L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return adViewBase;
        }

        // With no slot state or no container, the template from the superclass is returned
        // unchanged.
        ViewGroup container = slotState == null ?
                null : slotState.getContainer();
        if (container == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718378L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return adViewBase;
        }

        // The new render replaces the template returned by the superclass entirely. It is bound to
        // the slot's container.
        BannerAdRender adRender =
                new BannerAdRender(context, container);
        // Sizes are passed on only when present, as the render's gradient colors.
        if (slotState.getSizes() != null) {
            adRender.setGradientColors(slotState.getSizes());
        }
        // A priority of 0 counts as unset and leaves the text color untouched.
        if (slotState.getPriority() != 0) {
            adRender.setTextColor(slotState.getPriority());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adRender;
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();

        // Returns the SDK bidding token for a freshly built slot as the position id. The false and
        // 9 arguments are fixed.
        String biddingToken = TTAdSdk
                .getAdManager().
                        getBiddingToken(buildAdSlot(), false, 9);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void show(Activity activity, int type) {
        // Base show logic runs first. The activity is passed to the ad for app downloads only when
        // it is non-null, but drawFeedAd is used without a check.
        super.show(activity, type);
        long startTime = System.currentTimeMillis();

        if (activity != null) {
            drawFeedAd
                  .setActivityForDownloadApp(activity);
        }
        showNativeAd();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();

        // The null check lets release be called before any load, or from onError while drawFeedAd
        // is still null.
        if (drawFeedAd != null) {
            drawFeedAd
                  .destroy();
        }
        // The SDK ad is destroyed before the superclass releases its own state.
        super.release();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapper's adListener, which may be null.
     */
    public static AdListener getAdHolder(DrawFeedAdWrapper receiver) {
        long startTime = System.currentTimeMillis();

        AdListener result = receiver.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the message as the failure reason. onError uses it for the code and message text.
     */
    public static void reportError(DrawFeedAdWrapper receiver, String errorMessage) {
        long startTime = System.currentTimeMillis();

        receiver.setFailReason(errorMessage);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same adListener field as getAdHolder.
     */
    public static AdListener getAdHolderCopy(DrawFeedAdWrapper receiver) {
        long startTime = System.currentTimeMillis();

        AdListener result = receiver.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same adListener field again, this time to pass it into the CsjNativeAdWrapper.
     */
    public static AdListener getAdHolderAlt(DrawFeedAdWrapper param) {
        long startTime = System.currentTimeMillis();

        AdListener inner = param.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return inner;
    }

    /**
     * Calls release on the wrapper, which destroys drawFeedAd if set and then runs the base
     * release.
     */
    public static void releaseAd(DrawFeedAdWrapper obj) {
        long startTime = System.currentTimeMillis();

        obj.release();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the view as the wrapper's nativeAd and returns that same view.
     */
    public static BaseAdView setAdHolder(DrawFeedAdWrapper holder, BaseAdView data) {
        long startTime = System.currentTimeMillis();

        holder.nativeAd = data;
        BaseAdView result = data;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does the same as releaseAd, just calling release. It is used on the empty-list path.
     */
    public static void releaseAdQuietly(DrawFeedAdWrapper extra) {
        long startTime = System.currentTimeMillis();

        extra.release();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getAdId() of the wrapper, which onError uses as the log tag.
     */
    public static String getCodeId(DrawFeedAdWrapper input) {
        long startTime = System.currentTimeMillis();

        String temp = input.getAdId();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Sets the failure reason exactly as reportError does. It is used for the empty-list case.
     */
    public static void reportFailure(DrawFeedAdWrapper t, String s) {
        long startTime = System.currentTimeMillis();
        t.setFailReason(s);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
