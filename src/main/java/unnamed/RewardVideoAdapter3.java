/*
 * Wraps the SDK's RewardVideoAD in the BaseRewardVideoAdapter contract. reportFirstLoader builds
 * one listener, creates the ad and calls loadAD; the listener's callbacks then set the loaded and
 * ready flags, report price and extra info, and pass load, show, click, reward, completion and
 * close events on to the inherited adListener. show() starts playback at most once per adapter and
 * registers positionKey with trackingEvents in ActivityProxyManager first; onADShow and the
 * post-load error path later release that key. Bidding outcomes reach the SDK through onAdReady
 * (win at secondPrice) and onPriceReady (loss). The static accessors take the adapter as an
 * argument so the anonymous listener can read and write its fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Relies on inherited state from BaseRewardVideoAdapter: context, adId, logTag, adListener, hasAd
 * and secondPrice are read or written here but are not declared in this class.
 */
public class RewardVideoAdapter3 extends BaseRewardVideoAdapter {

    /**
     * Stays null until reportFirstLoader runs. show, isShown, onAdReady and onPriceReady check it
     * for null; extractResponseJson and the load callback use it without a check.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Becomes true on the first onADLoad and is never cleared in this class. It drops duplicate
     * load callbacks, and it decides whether onError treats a failure as a playback failure (true)
     * or a load failure (false).
     */
    private boolean loaded = false;
    /**
     * Is set only in show, just before showAD, and is never reset here. Once it is true, further
     * show calls only log a warning and isShown returns true whatever the SDK reports.
     */
    private boolean showRequested = false;

    /**
     * Identifies this adapter's show in ActivityProxyManager. show() registers it, and onADShow or
     * the post-load onError path releases it.
     */
    private String positionKey;
    /**
     * Holds the rule values passed with positionKey to putActivityRule when the ad is shown. It is
     * filled only in the constructor.
     */
    private ArrayList<String> trackingEvents;

    public RewardVideoAdapter3(
            Context context,
            AbstractUrlHandler eventListener,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            AdSlotState slotState,
            String source
    ) {
        super(context, eventListener, configItem, listener, slotState, source);
        // Joins a decoded prefix, the configured position type and this object's hash code. Two
        // adapters for the same position type therefore normally get different keys, so their
        // activity rules do not overwrite each other.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                + configItem.getAdPositionType() + this.hashCode();
        // Four entries are added below, each decoded separately. The list is not changed after
        // construction, so every show registers the same values.
        trackingEvents = new ArrayList<>();
        trackingEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackingEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackingEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackingEvents.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts loading: the SDK ad is created with a listener bound to this adapter, and loadAD is
     * called. All later outcomes arrive only through the listener's callbacks, not through a
     * return value, so callers must wait for onAdLoaded or a failure on adListener.
     */
    @Override
    public void reportFirstLoader() {
        long t0 = System.currentTimeMillis();
        // Every callback reaches adapter state through the static accessors below, passing
        // RewardVideoAdapter3.this. Each listener call is guarded by a null check on adListener,
        // so events are dropped silently when no listener is set.
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long t1 = System.currentTimeMillis();
                AppLog.debugChunkedShort(getClickLogTag(RewardVideoAdapter3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check accessor and the forwarding accessor both return the same adListener
                // field, so this is a plain null guard before forwarding.
                if (getClickCheckListener(RewardVideoAdapter3.this) != null) {
                    // Records on the position config whether ActivityProxyManager reports a
                    // stationary state at the moment of the click. This happens before
                    // onAdClicked, so the value is already set when the listener runs.
                    getClickStateTracker(RewardVideoAdapter3.this).setVisible(ActivityProxyManager.getInstance().isStationary());
                    getClickedListener(RewardVideoAdapter3.this).onAdClicked();
                }
                long dt1 = System.currentTimeMillis() - t1;
                if (dt1 > 1710904718467L) {
                    System.out.println(dt1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long t2 = System.currentTimeMillis();
                AppLog.debugChunkedShort(getCloseLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close, the events go in this order: onAdDismissed, then the stationary state
                // is stored on the position config, then onAdClosed. A listener that reads the
                // config in onAdClosed sees the updated value, while one that reads it in
                // onAdDismissed does not.
                if (getCloseCheckListener(RewardVideoAdapter3.this) != null) {
                    getCloseListener(RewardVideoAdapter3.this).onAdDismissed();
                    getShowClickTracker(RewardVideoAdapter3.this).setVisible(ActivityProxyManager.getInstance().isStationary());
                    getClosedListener(RewardVideoAdapter3.this).onAdClosed();
                }
                long dt2 = System.currentTimeMillis() - t2;
                if (dt2 > 1710904718467L) {
                    System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long t3 = System.currentTimeMillis();
                // Exposure is only logged with the ad id and position id. Nothing is forwarded to
                // adListener here; the listener's shown event comes from onADShow.
                AppLog.debugChunkedShort(getExposeLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getExposeAdInfo(RewardVideoAdapter3.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getExposePositionInfo(RewardVideoAdapter3.this));
                long dt3 = System.currentTimeMillis() - t3;
                if (dt3 > 1710904718467L) {
                    System.out.println(dt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long t4 = System.currentTimeMillis();
                AppLog.debugChunkedShort(getLoadLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getLoadAdInfo(RewardVideoAdapter3.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getLoadPositionInfo(RewardVideoAdapter3.this));
                // A repeated load callback returns here, so price, extra info, hasAd and
                // onAdLoaded are each reported only once per adapter.
                if (isLoaded(RewardVideoAdapter3.this)) {
                    long dt4 = System.currentTimeMillis() - t4;
                    if (dt4 > 1710904718467L) {
                        System.out.println(dt4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The flag is set before anything is reported. From this point a later onError
                // takes the post-load branch.
                setLoaded(RewardVideoAdapter3.this, true);
                // The eCPM and its level are read from the live SDK ad and passed to reportPrice.
                // This relies on rewardVideoAd having been assigned in reportFirstLoader before
                // the callback fires.
                RewardVideoAdapter3.this.reportPrice(getRewardVideoAd(RewardVideoAdapter3.this).getECPM(),
                        getRewardVideoAd(RewardVideoAdapter3.this).getECPMLevel());
                // The SDK's extra info map goes to the inherited handleExtraMap before the ready
                // flag is set.
                RewardVideoAdapter3.this.handleExtraMap(getRewardVideoAd(RewardVideoAdapter3.this).getExtraInfo());
                // Sets the inherited hasAd flag only after price and extra info are handled, so a
                // caller that polls hasAd sees a fully reported ad.
                setReady(RewardVideoAdapter3.this, true);
                if (getLoadCheckListener(RewardVideoAdapter3.this) != null) {
                    getLoadedListener(RewardVideoAdapter3.this).onAdLoaded();
                }
                long dt4 = System.currentTimeMillis() - t4;
                if (dt4 > 1710904718467L) {
                    System.out.println(dt4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long t5 = System.currentTimeMillis();
                AppLog.debugChunkedShort(getShowLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getShowAdInfo(RewardVideoAdapter3.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getShowPositionInfo(RewardVideoAdapter3.this));
                // releaseMatchedKey returns whether the key registered by show() was still
                // present, and the result becomes the position config's tracking flag. If show()
                // never registered the key, tracking stays disabled.
                boolean matchExists = ActivityProxyManager.getInstance().releaseMatchedKey(getPositionKey(RewardVideoAdapter3.this));
                getShowStateTracker(RewardVideoAdapter3.this).setTrackingEnabled(matchExists);
                // addUniqueValue reports whether the exposure config's legacy code was newly added
                // under the decoded key. The result is stored as the show tracker's flag, so a
                // repeated code yields false.
                boolean added = ActivityProxyManager.getInstance().addUniqueValue(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        getExposureTracker(RewardVideoAdapter3.this).getLegacyCode()
                );
                getShowTracker(RewardVideoAdapter3.this).setFlag(added);
                if (getShowCheckListener(RewardVideoAdapter3.this) != null) {
                    getShowListener(RewardVideoAdapter3.this).onAdShown();
                }
                long dt5 = System.currentTimeMillis() - t5;
                if (dt5 > 1710904718467L) {
                    System.out.println(dt5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long t6 = System.currentTimeMillis();
                int errorCode;
                String message;
                // A null error falls back to code 500 and an empty message. These values are only
                // logged, because the branch below does nothing for a null error.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    message = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    message = "";
                }
                AppLog.debugChunkedShort(getErrorLogTag(RewardVideoAdapter3.this), new StringBuilder()
                        .append(RewardVideoAdapter3.this.toString())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(getErrorAdInfo(RewardVideoAdapter3.this))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(getErrorPositionInfo(RewardVideoAdapter3.this))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adError != null ? adError.getErrorMsg() : "")
                        .toString());
                // After a successful load, an error is treated as a playback failure: the show key
                // is released and the inherited failure and error-code hooks are called. Before a
                // load, the error is sent as a tracking call, reported as failed and the adapter
                // is released. For example, error code 5004 before load reaches notifyFailed as
                // "5004" plus the decoded separator plus the message.
                if (adError != null) {
                    if (isLoaded(RewardVideoAdapter3.this)) {
                        ActivityProxyManager.getInstance().releaseMatchedKey(getPositionKey(RewardVideoAdapter3.this));
                        notifyFailure(RewardVideoAdapter3.this, adError.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter3.this.notifyErrorCode(errorCode, message);
                    } else {
                        // Calls the inherited sendTrackingUrl with an empty url, 0 and 3 before
                        // the failure is reported. Its meaning is defined in the base class.
                        RewardVideoAdapter3.this.sendTrackingUrl("", 0, 3);
                        notifyLoadError(RewardVideoAdapter3.this, adError.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        // Releases the adapter only on a load failure. After a failure that
                        // follows a load, the SDK object is kept.
                        destroyAd(RewardVideoAdapter3.this);
                    }
                }
                long dt6 = System.currentTimeMillis() - t6;
                if (dt6 > 1710904718467L) {
                    System.out.println(dt6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long t7 = System.currentTimeMillis();
                AppLog.debugChunkedShort(getRewardLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward value is read from the SDK map under a decoded key and is only
                // logged. A null map would throw NullPointerException here before onAdRewarded is
                // reached.
                Object value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunkedShort(getRewardValueLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + value);
                if (getRewardCheckListener(RewardVideoAdapter3.this) != null) {
                    getRewardListener(RewardVideoAdapter3.this).onAdRewarded();
                }
                long dt7 = System.currentTimeMillis() - t7;
                if (dt7 > 1710904718467L) {
                    System.out.println(dt7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long t8 = System.currentTimeMillis();
                // Video caching is only logged and changes no state. Readiness is signalled by
                // onADLoad, not by this callback.
                AppLog.debugChunkedShort(getCachedLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long dt8 = System.currentTimeMillis() - t8;
                if (dt8 > 1710904718467L) {
                    System.out.println(dt8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long t9 = System.currentTimeMillis();
                AppLog.debugChunkedShort(getCompleteLogTag(RewardVideoAdapter3.this),
                        RewardVideoAdapter3.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onVideoFinish is forwarded on completion, separately from the reward event. A
                // listener can receive the two in either order, as the SDK delivers them.
                if (getCompleteCheckListener(RewardVideoAdapter3.this) != null) {
                    getCompleteListener(RewardVideoAdapter3.this).onVideoFinish();
                }
                long dt9 = System.currentTimeMillis() - t9;
                if (dt9 > 1710904718467L) {
                    System.out.println(dt9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The inherited factory receives both getAdId() and the adId field. The resulting object
        // is kept in rewardVideoAd, and the listener callbacks read it back through
        // getRewardVideoAd.
        rewardVideoAd = createRewardVideoAd(context, getAdId(), listener, adId);
        // Loading starts only after the field is assigned, so callbacks that read rewardVideoAd
        // find it set.
        rewardVideoAd.loadAD();

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the response JSON out of the SDK's internal objects by reflection.
    public JSONObject extractResponseJson() throws Throwable {
        // Follows a chain of four private fields, each named by a decoded string. The first lookup
        // uses the ad's grandparent class, the next two use each object's runtime class, and the
        // last uses the superclass of the third object. A null at any step, including an unset
        // rewardVideoAd, ends in NullPointerException, and reflection failures propagate as
        // Throwable.
        long t = System.currentTimeMillis();
        RewardVideoAD ad = this.rewardVideoAd;
        Object outer = ReflectionHelper.getField(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middle = ReflectionHelper.getField(outer, outer.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectionHelper.getField(middle, middle.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is cast to JSONObject, so a value of another type throws
        // ClassCastException.
        JSONObject json = (JSONObject) ReflectionHelper.getField(inner, inner.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Called when this adapter wins: it sends the SDK a win notification priced at the inherited
     * secondPrice. It does nothing if loading was never started.
     */
    @Override
    public void onAdReady() {
        long t = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(secondPrice);
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true if show() was requested, or if the SDK itself reports hasShown. For example:
     * showRequested false and hasShown true gives true; both false gives false; a null ad with no
     * request gives false.
     */
    @Override
    public boolean isShown() {
        long t = System.currentTimeMillis();
        boolean result;
        if (!showRequested && rewardVideoAd != null && rewardVideoAd.hasShown()) {
            result = true;
        } else {
            result = showRequested;
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the caller the reflected response JSON from extractResponseJson. Exceptions from the
     * field walk are not caught here.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long t = System.currentTimeMillis();
        JSONObject json = extractResponseJson();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * super.show runs on every call, including repeated ones, before the guards below decide
     * whether this adapter actually plays. The activity and type are used only by the superclass,
     * not by showAD.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long t = System.currentTimeMillis();
        // A second request only logs a warning, so the SDK ad is shown at most once per adapter.
        if (showRequested) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dt = System.currentTimeMillis() - t;
            if (dt > 1710904718467L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // With no SDK ad, nothing happens and showRequested stays false, so a later call can
            // still try again.
            if (rewardVideoAd != null) {
                // If the SDK has already shown the ad, only a warning is logged and showRequested
                // stays false. isShown still returns true in that case, through hasShown.
                if (rewardVideoAd.hasShown()) {
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The flag and the activity rule are both set before showAD. This lets
                    // onADShow, which may fire during or after the call, find positionKey in
                    // ActivityProxyManager.
                    showRequested = true;
                    ActivityProxyManager.getInstance().putActivityRule(positionKey, trackingEvents);
                    rewardVideoAd.showAD();
                }
            }
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; this adapter places no condition on the activity.
     */
    @Override
    public boolean isActivityAvailable() {
        long t = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, so the result may be kept and shown later.
     */
    @Override
    public boolean isCacheable() {
        long t = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Called when this adapter loses a bid. It logs the slot listener, the ad id, the remote value
     * and the bid, then sends the SDK a loss notification with the bid price, reason 1 and the
     * remote value. It is ignored when no SDK ad exists.
     */
    @Override
    public void onPriceReady(String remote, int bidPrice) {
        long t = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSlotState().getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + remote
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            rewardVideoAd.sendLossNotification(bidPrice, 1, remote);
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; validity is not checked against load state or expiry.
     */
    @Override
    public boolean isValid() {
        long t = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The get*Listener and get*CheckListener accessors all return the same adListener field. Their
     * names only tell which callback uses them.
     */
    public static AdListener getLoadedListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every get*LogTag accessor returns the same inherited logTag, so all callback logs share one
     * tag.
     */
    public static String getErrorLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getClickedListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read by onADLoad to drop repeated loads and by onError to choose between the load-failure
     * and playback-failure paths.
     */
    public static boolean isLoaded(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        boolean result = x.loaded;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getCloseCheckListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the listener the same key that show() registered, so releaseMatchedKey matches the
     * putActivityRule entry.
     */
    public static String getPositionKey(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String key = x.positionKey;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static String getExposeLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCachedLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the inherited release(). It is used only on the pre-load error path.
     */
    public static void destroyAd(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        x.release();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The *AdInfo accessors read the inherited adId field directly, while the *PositionInfo
     * accessors call getAdId(). Log lines therefore show both values side by side.
     */
    public static String getExposeAdInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.adId;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static String getLoadLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getShowCheckListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowPositionInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.getAdId();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static AdListener getClosedListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getCloseListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * notifyFailure and notifyLoadError both call the same inherited notifyFailed. Only the
     * caller's path in onError differs.
     */
    public static void notifyFailure(RewardVideoAdapter3 x, String arg) {
        long t = System.currentTimeMillis();
        x.notifyFailed(arg);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getErrorPositionInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.getAdId();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static String getExposePositionInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.getAdId();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Lets the load callback read the SDK ad for eCPM, level and extra info. It returns null if
     * called before reportFirstLoader.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        RewardVideoAD ad = x.rewardVideoAd;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener getCompleteCheckListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadPositionInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.getAdId();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * The get*Tracker accessors all return getAdPosConfig(), so the click, close, show and
     * exposure updates are all written to one position config object.
     */
    public static AdPositionConfig getShowClickTracker(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdPositionConfig cfg = x.getAdPosConfig();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cfg;
    }

    public static String getClickLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRewardValueLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCompleteLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the loaded flag and returns the value passed in. onADLoad ignores that return value.
     */
    public static boolean setLoaded(RewardVideoAdapter3 x, boolean arg) {
        long t = System.currentTimeMillis();
        x.loaded = arg;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arg;
    }

    public static void notifyLoadError(RewardVideoAdapter3 x, String arg) {
        long t = System.currentTimeMillis();
        x.notifyFailed(arg);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited hasAd field, not loaded. The two flags are set separately in onADLoad.
     */
    public static boolean setReady(RewardVideoAdapter3 x, boolean arg) {
        long t = System.currentTimeMillis();
        x.hasAd = arg;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arg;
    }

    public static String getShowAdInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.adId;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static AdListener getRewardListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRewardLogTag(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String tag = x.logTag;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdPositionConfig getShowTracker(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdPositionConfig cfg = x.getAdPosConfig();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cfg;
    }

    public static String getLoadAdInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.adId;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static AdListener getCompleteListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdPositionConfig getShowStateTracker(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdPositionConfig cfg = x.getAdPosConfig();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cfg;
    }

    public static AdPositionConfig getExposureTracker(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdPositionConfig cfg = x.getAdPosConfig();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cfg;
    }

    public static String getErrorAdInfo(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        String info = x.adId;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718468L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public static AdPositionConfig getClickStateTracker(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdPositionConfig cfg = x.getAdPosConfig();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cfg;
    }

    public static AdListener getRewardCheckListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCheckListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadCheckListener(RewardVideoAdapter3 x) {
        long t = System.currentTimeMillis();
        AdListener listener = x.adListener;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1710904718467L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
