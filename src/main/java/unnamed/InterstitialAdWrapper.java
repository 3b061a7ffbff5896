/*
 * Adapts a third-party unified interstitial ad to the app's ad-slot base class, turning the SDK's
 * callbacks into the app's loaded, shown, clicked, closed and failed events. reportFirstLoader
 * must run first: it builds the SDK ad object with an anonymous listener and starts the load.
 * Every later method checks that object for null before using it. On a successful load the
 * listener reports the ECPM price and extra info, sets hasAd and notifies adListener; a failed
 * load records a reason and calls notifyFailed. Bid results reach the SDK through onAdReady (win)
 * and onPriceReady (loss), and release destroys the SDK object after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Extends the reward-video base class but drives an interstitial placement. The base class
 * supplies the context, adListener, adId, muteMode, secondPrice, hasAd and logTag members used
 * below.
 */
public class InterstitialAdWrapper extends BaseRewardVideoAdapter {

    /**
     * SDK ad object for the current load. It stays null until reportFirstLoader passes its
     * activity check, so show, onAdReady, onPriceReady and release skip their SDK calls until
     * then.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper(Context context,
                              AbstractUrlHandler loaderListener,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener adListener,
                              AdSlotState mAdSlotState,
                              String sourcePosId) {
        // Passes every argument straight to the base constructor. No SDK object is created here,
        // so nothing is loaded until reportFirstLoader is called.
        super(context, loaderListener, positionConfigItem, adListener, mAdSlotState, sourcePosId);
    }

    /**
     * Pushes the mute setting into the SDK as a VideoOption. It is called once before loadAD and
     * again right before show, so a muteMode change made between load and show still takes effect.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // muteMode 0 leaves the SDK default, 1 mutes, anything else plays with sound
        if (interstitialAd != null && muteMode != 0) {
            // With muteMode 1 both flags are true; with muteMode 2, for example, both are false,
            // so autoplay and the detail page always share one sound state.
            boolean isMuted = (muteMode == 1);
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            // Reached only when the ad object exists, so calling this before reportFirstLoader has
            // no effect.
            interstitialAd.setVideoOption(option);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void reportFirstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(logTag, msg);
            setFailReason(msg);
            notifyFailed();
            // The toast appears only in debug builds; the failure itself is reported either way.
            if (AppCore.isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718471L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here leaves interstitialAd untouched, so any object from an earlier load
            // stays in the field.
            return;
        }
        // 创建插屏广告对象
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(InterstitialAdWrapper.readPosIdOnReceive(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                InterstitialAdWrapper adWrapper = InterstitialAdWrapper.this;
                // The field is assigned before loadAD is called, so it is already set when this
                // callback reads getECPM and getECPMLevel from it.
                adWrapper.reportPrice(InterstitialAdWrapper.getInterstitialAd(adWrapper).getECPM(), InterstitialAdWrapper.getInterstitialAd(InterstitialAdWrapper.this).getECPMLevel());
                InterstitialAdWrapper wrapper = InterstitialAdWrapper.this;
                wrapper.handleExtraMap(InterstitialAdWrapper.getInterstitialAd(wrapper).getExtraInfo());
                // hasAd is set to true only here, which marks this slot as holding a usable ad.
                InterstitialAdWrapper.setLoaded(InterstitialAdWrapper.this, true);
                if (InterstitialAdWrapper.getReceiveListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getReceiveListenerRef(InterstitialAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(InterstitialAdWrapper.readPosIdOnExposure(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdWrapper.getExposureListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getExposureListenerRef(InterstitialAdWrapper.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdWrapper.getCloseListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getCloseListenerRef(InterstitialAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(InterstitialAdWrapper.readPosIdOnClick(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (InterstitialAdWrapper.getClickListener(InterstitialAdWrapper.this) != null) {
                    InterstitialAdWrapper.getClickListenerRef(InterstitialAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(InterstitialAdWrapper.readPosIdOnNoAd(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                InterstitialAdWrapper.this.sendTrackingUrl("", 0, 3);
                // The reason joins getErrorCode and getErrorMsg with a separator string, so an
                // error code of 100 gives "100", then the separator, then the message.
                InterstitialAdWrapper.reportError(InterstitialAdWrapper.this,
                        error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                InterstitialAdWrapper.clearLoadState(InterstitialAdWrapper.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Uses the same Activity that passed the null check above.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either uses the plain constructor. Any
        // other adId uses the longer constructor, with null as its fourth argument and adId as its
        // last, so adId decides which SDK entry point builds the ad.
        if (TextUtils.isEmpty(adId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, getAdId(), listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, getAdId(), listener, null, adId);
        }
        // Must run after the object is assigned and before loadAD. Called earlier, its null check
        // would skip the setting for this load.
        applyVideoOption();
        // 拉取插屏广告
        interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK a win notification carrying secondPrice. If no load ever created the ad
     * object, nothing is sent.
     */
    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(secondPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs first. If an ad object exists, the mute options are then reapplied
        // and the SDK displays the ad on the given activity. This override passes type only to the
        // base class.
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPriceReady(String sdkName, int price4) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price4);
            interstitialAd.sendLossNotification(price4, 1, sdkName);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfo = extractAdInfoJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    // Walks the SDK's internal field chain by reflection down to the ad's JSON data
    public JSONObject extractAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the field once into a local, so every step of the chain works on one SDK object.
        // If no load has created it, the getClass call on the next line throws
        // NullPointerException.
        UnifiedInterstitialAD interstitialAd = this.interstitialAd;
        // Each read passes an explicit lookup class: the grandparent class of the SDK object here,
        // each value's own class for the next five reads, and each value's superclass for the last
        // two. Changing a getSuperclass step changes which class the field is looked up on.
        Object adImpl = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null link in the chain throws NullPointerException at the following getClass call. A
        // final value that is not a JSONObject throws ClassCastException at the cast. Both pass
        // out as Throwable.
        Object adCore = ReflectionUtils.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adController = ReflectionUtils.getFieldValue(adCore, adCore.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(adController, adController.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectionUtils.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfoHolder = ReflectionUtils.getFieldValue(adModel, adModel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfoParent = ReflectionUtils.getFieldValue(adInfoHolder, adInfoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adInfo = (JSONObject) ReflectionUtils.getFieldValue(adInfoParent, adInfoParent.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs before the SDK object is destroyed.
        super.release();
        if (interstitialAd != null) interstitialAd.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All four readPosIdOn helpers return getAdId(). They differ only in which callback uses them
     * as its log tag.
     */
    public static String readPosIdOnReceive(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId10 = x.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId10;
    }

    /**
     * Writes hasAd and returns the value it was given, so the call can be used inside an
     * expression.
     */
    public static boolean setLoaded(InterstitialAdWrapper adWrapper, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        adWrapper.hasAd = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String readPosIdOnExposure(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId4 = x.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId4;
    }

    public static String readPosIdOnClick(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId2 = x.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId2;
    }

    public static String readPosIdOnNoAd(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = x.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Reads the field on each call rather than holding a copy, so the listener always gets the
     * object currently assigned to the wrapper.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd1 = x.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd1;
    }

    /**
     * Each getter named after a listener, with or without the Ref suffix, returns the same
     * adListener field. The callbacks use the plain form for the null check and the Ref form for
     * the call.
     */
    public static AdListener getReceiveListener(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getExposureListener(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener2 = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener getCloseListener(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener3 = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Lets the anonymous listener call notifyFailed on the wrapper. In onNoAD it runs after
     * reportError, so the reason is already stored.
     */
    public static void clearLoadState(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        x.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the failure message through setFailReason. This is the only place onNoAD records the
     * SDK's error code and message.
     */
    public static void reportError(InterstitialAdWrapper adWrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adWrapper.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getClickListenerRef(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener5 = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener getExposureListenerRef(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener6 = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    public static AdListener getCloseListenerRef(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener7 = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener7;
    }

    public static AdListener getReceiveListenerRef(InterstitialAdWrapper x) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener8 = x.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener8;
    }
}
