/*
 * Loads one KsDrawAd through KsAdSDK and adapts it to the KsRewardBidAd flow. reportFirstLoader
 * waits for the SDK and then calls loadDrawAd2. On success, loadDrawAd2 stores the first returned
 * ad, applies its media extra info, attaches an interaction listener and signals onAdLoaded; on
 * failure it calls notifyFailed. show later puts the ad's view into the slot container, and
 * getReflectTarget exposes the SDK's first AdInfo. The drawAd and interactionListener fields are
 * written only in the load callback, so show and getReflectTarget depend on a successful load. The
 * static accessors take the presenter as an argument, and the anonymous listeners reach its fields
 * and inherited state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Ad presenter for a single draw ad. adListener, logTag, slotState, buildScene, runWhenSdkReady,
 * notifyFailed and applyExtraInfo are used here without being declared, so they come from
 * KsRewardBidAd.
 */
public class DrawAdPresenter extends KsRewardBidAd {
    /**
     * The ad from the last successful load. It stays null until onDrawAdLoad stores index 0 of the
     * result, and show and getReflectTarget read it.
     */
    private KsDrawAd drawAd;
    /**
     * Listener built in the load callback. It is attached to drawAd right after loading, and show
     * attaches it again before adding the view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base constructor; the fields of this class start as
     * null.
     */
    public DrawAdPresenter(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * Issues one draw-ad request built from the base class's scene. The outcome arrives through
     * the DrawAdListener below, either onDrawAdLoad with a list or onError with a code and
     * message.
     */
    private void loadDrawAd2() {
        long j11 = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long j13 = System.currentTimeMillis();
                AppLog.error(DrawAdPresenter.getLoadTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only index 0 is checked and used. A null list, an empty list or a null first
                // element all count as a failed load. For example, a list [null, ad] still fails,
                // while [ad1, ad2] keeps ad1 and ignores ad2.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    // The failure path calls notifyFailed twice: once with no reason through
                    // resetAdState, then with a decoded reason through reportLoadFailure.
                    DrawAdPresenter.resetAdState(DrawAdPresenter.this);
                    DrawAdPresenter.reportLoadFailure(DrawAdPresenter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad must be stored first, because the following lines read it back
                    // through getDrawAd rather than from the local list.
                    DrawAdPresenter.setDrawAd(DrawAdPresenter.this, list.get(0));
                    DrawAdPresenter drawAdPresenter = DrawAdPresenter.this;
                    // Media extra info is applied before listeners are attached and before
                    // onAdLoaded, so anything reacting to the load sees it already set.
                    drawAdPresenter.applyExtraInfo(DrawAdPresenter.getDrawAd(drawAdPresenter).getMediaExtraInfo());
                    // Click and show events are forwarded to the shared AdListener. Video start,
                    // pause, resume, end and error events are only logged with the presenter's log
                    // tag.
                    DrawAdPresenter.setInteractionListener(DrawAdPresenter.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long j11;
                            long j12 = System.currentTimeMillis();
                            AppLog.info(DrawAdPresenter.getClickTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getAdClickListener and getClickTargetListener both return the same
                            // adListener field, so this null check guards the onAdClicked call on
                            // the next line.
                            if (DrawAdPresenter.getAdClickListener(DrawAdPresenter.this) != null) {
                                DrawAdPresenter.getClickTargetListener(DrawAdPresenter.this).onAdClicked();
                            }
                            j11 = System.currentTimeMillis() - j12;
                            if (j11 > 1710904718780L) {
                                System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long j11;
                            long j12 = System.currentTimeMillis();
                            AppLog.info(DrawAdPresenter.getShowTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Same pattern as the click handler: getAdListener and getShowListener
                            // read the same field, so a null listener just skips onAdShown.
                            if (DrawAdPresenter.getAdListener(DrawAdPresenter.this) != null) {
                                DrawAdPresenter.getShowListener(DrawAdPresenter.this).onAdShown();
                            }
                            j11 = System.currentTimeMillis() - j12;
                            if (j11 > 1710904718780L) {
                                System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long j11;
                            long j12 = System.currentTimeMillis();
                            AppLog.info(DrawAdPresenter.getPlayEndTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j11 = System.currentTimeMillis() - j12;
                            if (j11 > 1710904718780L) {
                                System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long j11;
                            long j12 = System.currentTimeMillis();
                            AppLog.info(DrawAdPresenter.getPlayErrorTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j11 = System.currentTimeMillis() - j12;
                            if (j11 > 1710904718780L) {
                                System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long j11;
                            long j12 = System.currentTimeMillis();
                            AppLog.info(DrawAdPresenter.getPlayPauseTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j11 = System.currentTimeMillis() - j12;
                            if (j11 > 1710904718780L) {
                                System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long j11;
                            long j12 = System.currentTimeMillis();
                            AppLog.info(DrawAdPresenter.getPlayResumeTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j11 = System.currentTimeMillis() - j12;
                            if (j11 > 1710904718780L) {
                                System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long j11;
                            long j12 = System.currentTimeMillis();
                            AppLog.info(DrawAdPresenter.getPlayStartTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            j11 = System.currentTimeMillis() - j12;
                            if (j11 > 1710904718780L) {
                                System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaching here means events raised before show are already reported. show
                    // sets the same listener again before adding the view.
                    DrawAdPresenter.getDrawAd(DrawAdPresenter.this).setAdInteractionListener(DrawAdPresenter.getInteractionListener(DrawAdPresenter.this));
                    // onAdLoaded fires only after drawAd, the extra info and the interaction
                    // listener are all set, so a caller that calls show from inside this callback
                    // sees complete state.
                    if (DrawAdPresenter.getLoadListener(DrawAdPresenter.this) != null) {
                        DrawAdPresenter.getLoadedListener(DrawAdPresenter.this).onAdLoaded();
                    }
                }
                long j11 = System.currentTimeMillis() - j13;
                if (j11 > 1710904718780L) {
                    System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long j11;
                long j12 = System.currentTimeMillis();
                AppLog.error(DrawAdPresenter.getErrorTag(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                DrawAdPresenter.releaseAdState(DrawAdPresenter.this);
                // The reason string starts with the numeric code. With code 0 and message m it
                // reads "0", then the separator, then m.
                DrawAdPresenter.handleLoadError(DrawAdPresenter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                j11 = System.currentTimeMillis() - j12;
                if (j11 > 1710904718780L) {
                    System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports failure with no reason. releaseAdState has the same body, and both are paired with a
     * second notifyFailed that carries a reason.
     */
    public static void resetAdState(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        drawAdPresenter.notifyFailed();
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFirstLoader() {
        long j11 = System.currentTimeMillis();
        runWhenSdkReady(new Runnable() {
            @Override
            public void run() {
                DrawAdPresenter.this.loadDrawAd2();
            }
        });
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718780L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long j11;
        long j12 = System.currentTimeMillis();
        // the SDK keeps its ad template in a private field, read it via reflection
        Field declaredField = this.drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.drawAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList both return null. Otherwise only the first AdInfo
        // is returned and the rest are ignored.
        if (!(adTemplate == null || adTemplate.adInfoList.size() <= 0)) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long j13 = System.currentTimeMillis() - j12;
        if (j13 <= 1710904718780L) {
            return adInfo;
        }
        j11 = j13;
        System.out.println(j11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long j12 = System.currentTimeMillis();
        KsDrawAd ksDrawAd = this.drawAd;
        // The parent check keeps a second show call from adding the same view again. Android's
        // addView throws for a child that already has a parent.
        if (!(ksDrawAd == null || activity == null || ksDrawAd.getDrawView(activity).getParent() != null || this.slotState == null || this.slotState.getContainer() == null)) {
            // The listener is reapplied just before the view enters the container, so show and
            // click events from the displayed view reach the AdListener.
            this.drawAd.setAdInteractionListener(this.interactionListener);
            this.slotState.getContainer().addView(this.drawAd.getDrawView(activity));
        }
        long j13 = System.currentTimeMillis() - j12;
        if (j13 > 1710904718780L) {
            System.out.println(j13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long j11 = System.currentTimeMillis();
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718780L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the inherited adListener. getAdClickListener, getClickTargetListener,
     * getShowListener, getLoadedListener and getLoadListener have the same body and return the
     * same object, so any of them can be null.
     */
    public static AdListener getAdListener(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        AdListener adListener = drawAdPresenter.adListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdClickListener(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        AdListener adListener = drawAdPresenter.adListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited logTag. Every tag accessor in this class returns that same field, so
     * log lines from load, error, click, show and playback events share one tag and differ only in
     * their messages.
     */
    public static String getShowTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports failure with the given reason. reportLoadFailure has the same body; this one is used
     * for SDK errors and that one for an empty result.
     */
    public static void handleLoadError(DrawAdPresenter drawAdPresenter, String str) {
        long j11 = System.currentTimeMillis();
        drawAdPresenter.notifyFailed(str);
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the playback-resume log line; its value is the same as every other tag
     * accessor's.
     */
    public static String getPlayResumeTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getClickTargetListener(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        AdListener adListener = drawAdPresenter.adListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLoadTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Calls notifyFailed with no reason, exactly like resetAdState; onError uses it before
     * handleLoadError.
     */
    public static void releaseAdState(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        drawAdPresenter.notifyFailed();
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the playback-start log line.
     */
    public static String getPlayStartTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the playback-error log line.
     */
    public static String getPlayErrorTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the playback-pause log line.
     */
    public static String getPlayPauseTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads interactionListener. It is null until a successful load has run
     * setInteractionListener.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener adInteractionListener = drawAdPresenter.interactionListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Reports failure with the given reason; used when onDrawAdLoad receives no usable ad.
     */
    public static void reportLoadFailure(DrawAdPresenter drawAdPresenter, String str) {
        long j11 = System.currentTimeMillis();
        drawAdPresenter.notifyFailed(str);
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdShow calls onAdShown on it after a separate null check.
     */
    public static AdListener getShowListener(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        AdListener adListener = drawAdPresenter.adListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; onDrawAdLoad calls onAdLoaded on it after a null check through
     * getLoadListener.
     */
    public static AdListener getLoadedListener(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        AdListener adListener = drawAdPresenter.adListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadListener(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        AdListener adListener = drawAdPresenter.adListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Replaces interactionListener and returns the same argument. There is no null check, so
     * passing null clears the field.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdPresenter drawAdPresenter, KsDrawAd.AdInteractionListener adInteractionListener) {
        long j11 = System.currentTimeMillis();
        drawAdPresenter.interactionListener = adInteractionListener;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Returns logTag for the load-error log line in onError.
     */
    public static String getErrorTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces drawAd and returns the same argument. It overwrites any earlier ad, so after a
     * second successful load show and getReflectTarget see only the newest one.
     */
    public static KsDrawAd setDrawAd(DrawAdPresenter drawAdPresenter, KsDrawAd ksDrawAd) {
        long j11 = System.currentTimeMillis();
        drawAdPresenter.drawAd = ksDrawAd;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Reads drawAd. The load callback uses it right after setDrawAd, so there it never returns
     * null.
     */
    public static KsDrawAd getDrawAd(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        KsDrawAd drawAd2 = drawAdPresenter.drawAd;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd2;
    }

    /**
     * Returns logTag for the playback-end log line.
     */
    public static String getPlayEndTag(DrawAdPresenter drawAdPresenter) {
        long j11 = System.currentTimeMillis();
        String str = drawAdPresenter.logTag;
        long j12 = System.currentTimeMillis() - j11;
        if (j12 > 1710904718781L) {
            System.out.println(j12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
