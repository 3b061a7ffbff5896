/*
 * Keeps an ordered cascade of ad loaders for one placement on top of AdLoadController, deciding
 * which loader sits at the head and which one is shown. canLoad and showAd both start from the
 * head returned by pollFirst. When the head is unusable, they replace it with another loader from
 * the controller or provider and then call themselves again. Loaders that leave the cascade
 * without being shown go back into the cache under sourceKey through putLoader, and shown ones are
 * released. showAd reports each outcome either by showing a wrapper loader or by sending an
 * ItemInfo code through sendMessage or the dispatcher.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdCascadeManager extends AdLoadController {

    /**
     * The cache settings go to the superclass first; placement and adType are read right after, so
     * they hold whatever AdLoadController's constructor set.
     */
    public AdCascadeManager(CacheSettings cacheSettings) {
        super(cacheSettings);
        // Builds logPrefix once from placement, the cache path and adType joined by decoded
        // separators, and every later log line in this class begins with it.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(placement);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(cacheSettings.getPath());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adType);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logPrefix = sb.toString();
    }

    /**
     * 替换缓存中的加载器
     */
    @Override
    public void replaceLoader(AdLoader newLoader, AdLoader oldLoader){
        // Start time for the elapsed-time check at the end, which prints only when the duration
        // exceeds the fixed threshold.
        long l=System.currentTimeMillis();
        // A null oldLoader is allowed; in that case only the new loader is handled.
        if(oldLoader!=null){
            if(oldLoader.getChain()!=null){
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldLoader.getChain().discardLoader(oldLoader);
            }
            // Only an unshown old loader goes back into the cache under sourceKey, so a shown ad
            // is never re-cached.
            if(!oldLoader.isShown()){
                putLoader(sourceKey,oldLoader);
            }
        }

        // The new loader is first discarded from this cascade, then re-cached and moved to head.
        // If it has already been shown, nothing changes for it.
        if(!newLoader.isShown()){
            debugLog.append(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(newLoader);
            putLoader(sourceKey, newLoader);
            moveToHead(newLoader);
        }
        long l2=System.currentTimeMillis();
        // The same elapsed-time pattern appears at every exit in this class and affects only
        // console output, never the result.
        if((l2 - l) > 1710904719011L){
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否可以加载广告
     */
    @Override
    public boolean canLoad() {
        // Returns true as soon as the head loader qualifies, and otherwise swaps in a replacement
        // and re-checks recursively.
        long l = System.currentTimeMillis();
        // With no head loader, control falls through to the final return false.
        AdLoader firstLoader = pollFirst();
        if (firstLoader != null) {
            // && binds tighter than ||, so the head qualifies in two cases. In the first it is
            // unshown, not finished without an ad, and not bidding. In the second it is unexpired
            // and AdCacheEntry.isEntryValid returns false. For example, a bidding but unexpired
            // loader for which isEntryValid is false still returns true.
            if (!firstLoader.isShown() && !(firstLoader.done && !firstLoader.hasAd) && !firstLoader.isBidding()
                    || !firstLoader.isExpired() && !AdCacheEntry.isEntryValid(firstLoader)) {
                long l1 = System.currentTimeMillis();
                if ((l1 - l) > 1710904719011L) {
                    System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Asks for another loader of the same kind as the head, bidding or not. If none
            // exists, canLoad returns false without touching the cascade.
            AdLoader topLoader = pollLoader(firstLoader.isBidding());
            if (topLoader != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(logPrefix);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(topLoader.getName());
                String message = sb.toString();
                AppLog.infoOptionalFile(tag, message, pending);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The rejected head is discarded before the replacement is moved to head, so the
                // recursive call examines the replacement.
                discardLoader(firstLoader);

                moveToHead(topLoader);
                // The recursion ends only when a head qualifies or pollLoader returns null.
                boolean canLoad = canLoad();
                long l2 = System.currentTimeMillis();
                if ((l2 - l) > 1710904719011L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return canLoad;
                }
                return canLoad;
            }
            long l3 = System.currentTimeMillis();
            if ((l3 - l) > 1710904719011L) {
                System.out.println((l3 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l4 = System.currentTimeMillis();
        if ((l4 - l) > 1710904719011L) {
            System.out.println((l4 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd(Activity activity, int intentType) {
        // Shows the head loader, or a replacement for it, and reports failure codes when nothing
        // can be shown.
        long l = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(logPrefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.infoOptionalFile(tag, sb.toString(), pending);
        // With an empty head, the best loader from ItemQuery.selectTopTwoLoaders is used, and only
        // its first element is taken. When one is found, filled is set and the loader is moved to
        // head.
        AdLoader targetLoader = pollFirst();
        if (targetLoader == null) {
            AdLoader[] adLoaderArr = ItemQuery.selectTopTwoLoaders(placement, this.provider, null, true, false);
            if (adLoaderArr.length > 0) {
                targetLoader = adLoaderArr[0];
            }
            if (targetLoader != null) {
                filled = true;
                moveToHead(targetLoader);
            } else {
                AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // firstLoader is read from the list after any moveToHead above. It serves as the fallback
        // candidate when the target turns out to be unusable, and as the comparison partner when
        // the cache is disabled.
        AdLoader firstLoader = loaders.size() > 0 ? loaders.get(0) : null;
        if (targetLoader != null) {
            // The target is attached to this cascade, so that later replaceLoader or discard calls
            // on it can reach this chain.
            targetLoader.setChain(this);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(logPrefix);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.infoOptionalFile(tag, sb2.toString(), pending);
            // The target is treated as unusable when it is expired or when
            // AdCacheEntry.isEntryValid returns true. The reason string records which of the two
            // applied.
            boolean isExpired = targetLoader.isExpired();
            boolean isCacheInvalid = AdCacheEntry.isEntryValid(targetLoader);
            if (isExpired || isCacheInvalid) {
                String reason = isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

                StringBuilder sb3 = new StringBuilder();
                sb3.append(logPrefix);
                sb3.append(reason);
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb3.append(targetLoader.getName());
                AppLog.infoOptionalFile(tag, sb3.toString(), pending);
                // 尝试其他加载器
                if (firstLoader != null) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(logPrefix);
                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb5.append(firstLoader.getName());
                    AppLog.infoOptionalFile(tag, sb5.toString(), pending);
                } else {
                    discardLoader(targetLoader);
                    firstLoader = pollFromProvider(targetLoader.isBidding(), true);
                    // pollFromProvider can hand back the target itself. That result is dropped so
                    // the expired loader is not retried.
                    if (firstLoader == targetLoader) {
                        firstLoader = null;
                    }
                    if (firstLoader != null) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(logPrefix);
                        sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb4.append(firstLoader.getName());
                        AppLog.infoOptionalFile(tag, sb4.toString(), pending);
                    }
                }
                // With a fallback, the target is removed and the fallback moved to head, and
                // showAd recurses so the whole selection runs again for the new head.
                if (firstLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeWithLog(targetLoader, false);
                    moveToHead(firstLoader);
                    showAd(activity, intentType);
                } else {
                    AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
                    // Without a fallback, the target is told it failed and code 503 is sent with
                    // the same reason.
                    targetLoader.notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    sendMessage(new ItemInfo(503, reason));
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - l) > 1710904719011L) {
                    System.out.println((endTime - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoader selectedLoader;
            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getName());
            // The cached flag is passed to fetchNext or collectLoaders, and it shapes how an
            // alternative is chosen.
            boolean isCached = AdLoaderUtils.isCached(targetLoader);
            if (!this.cacheEnabled) {
                // With the cache disabled, a firstLoader that compareLoaders ranks ahead of the
                // target replaces it. For example, a result of -1 swaps them, while 0 or higher
                // keeps the target.
                if (compareLoaders(targetLoader, firstLoader) < 0) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(firstLoader);
                    moveToHead(firstLoader);
                    targetLoader = firstLoader;
                }
                // A non-null result from fetchNext becomes the shown loader. The target is then
                // pushed back into the cache and the provider saves its config, unless the target
                // was already shown.
                selectedLoader = fetchNext(targetLoader, isCached);
                if (selectedLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(targetLoader);
                    moveToHead(selectedLoader);
                    if (!targetLoader.isShown()) {
                        putLoader(sourceKey, targetLoader);
                        getProvider().saveConfig(sourceKey);
                    }
                    AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // If no alternative exists and the target is still within its valid time,
                    // showing is abandoned. filled is cleared, code 1 is reported for the ad id,
                    // the target is re-cached or released, and -500 goes to the dispatcher.
                    if (AdLoaderUtils.isWithinValidTime(targetLoader)) {
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        EventReporter5.reportWithCode2(targetLoader.getAdId(), 1);
                        if (!targetLoader.isShown()) {
                            putLoader(sourceKey, targetLoader);
                            getProvider().saveConfig(sourceKey);
                        } else {
                            AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            targetLoader.release();
                        }
                        if (this.dispatcher != null) {
                            this.dispatcher.onAdInfo(new ItemInfo(-500, errorMsg));
                        }
                        long endTime2 = System.currentTimeMillis();
                        if ((endTime2 - l) > 1710904719011L) {
                            System.out.println((endTime2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(logPrefix);
                    sb6.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.debugChunkedShort(tag, sb6.toString());
                    // Once the valid time has passed and no alternative exists, the target itself
                    // is shown.
                    selectedLoader = targetLoader;

                }

            } else {
                // collectLoaders returns two slots. Slot 0 is the loader to show, or null when
                // there is none. Slot 1 is a second candidate, which is only passed to
                // showWithFallback.
                AdLoader[] secondarySelect = collectLoaders(targetLoader, isCached);
                selectedLoader = secondarySelect[0];
                AdLoader secondLoader = secondarySelect[1];
                if (selectedLoader != null) {
                    // A shown target is released before it is discarded. The unshown check that
                    // follows therefore re-caches only a target that was never shown.
                    if (targetLoader.isShown()) {
                        targetLoader.release();
                    }
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(targetLoader);
                    moveToHead(selectedLoader);

                    if (!targetLoader.isShown()) {
                        putLoader(sourceKey, targetLoader);
                        getProvider().saveConfig(sourceKey);
                    }

                    if (AdLoaderUtils.isWithinValidTime(targetLoader)) {
                        EventReporter5.reportWithCode2(targetLoader.getAdId(), 1);
                    }
                    AppLog.debugChunkedShort(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    if (AdLoaderUtils.isWithinValidTime(targetLoader)) {
                        String loadFailMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String loadFailLog =
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(tag, loadFailLog);
                        this.filled = false;
                        EventReporter5.reportWithCode2(targetLoader.getAdId(), 1);
                        if (!targetLoader.isShown()) {
                            this.putLoader(sourceKey, targetLoader);
                            this.getProvider().saveConfig(sourceKey);
                        } else {
                            String discardLoadFailLog =
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLog.debugChunkedShort(tag, discardLoadFailLog);
                            targetLoader.release();
                        }

                        if (this.dispatcher != null) {
                            this.dispatcher.onAdInfo(new ItemInfo(-500, loadFailMsg));
                        }
                        long currentEndTime = System.currentTimeMillis();
                        if ((currentEndTime - l) > 1710904719011L) {
                            String timeUseLog =
                                    (currentEndTime - l) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(timeUseLog);
                        }
                        return;
                    }
                    StringBuilder waitLoaderLogSb = new StringBuilder();
                    waitLoaderLogSb.append(logPrefix);
                    waitLoaderLogSb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String waitLoaderLog = waitLoaderLogSb.toString();
                    AppLog.debugChunkedShort(tag, waitLoaderLog);
                    selectedLoader = targetLoader;
                }
                // Runs only in the cache-enabled branch, with the same eCPM condition as the show
                // step below.
                if (provider != null && !provider.isBelowEcpmLimit(null, selectedLoader)) {
                    AdShowHelper.showWithFallback(selectedLoader, targetLoader, secondLoader);
                }
            }
            // When a provider exists and the selected loader is not below its eCPM limit, a
            // wrapper is created with this cascade's placement, type, id and callback. The wrapper
            // is chained to this cascade and shown.
            if (provider != null && !provider.isBelowEcpmLimit(null, selectedLoader)) {
                AdLoader nextLoader = selectedLoader.createWrapper(this.placement, this.getProvider(), this.adType, this.adId, this.callback);
                nextLoader.setChain(this);
                nextLoader.show(activity, intentType);
            } else {
                // Otherwise nothing is shown here, and only a load event for the selected loader
                // is sent.
                this.sendLoadEvent(selectedLoader);
            }
        } else {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(logPrefix);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.infoOptionalFile(tag, logBuilder.toString(), pending);

            // No loader could be found at all, so filled is cleared and a failure is sent.
            this.filled = false;
            int failCode;
            String failMsg;
            // The failure code is 509 when the provider rejects this adId as a slot, and 500
            // otherwise.
            if (!this.getProvider().isSlotValid(adId)) {
                failCode = 509;
                failMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                failCode = 500;
                failMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            this.sendMessage(new ItemInfo(failCode, failMsg));
        }
        long finalEndTime = System.currentTimeMillis();
        if ((finalEndTime - l) > 1710904719011L) {
            String timeUseLog =
                    (finalEndTime - l) + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(timeUseLog);
        }
    }
}
