/*
 * Loads and shows an interstitial ad from the KsAdSDK through the shared KsRewardBidAd adapter
 * base. A load is started once the SDK is ready, and the first ad the SDK returns is kept. That ad
 * gets an interaction listener that passes click, show, skip and dismiss events on to adListener.
 * show() later puts the kept ad on screen in an activity, so it does nothing until a load has
 * succeeded. Load errors and empty results are both reported through notifyFailed, and
 * getReflectTarget digs the first AdInfo out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends KsRewardBidAd {
    /**
     * Null until onInterstitialAdLoad stores the first returned ad, and overwritten by each later
     * successful load; show() and getReflectTarget both read it.
     */
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Built fresh on every successful load and attached to the ad at load time and again in
     * show(), so the ad shown always carries the listener made for it.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Keeps no state of its own beyond the two fields above; every argument goes unchanged to the
     * base class.
     */
    public KsInterstitialAdapter(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * runWhenSdkReady holds back requestAd until the SDK can take requests; the load itself is
     * asynchronous, so this returns before any load callback runs.
     */
    @Override
    public void reportFirstLoader() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> requestAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports INTERACTION as the source type, whatever ad was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Must only be called after a successful load: with ksInterstitialAd still null, the
     * getClass() call throws a NullPointerException.
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the ad's own runtime class, not its superclasses, so a
        // missing field throws NoSuchFieldException out of this method; setAccessible is needed
        // because the field is not public.
        Field declaredField = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.ksInterstitialAd);
        // Yields null when the template is null or its adInfoList is empty; otherwise the first
        // entry, so a list of three AdInfo objects gives element 0 and the rest are dropped.
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Always true; the loaded ad may be kept and shown later rather than right after loading.
     */
    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends one interstitial load request built from the base class's buildScene(); the results
     * only arrive through the callbacks below.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AppLog.error(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                KsInterstitialAdapter.this.notifyFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long loadStartTime = System.currentTimeMillis();
                AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty result counts as a failure: notifyFailed is called,
                // adListener.onAdLoaded is not, and ksInterstitialAd keeps whatever it held
                // before.
                if (list == null || list.size() == 0) {
                    KsInterstitialAdapter.this.notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long loadElapsed = System.currentTimeMillis() - loadStartTime;
                    if (loadElapsed > 1710904718782L) {
                        System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                KsInterstitialAdapter.this.ksInterstitialAd = list.get(0);
                KsInterstitialAdapter ksInterstitialAdapter = KsInterstitialAdapter.this;
                // The media extra info is applied before load listeners are told, so it is already
                // in place when onAdLoaded runs.
                ksInterstitialAdapter.applyExtraInfo(ksInterstitialAdapter.ksInterstitialAd.getMediaExtraInfo());
                // Of the SDK events, onAdClicked, onAdShow, onPageDismiss and onSkippedAd are
                // forwarded to adListener; the others are only logged.
                KsInterstitialAdapter.this.interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // adListener may be null, so every forwarded event checks it first and is
                        // dropped quietly when it is missing.
                        if (KsInterstitialAdapter.this.adListener != null) {
                            KsInterstitialAdapter.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logged; the close reported to adListener comes from onPageDismiss
                    // instead.
                    @Override
                    public void onAdClosed() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.adListener != null) {
                            KsInterstitialAdapter.this.adListener.onAdShown();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Passed on to adListener as onAdClosed, making this the single close signal
                    // callers receive.
                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.adListener != null) {
                            KsInterstitialAdapter.this.adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is passed on to adListener as onSkippedVideo.
                    @Override
                    public void onSkippedAd() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.adListener != null) {
                            KsInterstitialAdapter.this.adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Video start, end and error events are logged without telling adListener.
                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710904718782L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so events are routed correctly
                // even if the caller shows the ad straight from that callback.
                KsInterstitialAdapter.this.ksInterstitialAd.setAdInteractionListener(KsInterstitialAdapter.this.interactionListener);
                // The load is reported only after the ad, extra info and listener are all in
                // place.
                if (KsInterstitialAdapter.this.adListener != null) {
                    KsInterstitialAdapter.this.adListener.onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1710904718782L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs how many ads the SDK reported; the ads themselves arrive in
            // onInterstitialAdLoad.
            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                AppLog.info(KsInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * super.show runs first every time, even when the method then returns without showing
     * anything.
     */
    @Override
    public void show(Activity activity, int type) {
        super.show(activity, type);
        long startTime = System.currentTimeMillis();
        // A missing ad or activity makes this return silently: no failure is reported to
        // adListener.
        if (this.ksInterstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718783L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        KsVideoPlayConfig ksVideoPlayConfigBuild = new KsVideoPlayConfig.Builder().build();
        // Re-attaches the listener from the latest load in case the ad's listener was changed
        // after loading.
        this.ksInterstitialAd.setAdInteractionListener(this.interactionListener);
        // A muteMode of 0 leaves the SDK's default sound setting alone; 1 turns sound off, and any
        // other nonzero value turns it on (for example, 2 gives setVideoSoundEnable(true)).
        int i = this.muteMode;
        if (i != 0) {
            ksVideoPlayConfigBuild.setVideoSoundEnable(!(i == 1));
        }
        // The play config must be fully set before this call, since it is handed to the SDK with
        // the activity here.
        this.ksInterstitialAd.showInterstitialAd(activity, ksVideoPlayConfigBuild);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
