/*
 * Adapts a com.qq.e SplashAD to the base ad adapter so a splash ad can be loaded in advance,
 * entered into bidding and shown later. reportFirstLoader builds an anonymous SplashADListener,
 * creates the SplashAD and only fetches it. The SDK then calls back into the listener, which
 * reports the price, sets the loaded flag and forwards load, show, click and close events to the
 * single adListener inherited from the base class. show later puts the fetched ad into the slot's
 * container, and onAdReady or onPriceReady send the win or loss notice. The static accessors at
 * the bottom are how the listener reads and writes the adapter's fields, and extractAdJson reads
 * the ad's raw JSON out of the SDK object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * One instance wraps one SplashAD. The ad is created in reportFirstLoader, so show,
 * getReflectTarget and extractAdJson only work after that call has run.
 */
public class SplashAdAdapter extends BaseRewardVideoAdapter {

    /**
     * Null until reportFirstLoader runs. onAdReady and onPriceReady check it for null, but
     * showSplashAd and extractAdJson use it directly.
     */
    private SplashAD splashAd;
    /**
     * Set to true in onADLoaded and never reset in this class. onNoAD reads it to tell a failure
     * after a successful fetch apart from a failure during the fetch itself.
     */
    private boolean loaded;
    /**
     * Latch for onADTick, so that the early onAdDismissed callback is sent at most once for each
     * adapter instance.
     */
    private boolean countdownFinished;

    /**
     * Passes every argument to the base adapter. The SDK ad object is not created here but later
     * in reportFirstLoader.
     */
    public SplashAdAdapter(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, urlHandler, positionConfigItem, adListener, adSlotState, str);
    }

    @Override
    public void reportFirstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener runs on SDK callbacks. It reaches the adapter's fields only through the
        // static accessors below, and each of those accessors reads or writes one field.
        SplashADListener splashADListener = new SplashADListener() { 
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getClickTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickCheckListener and getClickListener both return the same adListener
                // field, so the null check protects the call on the next line.
                if (getClickCheckListener(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getDismissTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards the SDK's dismissal as onAdClosed. This is a separate callback from the
                // onAdDismissed that onADTick may already have sent near the end of the countdown.
                if (getDismissCheckListener(SplashAdAdapter.this) != null) {
                    getDismissListener(SplashAdAdapter.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure is only logged here. The listener is told the ad was shown from
                // onADPresent instead.
                AppLog.info(getExposureTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long j) {
                long currentTimeMillis = System.currentTimeMillis();
                SplashAdAdapter adapter = SplashAdAdapter.this;
                // The price is reported first, then the loaded flag and the extra info are set,
                // and only then is onAdLoaded called, so the listener sees a priced and loaded
                // adapter.
                adapter.reportPrice(getSplashAd(adapter).getECPM(), getSplashAd(SplashAdAdapter.this).getECPMLevel());
                setLoaded(SplashAdAdapter.this, true);
                SplashAdAdapter spAdapter = SplashAdAdapter.this;
                // Hands the SDK's extra info map to the base class before the load callback fires.
                spAdapter.handleExtraMap(getSplashAd(spAdapter).getExtraInfo());
                if (getLoadCheckListener(SplashAdAdapter.this) != null) {
                    getLoadListener(SplashAdAdapter.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getPresentTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check is on adListener through getPresentListener, and the call goes
                // through getExposeListener, which returns the same field.
                if (getPresentListener(SplashAdAdapter.this) != null) {
                    getExposeListener(SplashAdAdapter.this).onAdShown();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long currentTimeMillis = System.currentTimeMillis();
                // Near the end of the countdown, notify the listener once
                if (millisUntilFinished <= 900 && getTickCheckListener(SplashAdAdapter.this) != null && !isCountdownFinished(SplashAdAdapter.this)) {
                    AppLog.info(getTickTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    // Despite the variable's name, this is the shared adListener returned by
                    // getTickListener.
                    AdListener dismissListener = getTickListener(SplashAdAdapter.this);
                    dismissListener.onAdDismissed();
                    setCountdownFinished(SplashAdAdapter.this, true);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null adError becomes code 500 with an empty message, so the log and the
                // notices below always get a code and a string.
                int errorCode = adError != null ? adError.getErrorCode() : 500;
                String errorMsg = adError != null ? adError.getErrorMsg() : "";
                AppLog.error(getErrorTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Clears the base class's started field, so the adapter no longer counts as
                // loading whichever branch runs next.
                setLoading(SplashAdAdapter.this, false);
                // If the ad was already loaded, the failure is reported as an error code plus a
                // show failure. Otherwise it is handled as a load failure: the tracking call is
                // made and notifyFailed is called twice, once with the message and once without.
                if (isLoaded(SplashAdAdapter.this)) {
                    SplashAdAdapter.this.notifyErrorCode(errorCode, errorMsg);
                    reportFailure(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // Makes the base tracking call with the fixed arguments shown. This happens
                    // only on the not-loaded branch, before the failure notices.
                    SplashAdAdapter.this.sendTrackingUrl("", 0, 3);
                    logFailure(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    handleLoadFailure(SplashAdAdapter.this);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Second reference to the same listener object; both constructor calls below use it.
        SplashADListener splashADListener3 = splashADListener;
        // The adId field from the base class picks the constructor. If it is null or empty, the
        // four-argument SplashAD is built. If not, the same ad is built with adId as an extra
        // fifth argument. In both cases the ad position comes from getAdId() and the fetch delay
        // is 5000 ms.
        if (TextUtils.isEmpty(adId)) {
            splashAd = new SplashAD(context, getAdId(), splashADListener3, 5000);
        } else {
            splashAd = new SplashAD(context, getAdId(), splashADListener3, 5000, adId);
        }
        // fetchAdOnly loads the ad without displaying it. Display happens later, when show calls
        // showAd with the slot's container, and the fetch result arrives through onADLoaded or
        // onNoAD.
        splashAd.fetchAdOnly();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Held as the SDK base type LiteAbstractAD, which declares the bidding notices. Sends the
        // win notice with the base class's secondPrice, and skips it if no ad has been fetched
        // yet.
        LiteAbstractAD liteAbstractAD = this.splashAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.secondPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override 
    public Object getReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractAdJson = extractAdJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractAdJson;
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs first, then the container and activity checks in showSplashAd decide
        // whether the SDK is allowed to draw.
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        showSplashAd(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showSplashAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The null checks short-circuit, so a null slotState or a null container gives false
        // without calling getContainer a second time.
        boolean hasContainer = this.slotState != null && this.slotState.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // All three must hold: the container exists, the container is attached to a window, and
        // the activity is non-null and not finishing. For example, a container that has been built
        // but is detached gives false, even if the activity is alive.
        boolean canShow = hasContainer && this.slotState.getContainer().isAttachedToWindow() && activityAlive;
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            // splashAd must have been created by reportFirstLoader, because it is not null-checked
            // on this path.
            splashAd.showAd(this.slotState.getContainer());
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the checks fail, the listener gets error code -500 and then a show-failure
            // notice, and the SDK is never asked to draw.
            notifyErrorCode(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isActivityAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override 
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onPriceReady(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionConfig().getAdPositionID() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            splashAd.sendLossNotification(price, 1, adnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Follows a chain of private fields inside the SDK ad object via reflection to reach its raw JSON
    public JSONObject extractAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws NullPointerException when reportFirstLoader has not run, because getClass is
        // called on this value on the next line.
        SplashAD ad = this.splashAd;
        // The first field is looked up on SplashAD's grandparent class, the class named here,
        // rather than on the runtime class.
        Object fieldValue = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each hop looks up its field on the runtime class of the previous value. A null value at
        // any hop throws NullPointerException when getClass is called on it.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the fifth value's class. The cast throws
        // ClassCastException if that field does not hold a JSONObject.
        JSONObject adJson = (JSONObject) ReflectionUtils.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718470L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * Used by onADTick to set the latch. Returns the value it stored.
     */
    public static boolean setCountdownFinished(SplashAdAdapter adapter, boolean newValue) {
        long start = System.currentTimeMillis();
        adapter.countdownFinished = newValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newValue;
    }

    /**
     * Reads the latch that stops onADTick from sending more than one early dismissal.
     */
    public static boolean isCountdownFinished(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        boolean result = adapter.countdownFinished;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by onADLoaded. Returns the value it stored, which is always true at that call.
     */
    public static boolean setLoaded(SplashAdAdapter adapter, boolean newValue) {
        long start = System.currentTimeMillis();
        adapter.loaded = newValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newValue;
    }

    /**
     * Calls notifyShowFailed with the message. onNoAD uses it only when the ad was already loaded.
     */
    public static void reportFailure(SplashAdAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.notifyShowFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the one-argument notifyFailed with the code and message string that onNoAD built.
     */
    public static void logFailure(SplashAdAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.notifyFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the no-argument notifyFailed. onNoAD calls it after logFailure on the not-loaded path,
     * so both forms of notifyFailed run.
     */
    public static void handleLoadFailure(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener so onADLoaded can null-check it.
     */
    public static AdListener getLoadCheckListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same adListener field, which onADLoaded then calls onAdLoaded on.
     */
    public static AdListener getLoadListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the listener the current splashAd. This is already set when onADLoaded fires, because
     * it is assigned right after the listener is built.
     */
    public static SplashAD getSplashAd(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        SplashAD result = adapter.splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag. Like every tag getter below, it returns the same shared field.
     */
    public static String getErrorTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the countdown log line in onADTick.
     */
    public static String getTickTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null test in the onADTick condition.
     */
    public static AdListener getTickCheckListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same adListener that onADTick sends onAdDismissed to.
     */
    public static AdListener getTickListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the dismissal log line.
     */
    public static String getDismissTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the exposure log line.
     */
    public static String getExposureTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the present log line.
     */
    public static String getPresentTag(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the base class's started field and returns the new value. onNoAD uses it to clear the
     * field.
     */
    public static boolean setLoading(SplashAdAdapter adapter, boolean newValue) {
        long start = System.currentTimeMillis();
        boolean result = adapter.started = newValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read only by onNoAD, to choose between the show-failure and load-failure paths.
     */
    public static boolean isLoaded(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        boolean result = adapter.loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onADDismissed.
     */
    public static AdListener getDismissCheckListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onADPresent.
     */
    public static AdListener getPresentListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same adListener that onADPresent calls onAdShown on.
     */
    public static AdListener getExposeListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same adListener that onADDismissed calls onAdClosed on.
     */
    public static AdListener getDismissListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onADClicked.
     */
    public static AdListener getClickCheckListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same adListener that onADClicked calls onAdClicked on.
     */
    public static AdListener getClickListener(SplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
