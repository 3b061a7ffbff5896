/*
 * Loads and shows a Kuaishou full-screen video ad for one position, using the reward-bid loader's
 * scene and listener plumbing. reportFirstLoader sends the request through runWhenSdkReady. When
 * the load succeeds, the first returned ad is kept, its media extra info is applied, and an
 * interaction listener is built that forwards plays, clicks, skips, ends and dismissals to the
 * position's AdListener. show only plays after a successful load: it returns without playing while
 * no ad is held, the ad reports itself not enabled, or the activity is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Kuaishou full-screen video (AdLoaderFactory2 type 5): loads a KsFullScreenVideoAd, shows it full screen.
 */
public class KsFullScreenAd extends KsRewardBidAd {
    /**
     * Null until a load succeeds; show checks it before playing.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    /**
     * Kept so that show can attach it again right before each play.
     */
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenAd(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, str);
    }

    @Override
    public void reportFirstLoader() {
        // The request goes through runWhenSdkReady instead of calling the load manager directly.
        runWhenSdkReady(() -> requestAd());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // Reads a private field of the SDK ad object by reflection to reach its AdTemplate. A
        // loaded ad is required, since a null fullScreenVideoAd throws here, and any reflection
        // failure propagates to the caller.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.fullScreenVideoAd);
        // Gives the template's first AdInfo, or null when the template is null or its list is
        // empty.
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        return adInfo;
    }

    private void requestAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The code and the message are joined for both the log and the failure.
                AppLog.error(KsFullScreenAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                KsFullScreenAd.this.notifyFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AppLog.info(KsFullScreenAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // Only the first ad is used, and an empty list or a null first entry counts as a
                // load failure.
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    KsFullScreenAd.this.notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                KsFullScreenAd.this.fullScreenVideoAd = list.get(0);
                KsFullScreenAd.this.applyExtraInfo(KsFullScreenAd.this.fullScreenVideoAd.getMediaExtraInfo());
                KsFullScreenAd.this.interactionListener = new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (KsFullScreenAd.this.adListener != null) {
                            KsFullScreenAd.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        if (KsFullScreenAd.this.adListener != null) {
                            KsFullScreenAd.this.adListener.onAdDismissed();
                            // A dismissal is reported twice, as dismissed and then as closed.
                            KsFullScreenAd.this.adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        AppLog.info(KsFullScreenAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        // A playback error is reported as a show failure, not a load failure.
                        KsFullScreenAd.this.notifyShowFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        if (KsFullScreenAd.this.adListener != null) {
                            KsFullScreenAd.this.adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        if (KsFullScreenAd.this.adListener != null) {
                            KsFullScreenAd.this.adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (KsFullScreenAd.this.adListener != null) {
                            KsFullScreenAd.this.adListener.onSkippedVideo();
                        }
                    }
                };
                KsFullScreenAd.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(KsFullScreenAd.this.interactionListener);
                if (KsFullScreenAd.this.adListener != null) {
                    // onAdLoaded fires only after the interaction listener is attached, so the ad
                    // can be shown from within that callback.
                    KsFullScreenAd.this.adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void show(Activity activity, int type) {
        // super.show always runs, even when this method then returns without playing.
        super.show(activity, type);
        if (this.fullScreenVideoAd == null || !this.fullScreenVideoAd.isAdEnable() || activity == null) {
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        // A muteMode of 0 keeps the SDK's default sound; 1 mutes the video, and any other value
        // turns sound on.
        if (this.muteMode != 0) {
            config.setVideoSoundEnable(this.muteMode != 1);
        }
        this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
        this.fullScreenVideoAd.showFullScreenVideoAd(activity, config);
    }
}
