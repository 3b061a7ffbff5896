/*
 * Chooses and shows an ad for a controller by walking a waterfall of AdLoader candidates. showAd
 * passes the controller to showWaterfall, which takes the cached head loader, or the top ItemQuery
 * result when nothing is cached. If that loader is expired or flagged by AdCacheEntry,
 * showWaterfall replaces it; it may also trade it for a better loader from fetchNext or
 * collectLoaders, then shows a wrapper around the winner or sends a load event. With no candidate
 * at all it defers to the parent controller or reports a failure code through the dispatcher.
 * canLoad applies the same staleness test and rotates in a fresh loader from pollLoader, and both
 * paths mutate the controller's loader list, filled flag, debugLog and provider-saved state.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Declares no fields of its own; every piece of state it reads or changes belongs to the
 * AbstractAdLoadController it extends or is handed.
 */
public class AdWaterfallManager extends AbstractAdLoadController {

    public AdWaterfallManager(CacheSettings cacheConfig) {
        // The logPrefix below is built after the super constructor returns, so it captures
        // whatever placement and adType hold at that point, with the cache path read straight from
        // cacheConfig.
        super(cacheConfig);
        this.logPrefix = ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheConfig.getPath() + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Picks the highest-ranked loader, breaking rank ties by higher eCPM and eCPM ties by larger
     * load time; an empty list yields null. Example: ranks 2, 3, 3 with eCPMs 5, 4, 6 keep the
     * second, then switch to the third because 4 < 6. A candidate equal in all three keys never
     * displaces the earlier one.
     */
    private static AdLoader pickBestLoader(List<AdLoader> loaders) {
        long before = System.currentTimeMillis();
        AdLoader chosen = null;
        for (AdLoader d : loaders) {
            if (chosen == null) {
                chosen = d;
            } else if (chosen.getRank() == d.getRank()) {
                if (chosen.getEcpm() == d.getEcpm()) {
                    if (chosen.getLoadTime() < d.getLoadTime()) chosen = d;
                } else {
                    if (chosen.getEcpm() < d.getEcpm()) chosen = d;
                }
            } else {
                if (chosen.getRank() < d.getRank()) chosen = d;
            }
        }

        // The elapsed time is printed only when it exceeds the constant; the same timing pattern
        // closes every method here.
        long costTime = System.currentTimeMillis() - before;
        if (costTime > 1710904719014L) System.out.println(costTime + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return chosen;
    }

    /**
     * Static so that canLoad-style callers and subclasses can run the waterfall for any
     * controller, not only this instance. The cached head is preferred; the best loader from
     * controller.loaders serves only as a replacement when that head is stale.
     */
    public static void showWaterfall(AbstractAdLoadController controller, Activity activity, int containerId) {
        long before = System.currentTimeMillis();

        AppLog.info(controller.tag, "" + controller.logPrefix + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader cachedLoader = controller.findCachedLoader(true);
        AdLoader firstVal = pickBestLoader(controller.loaders);

        // The provider state is saved before any changes, but only when the loader list is
        // non-empty.
        if (controller.loaders.size() > 0) {
            controller.getProvider().saveConfig(controller.sourceKey);
        }

        // With no cached head, the first of ItemQuery's top loaders becomes the candidate; the
        // controller is marked filled and the candidate moved to the head so later lookups find
        // it.
        if (cachedLoader == null) {
            AdLoader[] topLoaders = ItemQuery.selectTopTwoLoaders(
                    controller.placement, controller.provider, null, true, false);
            if (topLoaders.length > 0) {
                cachedLoader = topLoaders[0];
            }
            if (cachedLoader != null) {
                controller.filled = true;
                controller.moveToHead(cachedLoader);
            } else {
                AppLog.info(controller.tag, "" + controller.logPrefix + ""
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (cachedLoader != null) {
            // The chain link lets the loader report back to this controller before any show or
            // failure path runs.
            cachedLoader.setChain(controller);

            AppLog.info(controller.tag, "" + controller.logPrefix + ""
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            boolean expired = cachedLoader.isExpired();
            boolean entryValid = AdCacheEntry.isEntryValid(cachedLoader);
            // Either condition makes the head unusable; errorCause records which one applied, with
            // expiry taking precedence when both are true.
            if (expired || entryValid) {

                String errorCause;

                if (expired) errorCause = StringDecoder.decode(new byte[]{}, new byte[]{});
                else errorCause = StringDecoder.decode(new byte[]{}, new byte[]{});

                AppLog.info(controller.tag, "" + controller.logPrefix + "" + errorCause
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getName());

                // A replacement from the in-memory list is taken out of that list first; otherwise
                // the stale head is discarded and the provider is polled, and a poll that returns
                // the same stale loader counts as no replacement.
                if (firstVal != null) {
                    controller.loaders.remove(firstVal);
                    AppLog.infoOptionalFile(controller.tag, "" + controller.logPrefix + ""
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstVal.getName(), controller.pending);

                } else {
                    controller.discardLoader(cachedLoader);
                    AdLoader tmpLoader = controller.pollFromProvider(cachedLoader.cached, true);
                    if (tmpLoader == cachedLoader) tmpLoader = null;
                    if (tmpLoader != null) {
                        AppLog.infoOptionalFile(controller.tag, "" + controller.logPrefix + ""
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmpLoader.getName(), controller.pending);
                    }
                    firstVal = tmpLoader;
                }

                // With a replacement, the stale loader is removed, the replacement becomes the
                // head, and controller.showAd re-enters the waterfall, which for this class calls
                // showWaterfall again on the new head.
                if (firstVal != null) {
                    AppLog.info(controller.tag, "" + controller.logPrefix + ""
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstVal.getName());

                    controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.removeWithLog(cachedLoader, false);
                    controller.moveToHead(firstVal);
                    controller.showAd(activity, containerId);
                } else {

                    AppLog.info(controller.tag, "" + controller.logPrefix + ""
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // No replacement: the stale loader is told it failed and the client receives
                    // code 503 carrying the same cause.
                    cachedLoader.notifyFailed(""
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCause);
                    AdCallback clientCallback = controller.dispatcher;
                    if (clientCallback != null) {
                        clientCallback.onAdInfo(new ItemInfo(503, errorCause));
                    }
                }

                long costTime = System.currentTimeMillis() - before;
                if (costTime > 1710904719014L) System.out.println(costTime + ""
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            AppLog.debugChunkedShort(controller.tag, "" + controller.logPrefix + ""
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getName());

            // Whether the head came from a cached request is passed on so fetchNext or
            // collectLoaders can judge competing loaders against it.
            boolean sameReq = AdLoaderUtils.isCached(cachedLoader);
            AdLoader betterLoader;

            // Without caching, a single better loader is sought; with caching, collectLoaders
            // returns a two-slot array whose second slot is a fallback used only by
            // showWithFallback.
            if (!controller.cacheEnabled) {
                betterLoader = controller.fetchNext(cachedLoader, sameReq);
                boolean hasNewFetched = betterLoader != null;

                // A better loader takes the head; the displaced one, if never shown, is stored
                // back under sourceKey and saved so it can be reused later.
                if (hasNewFetched) {
                    controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.discardLoader(cachedLoader);
                    controller.moveToHead(betterLoader);

                    if (!cachedLoader.isShown()) {
                        controller.putLoader(controller.sourceKey, cachedLoader);
                        controller.getProvider().saveConfig(controller.sourceKey);
                    }

                    AppLog.debugChunkedShort(
                            controller.tag, controller.logPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + betterLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getRank() + ""
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    // No better loader but the head is still within its valid time: the attempt
                    // ends with -500, the head is released if already shown or returned to storage
                    // otherwise, and filled is cleared. Only a head outside its valid time falls
                    // through and is used as is.
                    boolean betterIsLegal = AdLoaderUtils.isWithinValidTime(cachedLoader);

                    if (betterIsLegal) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(controller.tag, "" + controller.logPrefix + ""
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        EventReporter5.reportWithCode2(cachedLoader.getAdType(), 1);

                        if (cachedLoader.isShown()) {
                            AppLog.debugChunkedShort(controller.tag, "" + controller.logPrefix + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cachedLoader.release();
                        } else {
                            controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.discardLoader(cachedLoader);

                            controller.putLoader(controller.sourceKey, cachedLoader);
                            controller.getProvider().saveConfig(controller.sourceKey);
                        }

                        controller.filled = false;
                        AdCallback clientCallback = controller.dispatcher;
                        if (clientCallback != null) {
                            clientCallback.onAdInfo(new ItemInfo(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long costTime = System.currentTimeMillis() - before;
                        if (costTime > 1710904719014L) System.out.println(costTime + ""
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }

                    AppLog.debugChunkedShort(controller.tag, "" + controller.logPrefix + ""
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    betterLoader = cachedLoader;
                }

            } else {
                // Slot 0 is the preferred loader and slot 1 a fallback; callers rely on the array
                // having at least two elements.
                AdLoader[] selectedLoaders = controller.collectLoaders(cachedLoader, sameReq);
                betterLoader = selectedLoaders[0];
                AdLoader betterValidLoader = selectedLoaders[1];

                if (betterLoader != null) {
                    // A shown head is released before it is discarded, so the isShown check below
                    // decides whether it is also stored back.
                    if (cachedLoader.isShown()) cachedLoader.release();
                    controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.discardLoader(cachedLoader);
                    controller.moveToHead(betterLoader);

                    if (!cachedLoader.isShown()) {
                        controller.putLoader(controller.sourceKey, cachedLoader);
                        controller.getProvider().saveConfig(controller.sourceKey);
                    }

                    // The event is reported only when the replaced head was still inside its valid
                    // time.
                    if (AdLoaderUtils.isWithinValidTime(cachedLoader)) {
                        EventReporter5.reportWithCode2(cachedLoader.getAdType(), 1);
                    }

                    AppLog.debugChunkedShort(controller.tag, ""
                            + controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getRank() + ""
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {

                    // Same handling as the non-cache branch: a still-valid head with no better
                    // rival ends with -500, and an out-of-time head is kept as betterLoader.
                    boolean betterIsLegal = AdLoaderUtils.isWithinValidTime(cachedLoader);

                    if (betterIsLegal) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(controller.tag, "" + controller.logPrefix + ""
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        EventReporter5.reportWithCode2(cachedLoader.getAdType(), 1);

                        if (cachedLoader.isShown()) {
                            AppLog.debugChunkedShort(controller.tag, "" + controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cachedLoader.release();
                        } else {
                            controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.discardLoader(cachedLoader);

                            controller.putLoader(controller.sourceKey, cachedLoader);
                            controller.getProvider().saveConfig(controller.sourceKey);
                        }

                        controller.filled = false;
                        AdCallback clientCallback = controller.dispatcher;
                        if (clientCallback != null) {
                            clientCallback.onAdInfo(new ItemInfo(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long costTime = System.currentTimeMillis() - before;
                        if (costTime > 1710904719014L) System.out.println(costTime + ""
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;

                    }

                    AppLog.debugChunkedShort(controller.tag, "" + controller.logPrefix + ""
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    betterLoader = cachedLoader;
                }

                // showWithFallback receives the chosen loader, the original head and the fallback
                // from collectLoaders, but only when the chosen loader clears the provider's eCPM
                // limit.
                if (controller.getProvider() != null && !controller.getProvider().isBelowEcpmLimit(null, betterLoader)) {
                    AdShowHelper.showWithFallback(betterLoader, cachedLoader, betterValidLoader);
                }
            }

            // Loaders that clear the eCPM limit are shown through a freshly created wrapper
            // chained to this controller; loaders below the limit only produce a load event.
            if (controller.getProvider() != null
                    && !controller.getProvider().isBelowEcpmLimit(null, betterLoader)) {

                AdLoader sdk = betterLoader.createWrapper(
                        controller.placement, controller.getProvider(),
                        controller.adType, controller.adId, controller.callback);

                sdk.setChain(controller);
                sdk.show(activity, containerId);

            } else {
                controller.sendLoadEvent(betterLoader);
            }


        } else {
            // No candidate from cache or query: a parent controller gets the chance to show
            // instead of failing here.
            if (controller.parent != null) {
                AppLog.info(controller.tag, "" + controller.logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                controller.parent.showAd(activity, containerId);
            } else {
                AppLog.info(controller.tag, "" + controller.logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

                controller.filled = false;
                int feedback_status;
                String info;
                // The failure code tells the client why: 509 when the provider rejects the slot
                // id, 500 when the slot is valid but no ad was available.
                if (!controller.getProvider().isSlotValid(controller.adId)) {
                    feedback_status = 509;
                    info = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    feedback_status = 500;
                    info = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AdCallback clientCallback = controller.dispatcher;
                if (clientCallback != null) {
                    clientCallback.onAdInfo(new ItemInfo(feedback_status, info));
                }
            }
        }

        long costTime = System.currentTimeMillis() - before;
        if (costTime > 1710904719014L) System.out.println(costTime + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns true when the head loader is fresh or not yet in any cached, loading or shown state;
     * a stale head is swapped for one from pollLoader and the check is repeated on the new head.
     */
    @Override
    public boolean canLoad() {
        long before = System.currentTimeMillis();
        AdLoader cachedLoader = findCachedLoader(true);

        if (cachedLoader != null) {
            boolean isCached = cachedLoader.isShown() || cachedLoader.isLoading() || cachedLoader.cached;
            // Parsed as !isCached || (!expired && !entryValid). Example: a head that is loading
            // but neither expired nor flagged returns true, while a shown and expired head falls
            // through to rotation.
            if (!isCached || !cachedLoader.isExpired() && !AdCacheEntry.isEntryValid(cachedLoader)) {
                long costTime = System.currentTimeMillis() - before;
                if (costTime > 1710904719014L) System.out.println(costTime + ""
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // The replacement is polled using the stale head's cached flag, then moved to the head
            // before the recursive check.
            AdLoader tmpLoader = pollLoader(cachedLoader.cached);
            if (tmpLoader != null) {
                AppLog.infoOptionalFile(tag,
                        "" + logPrefix + "" + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmpLoader.getName(), pending);

                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(cachedLoader);
                moveToHead(tmpLoader);

                boolean loadable = canLoad();
                long costTime = System.currentTimeMillis() - before;
                if (costTime > 1710904719014L) System.out.println(costTime + ""
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return loadable;

            }
            long costTime = System.currentTimeMillis() - before;
            if (costTime > 1710904719014L) System.out.println(costTime + ""
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // Without a cached head the answer comes from the parent, or false when there is none.
        if (parent != null) {
            boolean b = parent.canLoad();
            long costTime = System.currentTimeMillis() - before;
            if (costTime > 1710904719014L) System.out.println(costTime + ""
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return b;
        }

        long costTime = System.currentTimeMillis() - before;
        if (costTime > 1710904719014L) System.out.println(costTime + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        long before = System.currentTimeMillis();
        showWaterfall(this, activity, containerId);
        long costTime = System.currentTimeMillis() - before;
        if (costTime > 1710904719014L) System.out.println(costTime + ""
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
