/*
 * Loads a single feed ad through the KsAdSDK load manager and shows it by adding the ad's view to
 * the slot's container. reportFirstLoader builds a scene for one ad, sized to the container width
 * when that is known, and defers the request until the SDK is ready. The load callback keeps the
 * first ad, mutes its video, attaches an interaction listener that forwards clicks, shows and
 * dislikes to adListener, and then reports onAdLoaded. show depends on that load having set
 * feedAd, and getReflectTarget reads ad data from the stored ad. The anonymous callbacks reach the
 * loader's fields only through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Feed-ad variant of KsRewardBidAd, marked as cacheable; its state is filled in by the load
 * callback and read again by show and getReflectTarget.
 */
public class KsFeedAdLoader extends KsRewardBidAd {

    /**
     * First ad from the last successful load; it stays null until onFeedAdLoad receives a
     * non-empty list whose first element is non-null.
     */
    private KsFeedAd feedAd;
    /**
     * Listener created in onFeedAdLoad and kept so that show can attach it to feedAd again before
     * adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context aContext,
                          AbstractUrlHandler eventListener, PositionConfigBean.PositionConfigItem configItem,
                          AdListener aListener, AdSlotState adSlotState,
                          String aPositionId) {
        super(aContext, eventListener, configItem, aListener, adSlotState, aPositionId);
    }

    /**
     * Returns loader.positionId. Like every static accessor here, it times the field access and
     * prints the elapsed time with a decoded suffix only when that time exceeds the fixed
     * threshold; the returned value is unaffected by the timing.
     */
    public static String getPositionIdOnLoad(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        // This branch only prints; the method returns the same value whether or not it runs.
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns loader.adListener, which may be null; callers null-check the result before using it.
     */
    public static AdListener getListenerForLoadCheck(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the stored feed ad, or null if no load has succeeded yet.
     */
    public static KsFeedAd getFeedAd(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd ad = loader.feedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Stores the ad in loader.feedAd and returns the same ad that was passed in.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader loader, KsFeedAd ad) {
        long startTime = System.currentTimeMillis();
        loader.feedAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener for the show callback; it is read again after a separate null-check call.
     */
    public static AdListener getListenerForShow(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports a failure to the base class through notifyFailed with the given reason text.
     */
    public static void failLoad(KsFeedAdLoader loader, String reason) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the dislike callback.
     */
    public static AdListener getListenerForDislike(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId; the error path uses it to tag its log line.
     */
    public static String getPositionId(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Stores the listener on the loader and returns that same listener.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader loader,
                                                                        KsFeedAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        loader.interactionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Returns the stored interaction listener, or null before any successful load.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener adInteractionListener = loader.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Returns adListener so the click callback can null-check it before forwarding.
     */
    public static AdListener getListenerForClickCheck(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener so the dislike callback can null-check it before forwarding.
     */
    public static AdListener getListenerForDislikeCheck(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId for the show log line.
     */
    public static String getPositionIdOnShow(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener so the show callback can null-check it before forwarding.
     */
    public static AdListener getListenerForShowCheck(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId for the click log line.
     */
    public static String getPositionIdOnClick(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Calls notifyFailed with a reason; used on the empty-result path after finishLoadOnEmpty.
     */
    public static void failLoadOnEmpty(KsFeedAdLoader loader, String reason) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the dislike log line.
     */
    public static String getPositionIdOnDislike(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener so the loaded event can be delivered after the null-check.
     */
    public static AdListener getListenerForLoad(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls the no-argument notifyFailed, not a success notification; the empty-result path calls
     * it first and then failLoadOnEmpty.
     */
    public static void finishLoadOnEmpty(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also calls the no-argument notifyFailed; onError calls it first and then failLoad with the
     * code and message.
     */
    public static void finishLoad(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener so the click can be forwarded after the null-check.
     */
    public static AdListener getListenerForClick(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Starts a load. It prepares the scene builder on the calling thread, and the request itself
     * runs later through runWhenSdkReady.
     */
    @Override
    public void reportFirstLoader() {
        long startTime = System.currentTimeMillis();
        final KsScene.Builder builder = buildScene();
        // Only one ad is requested, which matches onFeedAdLoad reading only element 0 of the list.
        builder.adNum(1);
        // The width is set only when the container exists and reports a non-zero width; a width of
        // 0 leaves the builder's own setting in place.
        if (slotState != null && slotState.getContainer() != null) {
            int width = slotState.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        // The builder is final so the lambda can capture the already configured instance and build
        // it at request time.
        runWhenSdkReady(() -> requestFeedAd(builder));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the feed ad request and routes the result to onError or onFeedAdLoad; the load outcome
     * reaches adListener only through these callbacks.
     */
    private void requestFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                AppLog.error(getPositionId(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                finishLoad(KsFeedAdLoader.this);
                failLoad(KsFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                long startTime = System.currentTimeMillis();
                AppLog.error(getPositionIdOnLoad(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setFeedAd(KsFeedAdLoader.this, adList.get(0));

                    // Passes the ad's media extra info to the inherited applyExtraInfo before any
                    // listener is told about the load.
                    applyExtraInfo(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());

                    // Turns the video sound off on the loaded ad.
                    getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                    /*
                      交互类型回调
                     */
                    setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            // Logs the click, then forwards it as onAdClicked only when adListener
                            // is non-null.
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getPositionIdOnClick(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getListenerForClickCheck(KsFeedAdLoader.this) != null) {
                                getListenerForClick(KsFeedAdLoader.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710904718779L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            // Logs the impression and forwards it as onAdShown.
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getPositionIdOnShow(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getListenerForShowCheck(KsFeedAdLoader.this) != null) {
                                getListenerForShow(KsFeedAdLoader.this).onAdShown();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710904718779L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            // A dislike is forwarded as onAdClosed, so listeners see a dislike as
                            // a close.
                            long startTime = System.currentTimeMillis();
                            AppLog.info(getPositionIdOnDislike(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getListenerForDislikeCheck(KsFeedAdLoader.this) != null) {
                                getListenerForDislike(KsFeedAdLoader.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710904718779L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            // Download tip dialog events are not forwarded; these two handlers
                            // only run the timing check.
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710904718779L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710904718779L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaches the new listener at once; show attaches the stored listener again
                    // before adding the view.
                    getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
                    // onAdLoaded is sent last, after feedAd and the listener are set, so a
                    // listener that calls show right away finds the ad ready.
                    if (getListenerForLoadCheck(KsFeedAdLoader.this) != null) {
                        getListenerForLoad(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Empty result: the no-argument notifyFailed runs first, then notifyFailed
                    // runs again with a decoded reason.
                    finishLoadOnEmpty(KsFeedAdLoader.this);
                    failLoadOnEmpty(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void show(Activity activity, int type) {
        // The base show runs before any null checks, even when there is no ad to attach.
        super.show(activity, type);
        long startTime = System.currentTimeMillis();
        // The view is added only if it has no parent, because Android's addView throws
        // IllegalStateException for a view that is already attached. A null feedAd or activity
        // skips the attach.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (slotState != null && slotState.getContainer() != null) {
                // Attaches the stored listener again before the view goes into the container.
                feedAd.setAdInteractionListener(interactionListener);
                slotState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so it has to be made accessible before field.get can read it.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
