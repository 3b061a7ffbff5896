/*
 * Filters ad loaders by price as they enter, leave or are replaced in the cache managed by
 * AdLoadController. The filter applies only to loaders that are loaded or loading, and compares
 * their eCPM with a threshold chosen by AdConfigFlags. Loaders below the threshold are refused by
 * putLoader, skip the parent's release handling, and are discarded rather than re-cached by
 * replaceLoader. Fill and load requests are declined, and showAd does nothing. The constructor
 * builds logPrefix once from the placement, cache path, source key and active label, and every log
 * line reuses it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 价格过滤控制器
 * <p>
 * - 继承自 AdLoadController，用于控制广告加载流程中的价格策略。
 * - 提供了基于价格策略的广告加载管理逻辑，
 * 包括是否进行填充（fill）、广告缓存（put）、广告释放（release）以及广告替换（replace）。
 */
public class PriceFilterListener extends AdLoadController {

    /**
     * The flags are checked in order, so the primary label wins over the others. Only the
     * custom-prefix branch also replaces the log title, and with no flag set the trailing label is
     * empty. placement and sourceKey are read after super(settings), so they hold whatever the
     * parent constructor set.
     */
    public PriceFilterListener(CacheSettings settings) {
        super(settings);
        String logTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        String end;
        if (AdConfigFlags.hasPrimaryLabel()) {
            end = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.hasSecondaryLabel()) {
            end = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.hasTertiaryLabel()) {
            end = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.hasCustomPrefix()) {
            end = StringDecoder.decode(new byte[]{}, new byte[]{});
            logTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            end = "";
        }
        logPrefix = logTitle + StringDecoder.decode(new byte[]{}, new byte[]{})
                + placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + end + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 检查价格是否满足条件
     *
     * @param adLoader 广告加载器
     * @return 是否满足价格条件
     */
    private boolean checkPrice(AdLoader adLoader) {
        // Returns true when the price is too low to keep. The secondary label is checked before
        // the custom prefix, so with both set the advance-money rule applies. Under that rule a
        // missing amount counts as 0 and the test is inclusive: with 3.0, an eCPM of 3.0 fails.
        // Under the custom prefix the test is strict, and a missing bound lets every price pass.
        // With neither flag set, nothing fails.
        long b = System.currentTimeMillis();
        double price = adLoader.getEcpm();
        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

        if (AdConfigFlags.hasSecondaryLabel()) {
            double advanceMoney = 0d;
            if (AdConfigFlags.getAdvanceMoney() != null) {
                advanceMoney = AdConfigFlags.getAdvanceMoney();
            }
            AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + advanceMoney);
            boolean isOver = price <= advanceMoney;
            long c = System.currentTimeMillis() - b;
            if (c > 1710904719011L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOver;
        } else if (AdConfigFlags.hasCustomPrefix()) {
            Double challengerLowerBound = AdConfigFlags.getChallengerLowerBound();
            AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + challengerLowerBound);
            boolean isOver = false;
            if (challengerLowerBound != null) {
                isOver = price < challengerLowerBound;
            }
            long c = System.currentTimeMillis() - b;
            if (c > 1710904719011L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOver;
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检查广告加载器的状态（加载广告处于已填充或即将加载完成）
     *
     * @param adLoader 广告加载器
     * @return 是否加载器可用
     */
    private boolean isLoaderReady2(AdLoader adLoader) {
        long b = System.currentTimeMillis();
        // A null loader counts as not ready, so the callers' && checks never pass null on to
        // checkPrice.
        boolean isReady = adLoader != null && (adLoader.isLoaded() || adLoader.isLoading());
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * 尝试填充广告
     *
     * @param adLoader 广告加载器
     * @return boolean
     */
    @Override
    public boolean tryFill(AdLoader adLoader) {
        // Always returns false, declining every fill request whatever the loader.
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void releaseFromProvider(AdLoader provider) {
        long b = System.currentTimeMillis();
        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A ready loader under the price threshold is only logged, and the method returns before
        // super.releaseFromProvider, so the parent's release handling is skipped for it. Loaders
        // that are idle or priced high enough go through the parent as usual.
        if (isLoaderReady2(provider) && checkPrice(provider)) {
            AppLog.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long c = System.currentTimeMillis() - b;
            if (c > 1710904719011L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.releaseFromProvider(provider);
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void replaceLoader(AdLoader oldLoader, AdLoader newLoader) {
        long b = System.currentTimeMillis();

        // A low-priced outgoing loader gets a flag-specific note and is discarded. Otherwise it is
        // discarded, put back under this controller's sourceKey and moved to the head.
        if (oldLoader != null) {
            double oldPrice = oldLoader.getEcpm();
            AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (checkPrice(oldLoader)) {
                if (AdConfigFlags.hasSecondaryLabel()) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdConfigFlags.hasCustomPrefix()) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldLoader.fallbackEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                discardLoader(oldLoader);
            } else {
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(oldLoader);
                // This call goes through the override below, so the price check runs again.
                // Because checkPrice has just returned false, it reaches super.putLoader as long
                // as the flags have not changed in between.
                putLoader(sourceKey, oldLoader);
                moveToHead(oldLoader);
            }
        }

        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean canLoad() {
        // Always false, so any caller that asks canLoad never starts a load through this
        // controller.
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void putLoader(String sourceKey, AdLoader newLoader) {
        long b = System.currentTimeMillis();
        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Worked case with the secondary label and an advance amount of 3.0: a loaded loader at
        // 2.5 is logged and dropped, while one at 3.5 is handed to super.putLoader. Loaders that
        // are neither loaded nor loading skip the price test and are always passed on.
        if (isLoaderReady2(newLoader) && checkPrice(newLoader)) {
            AppLog.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long c = System.currentTimeMillis() - b;
            if (c > 1710904719011L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.putLoader(sourceKey, newLoader);
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int type) {
        // Shows nothing; the call leaves the loaders and the cache untouched.
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719011L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
