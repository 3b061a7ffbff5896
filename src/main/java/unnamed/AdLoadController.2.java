package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdLoaderChain implements Observer {

    public static final int STATE_ACTIVE = 1;

    public AdLoaderChain delegate;

    public boolean fallbackEnabled;

    private boolean skipLoaderSelection;

    private boolean hasPendingShow;

    public boolean delayedLoadPending;

    public boolean autoShowEnabled;

    private AdLoader pendingLoader;

    private AdLoader delayedLoader;

    public boolean isPaused;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean initialized;

    public AdLoader currentLoader;

    private void dispatchLoad() {
        long timestamp = System.currentTimeMillis();
        if (this.delayedLoadPending) {
            if (currentLoader != null) {
                AdLoader loader = pollFirst();
                if (loader == null || loader != currentLoader) {
                    if (currentLoader.getChain() != null) {
                        currentLoader.getChain().putLoader(sourceKey, currentLoader);
                        if (currentLoader.getAdRequest() != null) {
                            currentLoader.getAdRequest().saveConfig(sourceKey);
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1710904718996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!autoShowEnabled && !isPaused && !validateChain()) {
            AppLog.infoOptionalFile(tag,
                    requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enableSimpleLog);
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1710904718996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(tag,
                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader newLoader = skipLoaderSelection ? null : selectCandidateLoader();
        if (newLoader == null) {
            AppLog.info(tag,
                    requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(tag,
                    requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + newLoader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPrice());
        }
        boolean shouldReplace = false;
        AdLoader secondLoader = null;
        if (!initialized) {
            AppLog
                    .infoOptionalFile(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}), enableSimpleLog);
            if (newLoader != null && delegate != null) {
                // 与委托链快照中的最优、次优加载器比价
                AdLoaderSelection selection = delegate.getSnapshot();
                AdLoader bestBefore = selection.best;
                secondLoader = selection.second;
                double price = newLoader.getEcpm();
                if (bestBefore != null) {
                    double beforePrice = bestBefore.getEcpm();
                    AppLog.info(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestBefore.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + beforePrice);
                    if (price >= beforePrice) {
                        AppLog.info(tag,
                                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        shouldReplace = true;
                    } else {
                        if (bestBefore.loading) {
                            bestBefore = null;
                        } else {
                            if (secondLoader == null) {
                                AppLog.info(tag,
                                        requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                bestBefore = null;
                                shouldReplace = true;
                            } else {
                                double beforeSecondPrice = secondLoader.getEcpm();
                                AppLog.info(tag,
                                        requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + secondLoader.getSourceName() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + beforeSecondPrice);
                                if (price >= beforeSecondPrice) {
                                    AppLog.info(tag, requestLogPrefix +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    bestBefore = secondLoader;
                                    shouldReplace = true;
                                } else {
                                    bestBefore = null;
                                }
                            }
                        }
                    }
                    secondLoader = bestBefore;
                } else if (secondLoader != null) {
                    double beforeSecondPrice = secondLoader.getEcpm();
                    AppLog.info(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + secondLoader.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + beforeSecondPrice);
                    if (price >= beforeSecondPrice) {
                        AppLog
                                .info(tag, requestLogPrefix +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        shouldReplace = true;
                    } else {
                        secondLoader = null;
                    }
                }
            }
            if (!shouldReplace) {
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1710904718996L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (newLoader != null) {
            AppLog
                    .infoOptionalFile(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}), enableSimpleLog);
            boolean shouldContinue = !provider.hasFlag64();
            boolean bidLimitEnabled = provider.hasFlag64();
            Double bidLimit = provider.getBidLimitEcpm();
            if (bidLimitEnabled) {
                if (bidLimit != null && newLoader.getPrice() < bidLimit) {
                    AppLog.infoOptionalFile(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + newLoader.label +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    provider.getBidLimitEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            enableSimpleLog);
                    AdLoader item = newLoader;
                    // 沿链逐个处理，符合条件的加载器替换为 newLoader
                    while (item != null) {
                        if (item.isReady()) {
                            if (item.isBiddingSupported()) {
                                item.replaceWith(newLoader);
                            } else {
                                if (item.cached) {
                                    if (item.loading) {
                                        item.replaceWith(newLoader);
                                    }
                                }
                            }
                        }
                        item = item.getNext();
                    }
                    clear(false);
                    loadFinished = true;
                    hasPendingShow = false;
                    if (currentLoader != null) {
                        AdLoaderChain chain = currentLoader.getChain();
                        if (chain != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeWithLog(currentLoader, false);
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    AppLog.infoOptionalFile(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    provider.getBidLimitEcpm(), enableSimpleLog);
                    shouldContinue = true;
                }
            }
            if (shouldContinue) {
                if (shouldReplace || (initialized && fallbackEnabled)) {
                    if (shouldReplace) {
                        AppLog.infoOptionalFile(tag,
                                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                enableSimpleLog);
                    }
                    if (initialized && fallbackEnabled) {
                        AppLog.infoOptionalFile(tag,
                                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                enableSimpleLog);
                    }
                    AdLoader tmp = findBestLoader(newLoader);
                    if (secondLoader != null) {
                        if (secondLoader.cached && secondLoader.loading) {
                            if (tmp == null || secondLoader.getPrice() > tmp.getPrice()) {
                                tmp = secondLoader;
                            }
                        }
                    }
                    newLoader.setNext(tmp);
                    if (newLoader.isReady()) {
                        if (newLoader.isBiddingSupported()) {
                            hasPendingShow = true;
                        }
                    }
                    moveToHead(newLoader);
                } else {
                    AppLog.infoOptionalFile(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    newLoader.getPrice()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPrice(),
                            enableSimpleLog);
                    if (newLoader.getPrice() >= currentLoader.getPrice()) {
                        AppLog.infoOptionalFile(tag,
                                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                enableSimpleLog);
                        AdLoader tmp = findBestLoader(newLoader);
                        if (tmp == null || !(tmp.getPrice() > currentLoader.getPrice())) {
                            tmp = currentLoader;
                        }
                        newLoader.setNext(tmp);
                        if (newLoader.isReady()) {
                            if (newLoader.isBiddingSupported()) {
                                hasPendingShow = true;
                            }
                        }
                        moveToHead(newLoader);
                    } else {
                        AppLog.infoOptionalFile(tag,
                                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                enableSimpleLog);
                        loadFinished = true;
                        if (provider.hasFlag64()) {
                            if (provider.getBidLimitEcpm() != null &&
                                    newLoader.getEcpm() >= provider.getBidLimitEcpm()) {
                                AppLog.infoOptionalFile(tag,
                                        requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + provider.getBidLimitEcpm(), enableSimpleLog);
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                removeWithLog(newLoader, false);
                                newLoader.setNext(null);
                                if (newLoader.isBiddingSupported()) {
                                    if (!newLoader.loading) {
                                        delayedLoadPending = true;
                                        delayedLoader = newLoader;
                                        mainHandler.postDelayed(() -> startDelayedLoad(newLoader), timeout);
                                        ((BaseAdLoader) newLoader).logLoadStart();
                                    }
                                } else {
                                    if (newLoader.loading) {
                                        AppLog
                                                .infoOptionalFile(tag,
                                                        requestLogPrefix + StringDecoder.decode(
                                                                new byte[]{}, new byte[]{}), enableSimpleLog);
                                        putLoader(sourceKey, newLoader);
                                        releaseFromProvider(newLoader);
                                    }
                                }
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderChain chain = currentLoader.getChain();
                            if (chain != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeWithLog(currentLoader, false);
                            }
                        }
                        moveToHead(currentLoader);
                    }
                }
            }
        } else {
            AppLog.infoOptionalFile(tag,
                    requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enableSimpleLog);
            if (fallbackEnabled) {
                startLoading();
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1710904718996L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.infoOptionalFile(tag,
                    requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement,
                    enableSimpleLog);
            loadFinished = true;
            if (currentLoader != null) {
                AdLoaderChain chain = currentLoader.getChain();
                if (chain != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeWithLog(currentLoader, false);
                }
            }
            moveToHead(currentLoader);
        }
        attemptPreload();
        if (hasPendingShow) {
            AppLog
                    .infoOptionalFile(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}), enableSimpleLog);
            AdLoader firstLoader = peekNextLoader();
            if (firstLoader == null) {
                if (!loadFinished) {
                    AppLog.warn(tag,
                            requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                firstLoader.release();
            }
            if (firstLoader instanceof BaseAdLoader && firstLoader.isReady() &&
                    firstLoader.isBiddingSupported()) {
                if (!firstLoader.loading) {
                    AppLog
                            .infoOptionalFile(tag,
                                    requestLogPrefix + StringDecoder.decode(new byte[]{},
                                            new byte[]{}), enableSimpleLog);
                    pendingLoader = firstLoader;
                    delayedLoadPending = true;
                    mainHandler.postDelayed(() -> startLoad(), timeout);
                    ((BaseAdLoader) pendingLoader).logLoadStart();
                    pendingLoader.timer.start(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - timestamp;
                    if (elapsed > 1710904718996L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        AdLoader reuseLoader = pollFirst();
        if (reuseLoader != null) {
            if (reuseLoader.isReady() || reuseLoader.canReuse()) {
                replaceLoader(reuseLoader, currentLoader);
            }
            reuseLoader.release();
        }
        fetchAds();
        String loaderResult2 = "";
        if (reuseLoader != null) {
            loaderResult2 = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    reuseLoader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reuseLoader.getSourceName()
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reuseLoader.getPrice()
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLog.infoOptionalFile(tag,
                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loaderResult2,
                enableSimpleLog);
        AppLog.infoOptionalFile(tag,
                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enableSimpleLog);
        tryFill(reuseLoader);
        AdLoader queueEarliest3 = pollFirst();
        String loaderResult4 = "";
        if (queueEarliest3 != null) {
            loaderResult4 = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    queueEarliest3.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    queueEarliest3.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    queueEarliest3.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLog.infoOptionalFile(tag,
                requestLogPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loaderResult4,
                enableSimpleLog);
        ThreadHelper.postToMain(() -> notifyLoadSuccess());
        delayedLoadPending = true;
        if (provider != null) {
            provider.saveConfig(sourceKey);
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
