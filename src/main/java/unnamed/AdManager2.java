/*
 * Wraps an ad task from the component manager's ad provider and adds a load timeout and a prompt
 * shown after the ad closes. The constructors build or take an AdRequest, create the task and wrap
 * the caller's AdCallback4 in the inner AdListenerProxy, so every task callback passes through the
 * proxy before it reaches the caller. The load, show and proxy methods share one Handler and the
 * timedOut, tipText and dialogInfo fields. Loading arms a timeout, the proxy drops a result that
 * arrives after that timeout fired, and closing shows a tip view or dialog queued by the last show
 * call. Call a load method, check isReady, then show, and destroy the manager with the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

/**
 * 广告管理类
 * <p>
 * 一般用法：
 * 1. 实现广告回调 <br>
 * 2. 通过上下文，位置id，回调对象新建一个AdManager2对象<br>
 * 3. 调用{@link #loadDefault()}或{@link #loadWithTimeout(long)}进行加载（完成后会通过回调的{@link AdCallback4#onAdLoaded()}通知）<br>
 * 4. 通过{@link #isReady()}判断是否加载成功<br>
 * 5. 如果成功，调用{@link #show(Activity)}进行显示<br>
 * 6. 在界面的onPause和onResume回调中分别调用{@link #pause()}, {@link #resume()}<br>
 * 7. 在界面onDestroy回调中调用{@link #destroy()}<br>
 */
public class AdManager2 {

    /**
     * 广告任务
     */
    private final AdTask adLoader;
    private AdListenerProxy adListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * timeout runs there; this handler posts nothing but the timeout, so
     * removeCallbacksAndMessages(null) in load, show and the proxy cancels exactly that timeout.
     */
    private Handler handler = new Handler();
    /**
     * Set when the timeout fires and cleared by the next load result, which the proxy then drops;
     * loadWithTimeout resets it before arming a new timeout.
     */
    private boolean timedOut = false; // 是否超时
    private String tipText; // 关闭时显示的提示文案
    private Dialog2.Params dialogInfo = null;

    /**
     * 预加载，间隔大于0时延迟执行
     *
     * @param delayedPreload 延迟预加载间隔
     */
    public static void preload(AdRequest ad, int delayedPreload) {
        // A positive delay defers creating and preloading through ThreadHelper, and zero or a
        // negative value runs it at once; either way a fresh task is created, separate from any
        // AdManager2 instance.
        if (delayedPreload > 0) { // 是否需要延迟一定时间
            ThreadHelper.postMainDelayed(() -> ComponentManager.Companion.getInstance().getAdProvider().createAdTask(ad).preload(), delayedPreload);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAdTask(ad).preload();
        }
    }

    /**
     * 是否已经准备好
     */
    public boolean isReady() {
        return adLoader.isReady();
    }

    /**
     * 策略允许时预加载
     */
    public void showIfAvailable() {
        // Only preloads, and only when the user policy allows; nothing here displays the ad, so
        // show, showTip or showDialog is still needed.
        if (UserConfig.getInstance().isAllowedByPolicy()) {
            adLoader.preload();
        }
    }

    /**
     * 显示广告，关闭后显示提示文案
     */
    public void showTip(Activity anchor, String vlaue) {
        // Cancels a pending load timeout so it cannot report a failure while the ad is on screen.
        handler.removeCallbacksAndMessages(null);
        // In a debug build whose stored preference equals the decoded value, the real ad is
        // skipped and a close plus reward-finish is faked through the proxy; tipText is not stored
        // on this path.
        if (DebugFlags.isDebug() && MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadHelper.postMainDelayed(() -> notifyDismissed(), 1);
            return;
        }
        // AdListenerProxy.onAdClosed reads and then clears this value, showing it in an AdTipView
        // on the top activity.
        tipText = vlaue;
        adLoader.show(anchor);
    }

    /**
     * 带有提示弹窗的广告
     */
    public void showDialog(Activity anchor, String vlaue) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isDebug() && MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadHelper.postMainDelayed(() -> notifyClosed(), 1);
            return;
        }
        // Queued for AdListenerProxy.onAdClosed, which shows it only when no tip text is pending
        // and then drops it.
        dialogInfo = new Dialog2.Params();
        dialogInfo.duration = -1L;
        dialogInfo.content = vlaue;
        adLoader.show(anchor);
    }

    /**
     * 显示广告（不带提示）
     */
    public void show(Activity anchor) {
        // A null tip means onAdClosed shows no tip view, but a dialog queued by an earlier
        // showDialog whose ad never closed would still appear.
        showTip(anchor, null);
    }

    /**
     * 以默认超时加载广告
     */
    public void loadDefault() {
        // The timeout is in milliseconds, so the default allows 5 seconds.
        loadWithTimeout(5000);
    }

    public void pause() {
        adLoader.pause();
    }

    public void resume() {
        adLoader.resume();
    }

    public void setAdListener(AdCallback4 l) {
        // Builds a fresh proxy around the new callback and registers it on the task's request.
        adListener = new AdListenerProxy(adLoader, l);
        adLoader.getRequest().setListener(adListener);
    }

    public AdRequest getRequest() {
        return adLoader.getRequest();
    }

    public AdInfo4 getAdData() {
        return adLoader.getAdInfo();
    }

    public void release() {
        adLoader.release();
    }

    /**
     * Leaves adListener null, so the notify helpers do nothing until setAdListener is called.
     */
    public AdManager2(AdRequest ad) {
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(ad);
    }

    /**
     * @param ad     广告信息
     * @param loader 广告回调
     */
    public AdManager2(AdRequest ad, AdCallback4 loader) {
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(ad);
        adListener = new AdListenerProxy(adLoader, loader);
        adLoader.setListener(adListener);
    }

    public AdManager2(Context context, String posId, AdCallback4 l) {
        AdRequest ad = new AdRequest();
        ad.setContext(context);
        ad.setPositionId(posId);


        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(ad);
        adListener = new AdListenerProxy(adLoader, l);
        adLoader.setListener(adListener);
    }

    public AdManager2(Context context, String posId, ViewGroup container, AdCallback4 l) {
        AdRequest ad = new AdRequest();
        ad.setContext(context);
        ad.setPositionId(posId);
        ad.setContainer(container);

        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(ad);

        adListener = new AdListenerProxy(adLoader, l);
        adLoader.setListener(adListener);
    }


    public void loadWithTimeout(long timeOutMiss) {
        handler.removeCallbacksAndMessages(null);
        // The debug shortcut fakes a successful load after 2000 ms without loading the task or
        // arming the timeout.
        if (DebugFlags.isDebug() && MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadHelper.postMainDelayed(() -> notifyLoaded(), 2000);
            return;
        }
        adLoader.load();
        timedOut = false;
        // Trace: loadDefault at t=0 arms a 5000 ms timeout; an ad arriving at 3000 cancels it and
        // onAdLoaded is forwarded; an ad arriving at 6000 comes after the caller already got
        // onAdFailed at 5000, and the proxy swallows it.
        handler.postDelayed(() -> onTimeout(), timeOutMiss);
    }

    public void destroy() {
        adLoader.destroy();
    }

    /**
     * Used by the debug shortcuts; it calls onAdClosed through the proxy, so tip and dialog
     * handling runs, and then reports reward finish.
     */
    private void notifyClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
            adListener.onRewardFinish();
        }
    }

    private void notifyDismissed() {
        if (adListener != null) {
            adListener.onAdClosed();
            adListener.onRewardFinish();
        }
    }

    private void notifyLoaded() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * The failure goes through the proxy while timedOut is still false, so the proxy forwards it;
     * setting the flag afterwards makes the proxy drop the task's later result.
     */
    private void onTimeout() {
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    // 回调前处理逻辑
    public class AdListenerProxy extends AdCallback4 {

        /**
         * As an inner class, the proxy reads and resets the outer handler, timedOut, tipText and
         * dialogInfo; each callback calls the superclass first and then the wrapped listener,
         * which is called without a null check.
         */
        private final AdTask adLoader;
        private final AdCallback4 listener;

        public AdListenerProxy(AdTask loader, AdCallback4 l) {
            adLoader = loader;
            listener = l;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            listener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            listener.onAdShowed();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Cancels the pending timeout; if it already fired, this is the late result, so the
            // flag is reset and the result is dropped once.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            listener.onAdLoaded();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            listener.onStimulateSuccess();
        }

        @Override
        public void onAdShowFailed(ValuePair err) {
            super.onAdShowFailed(err);
            listener.onAdShowFailed(err);
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            listener.onSkippedVideo();
        }


        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (adLoader.getRequest() != null) {
                adLoader.getRequest().getPositionId();
            }

            // The tip takes priority over the dialog; each is cleared after use so it follows only
            // one close, and it is skipped without notice when no activity is on top.
            if (!TextUtils.isEmpty(tipText)) {
                Activity anchor = ActivityUtils.getTopActivity();
                if (anchor != null) {
                    AdTipView adTipView = new AdTipView(anchor);
                    adTipView.setData(getRequest().getPositionId(), tipText, null);
                    adTipView.show(getRequest().getPositionId());
                }
                tipText = null;


            } else if (dialogInfo != null) {
                Activity anchor = ActivityUtils.getTopActivity();
                if (anchor != null) {
                    Dialog2 dialog = new Dialog2(anchor);
                    dialog.show(dialogInfo);
                }
                dialogInfo = null;
            }

            listener.onAdClosed();
        }

        @Override
        public void onAdFailed(String reason) {
            super.onAdFailed(reason);
            // Same timeout handling as onAdLoaded; onTimeout also reaches this method while the
            // flag is still false, so its failure is forwarded.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            listener.onAdFailed(reason);
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();
            listener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            listener.onVideoFinish();
        }

        @Override
        public void onVideoCached() {
            super.onVideoCached();
            listener.onVideoCached();
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            listener.onAdComplete();
        }
    }
}
