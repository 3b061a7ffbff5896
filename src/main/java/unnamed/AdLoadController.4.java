package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    public boolean delayedLoadPending;

    public boolean initialized;
    public AdLoaderChain delegate;
    public boolean autoShowEnabled;
    public AbstractAdLoadController adHolder;
    public static final int STATE_ACTIVE = 1;

    public boolean isPaused;
    private boolean loadFinished;

    private boolean destroyed = false;

    private void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        isPaused = true;
        AppLog.infoOptionalFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        finishLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void activateLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.liIii1(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadFailed() {
        /**
         * 通知加载失败
         */
        long startTime = System.currentTimeMillis();
        if (provider != null)
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.infoOptionalFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadSuccess() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollFirst();
        if (provider != null && loader != null) {
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1lI().II1l1Ilii());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.IIli1lI1());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1l1lliII());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.isReady2());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI());

        }
        String sourceName = (loader != null) ? loader.i1ii1iI() : "";
        AppLog.infoOptionalFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshAdState() {
        /**
         * 向上游请求广告
         */
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean autoLoadCondition = autoShowEnabled || isLoadReady();
        boolean adHolderCondition = delegate == null;
        boolean moveExpiredNotify = initialized && adHolder == null;
        boolean moveNotExpired = adHolder != null && (adHolder.validateChain() || adHolder.reportEnabled);
        if (adHolderCondition || moveExpiredNotify || moveNotExpired) {
            adHolderCondition = true;
        } else {
            adHolderCondition = false;
        }
        AppLog.debugChunkedShort(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoLoadCondition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adHolderCondition);
        if (autoLoadCondition && adHolderCondition) {
            getProvider().requestAd(adId);
            AppLog.debugChunkedShort(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishLoad(AdLoader remainingLoader) {
        long startTime = System.currentTimeMillis();
        if (remainingLoader != null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.discardLoader(remainingLoader);
        }
        delayedLoadPending = false;
        filled = false;
        loadFinished = true;
        if (cacheEnabled) {
            loadInBackground();
        } else {
            scheduleNextCheck();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查加载器链，最多检查 25 个加载器
     *
     * @return 有加载器未就绪或已取消时返回 false
     */
    private boolean isQueueReady() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        int step = 25;
        while (current != null && step > 0) {
            if (!current.Iilllli) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.iilli) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            step--;
            current = current.iIili();
        }
        // 链过长（可能成环）时记录调用栈
        if (step == 0 && AppLog.isDebugEnabled()) {
            AppLog.logWithStack(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    private void notifyLoadedAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onAdInfoCompleted(AdInfo3 adInfo) {
        long startTime = System.currentTimeMillis();
        setThreshold(adInfo.price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadedState() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollFirst();
        if (provider != null && loader != null) {
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1lI().II1l1Ilii());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.IIli1lI1());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1l1lliII());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.isReady2());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI());

        }
        String sourceName = (loader != null) ? loader.i1ii1iI() : "";
        AppLog.infoOptionalFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void preloadAd() {
        long startTime = System.currentTimeMillis();
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader nextloader = peekNextLoader();
        if (nextloader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = head;
        while (current != null) {
            if (current != nextloader && current.lllIl11()) {

                if (current.lI11()) {
                    current.ill1l(nextloader);
                } else if (current.Iilllli && current.iilli) {
                    current.ill1l(nextloader);
                }
            }
            current = current.iIili();
        }
        clear(false);
        moveToHead(nextloader);
        AppLog.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
