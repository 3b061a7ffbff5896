/*
 * Wraps a full-screen video ad from the ad SDK in the shared BiddingAd lifecycle.
 * reportFirstLoader requests an ad for the slot from buildAdSlot and returns at once, and the
 * result arrives through an anonymous listener. On success the ad is stored, its media extra info
 * is passed to reportExtraMap, download and interaction listeners are attached, and
 * adListener.onAdLoaded fires. On error the code and message become the fail reason before
 * notifyFailed runs. show, getReflectTarget and the interaction callbacks all rely on the stored
 * ad, so they do their work only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Fields hold state shared between the asynchronous load callback and the later show call.
 */
public class PangleFullScreenVideoAd extends BiddingAd {
    /**
     * Stays null until onFullScreenVideoAdLoad assigns it, and that callback is the only place in
     * this class that does.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Kept in a field so that show can attach the same listener again before each display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public PangleFullScreenVideoAd(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener adListener, AdSlotState adSlotState, String str) {
        // Only passes everything to the superclass; no SDK request is made until reportFirstLoader
        // is called.
        super(context, urlHandler, positionConfigItem, adListener, adSlotState, str);
    }

    @Override
    public void reportFirstLoader() {
        long startTime = System.currentTimeMillis();
        // createAdNative2 and buildAdSlot are inherited; exactly one of onError or
        // onFullScreenVideoAdLoad is expected later, and this method itself never reports success
        // or failure.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Unqualified toString() here resolves to the anonymous listener object, not the
                // outer ad, so the logged prefix identifies the listener instance.
                AppLog.error(PangleFullScreenVideoAd.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAd.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAd.this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The reason string is the numeric error code followed by the SDK message, so both
                // survive for whoever reads the fail reason.
                PangleFullScreenVideoAd.this.setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The reason is recorded first so that it is already in place when notifyFailed
                // runs.
                PangleFullScreenVideoAd.this.notifyFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AppLog.info(PangleFullScreenVideoAd.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAd.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAd.this.getAdId());
                // Stored before anything else because reportExtraMap, the listeners, show and
                // getReflectTarget all read this field.
                PangleFullScreenVideoAd.this.fullScreenVideoAd = ad;
                // Hands the SDK's media extra info for this ad to the inherited reporting step.
                PangleFullScreenVideoAd.this.reportExtraMap(ad.getMediaExtraInfo());
                PangleFullScreenVideoAd.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Each SDK event is logged and forwarded to adListener when one is set; a null
                // adListener just drops the event.
                PangleFullScreenVideoAd.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideoAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            // A close is reported as two events, dismissed then closed, in that
                            // order.
                            PangleFullScreenVideoAd.this.adListener.onAdDismissed();
                            PangleFullScreenVideoAd.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718397L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideoAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAd.this.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleFullScreenVideoAd.this.getAdId());
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            PangleFullScreenVideoAd.this.adListener.onAdShown();
                        }
                        // Tracks the display under the slot's source tag, or under an empty tag
                        // when no slot state was supplied.
                        LegacyTracker.getInstance(AppCore.getApp()).track(PangleFullScreenVideoAd.this.slotState != null ? PangleFullScreenVideoAd.this.slotState.getSourceTag() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718397L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideoAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            // A click on the video bar is the only click event forwarded from this
                            // listener.
                            PangleFullScreenVideoAd.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718397L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideoAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            // Skipping is forwarded as its own event, and nothing is flushed here,
                            // unlike on completion.
                            PangleFullScreenVideoAd.this.adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718397L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(PangleFullScreenVideoAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            PangleFullScreenVideoAd.this.adListener.onVideoFinish();
                        }
                        // The tracker is flushed only when the video completes, so a skipped or
                        // closed video leaves tracked data unflushed by this class.
                        LegacyTracker.getInstance(AppCore.getApp()).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718397L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached before onAdLoaded fires so that a show triggered from that callback
                // already has the listener in place.
                PangleFullScreenVideoAd.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(PangleFullScreenVideoAd.this.interactionListener);
                if (PangleFullScreenVideoAd.this.adListener != null) {
                    // Fires only after the ad is stored and wired, so a listener may call show
                    // right away.
                    PangleFullScreenVideoAd.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // The no-argument cache callback only logs.
                AppLog.info(PangleFullScreenVideoAd.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718425L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's internal extra info through two nested fields and a method via reflection
    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The chain reflects on the stored ad, reads a field, reads a second field from that
        // value, then calls a no-argument method on the result and casts it; a result that isn't a
        // JSONObject fails the cast with ClassCastException.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Whatever the reflection chain produced is returned as the target for the superclass to
        // use.
        return extraInfo;
    }

    @Override
    public void show(Activity activity, int type) {
        // The superclass step runs on every call, even when no ad is loaded or the activity is
        // null.
        super.show(activity, type);
        long startTime = System.currentTimeMillis();
        // Displays nothing until a load has succeeded and a host activity is given.
        if (!(this.fullScreenVideoAd == null || activity == null)) {
            // The listener built at load time is attached again just before display, so callbacks
            // reach adListener for this showing.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        // Returns an SDK bidding token rather than a placement id; each call builds a fresh slot
        // with the same buildAdSlot used for loading.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports ready whether or not an ad has loaded, so callers can't use this to tell if
        // fullScreenVideoAd is set; show guards that case itself.
        return true;
    }
}
