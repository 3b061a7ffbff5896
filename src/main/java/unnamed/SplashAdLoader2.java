/*
 * Splash-position variant of the native feed adapter. It reports its source type as SPLASH and,
 * when the slot state supplies a container, returns a SplashAdView built on that container in
 * place of the base template. It keeps the most recent splash view so that view's animator can be
 * cancelled when a newer one replaces it or when the adapter is released.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader2 extends GdtNativeFeedAd {
    /**
     * Refers to at most one live view; it is null until a container is found and again after
     * release.
     */
    private SplashAdView splashView;

    public SplashAdLoader2(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener l, AdSlotState adSlotState, String parentAlias) {
        super(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718464L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public NativeAdTemplate wrapAdCallback(NativeAdTemplate adView) {
        long start = System.currentTimeMillis();
        // Without slot state or without a container the base class's template is returned and
        // splashView is left as it was.
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (container == null) {
            NativeAdTemplate template = super.wrapAdCallback(adView);
            long __elapsed = System.currentTimeMillis() - start;
            if (__elapsed > 1710904718464L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return template;
        }
        SplashAdView splashAdView = new SplashAdView(context, container);
        // The previous view's animator is stopped before it is replaced, so a repeated call does
        // not leave an older animation running.
        if (null != splashView) {
            splashView.cancelAnimator();
        }
        splashView = splashAdView;
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718464L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdView;
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // The base release runs first, then the animator is cancelled and the reference dropped,
        // so a second release does nothing more here.
        super.release();
        if (null != splashView) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718464L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
