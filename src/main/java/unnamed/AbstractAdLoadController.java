/*
 * Coordinates a chain of ad loaders and picks which loaded result is handed on. Results arrive
 * through doLoad or onLoaderAdded, and processLoader decides for each one whether it is stored,
 * held as the best candidate, delivered at once, or causes a retry. A chosen loader goes to
 * registered observers as an AdInfo3 notification or, when there are none, to the dispatcher on
 * the main thread. getSourceName starts every loader from head along the next links and may arm a
 * delayed startWaterfall; a winner found before that delay ends cancels it. The flags filled,
 * adLoaded and reportEnabled, together with currentLoader and selection, carry state between these
 * calls, and selection and lookup fall back to the parent chain when there is one.
 */
package unnamed;

import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AbstractAdLoadController extends AdLoaderChain {
    /**
     * Best loaded candidate that is held but not yet delivered. processLoader replaces it only
     * with a loader of strictly higher ecpm, and checkPendingLoader delivers it once
     * isPrecedingValid accepts it and nothing has been delivered.
     */
    public AdLoader currentLoader;

    /**
     * Holds the selected and fallback loaders. getSelection returns a parent's selection instead
     * of this one when that parent has something selected.
     */
    public final AdLoaderSelection selection = new AdLoaderSelection();

    /**
     * Prefixed to every AppLog message this class writes.
     */
    static final String SUB_TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Bound to the main looper, so the delayed startWaterfall runs on the UI thread.
     * removeCallbacksAndMessages(null) on this handler cancels that pending run.
     */
    public final Handler mainHandler;

    /**
     * Set once a winner has been delivered or onRestart has run at the root. After that,
     * processLoader only keeps later results instead of delivering them.
     */
    public boolean adLoaded;

    /**
     * -1 means no floor has been recorded yet. getSourceName sets it from the last loader in the
     * chain, and onRestart reports it to observers only when it is zero or more.
     */
    public double floorPrice = -1;

    public volatile boolean stateFlag = false;

    /**
     * Created lazily by addObserver. While it has observers, results are sent as notifications
     * instead of through the dispatcher.
     */
    public TimedObservable observable;

    public AbstractAdLoadController(CacheSettings cacheSettings) {
        super(cacheSettings);
        // Handler(Looper.getMainLooper()) does not need a looper on the calling thread, so the
        // controller can be built off the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * True only when settings hold a positive limit that is at most mode; a limit of zero or less
     * always gives false. Example: limit 2 with mode 3 gives true, while limit 4 with mode 3 gives
     * false. getSourceName arms the delayed waterfall only when this returns false.
     */
    private boolean isWithinRequestLimit() {
        long startTime = System.currentTimeMillis();
        boolean withinLimit =
                this.settings.getLimit() > 0 && this.settings.getLimit() <= this.mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return withinLimit;
    }

    /**
     * Posted to the main thread by requestLoad when pollFirst yields a loader. It logs the
     * loader's source name and calls onAdLoaded on the dispatcher if one is set.
     */
    private void reportLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                loader.getSourceName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pending);
        if (this.dispatcher != null) {
            this.dispatcher.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the delayed post in scheduleLoad unless a winner cancelled that post first.
     * Setting reportEnabled at the start makes later processLoader calls route loaded results to
     * addLoader2, and makes fetchAds and checkPendingLoader act as if the waterfall owns the
     * outcome. filled is reset so the final check below can tell whether anything was found.
     */
    private void startWaterfall() {
        long startTime = System.currentTimeMillis();
        this.reportEnabled = true;
        this.filled = false;
        AdLoader loader = findLoader(this.sourceKey, 0);
        AdLoader cachedLoader = this.provider.getCachedLoader();
        // The provider's cached loader replaces the one from findLoader only when its ad id equals
        // adId; a cached loader for another id is ignored.
        if (cachedLoader != null &&
                cachedLoader.getAdId().equals(this.adId)) {
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pending);
            loader = cachedLoader;
        }
        if (loader != null) {
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    loader.getSourceName(), this.pending);
            moveToHead(loader);
            this.filled = true;
            // filled is set before handleLoaderReady, so findCachedLoader can answer from head
            // right afterwards.
            handleLoaderReady(loader);
            AppLog.debugChunkedShort(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            fetchAds();
        } else {
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pending);
            // Only a root controller searches the provider's cache chain. A child that found
            // nothing skips this block and reaches onRestart below, because filled is still false.
            if (this.parent == null) {
                AdLoaderChain chain = getProvider().getCache();
                while (chain != null) {
                    // Chains with no loaders are skipped. selectBest can still return null when
                    // none of the loaders is ready, and the walk then moves on to that chain's
                    // parent.
                    if (chain.loaders.size() > 0) {
                        AdLoader bestLoader = selectBest(chain.loaders);
                        if (bestLoader != null) {
                            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                                    bestLoader.getSourceName(), this.pending);
                            moveToHead(bestLoader);
                            this.filled = true;
                            // This chain's own loaders list is emptied once a loader from the
                            // cache has been taken as the result.
                            this.loaders.clear();
                            handleLoaderReady(bestLoader);
                            break;
                        }
                    }
                    chain = chain.getParent();
                }
                AppLog.debugChunkedShort(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                fetchAds();
            }
        }
        // Restarts when nothing was filled, or when the settings count is below index even after a
        // fill. Example: count 1 with index 2 restarts; count 2 with index 2 does not.
        if (!this.filled || this.settings.getCount() < this.index) {
            onRestart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by handleLoaderReady. With a provider, it appends the first
     * loader's source type, the mode, the ecpm, the provider log text and the source name to the
     * provider log, then logs and notifies the dispatcher.
     */
    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (this.provider != null) {
            AdLoader loader = pollFirst();
            if (loader != null) {
                this.provider.appendLog(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
                this.provider.appendLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.mode);
                this.provider.appendLog(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm());
                this.provider.appendLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.provider.getLogText());
                this.provider.appendLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName());
            }
        }
        AdLoader firstLoader = pollFirst();
        // When no loader is available, an empty source name goes into the log line.
        String sourceId = firstLoader != null ? firstLoader.getSourceName() : "";
        AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                sourceId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pending);
        if (this.dispatcher != null) {
            this.dispatcher.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by requestLoad when no loader could be polled. It notes the
     * failure in the provider log and calls onAdFailed on the dispatcher if one is set.
     */
    private void reportAdFailed() {
        long startTime = System.currentTimeMillis();
        if (this.provider != null) {
            this.provider.appendLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                this.pending);
        if (this.dispatcher != null) {
            this.dispatcher.onAdFailed(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * processLoader calls this for loaded results that arrive after the waterfall has started. A
     * non-null loader is passed through removeWithLog, stored under sourceKey, added, appended to
     * loaders and marks the chain finished. The provider config is saved only when
     * hasProviderEntry is true. refill runs for a null loader too.
     */
    public void addLoader2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    loader.getLogName() +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    loader.getSourceName(), this.pending);
            this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            removeWithLog(loader, false);
            putLoader(this.sourceKey, loader);
            this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            addLoader(loader);
            this.finished = true;
            this.loaders.add(loader);
            if (hasProviderEntry()) {
                this.provider.saveConfig(this.sourceKey);
            }
        } else {
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pending);
        }
        refill();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void trackTiming() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, it only sends a notification and returns without asking the provider.
     * Otherwise it decides whether to request another ad for adId: isAllLoaded lets only a root
     * request, and the unfilled valid-chain case does the same. After the waterfall has started, a
     * polled loader causes a request at any level, and a root requests even without one. Any
     * remaining valid chain also causes a request.
     */
    @Override
    public void fetchAds() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdInfo3 info =
                    new AdInfo3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.observable.notifyObservers(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isAllLoaded()) {
            // When every loader has reported, only the root asks for more. A child leaves that
            // request to the root.
            if (this.parent == null) {
                getProvider().requestAd(this.adId);
            }
        } else {
            // A child that is unfilled but has a valid chain returns here without requesting.
            if (validateChain() && !this.filled) {
                if (this.parent == null) {
                    getProvider().requestAd(this.adId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718997L) {
                    System.out.println(elapsed +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Once the waterfall has started, a non-null pollFirst result causes a request at any
            // level, not only at the root.
            if (this.reportEnabled) {
                AdLoader firstLoader = pollFirst();
                if (firstLoader != null) {
                    getProvider().requestAd(this.adId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904718997L) {
                        System.out.println(elapsed +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.parent == null) {
                    getProvider().requestAd(this.adId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904718997L) {
                        System.out.println(elapsed +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // This point is reached with a valid chain only when filled is true, because the
            // unfilled case returned above. The request here is made whether or not a parent
            // exists.
            if (validateChain()) {
                getProvider().requestAd(this.adId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718997L) {
                    System.out.println(elapsed +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts startWaterfall to run after timeout milliseconds on the main thread. processLoader,
     * checkPendingLoader and release cancel it through removeCallbacksAndMessages(null), so the
     * waterfall runs only when none of them cancels it in time.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> {
            startWaterfall();
        }, this.timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recurses up through parents that are controllers, and a parent's result wins whenever its
     * selected is set. The selection returned is therefore that of the highest ancestor with
     * something selected, or else this controller's own. Example: when a grandparent and a parent
     * both have a selection, a child gets the grandparent's. The walk stops at the first parent
     * that is not a controller.
     */
    public AdLoaderSelection getSelection() {
        long startTime = System.currentTimeMillis();
        if ((this.parent instanceof AbstractAdLoadController)) {
            AdLoaderSelection parentSelection =
                    ((AbstractAdLoadController) this.parent).getSelection();
            if (parentSelection.selected != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718997L) {
                    System.out.println(elapsed +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return parentSelection;
            }
        }
        AdLoaderSelection ownSelection = this.selection;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ownSelection;
    }

    /**
     * Decides what happens to each reported loader. When the config differs from mode, an unused
     * loaded result is only stored. Otherwise the selection is refreshed, and a loaded result is
     * handled in one of four ways: sent to addLoader2 after the waterfall has started, fixed as
     * head without delivery if the config changed meanwhile, kept as a candidate when a winner
     * exists or isPrecedingValid rejects it, or else delivered at once. A result without an ad
     * goes to checkPendingLoader unless the waterfall has started.
     */
    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // This check comes before updateSelection, so a result for a stale mode touches neither
        // the selection nor the debug log.
        if (isConfigChanged()) {
            AppLog.infoOptionalFile(this.tag,
                    SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pending);
            // Only a loaded loader that isUsed reports as unused is stored; any other result is
            // dropped on this path.
            if (loader.hasAd) {
                if (!loader.isUsed()) {
                    removeWithLog(loader, false);
                    putLoader(this.sourceKey, loader);
                    if (hasProviderEntry()) {
                        this.provider.saveConfig(this.sourceKey);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateSelection();
        this.debugLog.append(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        this.debugLog.append(loader.getSourceName());
        this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.debugLog.append(loader.getEcpm());
        this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (loader.hasAd) {
            // releaseFromProvider and the settings increment run for every loaded result before
            // the branch below decides its fate. That raised count is what logRetryState later
            // compares with index.
            releaseFromProvider(loader);
            this.settings.increment();
            if (this.reportEnabled) {
                addLoader2(loader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718997L) {
                    System.out.println(elapsed +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Here the loader becomes head and currentLoader, and the pending waterfall is
            // cancelled. handleLoaderReady is not called and adLoaded is not set, so nothing is
            // delivered on this branch.
            if (isConfigChanged()) {
                AppLog.info(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.index +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        this.settings.getCount());
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                removeWithLog(loader, false);
                putLoader(this.sourceKey, loader);
                moveToHead(loader);
                this.currentLoader = loader;
                if (hasProviderEntry()) {
                    this.provider.saveConfig(this.sourceKey);
                }
            } else if (this.adLoaded || !isPrecedingValid(loader)) {
                // Keeps the higher-priced candidate, and the existing one stays on equal ecpm.
                // Example: a current ecpm of 1.5 is replaced by 2.0 but not by another 1.5.
                if (this.currentLoader == null || isHigherPrice(loader, this.currentLoader)) {
                    this.currentLoader = loader;
                }
                AppLog.infoOptionalFile(this.tag,
                        SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                                loader.getLogName() +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                                loader.getSourceName(), this.pending);
                this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                removeWithLog(loader, false);
                putLoader(this.sourceKey, loader);
            } else {
                // Delivery path: the delayed waterfall is cancelled and the loader becomes head
                // and currentLoader before handleLoaderReady hands it on.
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                removeWithLog(loader, false);
                putLoader(this.sourceKey, loader);
                moveToHead(loader);
                AppLog.infoOptionalFile(this.tag, SUB_TAG +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                                loader.getLogName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                                loader.getSourceName(),
                        this.pending);
                this.currentLoader = loader;
                handleLoaderReady(loader);
                this.adLoaded = true;
                // Recording mode as the limit makes later isConfigChanged calls compare against
                // the mode that produced this winner.
                this.settings.setLimit(this.mode);
            }
            // Runs after each of the three loaded branches and may restart when the count is still
            // below index.
            logRetryState(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.infoOptionalFile(this.tag, SUB_TAG +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        loader.getLogName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        loader.getSourceName() +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        loader.getSourceName(),
                this.pending);
        AppLog.info(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.index +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                loader.getSourceName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.settings.getCount());
        // After the waterfall has started, a result without an ad is only logged, and nothing else
        // happens here.
        if (this.reportEnabled) {
            AppLog.infoOptionalFile(this.tag, SUB_TAG +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pending);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Before the waterfall starts, a failed result may let a held currentLoader be delivered,
        // or may lead to clearing and restarting the chain.
        checkPendingLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless filled is set. With a head, it returns whatever head.findReady yields.
     * Without a head and with allowPoll, it polls a loader, moves it to head and recurses.
     * Example: filled is set, head is null and pollLoader returns L; L is moved to head and the
     * recursive call answers from head.
     */
    public AdLoader findCachedLoader(boolean allowPoll) {
        long startTime = System.currentTimeMillis();
        if (this.filled) {
            if (this.head != null) {
                AdLoader readyLoader =
                        this.head.findReady();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718997L) {
                    System.out.println(elapsed +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return readyLoader;
            } else if (allowPoll) {
                AdLoader polledLoader = pollLoader(false);
                if (polledLoader != null) {
                    AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            polledLoader.getSourceName(), this.pending);
                    this.filled = true;
                    moveToHead(polledLoader);
                    AdLoader result =
                            findCachedLoader(allowPoll);
                    long elapsed =
                            System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904718997L) {
                        System.out.println(elapsed +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Observers receive the recorded floor price as a notification. A child then clears its debug
     * log and calls the parent's getSourceName, which in this class restarts loading at the parent
     * level. A root instead calls requestLoad and sets adLoaded.
     */
    @Override
    public void onRestart() {
        long startTime = System.currentTimeMillis();
        // floorPrice stays -1 until getSourceName has walked a chain, so no price is sent before
        // that.
        if (hasObservers() && this.floorPrice >= 0) {
            AdInfo3 info =
                    new AdInfo3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            info.price = this.floorPrice;
            this.observable.notifyObservers(info);
        }
        if (this.parent != null) {
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pending);
            this.debugLog.setLength(0);
            this.parent.getSourceName();
        } else {
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pending);
            requestLoad();
            // adLoaded is set after requestLoad, so results that arrive later are kept rather than
            // delivered again.
            this.adLoaded = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from head while loaders are done. The first done loader is picked, and a later one
     * replaces it only when the current pick has no ad and the candidate is not bid-filtered.
     * Example: A done without an ad, B done with an ad, C not done gives B. The selection persists
     * between calls, so an earlier pick with an ad is kept. The fallback is currentLoader, else
     * the loader after the pick, else the parent's head.
     */
    public void updateSelection() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.head;
        while (loader != null && loader.done) {
            if (this.selection.selected != null) {
                if (!this.selection.selected.hasAd && !loader.bidFiltered) {
                    this.selection.selected = loader;
                }
            } else {
                this.selection.selected = loader;
            }
            loader = loader.getNext();
        }
        if (this.selection.selected != null) {
            if (this.currentLoader != null) {
                // A held candidate takes precedence over chain order as the fallback.
                this.selection.fallback = this.currentLoader;
            } else {
                AdLoader nextLoader = this.selection.selected.getNext();
                if (nextLoader != null) {
                    this.selection.fallback = nextLoader;
                } else if (this.parent != null && this.parent.head != null) {
                    this.selection.fallback = this.parent.head;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, it only notifies them. Otherwise it tries a fill with no loader, then
     * delivers the first polled loader through reportLoaded or reports failure, each posted to the
     * main thread, and finally saves the provider config.
     */
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdInfo3 info =
                    new AdInfo3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.observable.notifyObservers(info);
        } else {
            if (tryFill(null)) {
                // When pollFirst returns null, filled keeps whatever tryFill left it as.
                this.filled = true;
            }
            AdLoader loader = pollFirst();
            if (loader != null) {
                this.idle = true;
                this.filled = true;
                AppLog.infoOptionalFile(this.tag, SUB_TAG +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pending);
                // Posting keeps the dispatcher callbacks on the main thread even when requestLoad
                // is reached from another thread.
                ThreadHelper.postToMain(() -> {
                    reportLoaded(loader);
                });
            } else {
                AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        this.pending);
                ThreadHelper.postToMain(() -> {
                    reportAdFailed();
                });
            }
            if (this.provider != null) {
                this.provider.saveConfig(this.sourceKey);
            }
        }
        trackTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a positive limit is recorded and it differs from mode. The limit is written
     * with setLimit(mode) when a winner is delivered. Example: limit 2 with mode 2 gives false,
     * limit 2 with mode 3 gives true, and a limit of 0 always gives false.
     */
    public boolean isConfigChanged() {
        long startTime = System.currentTimeMillis();
        boolean changed =
                this.settings.getLimit() > 0 && this.settings.getLimit() != this.mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return changed;
    }

    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        // The live buffer is returned, so the caller sees later appends and the clearing that
        // onRestart does on a child.
        StringBuffer logBuffer = this.debugLog;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return logBuffer;
    }

    /**
     * Looks for a ready loader in this chain first, then asks the parent, which in this class
     * repeats the same lookup further up. Returns null when no level has one.
     */
    @Override
    public AdLoader selectLoader(boolean allowPoll) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findCachedLoader(allowPoll);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (this.parent != null) {
            AdLoader parentLoader = this.parent.selectLoader(allowPoll);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return parentLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Acts only when validateChain holds. A settings count below index restarts through onRestart.
     * At or above index, with index above 1, it only warns, and an index of 1 or less only logs.
     * Example: count 1 with index 3 restarts, and count 3 with index 3 warns.
     */
    public void logRetryState(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.settings.getCount() < this.index && validateChain()) {
            AppLog.warn(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    this.settings.getCount() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.index +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            onRestart();
        } else if (validateChain() && this.index > 1 && this.settings.getCount() >= this.index) {
            AppLog.warn(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    this.settings.getCount() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.index +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (validateChain() && this.index <= 1) {
            AppLog.info(this.tag,
                    SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoaderSelection getSnapshot() {
        long startTime = System.currentTimeMillis();
        // Returns the same object as getSelection, so callers see later changes to it.
        AdLoaderSelection snapshot = getSelection();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return snapshot;
    }

    /**
     * Hands on a chosen loader. With observers, it sends one notification carrying this controller
     * as extra and leaves the rest to them. Without observers, it marks the loader from pollFirst
     * ready, tries a fill with it, posts reportAdLoaded to the main thread and saves the provider
     * config.
     */
    public void handleLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            // The index-versus-count debug line is written only when index is above 1.
            if (this.index > 1) {
                AppLog.debugChunkedShort(this.tag, SUB_TAG +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        this.index + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        this.settings.getCount());
            }
            AdInfo3 info =
                    new AdInfo3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            info.extra = this;
            this.observable.notifyObservers(info);
        } else {
            AdLoader firstLoader = pollFirst();
            if (firstLoader != null) {
                firstLoader.markReady();
            }
            tryFill(firstLoader);
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pending);
            ThreadHelper.postToMain(() -> {
                reportAdLoaded();
            });
            if (this.provider != null) {
                this.provider.saveConfig(this.sourceKey);
            }
        }
        trackTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called for results without an ad. It delivers a held currentLoader when nothing has been
     * delivered yet and isPrecedingValid now accepts it. Otherwise, once isAllLoaded holds with no
     * candidate held, it cancels the waterfall, clears state and, unless the waterfall has
     * started, restarts. refill runs whenever the first branch did not return.
     */
    public void checkPendingLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.currentLoader != null && !this.adLoaded &&
                isPrecedingValid(this.currentLoader)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    this.currentLoader.getLogName() +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    this.currentLoader.getSourceName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    this.currentLoader.getSourceName(), this.pending);
            moveToHead(this.currentLoader);
            handleLoaderReady(this.currentLoader);
            this.adLoaded = true;
            // As in processLoader's delivery branch, mode becomes the limit so that
            // isConfigChanged stays false for this mode.
            this.settings.setLimit(this.mode);
            logRetryState(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Nothing more can arrive and nothing is held, so the chain is reset to unfilled and
        // cleared before any restart.
        if (isAllLoaded() && this.currentLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = false;
            trackElapsed();
            clear(true);
            if (!this.reportEnabled) {
                AppLog.infoOptionalFile(this.tag, SUB_TAG +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pending);
                onRestart();
            }
        }
        refill();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                loader.getLogName() +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getFloorPrice(),
                this.pending);
        this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .append(loader.getAdType())
                .append(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}))
                .append(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        processLoader(loader);
        // Once reportEnabled is set, the waterfall decides what follows, so no further request is
        // made from here.
        if (!this.reportEnabled) {
            if (this.head == null) {
                if (hasObservers()) {
                    AdInfo3 info =
                            new AdInfo3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    this.observable.notifyObservers(info);
                }
            } else {
                fetchAds();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.observable != null) {
            this.observable.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void trackElapsed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (this.observable == null) {
            this.observable = new TimedObservable();
        }
        this.observable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoOptionalFile(this.tag, SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                loader.getLogName() +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pending);
        this.debugLog.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .append(loader.getAdType())
                .append(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}))
                .append(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        processLoader(loader);
        if (!this.reportEnabled) {
            if (this.head == null) {
                if (hasObservers()) {
                    AdInfo3 info =
                            new AdInfo3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    this.observable.notifyObservers(info);
                }
            } else {
                fetchAds();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False when there is no observable or it has no observers. This is the switch between
     * notification mode and direct dispatch.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean observed = this.observable != null &&
                this.observable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return observed;
    }

    /**
     * The comparison is strict, so loaders with equal ecpm return false.
     */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        boolean higher =
                first.getEcpm() > second.getEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    @Override
    public void getSourceName() {
        long startTime = System.currentTimeMillis();
        this.loaders.clear();
        // A config change skips starting the loaders and goes straight to onRestart.
        if (isConfigChanged()) {
            onRestart();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718997L) {
                System.out.println(elapsed +
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = this.head;
        while (loader != null) {
            AppLog.infoOptionalFile(this.tag, SUB_TAG +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            loader.getLogName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            loader.getSourceName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            loader.getSource().getSourceType() +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    this.pending);
            this.debugLog.append(StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}))
                    .append(this.sourceKey)
                    .append(StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}));
            loader.startLoad();
            // Each started loader adds one to the provider's count for adId.
            getProvider().incrementCount(this.adId);
            AdLoader next = loader.getNext();
            // Only the tail's floor price is kept. Example: with loaders A, B and C, floorPrice
            // becomes C's.
            if (next == null) {
                this.floorPrice = loader.getFloorPrice();
            }
            loader = next;
        }
        if (!isWithinRequestLimit()) {
            scheduleLoad();
        } else {
            AppLog.debugChunkedShort(this.tag,
                    SUB_TAG + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Assigned after the loop, so fallback is head even when the chain is empty and head is
        // null.
        this.selection.fallback = this.head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718997L) {
            System.out.println(elapsed +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // the ready loader with the highest price among the given ones
    public AdLoader selectBest(List<AdLoader> loaders) {
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            // The comparison is strict, so the first of several equally priced ready loaders is
            // kept. An empty list, or one with no ready loader, yields null. Example: ready
            // loaders with ecpm 2, 3 and 3 return the first 3.
            if (loader.isReady() && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        return best;
    }
}
