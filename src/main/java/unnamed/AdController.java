/*
 * Wraps an AdRequestController and relays its ad events to one replaceable callback and any number
 * of added listeners. The constructor builds an inner AdCallback and hands it to the request
 * controller. Most events the controller raises go first to the current callback field, if one is
 * set, and then to every listener in the order they were added; expiry events are dropped. loadAd
 * and refreshAd set a loading flag and ask the shared AdPreloadManager to preload this controller.
 * When the preload reports false, they fall back to work on the request controller through
 * ThreadHelper. The other public methods pass straight through to the request controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * Holds the request controller that does the loading and showing. It is assigned last in the
     * constructor, after the inner callback it receives has been built.
     */
    private final AdRequestController loader;
    /**
     * Set only by loadAd (false) and refreshAd (true), never by load results, so it records which
     * of the two was called last rather than whether anything is in flight.
     */
    private boolean loading = false;
    /**
     * Read at the moment each event fires instead of being captured, so setCallback takes effect
     * from the next event on; null means events reach only the listeners.
     */
    private AdCallback callback;
    /**
     * Copy-on-write list: each dispatch loop walks a snapshot, so a listener added while an event
     * is being delivered is first called on the following event. Adding the same listener twice
     * makes it receive every event twice.
     */
    private final List<AdCallback> listeners = new CopyOnWriteArrayList<>();

    /**
     * Passes no callback; setCallback or addListener can supply receivers later.
     */
    public AdController(Context context, @NonNull TextWrapper textWrapper, AdSlotState strategy) {
        this(context, textWrapper, strategy, null);
    }

    /**
     * Uses a fresh default AdSlotState and no callback.
     */
    public AdController(Context context, @NonNull TextWrapper textWrapper) {
        this(context, textWrapper, new AdSlotState(), null);
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param strategy 广告策略
     * @param callback 广告回调
     */
    public AdController(Context context, @NonNull TextWrapper textWrapper, AdSlotState strategy, AdCallback callback) {
        this.callback = callback;
        // Bridge handed to the request controller below. Each forwarding handler calls the direct
        // callback before the listeners, so that callback always sees an event first.
        AdCallback inner = new AdCallback() {
            @Override
            public void onAdStart() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdStart();
                }
                for (AdListener each : listeners) {
                    each.onAdStart();
                }
            }

            @Override
            public void onAdLoading() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdLoading();
                }
                for (AdListener each : listeners) {
                    each.onAdLoading();
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdLoaded();
                }
                for (AdListener each : listeners) {
                    each.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag;
                tag = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdFailed(e);
                }
                for (AdListener each : listeners) {
                    each.onAdFailed(e);
                }
            }

            @Override
            public void onAdClicked() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdClicked();
                }
                for (AdListener each : listeners) {
                    each.onAdClicked();
                }
            }

            @Override
            public void onAdRewarded() {
                onAdReward(new AdRewardInfo()); // a reward without details (AdSlotController hands onAdReward to the app)
            }

            @Override
            public void onAdReward(AdRewardInfo rewardInfo) {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdReward(rewardInfo);
                }
                for (AdCallback each : listeners) {
                    each.onAdReward(rewardInfo);
                }
            }

            // The request controller's video-finish event reaches the outside receivers as
            // onAdVideoPlayed.
            @Override
            public void onVideoFinish() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdVideoPlayed();
                }
                for (AdCallback each : listeners) {
                    each.onAdVideoPlayed();
                }
            }

            @Override
            public void onAdInfo(ItemInfo itemInfo) {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdInfo(itemInfo);
                }
                for (AdCallback each : listeners) {
                    each.onAdInfo(itemInfo);
                }
            }

            // Expiry is not forwarded: neither the callback nor any listener hears of it.
            @Override
            public void onAdExpired(ItemInfo itemInfo) {
            }

            @Override
            public void onAdShown() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdShown();
                }
                for (AdListener each : listeners) {
                    each.onAdShown();
                }
            }

            @Override
            public void onAdDismissed() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdDismissed();
                }
                for (AdListener each : listeners) {
                    each.onAdDismissed();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onAdClosed();
                }
                for (AdListener each : listeners) {
                    each.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdController.this.callback != null) {
                    AdController.this.callback.onSkippedVideo();
                }
                for (AdListener each : listeners) {
                    each.onSkippedVideo();
                }
            }
        };
        loader = new AdRequestController(context, textWrapper, strategy, inner);
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Cleared before preloading starts, so isLoading reads false even while the preload is
        // still running.
        this.loading = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The outcome comes back through ValueCallback2. Unboxing a null result in the if would
        // throw NullPointerException. Only a false result triggers further work: reloadAd is
        // handed to ThreadHelper rather than being run directly inside the result callback.
        AdPreloadManager.getInstance().preload(this, new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultTag = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultTag = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadHelper.execute(loader::reloadAd);
                }
            }
        });
    }

    /**
     * 刷新广告
     */
    public void refreshAd() {
        // Same flow as loadAd, but the flag is set to true, and on a false preload result
        // resetState runs instead of reloadAd.
        this.loading = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloadManager.getInstance().preload(this, new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultTag = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultTag = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadHelper.execute(loader::resetState);
                }
            }
        });
    }

    /**
     * 返回广告位 code
     *
     * @return 广告位 code
     */
    public String getPlacementId() {
        return this.loader.getPositionId();
    }

    /**
     * 显示广告
     *
     * @param activity 活动
     */
    public void showInActivity(Activity activity) {
        this.loader.requestAd(activity, -1);
    }

    /**
     * 显示广告
     *
     * @param activity    活动
     * @param strategy    广告策略
     */
    public void showAd(Activity activity, AdSlotState strategy) {
        this.loader.showAd(activity, strategy);
    }

    /**
     * 设置广告回调
     *
     * @param callback 回调
     */
    public void setCallback(AdCallback callback) {
        // Replaces rather than adds: only one direct callback exists at a time, and passing null
        // removes it while leaving listeners in place.
        this.callback = callback;
    }

    /**
     * 添加广告回调方法
     *
     * @param adListener 回调
     */
    public void addListener(AdCallback adListener) {
        // Listeners are kept for the life of this object. A null listener is stored as is and
        // would cause a NullPointerException on the next dispatch.
        this.listeners.add(adListener);
    }

    /**
     * 返回广告状态
     *
     * @return 广告状态
     */
    public AdRequestState getAdInfo() {
        return this.loader.getAdInfo();
    }

    /**
     * 返回标记：refreshAd 时置为 true，loadAd 时置为 false
     *
     * @return 标记
     */
    public boolean isLoading() {
        return this.loading;
    }

    public void destroy() {
        this.loader.notifyAdClosed();
    }

    public void release() {
        this.loader.startLoadTask();
    }

    /**
     * 返回广告策略
     *
     * @return 广告策略
     */
    public AdSlotState getConfig() {
        return this.loader.getStrategy();
    }

    public void bindActivity(Activity activity) {
        this.loader.prefetchAd(activity);
    }

    public void stopAd() {
        this.loader.bindLoader();
    }

    /**
     * 返回加载器
     *
     * @return 加载器
     */
    public AdLoader getAdLoader() {
        // Resolved through the request controller on every call; this class keeps no copy.
        return this.loader.resolveLoader();
    }

    public void resume() {
        this.loader.reload();
    }

    public void pause() {
        this.loader.reloadAd();
    }
}
