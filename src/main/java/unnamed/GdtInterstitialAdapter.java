/*
 * Wraps one ad SDK's unified interstitial ad so it works through the base reward-video adapter.
 * reportFirstLoader builds the SDK ad with an anonymous listener and starts a full-screen load,
 * show displays the ad, and release destroys it. The interstitialAd field is the state shared by
 * these members. It stays null until reportFirstLoader gets a non-null activity, so show,
 * onAdReady, onPriceReady and release check it before use. The listener turns SDK events into
 * calls on the inherited adListener and into price, extra-info and failure reports, and static
 * accessors give the listener classes each field they read or write.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds one SDK interstitial per adapter instance. Callers are expected to call reportFirstLoader
 * before show, onAdReady, onPriceReady or fetchExtraInfo do anything useful.
 */
public class GdtInterstitialAdapter extends BaseRewardVideoAdapter {
    /**
     * Set only in reportFirstLoader, and only when an activity is available. A second call to
     * reportFirstLoader replaces the reference without destroying the earlier ad.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to the base adapter unchanged. No SDK object is created here, so
     * interstitialAd starts out null.
     */
    public GdtInterstitialAdapter(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem position, AdListener listener, AdSlotState slotState, String defaultTaskTag) {
        super(context, urlHandler, position, listener, slotState, defaultTaskTag);
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // The base release runs first. The SDK ad is then destroyed only if one was created, so
        // releasing an adapter whose load never started is a no-op for the SDK part.
        super.release();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extraInfo = fetchExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    // Walks the SDK's internal objects by reflection to reach a JSONObject.
    public JSONObject fetchExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // The first field is read from the class two levels above the runtime class of
        // interstitialAd, not from the runtime class itself. This needs interstitialAd to be
        // non-null; if reportFirstLoader has not built the ad, getClass throws
        // NullPointerException.
        Object fieldValue1 = ReflectionUtils.getFieldValue(this.interstitialAd,
                this.interstitialAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each next step reads a field declared on the runtime class of the previous value. A null
        // at any step makes the next getClass call throw, so the whole chain needs every middle
        // object to be present.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue1, fieldValue1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3,
                fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the fourth value and cast to JSONObject. A
        // value of another type makes the cast throw ClassCastException to the caller.
        JSONObject extraInfo = (JSONObject) ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show always runs. The SDK full-screen display follows only when an ad object
        // exists, so show before a load does only the base work.
        super.show(activity, type);
        long start = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long start = System.currentTimeMillis();
        // Reports a win to the SDK using the inherited secondPrice field. This does nothing if the
        // ad was never created.
        LiteAbstractAD ad = this.interstitialAd;
        if (ad != null) {
            ad.sendWinNotification(this.secondPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFirstLoader() {
        long start = System.currentTimeMillis();
        // Without an activity the SDK ad cannot be built. The adapter records the message as its
        // fail reason, tells listeners it failed, and returns before creating any ad object.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(this.logTag, message);
            setFailReason(message);
            notifyFailed();
            // The toast appears only when AppCore reports a debug build. It joins a decoded
            // prefix, the source name, a space and the same failure message.
            if (AppCore.isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + this.getSourceName() + " " + message, Toast.LENGTH_SHORT).show();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A fresh listener is made on each call. It captures this adapter, so its callbacks read
        // the current interstitialAd field each time rather than a copy.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                AppLog.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Runs in a set order on receipt. The price (eCPM and its level) is reported
                // first, then the SDK's extra info is handled, then hasAd is set, and only then is
                // the load callback fired. So a listener that checks the loaded state inside
                // onAdLoaded already sees true.
                GdtInterstitialAdapter.this.reportPrice(GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter.this.handleExtraMap(GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getExtraInfo());
                GdtInterstitialAdapter.setAdLoaded(GdtInterstitialAdapter.this, true);
                // getLoadCallback and getLoadCallbackNotifier both return adListener. The null
                // check therefore guards the same object that is then called.
                if (GdtInterstitialAdapter.getLoadCallback(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getLoadCallbackNotifier(GdtInterstitialAdapter.this).onAdLoaded();
                }
                // The media listener is attached only after an ad is received, so video events
                // before receipt are not observed. Each receipt attaches a new listener.
                GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        // Each video callback here only logs, except onVideoComplete, which also
                        // forwards to adListener.
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long j) {
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // When the video finishes, the event is forwarded as onVideoFinish. Both
                        // accessors return adListener, so nothing is called when it is null.
                        if (GdtInterstitialAdapter.getVideoCompleteCallback(GdtInterstitialAdapter.this) != null) {
                            GdtInterstitialAdapter.getVideoCompleteListener(GdtInterstitialAdapter.this).onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // Null-tolerant: with an error, the message and then the code are added
                        // after decoded separators. With a null error, nothing is added after the
                        // prefix.
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ?
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        AppLog.info(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710904718462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                // Caching the video is only logged. It does not change hasAd or notify adListener.
                long start = System.currentTimeMillis();
                AppLog.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                // Render failures are ignored. Load success depends only on onADReceive, and load
                // failure only on onNoAD.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                // A render success is likewise ignored; it neither sets hasAd nor notifies the
                // listener.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                AppLog.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks are forwarded as onAdClicked. The null check and the call go through two
                // accessors that both return adListener.
                if (GdtInterstitialAdapter.getClickListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getClickCallback(GdtInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                // Opening is only logged. Showing is reported to the listener from onADExposure
                // instead.
                AppLog.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                AppLog.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is the event that is forwarded as onAdShown. Opening alone does not
                // trigger it.
                if (GdtInterstitialAdapter.getExposureCallback(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getExposureListener(GdtInterstitialAdapter.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                AppLog.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One null check covers both calls. onAdDismissed is delivered before onAdClosed,
                // on the same adListener.
                if (GdtInterstitialAdapter.getCloseCallback(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getCloseCallbackStats(GdtInterstitialAdapter.this).onAdDismissed();
                    GdtInterstitialAdapter.getCloseListener(GdtInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // A no-fill is reported in a set order. First the tracking call goes out with an
                // empty URL and the values 0 and 3. Then the reason is stored, and only then does
                // notifyFailed run, so failure handlers can read the reason. For example, an error
                // with code 1 and message m stores "1", a decoded separator, and then m.
                GdtInterstitialAdapter.this.sendTrackingUrl("", 0, 3);
                AppLog.info(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAdapter.failWith(GdtInterstitialAdapter.this, adError.getErrorCode() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAdapter.resetState(GdtInterstitialAdapter.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                // Leaving the application is not reported to adListener.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718462L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // getActivity is called again here rather than reusing the value checked above.
        Activity activity = getActivity();
        // The constructor is chosen by whether getAdId() is empty. When it is empty, the
        // three-argument form is used. Otherwise, null and the adId field are also passed to the
        // five-argument form.
        if (TextUtils.isEmpty(this.getAdId())) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.getAdId(), unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.getAdId(), unifiedInterstitialADListener, null, this.adId);
        }
        // Starts the full-screen load. The result comes back through the listener above, as
        // onADReceive on success or onNoAD on failure.
        this.interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPriceReady(String adnId, int price) {
        long start = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            // Before sending the loss notice, it logs the source URL, this adapter's adId, the
            // winning network id and the price, each after a decoded label.
            AppLog.debugChunkedShort(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getSource().getUrl() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adnId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + price);
            // Tells the SDK this ad lost. It passes the winning price, the constant 1 and the
            // winner's network id, and does so only when an ad object exists.
            this.interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Like getClickCallback, getCloseCallback, getClickListener, getCloseCallbackStats,
     * getCloseListener, getExposureListener, getVideoCompleteCallback, getVideoCompleteListener,
     * getLoadCallback and getLoadCallbackNotifier, it returns the inherited adListener field,
     * which may be null.
     */
    public static AdListener getExposureCallback(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used with getClickListener around the click callback. Both return the same adListener.
     */
    public static AdListener getClickCallback(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used as the null guard in onADClosed before the two close notifications.
     */
    public static AdListener getCloseCallback(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only stores the reason; it does not notify anyone. onNoAD calls resetState right after it to
     * report the failure.
     */
    public static void failWith(GdtInterstitialAdapter gdtInterstitialAdapter, String str) {
        long start = System.currentTimeMillis();
        gdtInterstitialAdapter.setFailReason(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current interstitialAd, which is null before a successful reportFirstLoader.
     * onADReceive and its media listener call methods on the result without a check.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Returns adListener. This is the guard half of the click forwarding in onADClicked.
     */
    public static AdListener getClickListener(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. This is the object that receives onAdDismissed in onADClosed.
     */
    public static AdListener getCloseCallbackStats(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. This is the object that receives onAdClosed, after onAdDismissed.
     */
    public static AdListener getCloseListener(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the inherited hasAd flag and returns the same value. onADReceive is the only caller
     * here, and it passes true.
     */
    public static boolean setAdLoaded(GdtInterstitialAdapter gdtInterstitialAdapter, boolean z) {
        long start = System.currentTimeMillis();
        gdtInterstitialAdapter.hasAd = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns adListener. This is the object that receives onAdShown after the guard in
     * onADExposure.
     */
    public static AdListener getExposureListener(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. This is the guard in onVideoComplete.
     */
    public static AdListener getVideoCompleteCallback(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. This is the object that receives onVideoFinish.
     */
    public static AdListener getVideoCompleteListener(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener. This is the guard checked in onADReceive before the load callback.
     */
    public static AdListener getLoadCallback(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls notifyFailed and nothing else. It does not clear interstitialAd or hasAd.
     */
    public static void resetState(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        gdtInterstitialAdapter.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener. This is the object that receives onAdLoaded in onADReceive, after hasAd
     * has been set.
     */
    public static AdListener getLoadCallbackNotifier(GdtInterstitialAdapter gdtInterstitialAdapter) {
        long start = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718463L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
