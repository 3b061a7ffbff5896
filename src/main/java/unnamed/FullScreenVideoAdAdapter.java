/*
 * Wraps a full-screen video ad from the ad SDK in the BiddingAd contract. reportFirstLoader builds
 * an AdSlot and starts an asynchronous load; on success the SDK ad and an interaction listener are
 * stored in the two public fields. show() later puts that stored ad on an Activity, so it only
 * does anything after a successful load. Every SDK callback forwards to the single adListener
 * inherited from BiddingAd, each time through a static accessor that reads a field or calls a
 * getter on the adapter. getPosId and the load path both build their slot with createAdSlot, so
 * the bidding token and the load request use the same slot settings.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdAdapter extends BiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad stores the SDK ad. show() returns early while it is null,
     * and getReflectTarget reads through it. A later failed load does not clear it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and registered on the ad straight away. show() registers this
     * same instance again before displaying, so callbacks from a shown ad always reach this
     * adapter's adListener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    /**
     * Passes every argument unchanged to BiddingAd and makes no SDK request; loading starts only
     * when reportFirstLoader is called.
     */
    public FullScreenVideoAdAdapter(
        Context context,
        AbstractUrlHandler urlHandler,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener adListener,
        AdSlotState bidder,
        String logTag
    ) {
        super(context, urlHandler, positionConfigItem, adListener, bidder, logTag);
    }

    // Static accessors used by the SDK callbacks below.

    public static String getLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same inherited logTag as the other tag accessors; onSkippedVideo logs under it.
     */
    public static String getSkipLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adListener. onAdClose calls onAdClosed on it, after onAdDismissed has
     * gone to the same object.
     */
    public static AdListener getCloseListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * onAdVideoBarClick reads adListener here only to test it for null. getClickListener then
     * reads the same field again for the actual call.
     */
    public static AdListener getClickCheckListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdClicked call, which runs only after the null test in
     * getClickCheckListener has passed.
     */
    public static AdListener getClickListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag; onVideoComplete logs under it.
     */
    public static String getCompleteLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdLoaded call at the end of the success path.
     * getLoadCheckListener reads the same field for the null test before this is called.
     */
    public static AdListener getLoadListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls notifyFailed with the message text. In onError this runs right after destroyAd, so
     * BiddingAd receives notifyFailed() first and then notifyFailed(code and message).
     */
    public static void reportFailure(FullScreenVideoAdAdapter adapter, String message) {
        long now = System.currentTimeMillis();
        adapter.notifyFailed(message);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getName(). The load error log uses it to say which configured position failed.
     */
    public static String getAdName(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.getName();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getAdId(), the same id that createAdSlot passes to the SDK as the code id, so
     * success logs match the requested slot.
     */
    public static String getCodeId(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.getAdId();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the application from AppCore.getApp(). onVideoComplete uses it to reach
     * LegacyTracker.
     */
    public static Application getApplication(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        Application result = AppCore.getApp();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onVideoComplete null-tests it before forwarding onVideoFinish.
     */
    public static AdListener getCompleteCheckListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onSkippedVideo null-tests it before forwarding.
     */
    public static AdListener getSkipCheckListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getName() for the show log line.
     */
    public static String getAdNameForShow(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.getName();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onSkippedVideo forward, which runs only when getSkipCheckListener
     * found it non-null.
     */
    public static AdListener getSkipListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag; onAdClose logs under it.
     */
    public static String getCloseLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag; onAdShow logs under it.
     */
    public static String getShowLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onVideoFinish forward.
     */
    public static AdListener getCompleteListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the slotState field from BiddingAd. onAdShow asks it for the source tag, but only
     * after getBidderCheck has found it non-null.
     */
    public static AdSlotState getBidder(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdSlotState result = adapter.slotState;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdShow null-tests it before calling onAdShown.
     */
    public static AdListener getShowCheckListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getAdId() for the load error log, so failures can be matched to the code id that was
     * requested.
     */
    public static String getCodeIdForError(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.getAdId();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdClose null-tests it once, and that single test guards both the
     * dismissed call and the closed call.
     */
    public static AdListener getCloseCheckListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; the load success path null-tests it before announcing the load.
     */
    public static AdListener getLoadCheckListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotState for the null test in onAdShow. When it is null, the tracker receives an
     * empty tag instead of a source tag.
     */
    public static AdSlotState getBidderCheck(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdSlotState result = adapter.slotState;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getAdId() for the show log line.
     */
    public static String getCodeIdForShow(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.getAdId();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns getName() for the load success log line.
     */
    public static String getAdNameForLoad(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.getName();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdDismissed call in onAdClose.
     */
    public static AdListener getCloseHandler(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag; the no-argument cached callback logs under it.
     */
    public static String getCachedLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag; onFullScreenVideoAdLoad logs under it.
     */
    public static String getLoadLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls only the no-argument notifyFailed(). onError calls it before reportFailure, so the
     * failure without details is sent first.
     */
    public static void destroyAd(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        adapter.notifyFailed();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag; onAdVideoBarClick logs under it.
     */
    public static String getClickLogTag(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        String result = adapter.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdShown call in onAdShow.
     */
    public static AdListener getShowListener(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the application from AppCore.getApp() for the LegacyTracker call in onAdShow.
     */
    public static Application getApplicationForShow(FullScreenVideoAdAdapter adapter) {
        long now = System.currentTimeMillis();
        Application result = AppCore.getApp();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts one asynchronous load, and results arrive only through the anonymous listener.
     * Nothing is stored when this method returns. Each call builds a fresh AdSlot and gets a
     * loader from createAdNative2, so a repeated call issues a new request, and its success
     * overwrites fullScreenVideoAd and fullScreenListener.
     */
    @Override
    public void reportFirstLoader() {
        long now = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // The message is built from this anonymous listener's own toString, not the adapter's,
            // plus the ad name, code id, error code and message. After logging, the no-argument
            // failure is sent and then the failure with code and message, in that order.
            @Override
            public void onError(int code, String message) {
                long now = System.currentTimeMillis();
                AppLog.error(getLogTag(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForError(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                destroyAd(FullScreenVideoAdAdapter.this);
                reportFailure(FullScreenVideoAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1710904718398L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This overload receives the ad but does nothing with it. Only the no-argument
            // onFullScreenVideoCached below writes a log line.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long now = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1710904718398L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The ad is stored first so that a listener reacting to onAdLoaded at the end of this
            // method can call show() and find fullScreenVideoAd set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long now = System.currentTimeMillis();
                AppLog.info(getLoadLogTag(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdNameForLoad(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdAdapter.this));

                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info to BiddingAd's reportExtraMap before any
                // listener hears of the load.
                reportExtraMap(ad.getMediaExtraInfo());

                //Callback when the app is downloaded, updated and installed
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Each callback below logs, checks adListener for null and forwards one event.
                // None of them changes fullScreenVideoAd.
                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Forwards onAdShown, then tracks the slot's source tag, or an empty tag when
                    // slotState is null.
                    @Override
                    public void onAdShow() {
                        long now = System.currentTimeMillis();
                        AppLog.info(getShowLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdNameForShow(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForShow(FullScreenVideoAdAdapter.this));

                        if (getShowCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            getShowListener(FullScreenVideoAdAdapter.this).onAdShown();
                        }

                        // The tracking call sits outside the adListener null check, so it runs
                        // even when no listener is set.
                        LegacyTracker.getInstance(getApplicationForShow(FullScreenVideoAdAdapter.this)).track(getBidderCheck(FullScreenVideoAdAdapter.this) != null ? getBidder(FullScreenVideoAdAdapter.this).getSourceTag() : "");
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1710904718430L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is forwarded as onAdClicked only when adListener
                    // exists.
                    @Override
                    public void onAdVideoBarClick() {
                        long now = System.currentTimeMillis();
                        AppLog.info(getClickLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            getClickListener(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1710904718430L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Sends onAdDismissed before onAdClosed to the same adListener. Code that
                    // listens for both always sees the dismissal first.
                    @Override
                    public void onAdClose() {
                        long now = System.currentTimeMillis();
                        AppLog.info(getCloseLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            getCloseHandler(FullScreenVideoAdAdapter.this).onAdDismissed();
                            getCloseListener(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1710904718430L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards onVideoFinish, then flushes LegacyTracker whether or not adListener
                    // is set, matching the track call made in onAdShow.
                    @Override
                    public void onVideoComplete() {
                        long now = System.currentTimeMillis();
                        AppLog.info(getCompleteLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            getCompleteListener(FullScreenVideoAdAdapter.this).onVideoFinish();
                        }
                        LegacyTracker.getInstance(getApplication(FullScreenVideoAdAdapter.this)).flush();
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1710904718430L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards the skip under the same method name, onSkippedVideo, on adListener.
                    @Override
                    public void onSkippedVideo() {
                        long now = System.currentTimeMillis();
                        AppLog.info(getSkipLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            getSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1710904718430L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Registered here right after being built, so events from the ad route to this
                // adapter even if something shows the ad without calling show().
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);

                // The load is announced last, once the ad, download listener and interaction
                // listener are all in place.
                if (getLoadCheckListener(FullScreenVideoAdAdapter.this) != null) {
                    getLoadListener(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1710904718398L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Unlike the overload above, this one writes a log line, again using the anonymous
            // listener's toString.
            @Override
            public void onFullScreenVideoCached() {
                long now = System.currentTimeMillis();
                AppLog.info(getCachedLogTag(FullScreenVideoAdAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1710904718398L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Slot settings are a code id from getAdId, a 500 by 500 express size, deep links on, and
     * vertical orientation. For example, with a null or empty adMarkup the slot asks by code id
     * alone; with a non-empty markup, withBid attaches it. applyPrimeRit then gets the builder
     * before build(), so whatever it sets is part of the slot. The method is final, so the load
     * and getPosId cannot drift apart in a subclass.
     */
    public final AdSlot createAdSlot() {
        long now = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(getAdId())
            .setExpressViewAcceptedSize(500.0F, 500.0F)
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty is true for both null and a zero-length string, so either skips
        // withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyPrimeRit(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * First reads a field of the SDK ad, then a field of that object. It then calls a method on
     * the second object and casts the return value to JSONObject. A missing member, or a return
     * value that is not a JSONObject, ends in an exception, which the Throwable in the signature
     * lets through to the caller. The method is only meaningful after a load has set
     * fullScreenVideoAd.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long now = System.currentTimeMillis();
        // Reads the extra info through two levels of the SDK ad's internal fields.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * super.show runs before the guard, so the base class sees every show request, including ones
     * that return early here because no ad loaded or the activity is null.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long now = System.currentTimeMillis();
        if (fullScreenVideoAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1710904718417L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //Callback when the app is downloaded, updated and installed
        fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
        // Registers the stored fullScreenListener again before display, so a shown ad reports to
        // this adapter's adListener.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
        // Shows with the GAME_GIFT_BONUS scene and a null custom scene name. The type parameter
        // only reaches super.show.
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a bidding token from the SDK ad manager rather than a stored id. It is built from a
     * fresh createAdSlot, so a non-empty adMarkup and applyPrimeRit affect the token just as they
     * affect the load.
     */
    @Override
    public String getPosId() {
        long now = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        String result = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns REWARD_VIDEO, whatever the slot settings or load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long now = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true before any load and after a failed one. show() does its own null check on
     * fullScreenVideoAd, so showing on a true result with nothing loaded just returns without
     * displaying.
     */
    @Override
    public boolean isReady() {
        long now = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1710904718417L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
