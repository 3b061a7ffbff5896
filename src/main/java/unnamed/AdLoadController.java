/*
 * Decides which loader in a linked chain (head, getNext, moveToHead from AdLoaderChain) heads the
 * chain, and when a round reports success or failure. Loader results arrive through onLoaderAdded,
 * doLoad or dispatchLoader2. They go to dispatchLoader when cacheEnabled is set, and to
 * processLoadedLoader otherwise. Both compare ecpm, move the winner to head and schedule
 * selectAndLoad or dispatchLoad on the main thread. AdInfo3 updates reaching update() supply the
 * response holder and the price threshold that those selections read. delayedLoadPending marks a
 * round as answered, filled opens peekNextLoader and selectLoader, and loaderStates plus two
 * main-looper handlers track loaders waiting on timeouts.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * Receives AdInfo3 updates as an Observer through update(); subclasses supply replaceLoader, the
 * one abstract step.
 */
public abstract class AdLoadController extends AdLoaderChain implements Observer {
    public static final int NO_VALUE = -1;
    /**
     * Message code that scheduleDelayedLoad posts and messageHandler acts on. dispatchLoader
     * cancels it with the literal 1 in removeMessages, so that literal and this value must stay
     * equal.
     */
    public static final int STATE_ACTIVE = 1;
    private static final int MAX_LOADERS = 25;
    // Marks the loader carried by a STATE_ACTIVE message as active and logs it
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();

            if (msg.what == STATE_ACTIVE) {
                AdLoader loader = (AdLoader) msg.obj;
                // Setting TRUE records that the loader's delayed wait ran out before its result
                // counted. allLoadersReady then treats a ready loader with TRUE as settled, and
                // dispatchLoader parks a cached bidding loader with TRUE in the cache instead of
                // ranking it.
                AdLoadController.getLoaderStates(AdLoadController.this).put(loader, Boolean.TRUE);
                AppLog.infoOptionalFile(AdLoadController.this.tag,
                        AdLoadController.this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSource().getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), AdLoadController.this.pending);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904718995L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Wait state per bidding loader. No entry means no wait was started, FALSE means
     * dispatchLoader scheduled a delayed STATE_ACTIVE message, and TRUE means that message already
     * fired. dispatchLoader removes the entry when the loader's result is processed or parked.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Carries the round's timeouts: the strategy timeout from getSourceName, startLoad from
     * dispatchLoad, and scheduleDelayedLoad for a detached loader. Each
     * removeCallbacksAndMessages(null) on it cancels all of them together, which is how a settled
     * result stops every pending timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean autoShowEnabled;
    /**
     * Head of the response holder's chain, assigned only in setResponse. dispatchLoad and
     * selectAndLoad weigh new candidates against its ecpm and put it back at head when they lose.
     */
    public AdLoader currentLoader;
    /**
     * Becomes true in setResponse and is never cleared in this class. Until then the first-round
     * rules in dispatchLoad and selectAndLoad apply instead of the comparison with currentLoader.
     */
    public boolean initialized;
    public boolean paused = false;
    /**
     * Set by either startLoad once the pending loader's timeout fires. Afterwards
     * processLoadedLoader only collects that loader's late result in loaders, and dispatchLoad no
     * longer waits on validateChain.
     */
    public boolean isPaused;
    /**
     * True when setResponse got no holder, or a holder with an empty chain. In that case
     * dispatchLoad and selectAndLoad fall back to startLoading when no loader qualifies, and they
     * take the best loader without comparing it against currentLoader.
     */
    public boolean fallbackEnabled;
    /**
     * Set whenever a result has been handed out or a delayed load is pending, and cleared only in
     * finishLoad. While it is true, dispatchLoader and selectAndLoad park or report further
     * results instead of starting a new selection.
     */
    public boolean delayedLoadPending;
    // an ad is at hand when the load strategy starts (AdLoadController2)
    public boolean cached;
    /**
     * Strategy that drives the round. In getSourceName it decides whether loading starts at all,
     * and it supplies the timeout runnable. It hears through onValidated, onQueueReady and execute
     * how the chain settled. It is used without null checks, so setListener must run before any of
     * those paths.
     */
    private AdLoadStrategy listener;
    /**
     * Makes preloadAd do its rebuild at most once; it is set true after a completed rebuild and is
     * not cleared in this class.
     */
    private boolean destroyed = false;
    public AdLoaderChain delegate;
    public AbstractAdLoadController adHolder;
    /**
     * Set when the winner put at head is ready and supports bidding. dispatchLoad then waits for
     * that loader through pendingLoader, and fetchAds holds off its request until loadFinished.
     * Only the bid-limit branch of dispatchLoad clears it.
     */
    private boolean hasPendingShow;
    /**
     * Set when a round ends without waiting on a pending loader; fetchAds checks it while
     * hasPendingShow is set.
     */
    private boolean loadFinished;
    /**
     * Bidding loader that dispatchLoad detached after it lost to currentLoader but met the bid
     * limit. processLoadedLoader matches its later result and moves it to the cache if it brought
     * an ad.
     */
    private AdLoader delayedLoader;
    /**
     * Loader that a pending show waits on before delivering. startLoad discards it on timeout, and
     * processLoadedLoader delivers or discards it when its result arrives first.
     */
    private AdLoader pendingLoader;
    /**
     * Price threshold from the last AdInfo3 price update. The initial -1 means none yet, so the
     * first-round check in selectAndLoad, which needs bestPrice >= 0, keeps waiting.
     */
    private double bestPrice = -1.0;

    public AdLoadController(CacheSettings cacheSettings) {
        super(cacheSettings);
    }

    // Walks the loader chain, skipping the given loader, and returns the one with the best ecpm
    private AdLoader findBestLoader(AdLoader excluded) {
        long start = System.currentTimeMillis();

        AdLoader current = this.head;
        AdLoader best = null;
        if (current == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904718995L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Returns the current loader when the loop breaks, otherwise the best finished loader once
        // the walk ends. Example: A (done, hasAd, 2.0), then B (high priority, ready, 3.0), then C
        // (done, hasAd, 5.0). A becomes best, B beats 2.0 so the loop breaks and B is returned,
        // even though C has the higher price.
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != excluded) {
                // A ready loader that beats the best finished one is taken at once
                if (current.isHighPriority() && current.isReady()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    // best is non-null here. The check above already broke out whenever best was
                    // null and the price was set, and a null price stops this test before best is
                    // read.
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                if (current.done && current.hasAd) {
                    // A finished loader without a price never becomes best: with best null and
                    // ecpm null the first branch runs and its price test fails. Ties keep the
                    // earlier loader because the comparison is strict.
                    if (best != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNext();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904718995L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    /**
     * Returns true only when every loader has finished without an ad. Any unfinished loader,
     * finished loader with an ad, or high-priority ready showable loader makes it false, and an
     * empty chain returns true. processLoadedLoader uses a true result to clear the chain and
     * restart the strategy.
     */
    private boolean canLoadNext() {
        long start = System.currentTimeMillis();

        for (AdLoader loaderItem = head; loaderItem != null; loaderItem = loaderItem.getNext()) {
            if (loaderItem.isHighPriority() && loaderItem.isReady() && loaderItem.isShowable()) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1710904718995L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if (loaderItem.done) {
                if (loaderItem.hasAd) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1710904718995L) {
                        System.out.println(duration
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1710904718995L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904718995L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Posted on mainHandler by dispatchLoad when the winner is a bidding loader that has yet to
     * load. When the timeout runs out it sets isPaused, so a late result for pendingLoader is only
     * collected. finishLoad then discards pendingLoader and restarts selection.
     */
    private void startLoad() {
        long start = System.currentTimeMillis();

        this.isPaused = true;
        AppLog.infoOptionalFile(this.tag,
                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.pending);
        this.finishLoad(this.pendingLoader);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904718996L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean skipLoaderSelection;
    /**
     * Selection pass used when cacheEnabled is false, run on the main thread through
     * scheduleNextCheck. It takes the best loader and weighs it against the delegate's snapshot
     * before setResponse, or against currentLoader after. It then applies the provider's bid limit
     * and relinks the chain so the winner heads it. Finally it either waits for a pending bidding
     * loader or hands the ad out through tryFill and a posted notifyLoadSuccess, leaving
     * delayedLoadPending set.
     */
    private void dispatchLoad() {
        long timestamp = System.currentTimeMillis();
        // The round was already answered. If the head is no longer currentLoader, currentLoader is
        // stored under sourceKey in its own chain and the provider saves its config, so the
        // displaced loader stays available.
        if (this.delayedLoadPending) {
            if (currentLoader != null) {
                AdLoader loader = pollFirst();
                if (loader == null || loader != currentLoader) {
                    if (currentLoader.getChain() != null) {
                        currentLoader.getChain().putLoader(sourceKey, currentLoader);
                        if (currentLoader.getProvider() != null) {
                            currentLoader.getProvider().saveConfig(sourceKey);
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
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pending);
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1710904718996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader newLoader = skipLoaderSelection ? null : findBestLoader();
        if (newLoader == null) {
            AppLog.info(tag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(tag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + newLoader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getEcpm());
        }
        boolean shouldReplace = false;
        AdLoader secondLoader = null;
        // First round: a candidate is only taken if it reaches a price in the delegate's snapshot.
        // Without a candidate or a delegate, shouldReplace stays false and the pass returns below.
        if (!initialized) {
            AppLog
                    .infoOptionalFile(tag,
                            logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}), pending);
            if (newLoader != null && delegate != null) {
                // 与委托链快照中的最优、次优加载器比价
                AdLoaderSelection selection = delegate.getSnapshot();
                AdLoader bestBefore = selection.selected;
                secondLoader = selection.fallback;
                double price = newLoader.getEcpm();
                if (bestBefore != null) {
                    double beforePrice = bestBefore.getEcpm();
                    AppLog.info(tag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestBefore.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + beforePrice);
                    // Example: candidate 3.0, snapshot selected 4.0 and not loading, fallback 2.5.
                    // Since 3.0 < 4.0 and 3.0 >= 2.5, bestBefore becomes the fallback and
                    // shouldReplace is true. Had selected still been loading, bestBefore would be
                    // null and the pass would return.
                    if (price >= beforePrice) {
                        AppLog.info(tag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        shouldReplace = true;
                    } else {
                        if (bestBefore.isLoading()) {
                            bestBefore = null;
                        } else {
                            if (secondLoader == null) {
                                AppLog.info(tag,
                                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                bestBefore = null;
                                shouldReplace = true;
                            } else {
                                double beforeSecondPrice = secondLoader.getEcpm();
                                AppLog.info(tag,
                                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + secondLoader.getSourceName() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + beforeSecondPrice);
                                if (price >= beforeSecondPrice) {
                                    AppLog.info(tag, logPrefix +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    bestBefore = secondLoader;
                                    shouldReplace = true;
                                } else {
                                    bestBefore = null;
                                }
                            }
                        }
                    }
                    // secondLoader ends as the snapshot loader the candidate beat, or null.
                    // Further down it may be linked behind the candidate if it is cached, still
                    // loading and priced above the other loaders.
                    secondLoader = bestBefore;
                } else if (secondLoader != null) {
                    double beforeSecondPrice = secondLoader.getEcpm();
                    AppLog.info(tag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + secondLoader.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + beforeSecondPrice);
                    if (price >= beforeSecondPrice) {
                        AppLog
                                .info(tag, logPrefix +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        shouldReplace = true;
                    } else {
                        secondLoader = null;
                    }
                }
            }
            // Returning changes nothing, so the chain and flags stay as they were and the next
            // loader result runs this pass again with fresh prices.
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
                            logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}), pending);
            // With the provider's bid-limit flag set, shouldContinue starts false and becomes true
            // only when the limit is absent or met. A candidate below the limit takes the trimming
            // branch instead of the normal placement. With the flag off, the limit is not
            // consulted.
            boolean shouldContinue = !provider.hasFlag64();
            boolean bidLimitEnabled = provider.hasFlag64();
            Double bidLimit = provider.getBidLimitEcpm();
            if (bidLimitEnabled) {
                if (bidLimit != null && newLoader.getEcpm() < bidLimit) {
                    AppLog.infoOptionalFile(tag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + newLoader.getLogName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    provider.getBidLimitEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            pending);
                    // The walk starts at newLoader itself, so only newLoader and the loaders after
                    // it are offered to replaceWith. That covers each ready loader that supports
                    // bidding, and each ready cached one still loading.
                    AdLoader item = newLoader;
                    // 沿链逐个处理，符合条件的加载器替换为 newLoader
                    while (item != null) {
                        if (item.isReady()) {
                            if (item.isBiddingSupported()) {
                                item.replaceWith(newLoader);
                            } else {
                                if (item.cached) {
                                    if (item.isLoading()) {
                                        item.replaceWith(newLoader);
                                    }
                                }
                            }
                        }
                        item = item.getNext();
                    }
                    // After the trim the chain is cleared and currentLoader, removed from its own
                    // chain, becomes head. Clearing hasPendingShow makes the pass skip the
                    // pending-show wait below.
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
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    provider.getBidLimitEcpm(), pending);
                    shouldContinue = true;
                }
            }
            if (shouldContinue) {
                // Example with a limit of 5.0: a 3.0 candidate went to the trimming branch above,
                // while a 6.0 candidate reaches here. A first-round replacement or a fallback
                // round makes the candidate head without comparing it to currentLoader.
                if (shouldReplace || (initialized && fallbackEnabled)) {
                    if (shouldReplace) {
                        AppLog.infoOptionalFile(tag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                pending);
                    }
                    if (initialized && fallbackEnabled) {
                        AppLog.infoOptionalFile(tag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                pending);
                    }
                    // The chain is relinked as the candidate, then the best other loader. A
                    // cached, still-loading snapshot loader with a higher price takes that second
                    // place instead, and a null tmp leaves the candidate with no successor.
                    AdLoader tmp = findBestLoader(newLoader);
                    if (secondLoader != null) {
                        if (secondLoader.cached && secondLoader.isLoading()) {
                            if (tmp == null || secondLoader.getEcpm() > tmp.getEcpm()) {
                                tmp = secondLoader;
                            }
                        }
                    }
                    // setNext drops whatever previously followed the candidate, so the chain
                    // becomes the candidate, then tmp and tmp's own successors.
                    newLoader.setNext(tmp);
                    if (newLoader.isReady()) {
                        if (newLoader.isBiddingSupported()) {
                            hasPendingShow = true;
                        }
                    }
                    moveToHead(newLoader);
                } else {
                    AppLog.infoOptionalFile(tag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    newLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(),
                            pending);
                    // Example: candidate 4.0 against currentLoader 3.5. The candidate heads the
                    // chain, followed by the best other loader if that beats 3.5, and by
                    // currentLoader otherwise. A tie also favours the candidate.
                    if (newLoader.getEcpm() >= currentLoader.getEcpm()) {
                        AppLog.infoOptionalFile(tag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                pending);
                        AdLoader tmp = findBestLoader(newLoader);
                        if (tmp == null || !(tmp.getEcpm() > currentLoader.getEcpm())) {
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
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                pending);
                        loadFinished = true;
                        if (provider.hasFlag64()) {
                            if (provider.getBidLimitEcpm() != null &&
                                    newLoader.getEcpm() >= provider.getBidLimitEcpm()) {
                                AppLog.infoOptionalFile(tag,
                                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + provider.getBidLimitEcpm(), pending);
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                removeWithLog(newLoader, false);
                                newLoader.setNext(null);
                                if (newLoader.isBiddingSupported()) {
                                    if (!newLoader.isLoading()) {
                                        delayedLoadPending = true;
                                        delayedLoader = newLoader;
                                        // Two timeouts pass before the loader is marked. This
                                        // posts scheduleDelayedLoad after one timeout, and that
                                        // call sends a STATE_ACTIVE message after another.
                                        mainHandler.postDelayed(() -> scheduleDelayedLoad(newLoader), timeout);
                                        ((BaseAdLoader) newLoader).logLoadStart();
                                    }
                                } else {
                                    if (newLoader.isLoading()) {
                                        AppLog
                                                .infoOptionalFile(tag,
                                                        logPrefix + StringDecoder.decode(
                                                                new byte[]{}, new byte[]{}), pending);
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
            // No candidate at all. A fallback round reports success or failure directly through
            // startLoading; otherwise currentLoader, removed from its own chain, becomes head.
            AppLog.infoOptionalFile(tag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pending);
            if (fallbackEnabled) {
                startLoading();
                long elapsed = System.currentTimeMillis() - timestamp;
                if (elapsed > 1710904718996L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.infoOptionalFile(tag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement,
                    pending);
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
        preloadAd();
        // If the new head is a BaseAdLoader that is ready, supports bidding and is not yet
        // loading, the pass defers delivery. It records pendingLoader and posts startLoad after
        // the timeout, and processLoadedLoader delivers it if its result comes first.
        if (hasPendingShow) {
            AppLog
                    .infoOptionalFile(tag,
                            logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}), pending);
            AdLoader firstLoader = peekNextLoader();
            if (firstLoader == null) {
                if (!loadFinished) {
                    AppLog.warn(tag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                firstLoader.release();
            }
            if (firstLoader instanceof BaseAdLoader && firstLoader.isReady() &&
                    firstLoader.isBiddingSupported()) {
                if (!firstLoader.isLoading()) {
                    AppLog
                            .infoOptionalFile(tag,
                                    logPrefix + StringDecoder.decode(new byte[]{},
                                            new byte[]{}), pending);
                    pendingLoader = firstLoader;
                    delayedLoadPending = true;
                    mainHandler.postDelayed(() -> startLoad(), timeout);
                    ((BaseAdLoader) pendingLoader).logLoadStart();
                    pendingLoader.setRequestTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - timestamp;
                    if (elapsed > 1710904718996L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // Delivery: the head replaces currentLoader when it is ready or reusable, then fetchAds
        // and tryFill hand it out. The log reads the head again after tryFill, and
        // notifyLoadSuccess is posted so listeners hear of it after this pass ends.
        AdLoader reuseLoader = pollFirst();
        if (reuseLoader != null) {
            if (reuseLoader.isReady() || reuseLoader.isReusable()) {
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
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reuseLoader.getEcpm()
                    +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLog.infoOptionalFile(tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loaderResult2,
                pending);
        AppLog.infoOptionalFile(tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                pending);
        tryFill(reuseLoader);
        AdLoader queueEarliest3 = pollFirst();
        String loaderResult4 = "";
        if (queueEarliest3 != null) {
            loaderResult4 = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    queueEarliest3.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    queueEarliest3.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    queueEarliest3.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLog.infoOptionalFile(tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loaderResult4,
                pending);
        ThreadHelper.postToMain(() -> notifyLoadSuccess());
        // Marks the round as answered, so dispatchLoad and dispatchLoader only park later results
        // until finishLoad clears the flag.
        delayedLoadPending = true;
        if (provider != null) {
            provider.saveConfig(sourceKey);
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 发送延迟加载消息
     */
    private void scheduleDelayedLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // The loader is the message object, so dispatchLoader can cancel just this loader's
        // message with removeMessages. When the message fires, messageHandler sets the loader's
        // loaderStates entry to TRUE.
        Message msg = Message.obtain(messageHandler, STATE_ACTIVE, loader);
        messageHandler.sendMessageDelayed(msg, timeout);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718995L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     *统一选择逻辑
     */
    private void selectAndLoad() {
        // Counterpart of dispatchLoad used when cacheEnabled is set, reached only through
        // loadInBackground. It ranks loaders with findBestLoader, then checks the price threshold
        // on the first round or currentLoader afterwards. The winner goes to head and loadAd
        // delivers it. An early return leaves the chain as it is for the next call.
        long startTime = System.currentTimeMillis();

        // 存在延迟加载时只通知提供者并返回
        if (delayedLoadPending) {
            AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            if (getProvider() != null) {
                getProvider().requestAd(sourceKey);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718996L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
           
            return;
        }

        // 不自动展示且加载链校验未通过时直接返回
        if (!autoShowEnabled && !validateChain()) {
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718996L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
           
            return;
        }

        AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));

        // 1. 横向：查找当前最佳加载器
        AdLoader nextLoader = peekNextLoader();
        AdLoader currentBestLoader = findBestLoader();
        if (currentBestLoader == null) {
            AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm());
        }

        // 2. 纵向：与历史瀑布流数据比较
        boolean isWaterfallSelected = false;
       
        boolean shouldShowWaterfall = false;
        // Example: with bestPrice 2.0, a best loader at 2.5 is selected. At 1.5, or with bestPrice
        // still -1, the pass returns and waits for another result or threshold.
        if (!initialized) {
            //第一次加载
            AppLog.info(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            double bestLoader2Price = -1;

            // 已加载广告的出价不低于最低出价时直接显示，不需要等待请求更新的数据
            if (bestPrice >= 0) {
                if (currentBestLoader != null) {
                    bestLoader2Price = currentBestLoader.getEcpm();
                    if (bestLoader2Price >= bestPrice) {
                        isWaterfallSelected = true;
                        AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + bestLoader2Price + StringCodec.decode(new byte[]{}, new byte[]{}) + bestPrice + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            if (!isWaterfallSelected) {
                // 没有合适的已加载的广告，直接等待新的广告加载
                AppLog.info(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718996L) {
                    System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                
                return;
            }
        } else {
            // 比较当前加载器与候选加载器，决定是否将当前加载器重新移到首位
            boolean hasCandidate = nextLoader != null;

            // nextLoader comes from peekNextLoader, which returns null unless filled is set, so
            // keeping currentLoader needs an earlier fill. Example: current 3.0 against next 2.0,
            // without fallback, keeps current at head.
            shouldShowWaterfall = (hasCandidate && !fallbackEnabled && this.currentLoader.getEcpm() > nextLoader.getEcpm());

            if (shouldShowWaterfall) {
                AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            }
            else if (!hasCandidate) {
                AppLog.info(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (shouldShowWaterfall) {
            // 将当前加载器调换到容器第一位
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            // filled opens peekNextLoader and selectLoader to callers; both return null while it
            // is false.
            filled = true;

            // 获取链表实例并移除当前被切下去的加载器
            AdLoaderChain chain = this.currentLoader.getChain();
            if (chain != null) {
                debugLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
               
                chain.removeWithLog(this.currentLoader, false);
            }

            moveToHead(this.currentLoader);
          
        }else if (isWaterfallSelected) {
            //选择瀑布流中的广告
            if (currentBestLoader.isLoaded() && currentBestLoader.isAvailable()) {
               //刚加载完，可以直接展示
               hasPendingShow = true; 
            }
            
            moveToHead(currentBestLoader);
           
        } else {
            // Unless autoShow is on, the pass keeps waiting until allLoadersReady holds, so one
            // unsettled loader holds it back until its wait is marked.
            if (!allLoadersReady() && !autoShowEnabled) {
                // 没有合适的已加载广告 后台任务有加载中的广告 等待后台广告加载
                AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
               
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904718996L) {
                    System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
              
                return;
            }

            if (currentBestLoader != null) {
                // 有合适的已加载广告，展示
                AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                //任务结束，直接选择出价最高的广告进行展示
                if (initialized && fallbackEnabled) {
                    AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                    if (currentBestLoader.isLoaded() && currentBestLoader.isAvailable()) {
                        //刚加载完，可以直接展示
                        hasPendingShow = true;
                    }
                    moveToHead(currentBestLoader);
                } else {
                    // 比较已加载广告与当前加载器的出价，决定展示哪个
                    AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), pending);
                    // Example: best loaded 2.0 against currentLoader 2.5 puts currentLoader back
                    // at head and sets filled. At 2.5 or more the loaded loader wins, ties
                    // included.
                    if (currentBestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                        if (currentBestLoader.isLoaded() && currentBestLoader.isAvailable()) {
                            //刚加载完，可以直接展示
                            hasPendingShow = true;
                        }
                        moveToHead(currentBestLoader);
                    }  else {
                        // 已加载广告出价较低，继续使用当前加载器
                        AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);               
                        filled = true;
                        // 获取链表实例并移除当前被切下去的加载器
                        if (currentLoader != null) {
                            AdLoaderChain chain = currentLoader.getChain();
                            if (chain != null) {                               
                                debugLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                                chain.removeWithLog(currentLoader, false);
                            }
                        }
                    
                       
                        moveToHead(this.currentLoader);
                       
                    }
                }
            } else {
                // 所有广告加载完毕但没有合适的已加载广告，尝试备用
                AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
                if (fallbackEnabled) {
                    startLoading();
                   
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1710904718996L) {
                        System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                  
                    return;
                } else {
                    // 最终回退到当前加载器
                    AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + placement, pending);
                    filled = true;
                    // 获取链表实例并移除当前被切下去的加载器
                    if (currentLoader != null) {
                        AdLoaderChain chain = currentLoader.getChain();
                        if (chain != null) {                           
                            debugLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                            chain.removeWithLog(currentLoader, false);
                        }
                    }
                   
                    moveToHead(this.currentLoader);
                   
                }
            }
        }

        // When a show is pending, filled is recomputed from whether any finished loader with an ad
        // and a price remains. The next ready loader, if it is a loaded and available
        // BaseAdLoader, becomes pendingLoader.
        if (hasPendingShow) {
            AdLoader bestLoader = findBestLoader();
            filled = (bestLoader != null);
            
            // 记录下一个可直接展示的加载器
            AdLoader next = peekNextLoader();
            if (next instanceof BaseAdLoader) {
                if (next.isLoaded() && next.isAvailable()) {
                    pendingLoader = next;
                }
            }
        }
        
       // Every path that gets this far delivers through loadAd, which also marks the round as
       // answered.
       loadAd();
       
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718996L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
       
    }
    /**
     * Same steps as startLoad(), but discards the given loader instead of pendingLoader.
     */
    private void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        isPaused = true;
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        finishLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void activateLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.setAvailable(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Posted by startLoading when nothing can be shown. It appends to the provider log and reports
     * the failure to the dispatcher, each only if present.
     */
    private void notifyLoadFailed() {
        /**
         * 通知加载失败
         */
        long startTime = System.currentTimeMillis();
        if (provider != null)
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Posted by dispatchLoad after delivery. It writes the head loader's source type, style, load
     * mode and position to the provider log, then tells the dispatcher an ad loaded. An empty
     * chain still reaches onAdLoaded and logs an empty position.
     */
    private void notifyLoadSuccess() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollFirst();
        if (provider != null && loader != null) {
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.isReady2());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());

        }
        String sourceName = (loader != null) ? loader.getPositionId() : "";
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Used by fetchAds when cacheEnabled is set. It asks the provider for an ad only when autoShow
     * is on or no loader is left to wait for (isQueueReady), and the holder condition allows it.
     */
    private void refreshAdState() {
        /**
         * 向上游请求广告
         */
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean autoLoadCondition = autoShowEnabled || isQueueReady();
        boolean adHolderCondition = delegate == null;
        boolean moveExpiredNotify = initialized && adHolder == null;
        boolean moveNotExpired = adHolder != null && (adHolder.validateChain() || adHolder.reportEnabled);
        // The holder condition holds when there is no delegate, when the round is initialized
        // without a holder, or when the holder validates its chain or has reportEnabled.
        if (adHolderCondition || moveExpiredNotify || moveNotExpired) {
            adHolderCondition = true;
        } else {
            adHolderCondition = false;
        }
        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoLoadCondition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adHolderCondition);
        if (autoLoadCondition && adHolderCondition) {
            getProvider().requestAd(adId);
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Ends a round: the given loader, if any, is discarded. Clearing delayedLoadPending and filled
     * lets the next selection pass run from scratch through loadInBackground or scheduleNextCheck.
     */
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
        // Example: A (done, no ad), then B (not done) returns false at B, while a chain where
        // every loader is done without an ad returns true. The trace below is logged whenever 25
        // loaders were walked, a chain of exactly 25 included.
        while (current != null && step > 0) {
            if (!current.done) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.hasAd) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            step--;
            current = current.getNext();
        }
        // 链过长（可能成环）时记录调用栈
        if (step == 0 && AppLog.isEnabled()) {
            AppLog.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Posted by startLoading when its fill left a head loader; it logs that loader's position and
     * tells the dispatcher.
     */
    private void notifyLoadedAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Posted by update through ThreadHelper.postToMain, so setThreshold runs on the same thread as
     * the selection passes it may trigger.
     */
    private void onAdInfoCompleted(AdInfo3 adInfo) {
        long startTime = System.currentTimeMillis();
        setThreshold(adInfo.price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Posted by loadAd after delivery. It does the same logging and dispatcher call as
     * notifyLoadSuccess.
     */
    private void reportLoadedState() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollFirst();
        if (provider != null && loader != null) {
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.isReady2());
            provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());

        }
        String sourceName = (loader != null) ? loader.getPositionId() : "";
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        if (dispatcher != null) {
            dispatcher.onAdLoaded();

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collapses the chain once, onto the next ready loader. Every other high-priority loader that
     * is ready, or finished with an ad, is passed to replaceWith with that loader, the chain is
     * cleared and the loader becomes head. The method returns without setting destroyed when the
     * chain is empty or peekNextLoader gives nothing, so a later pass may still do it.
     */
    private void preloadAd() {
        long startTime = System.currentTimeMillis();
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            if (current != nextloader && current.isHighPriority()) {

                if (current.isReady()) {
                    current.replaceWith(nextloader);
                } else if (current.done && current.hasAd) {
                    current.replaceWith(nextloader);
                }
            }
            current = current.getNext();
        }
        clear(false);
        moveToHead(nextloader);
        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Delivers the head loader. A high-priority or bidding head replaces currentLoader, and any
     * head is told to load. fetchAds and tryFill then hand it out, reportLoadedState is posted,
     * and delayedLoadPending marks the round answered.
     */
    private void loadAd() {
        long loadStartTime = System.currentTimeMillis();
        AdLoader firstLoader = pollFirst();
        if (firstLoader != null) {
            if (firstLoader.isHighPriority() || firstLoader.isBidding()) {
                replaceLoader(firstLoader, currentLoader);
            }

            firstLoader.load();
        }

        String infoBeforeLoad = firstLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoBeforeLoad, pending);

AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);

        fetchAds();
        tryFill(firstLoader);

        AdLoader secondLoader = pollFirst();
        String infoAfterLoad = secondLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoAfterLoad, pending);

        ThreadHelper.postToMain(this::reportLoadedState);

        delayedLoadPending = true;
        if (provider != null) {
            provider.saveConfig(sourceKey);
        }

        // The head is read again after delivery, only to name its position in the log line.
        AdLoader currFirstLoader = pollFirst();
        String adUnitId = currFirstLoader != null ? currFirstLoader.getPositionId() : "";
        AppLog.infoOptionalFile(tag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        long loadEndTime = System.currentTimeMillis() - loadStartTime;
        if (loadEndTime > 1710904718995L) {
            System.out.println(loadEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Takes the response holder from an AdInfo3 update. Example: a holder whose chain starts at H
     * makes H the currentLoader and leaves fallbackEnabled false, while a null holder or an empty
     * chain enables fallback. Selection starts only if the chain validates or autoShow is on;
     * otherwise a later result starts it.
     */
    private void setResponse(AbstractAdLoadController holder) {
        long startTime = System.currentTimeMillis();
        boolean hasResponse = holder != null;
        adHolder = holder;
        initialized = true;
        if (!hasResponse) {
            fallbackEnabled = true;
        } else {
            currentLoader = adHolder.head;
            fallbackEnabled = currentLoader == null;
        }

        if (validateChain() || autoShowEnabled) {
            if (cacheEnabled) {
                loadInBackground();
            } else {
                scheduleNextCheck();
            }
        } else {
            AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718995L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // Walks the chain from its head and keeps the ready loader with the largest non-null i1iiliil value.
    private AdLoader findHighestReadyLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;

        AdLoader node = head;
        if (node == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A high-priority ready showable loader not yet shown counts here, as does a finished
        // loader with an ad, so this can return a loader findBestLoader() skips. Example: prices
        // 2.0, null, 3.0 give the 3.0 loader, and ties keep the earlier one. Unlike
        // findBestLoader(), the walk has no 25-step limit.
        for (; node != null; node = node.getNext()) {
            if (isLoaderReady(node) && node.ecpm != null
                    && (best == null || node.ecpm > best.ecpm)) {
                best = node;
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718995L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }
    // Loads the best candidate only when its l1i11lIlI() reaches a non-negative threshold.
    private void setThreshold(double threshold) {
        long startTime = System.currentTimeMillis();
        // The threshold is stored before any early return, so selectAndLoad's first-round check
        // can use it later even when this call does nothing else.
        bestPrice = threshold;
        if (delayedLoadPending) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (autoShowEnabled) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!allLoadersReady()) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader candidate = findBestLoader();
        if (candidate == null) {
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: with threshold 2.0, a 1.5 candidate returns here, while a 2.5 candidate is
        // moved to head and delivered through loadAd. A negative threshold never loads here.
        if (!(candidate.getEcpm() >= threshold && threshold >= 0.0)){
AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718995L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        moveToHead(candidate);
        loadAd();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718995L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
/**
 * Static access to loaderStates for messageHandler's anonymous subclass. It returns the field
 * itself, so writes through it change this controller's state.
 */
public static Map getLoaderStates(AdLoadController roughAdSwitch) {
long startTime = System.currentTimeMillis();
Map retval = roughAdSwitch.loaderStates;
long endTime = System.currentTimeMillis() - startTime;
if (endTime > 1710904718996L) {
System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return retval;
}
/**
 * Appends the holder's log buffer, between two marker strings, to debugLog; a null holder or
 * buffer adds nothing.
 */
private void appendResponseText(AbstractAdLoadController state) {
long startTime = System.currentTimeMillis();
StringBuffer stateTrace = state != null ? state.getLogBuffer() : null;
if (stateTrace != null) {
debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
debugLog.append(stateTrace);
debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
}
long endTime = System.currentTimeMillis() - startTime;
if (endTime > 1710904718995L) {
System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    /**
     * Posted by processLoadedLoader after delivering a pending loader. Each block reads the head
     * separately: the first writes its details to the provider log, the second logs its position
     * and tells the dispatcher.
     */
    private void notifyAdLoaded() {

        long currentTime = System.currentTimeMillis();
        { if (provider != null) { AdLoader bestLoader = pollFirst(); if (bestLoader != null) { provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSource().getSourceType()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdStyle()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadMode()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + provider.isReady2()); provider.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()); } } }
        { if (dispatcher != null) { AdLoader bestLoader = pollFirst(); String adInfo = (bestLoader != null) ? bestLoader.getPositionId() : ""; AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), pending); dispatcher.onAdLoaded(); } }
        long duration = (System.currentTimeMillis() - currentTime);
        if (duration > 1710904718995L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Result handler when cacheEnabled is set, reached from onLoaderAdded, doLoad and
     * dispatchLoader2. In order, it parks late cached results and reports results that arrive
     * after the round was answered. It then filters bids under the provider's limit and starts a
     * delayed wait for fresh bidding loaders. Otherwise it ranks ready loaders and starts
     * selectAndLoad once the chain has settled.
     */
    public void dispatchLoader(final AdLoader loader) {
        long _currentTime = System.currentTimeMillis();

        if (isEmpty()) {
            long _duration = (System.currentTimeMillis() - _currentTime);
            if (_duration > 1710904718995L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean queueStatusBefore = loaderStates.get(loader);

        boolean a1 = false;
        // A cached loader goes into the cache under sourceKey instead of being ranked in two
        // cases. It is a bidding loader whose wait already ran out, or a bidding or high-priority
        // loader arriving after the round was answered. With autoShow on, the provider also saves
        // its config.
        if (loader.cached) {
            if (loader.isBidding() && Boolean.TRUE.equals(queueStatusBefore)) {
                loaderStates.remove(loader);
                a1 = true;
            } else if ((loader.isBidding() || loader.isHighPriority()) && delayedLoadPending) {
                a1 = true;
            }
            if (a1) {
                AppLog.warn(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                removeWithLog(loader, false);
                putLoader(sourceKey, loader);

                if (autoShowEnabled) {
                    if (provider != null) {
                        provider.saveConfig(sourceKey);
                    }
                }

                long _duration2 = (System.currentTimeMillis() - _currentTime);
                if (_duration2 > 1710904718995L) {
                    System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // After the round was answered, a bidding result that is not filtered and not tracked in
        // loaderStates gets its end times stamped and an event reported with code 500. In every
        // case refill runs and nothing is reranked.
        if (delayedLoadPending) {
            if (loader.isBidding() && (!loader.bidFiltered && !loaderStates.containsKey(loader))) {
                long _uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatBean().setLoadEndTime(_uptimeMillis);
                if (loader.isBidding()) {
                    loader.getStatBean().setBidEndTime(_uptimeMillis);
                }

                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                EventReporter5.reportEvent(loader.getStatBean(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }
            refill();
            long _duration2 = (System.currentTimeMillis() - _currentTime);
            if (_duration2 > 1710904718995L) {
                System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bidding results priced below the provider's bid limit are filtered out
        if (provider.hasFlag64() && loader.isBidding()) {
            Double bidECPM = provider.getBidLimitEcpm();
            if (bidECPM != null && loader.getEcpm() < bidECPM) {
                // A filtered bid is marked ready and uncached, so the cache-parking rule above no
                // longer applies to it in later calls.
                loader.bidFiltered = true;
                loader.markReady();
                loader.cached = false;
            }
        }

        // A validated chain cancels every pending STATE_ACTIVE message and lets the strategy know
        // through onValidated.
        if (validateChain()) {
            messageHandler.removeCallbacksAndMessages(null);
            listener.onValidated();
        }

        // A bidding BaseAdLoader seen for the first time, not cached and not marked ready, gets a
        // FALSE entry and a delayed STATE_ACTIVE message, is started, and the call returns. Its
        // next result skips this branch because the entry now exists.
        if (!loaderStates.containsKey(loader)) {
            if (loader instanceof BaseAdLoader) {
                if (loader.isBidding() && loader.isBidding() && !loader.cached && !loader.readyMarked) {
                    loaderStates.put(loader, false);
                    scheduleDelayedLoad(loader);
                    AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    BaseAdLoader baseAdLoader = (BaseAdLoader) loader;
                    baseAdLoader.startLoad();
                    loader.setRequestTime(SystemClock.uptimeMillis());
                    long _duration2 = (System.currentTimeMillis() - _currentTime);
                    if (_duration2 > 1710904718995L) {
                        System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // From here the result counts, so this loader's pending message and its wait state are
        // dropped.
        messageHandler.removeMessages(1, loader);

        loaderStates.remove(loader);

        if (isLoaderReady(loader)) {
            // A cached ready loader is released from the provider, stored in the cache under
            // sourceKey and added back to this chain, so it is ranked with the others.
            if (loader.cached) {
                releaseFromProvider(loader);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                removeWithLog(loader, false);
                putLoader(sourceKey, loader);

                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
            }

            // The best finished loader with an ad is bound to this chain and, unless autoShow is
            // on, moved to head.
            AdLoader newBestLoader = findBestLoader();
            if (newBestLoader != null) {
                newBestLoader.setChain(this);
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getEcpm(), pending);
                if (!autoShowEnabled) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    removeWithLog(newBestLoader, false);
                    moveToHead(newBestLoader);
                }
            }

               // allLoadersReady, not validateChain, decides here whether to cancel all messages,
               // set filled for a winner and schedule selectAndLoad. Until every loader settles,
               // the winner just waits at head.
               if (allLoadersReady()) {
                messageHandler.removeCallbacksAndMessages(null);
                if (newBestLoader != null) {
                    filled = true;
                    AppLog.infoOptionalFile(tag, logPrefix + newBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newBestLoader.getWeight(), pending);
                }
                   loadInBackground();
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }

            long _duration2 = (System.currentTimeMillis() - _currentTime);
            if (_duration2 > 1710904718995L) {
                System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Example: a loader returns without an ad while the others are done and one holds an
            // ad at 2.0, so the round fills with that one. If no loader holds an ad and all are
            // done, the strategy hears onQueueReady.
            if (allLoadersReady() && findBestLoader() != null) {
                messageHandler.removeCallbacksAndMessages(null);

                filled = true;
                loadInBackground();
                long _duration2 = (System.currentTimeMillis() - _currentTime);
                if (_duration2 > 1710904718995L) {
                    System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (isQueueReady()) {
                messageHandler.removeCallbacksAndMessages(null);
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                listener.onQueueReady();
            }
        }
        long _duration2 = (System.currentTimeMillis() - _currentTime);
        if (_duration2 > 1710904718995L) {
            System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchAds() {
        long s = System.currentTimeMillis();
        if (cacheEnabled) {
            refreshAdState();
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adHolder != null) {
            if (!initialized) {
                AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!adHolder.reportEnabled) {
                if (!adHolder.validateChain()) {
                    AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis();
                    if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        } else {
            if (!initialized) {
                if (!autoShowEnabled) {
                    AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis();
                    if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        }

        if (hasPendingShow) {
            if (delayedLoadPending && pollFirst() != null) {
                AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                getProvider().requestAd(adId);
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (!loadFinished) {
                AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        if (!autoShowEnabled && !validateChain()) {
            AppLog.debugChunkedShort(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.debugChunkedShort(tag, logPrefix
                + StringCodec.decode(new byte[]{}, new byte[]{}));
        getProvider().requestAd(adId);
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Schedules selectAndLoad through ThreadHelper.runOnMain. It is the cacheEnabled counterpart
     * of scheduleNextCheck and the only caller of selectAndLoad.
     */
    public void loadInBackground() {
        long s = System.currentTimeMillis();
        ThreadHelper.runOnMain(() -> {
            selectAndLoad();
        }, false);
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    public void setDelegate(AdLoaderChain delegate) {
        long s = System.currentTimeMillis();
        this.delegate = delegate;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Fallback delivery when no loader won. fetchAds and tryFill(null) run, then the outcome
     * depends on whether the chain has a head. With one, idle is set and notifyLoadedAd is posted;
     * without, notifyLoadFailed is posted. Either way the round is marked answered.
     */
    public void startLoading() {
        long s = System.currentTimeMillis();
        fetchAds();
        tryFill(null);
        AdLoader adLoader = pollFirst();
        if (adLoader != null) {
            idle = true;
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            ThreadHelper.postToMain(() -> {
                notifyLoadedAd(adLoader);
            });
        } else {
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + placement, pending);
            AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), pending);
            ThreadHelper.postToMain(() -> {
                notifyLoadFailed();
            });
        }
        delayedLoadPending = true;
        if (provider != null) {
            provider.saveConfig(sourceKey);
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * True when findHighestReadyLoader finds any ready loader with a price; a ready loader whose
     * ecpm is null does not count.
     */
    public boolean hasCachedAd() {
        long s = System.currentTimeMillis();
        boolean r = findHighestReadyLoader() != null;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    @Override
    public void onRestart() {
        long s = System.currentTimeMillis();
        listener.execute();
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    // 在可用的加载器中选出价格最高的一个（价格为空的不参与）
    public AdLoader findBestLoader() {
        long s = System.currentTimeMillis();
        AdLoader loader = head;
        if (loader == null) {
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdLoader max = null;
        int i = 25; // 防止死循环

        while (loader != null && i > 0) {
            i--;
            // isLoaderReady also passes high-priority ready loaders that have not finished, but
            // the done-and-hasAd test below rejects them. So only finished loaders with an ad and
            // a price can win. Example: 2.0 done, 5.0 ready but unfinished, 3.0 done returns the
            // 3.0 loader.
            if (! isLoaderReady(loader)) {
                loader = loader.getNext();
                continue;
            }
            if (loader.done && loader.hasAd) {
                if (max == null ? loader.ecpm != null : (loader.ecpm != null && loader.ecpm > max.ecpm)) {
                    max = loader;
                }
            }
            loader = loader.getNext();
        }

        // i also reaches 0 when the chain has exactly 25 loaders, so the trace is logged then too;
        // loaders past the 25th are never examined.
        if (i == 0) {
            if (AppLog.isEnabled())
                AppLog.debug(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return max;
    }
    public AdLoader peekNextLoader() {
        long s = System.currentTimeMillis();
        // Returns null until some path sets filled; then it asks the head for its ready loader
        // through findReady.
        if (filled && head != null) {
            AdLoader r = head.findReady();
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return r;
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    public AdLoaderChain getDelegate() {
        long s = System.currentTimeMillis();
        AdLoaderChain r = delegate;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public void setListener(AdLoadStrategy listener) {
        long s = System.currentTimeMillis();
        this.listener = listener;
        // ready is true only for the two strategy types AdLoadTask and AdWaterfallTask.
        this.ready = listener instanceof AdLoadTask || listener instanceof AdWaterfallTask;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Alternate entry for a loader result. With autoShow on, the floor price is set to 0 first and
     * the load mode to 2 afterwards. The loader is marked ready and available, then dispatchLoader
     * handles it when cacheEnabled is set; otherwise only a dispatchLoad pass is scheduled.
     */
    public void dispatchLoader2(AdLoader loader) {
        long s = System.currentTimeMillis();
        if (autoShowEnabled)
            loader.setFloorPrice(0D);
        loader.markReady();
        activateLoader(loader);

        if (cacheEnabled) {
            dispatchLoader(loader);
        } else {
            scheduleNextCheck();
        }

        if (autoShowEnabled) {
            loader.setLoadMode(2);
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader selectLoader(boolean autoLoad) {
        long s = System.currentTimeMillis();
        // Returns null until filled is set; with a head it answers with head.findAvailable. With
        // an empty chain and autoLoad true, it takes a loader from the cache with
        // pollLoader(false), adds it to the chain and returns the resulting head.
        if (filled) {
            AdLoader firstIdle = head;
            if (firstIdle != null) {
                AdLoader r = firstIdle.findAvailable();
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return r;
            }
            // 链为空且不自动加载时直接返回 null
            if (!autoLoad) {
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader cachedLoader = pollLoader(false);
            if (cachedLoader != null) {
                AppLog.infoOptionalFile(tag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId(), pending);
                addLoader(cachedLoader);
                AdLoader r = pollFirst();
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return r;
            }
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    /**
     * A loader counts as ready when it is high priority, ready, showable and not yet shown, or
     * when it finished with an ad. findBestLoader() and findHighestReadyLoader both filter with
     * it.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long s = System.currentTimeMillis();
        if (loader.isHighPriority() && loader.isReady() && loader.isShowable() && !loader.shown) {
            long e = System.currentTimeMillis();
            if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        boolean r = loader.done && loader.hasAd;
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    // the controller has already answered its round (its timeout handed the best loader on): started again, it only
    // checks what is ready instead of loading its loaders anew (AdLoadController2, AdLoadTask)
    public boolean isBusy() {
        return delayedLoadPending;
    }

    // 链上每个加载器要么已就绪，要么已被标记为可用
    public boolean allLoadersReady() {
        long s = System.currentTimeMillis();
        AdLoader l = head;
        int i = 25; // 防止死循环
        while (l != null && i > 0) {
            Boolean state = loaderStates.get(l);
            // A loader settles when it is done, or when it is ready and its delayed wait already
            // fired (TRUE). Example: a ready bidding loader with FALSE that is not done keeps this
            // false until its STATE_ACTIVE message arrives. An empty chain returns true.
            boolean marked = l.isReady() && Boolean.TRUE.equals(state);
            if (!l.done && !marked) {
                long e = System.currentTimeMillis();
                if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            i--;
            l = l.getNext();
        }
        if (i == 0) {
            if (AppLog.isEnabled())
                AppLog.debug(tag, logPrefix
                        + StringCodec.decode(new byte[]{}, new byte[]{}),
                        new Throwable());
        }
        long e = System.currentTimeMillis();
        if (e - s > 1710904718995L) System.out.println(e - s + StringCodec.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Entry for a loader result, with full logging. It is routed like doLoad and asks for more
        // through fetchAds unless autoShow is on before setResponse. Finally it marks the loader
        // available.
        AppLog.infoOptionalFile(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logPrefix,
                        loader.getLogName(),
                        loader.ecpm,
                        loader.getPositionId(),
                        loader.getSource().getSourceType()),
                pending);

        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoadMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (cacheEnabled) {
            dispatchLoader(loader);
        } else {
            processLoadedLoader(loader);
        }

        if (!autoShowEnabled || initialized) {
            fetchAds();
        }

        activateLoader(loader);
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Also releases the delegate chain and cancels everything on both handlers, so no timeout
        // or STATE_ACTIVE message reaches this controller afterwards.
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader loader) {

        // Same routing and fetchAds rule as onLoaderAdded, without marking the loader available.
        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLogName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoadMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled){
            dispatchLoader(loader);
        }else{
            processLoadedLoader(loader);
        }
        if (!autoShowEnabled || initialized) {
            fetchAds();
        }
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    // 处理单个广告源的加载结果
    public void processLoadedLoader(AdLoader loader) {

        long startTime = System.currentTimeMillis();
        if (isEmpty()){
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Result for the loader a pending show waits on. After its timeout (isPaused), a ready ad
        // is only collected in loaders. Before the timeout, a ready high-priority result cancels
        // the timeouts and is delivered at once through replaceLoader and tryFill; one without an
        // ad ends the round through finishLoad.
        if (pendingLoader != null && loader == pendingLoader) {
            if (isPaused) {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                if (loader.isHighPriority() && loader.isReady() && loader.hasAd) {
                    loaders.add(loader);
                }
                long endTime = System.currentTimeMillis();
                long totalTimeEnd = endTime - startTime;
                if (totalTimeEnd > 1710904718995L){
                    System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (loader.isHighPriority() && loader.isReady()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (loader.hasAd) {
                    releaseFromProvider(loader);
                    replaceLoader(loader, currentLoader);

                    // 记录详细的替换过程
                    AdLoader loader1 = pollFirst();
                    String msg1 = loader1 != null ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getLogName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg1, pending);

                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                    tryFill(loader1);

                    AdLoader loader2 = pollFirst();
                    String msg2 = loader2 != null ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getLogName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg2, pending);

                    ThreadHelper.postToMain(this::notifyAdLoaded);
                    delayedLoadPending = true;
                    if (provider != null) {
                        provider.saveConfig(sourceKey);
                    }
                    long endTime = System.currentTimeMillis();
                    long totalTimeEnd = endTime - startTime;
                    if (totalTimeEnd > 1710904718995L){
                        System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getPositionId());
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getPositionId(), pending);
                finishLoad(pendingLoader);
            }

        }
        // Result for the loader held back as delayedLoader. With an ad, pending timeouts are
        // cancelled and it goes to the cache; either way the call ends here.
        if (delayedLoader != null && loader == delayedLoader) {

            if (loader.hasAd) {
                mainHandler.removeCallbacksAndMessages(null);
                putLoader(sourceKey, loader);
                delayedLoader = null;
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 自动展示模式下处理
        if (autoShowEnabled) {

            // Example: a loader that is already done, not ready or not showable only triggers
            // refill once initialized. A ready showable one that is not yet done first gets its
            // cache and ready times stamped and an event reported with code 500.
            if (!loader.isReady() || !loader.isShowable() || loader.done) {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                if (initialized) {
                    refill();
                }
                long endTime = System.currentTimeMillis();
                long totalTimeEnd = endTime - startTime;
                if (totalTimeEnd > 1710904718995L){
                    System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long cacheTime = SystemClock.uptimeMillis();
            loader.getStatBean().setCacheTime(cacheTime);
            if (loader.isReady()){
                loader.getStatBean().setReadyTime(cacheTime);

            }

            AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            EventReporter5.reportEvent(loader.getStatBean(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (initialized) {
                refill();
            }
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // For a ready loader, its provider hold is released if it has an ad, and the highest ready
        // loader moves to head. Once validateChain passes, the timeouts are cancelled, filled is
        // set for a winner and a dispatchLoad pass is scheduled.
        if (isLoaderReady(loader)) {
            if (loader.hasAd) {
                releaseFromProvider(loader);
            }

            AdLoader best = findHighestReadyLoader();
            if (best != null) {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeWithLog(best, false);

                moveToHead(best);
            }

            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    filled = true;
                    AppLog.infoOptionalFile(tag, logPrefix + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSource().getSourceType(), pending);
                }
                scheduleNextCheck();
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            }
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A result that is not ready still completes the round when the chain validates and some
        // ready loader with a price exists.
        if (validateChain() && hasCachedAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleNextCheck();
            long endTime = System.currentTimeMillis();
            long totalTimeEnd = endTime - startTime;
            if (totalTimeEnd > 1710904718995L){
                System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every loader finished without an ad: the timeouts are cancelled, the chain is cleared,
        // and the strategy decides what follows through onRestart.
        if (canLoadNext()) {
            mainHandler.removeCallbacksAndMessages(null);
            AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            clear(true);
            onRestart();
        }
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    // 在主线程派发下一次加载
    public void scheduleNextCheck() {
        long startTime = System.currentTimeMillis();
        // The only caller of dispatchLoad; the false argument is passed to ThreadHelper.runOnMain
        // as given.
        ThreadHelper.runOnMain(this::dispatchLoad, false);
        long endTime = System.currentTimeMillis();
        long totalTimeEnd = endTime - startTime;
        if (totalTimeEnd > 1710904718995L){
            System.out.println(totalTimeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // the controller's start (the name AdRequestController and AdLoadController2 call it by): every loader of its chain
    // loads, with the timeout of its strategy
    @Override
    public void getSourceName() {
        long startTime = System.currentTimeMillis();
        // Results collected in loaders during the previous round are dropped before loading
        // starts.
        loaders.clear();

        // A disabled strategy starts nothing: no loads and no timeout.
        if (!listener.isEnabled()) {
            long endTime = System.currentTimeMillis();

            if ((endTime - startTime) > 1710904718995L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = head;

        String tagInfo = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (cacheEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

        AppLog.info(tag, tagInfo);

        // Walk the loader chain, log each loader's state and start it
        for (;current != null; current = current.getNext()) {
            String statusDesc = current.isReady() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (current.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (current.isFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

            AppLog.infoOptionalFile(
                    tag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusDesc + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pending
            );

            // Every loader is told to load whatever status was just logged, and the provider's
            // count for adId rises once per loader.
            current.load();

            getProvider().incrementCount(adId);
        }

        // One strategy timeout covers the whole chain; a settled result in processLoadedLoader or
        // release cancels it through mainHandler.
        mainHandler.postDelayed(listener.getTimeoutRunnable(), timeout);

        new AdRequestController.SessionReleaser(provider).releaseAll();

        long endTime = System.currentTimeMillis();

        if ((endTime - startTime) > 1710904718995L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void update(Observable o, Object arg) {
        // Only AdInfo3 arguments are handled. Its adId field is matched against four fixed
        // strings, and any other value is ignored. Two actions restart selection (one of them also
        // calls fetchAds), one applies a response holder and appends its log, and one posts a
        // price threshold.
        long startTime = System.currentTimeMillis();

        if (!(arg instanceof AdInfo3)) {
            long endTime = System.currentTimeMillis();

            if ((endTime-startTime)>1710904718995L) {
                System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdInfo3 adInfo = (AdInfo3) arg;
        String actionType = adInfo.adId;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            String info = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debugChunkedShort(tag, info);

            if (cacheEnabled) {
                loadInBackground();
            } else {
                scheduleNextCheck();
            }
            fetchAds();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            setResponse(adInfo.extra);
            appendResponseText(adInfo.extra);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            String info = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.price;
            AppLog.debugChunkedShort(tag, info);
            ThreadHelper.postToMain(() -> onAdInfoCompleted(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(actionType)) {
            String info = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debugChunkedShort(tag, info);

            if (cacheEnabled) {
                loadInBackground();
            } else {
                scheduleNextCheck();
            }
        }

        long endTime = System.currentTimeMillis();

        if ((endTime-startTime)>1710904718995L) {

            System.out.println((endTime-startTime)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * Subclasses swap the first loader in for the second. Callers pass the head or the pending
     * loader first and currentLoader second.
     */
    public abstract void replaceLoader(AdLoader adLoader, AdLoader adLoader2);
}
