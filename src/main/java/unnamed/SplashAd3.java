/*
 * Splash-screen variant of the feed loader that reports itself as the SPLASH source type. When its
 * slot state supplies a container view, it builds a SplashAdView in that container instead of
 * using the parent's layout. Each new view replaces the stored one after the old one's animator is
 * cancelled. release cancels and drops the stored view after the parent's release, so this class
 * holds at most one splash view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告：
 * 包含对 {@link SplashAdView} 的管理。
 */
public class SplashAd3 extends FeedAdLoader {
    /**
     * Most recent splash view created by wrapAdCallback; null until then and again after release.
     * It is public, so other code may read or replace it.
     */
    public SplashAdView splashView;

    /**
     * All arguments go to the parent unchanged; splashView stays null until wrapAdCallback builds
     * one.
     */
    public SplashAd3(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem config, AdListener adLoadCallback, AdSlotState declineEventReporter, String sectionId) {
        super(context, urlHandler, config, adLoadCallback, declineEventReporter, sectionId);
    }

    /**
     * 销毁时一并释放开屏视图
     */
    @Override
    public void release() {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // Parent cleanup runs first, then the splash animator is stopped; the null check lets
        // release run again without touching a dropped view.
        super.release();
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718371L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports SPLASH, whatever the configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long debug_tool_count_time_start = System.currentTimeMillis();
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718371L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.SPLASH;
    }

    /**
     * 创建广告展示布局
     */
    @Override
    public NativeAdTemplate wrapAdCallback(NativeAdTemplate container) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // 检查父容器（可能为 null）
        ViewGroup container2 = slotState == null ? null : slotState.getContainer();
        if (container2 == null) {
            // 没有容器时交给父类创建
            NativeAdTemplate createAdView = super.wrapAdCallback(container);
            long debug_tool_count_time_end = System.currentTimeMillis();
            long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
            if (debug_tool_count_time_to > 1710904718371L) {
                System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return createAdView;
        }
        // 创建新的开屏广告布局
        SplashAdView view = new SplashAdView(context, container2);
        // 释放旧布局
        if (splashView != null) {
            // The previous view's animator is cancelled before the field is overwritten, because
            // this class loses its only reference to that view afterwards.
            splashView.cancelAnimator();
        }
        // 更新布局
        splashView = view;
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718371L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
