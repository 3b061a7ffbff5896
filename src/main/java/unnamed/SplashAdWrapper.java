/*
 * Loads a splash ad through the KsAdSDK load manager once the SDK is ready, keeps the loaded ad in
 * splashAd, and later draws its view into the container held by slotState. The SDK's load and
 * interaction callbacks are forwarded to the shared adListener, and failures go through
 * notifyFailed. The load must succeed before show or getReflectTarget are called, since both read
 * splashAd. The many small tag and listener getters each return the same ad id or the same
 * adListener field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class SplashAdWrapper extends KsRewardBidAd {

    /**
     * Stays null until onSplashScreenAdLoad delivers a non-null ad; the null path leaves any
     * earlier value in place.
     */
    private KsSplashScreenAd splashAd;

    public SplashAdWrapper(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String defaultApkLabel) {
        super(context, urlHandler, positionConfigItem, adListener, adSlotState, defaultApkLabel);
    }

    @Override
    public void reportFirstLoader() {
        // The request is not sent here; requestSplashAd is handed to runWhenSdkReady and runs only
        // when that method invokes it.
        runWhenSdkReady(this::requestSplashAd);
    }

    private void requestSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                AppLog.error(getLoadErrorTag(), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + errorCode + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + msg);
                // An error produces two failure notifications: notifyFailed() with no message,
                // then notifyFailed with the error code and message joined.
                resetOnError();
                reportError(errorCode + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRequestResult(int usableAdCount) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                AppLog.info(getLoadTag(), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad counts as an empty fill and takes the same two-step failure path as an
                // error.
                if (ksSplashScreenAd == null) {
                    resetOnEmpty();
                    reportEmptyAd(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    return;
                }
                setSplashAd(ksSplashScreenAd);
                // The ad is stored before its media extra info is read, so getSplashAd here
                // returns the ad just delivered.
                applyExtraInfo(getSplashAd().getMediaExtraInfo());
                // Both getters return adListener, so this check only stops the onAdLoaded call
                // when no listener was supplied.
                if (getLoadCheckListener() != null) {
                    getLoadListener().onAdLoaded();
                }
            }
        });
    }

    private String getLoadErrorTag() {
        return getAdId();
    }

    @Override
    public Object getReflectTarget() throws Throwable {
        // The SDK does not expose the ad template, so it is read reflectively
        Field field = splashAd.getClass().getDeclaredField(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo info = null;
        // Only the first AdInfo is returned; the result is null when the template is null or its
        // list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            info = adTemplate.adInfoList.get(0);
        }
        return info;
    }

    @Override
    public void show(Activity activity, int type) {
        // The superclass show always runs, even when rendering is skipped below for lack of an ad,
        // slot state or container.
        super.show(activity, type);
        if (splashAd == null) {
            return;
        }
        if (this.slotState == null) {
            return;
        }
        if (this.slotState.getContainer() == null) {
            return;
        }
        renderSplashView(activity, this.slotState.getContainer());
    }

    private void renderSplashView(Activity activity, ViewGroup viewGroup) {
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLog.info(getClickTag(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (getClickCheckListener() != null) {
                    getClickListener().onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                AppLog.info(getEndTag(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (getEndCheckListener() != null) {
                    getCloseListener().onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String message) {
                AppLog.info(getErrorTag(), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + code + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + message);
                // AdCallback listeners receive the code and message wrapped in an ItemInfo; any
                // other listener gets only the message through onAdFailed; with no listener the
                // error is only logged.
                if (adListener instanceof AdCallback) {
                    ((AdCallback) adListener).onAdInfo(new ItemInfo(code, message));
                } else if (adListener != null) {
                    adListener.onAdFailed(message);
                }
            }

            @Override
            public void onAdShowStart() {
                AppLog.info(getStartTag(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (getStartCheckListener() != null) {
                    getShowListener().onAdShown();
                }
            }

            // The three download-tips dialog events are ignored.
            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onSkippedAd() {
                AppLog.info(getSkipTag(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener() != null) {
                    // A skip is reported through onAdClosed, the same callback used when the show
                    // ends normally, so a listener cannot tell the two apart from this call alone.
                    getSkipListener().onAdClosed();
                }
            }
        });
        // The container's existing children are not removed, so each successful call adds one more
        // splash view.
        if (splashView != null) {
            viewGroup.addView(splashView);
        }
    }

    private String getEndTag() {
        return getAdId();
    }

    private String getErrorTag() {
        return getAdId();
    }

    private String getStartTag() {
        return getAdId();
    }

    private String getSkipTag() {
        return getAdId();
    }

    private String getClickTag() {
        return getAdId();
    }

    @Override
    public boolean isCacheable() {
        // Always true, regardless of whether an ad has been loaded.
        return true;
    }

    private KsSplashScreenAd getSplashAd() {
        return splashAd;
    }

    private void setSplashAd(KsSplashScreenAd ksSplashScreenAd) {
        this.splashAd = ksSplashScreenAd;
    }

    private String getLoadTag() {
        return getAdId();
    }

    /**
     * resetOnError and resetOnEmpty both call the no-argument notifyFailed, so the error and empty
     * paths notify in the same way.
     */
    private void resetOnError() {
        notifyFailed();
    }

    private void resetOnEmpty() {
        notifyFailed();
    }

    private void reportError(String msg) {
        notifyFailed(msg);
    }

    private void reportEmptyAd(String msg) {
        notifyFailed(msg);
    }

    /**
     * Every listener getter from here to the end returns the same adListener field; the
     * check-and-call pairs above therefore test and call one object.
     */
    private AdListener getLoadListener() {
        return adListener;
    }

    private AdListener getLoadCheckListener() {
        return adListener;
    }

    private AdListener getShowListener() {
        return adListener;
    }

    private AdListener getStartCheckListener() {
        return adListener;
    }

    private AdListener getEndCheckListener() {
        return adListener;
    }

    private AdListener getCloseListener() {
        return adListener;
    }

    private AdListener getClickListener() {
        return adListener;
    }

    private AdListener getClickCheckListener() {
        return adListener;
    }

    private AdListener getSkipListener() {
        return adListener;
    }

    private AdListener getSkipCheckListener() {
        return adListener;
    }
}
