/*
 * Animation callback for a splash ad. When the animation completes, it shows the ad's click-eye
 * view in the container held by the listener, then clears the shared SplashViewAnimator instance.
 * Both methods time their own work and print the elapsed milliseconds, with a decoded suffix, only
 * when the time passes a fixed threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 可点睛开屏回调
 */
public class SplashClickEyeCallback implements SplashViewAnimator.AnimationCallback {

    public final SplashAd2.ClickEyeListener adSettings;
    public final CSJSplashAd splashAd;

    public SplashClickEyeCallback(SplashAd2.ClickEyeListener adSettings, CSJSplashAd splashAd) {
        this.adSettings = adSettings;
        this.splashAd = splashAd;
    }

    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        splashAd.showSplashClickEyeView(adSettings.container);
        SplashViewAnimator.getInstance().clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
