/*
 * Keeps an ordered chain of ad loaders for one placement and decides what happens when an ad is
 * requested or shown. createAndLoad builds the chain and attaches one loader as both head and
 * tail. Load results arrive through onLoaderAdded, doLoad or getSourceName; all three go to
 * loadWithFallback, which sets the shared filled flag and posts a loaded or failed notification to
 * the dispatcher on the main thread. canLoad, showAd and selectLoader read that flag and the
 * chain's first loader. When that loader is expired they swap in a cached replacement, then either
 * show a reused loader or report a status code. Head, tail, filled, dispatcher, provider and
 * logPrefix all come from AdLoaderChain. showAd and selectLoader return nothing useful until a
 * successful load has set filled to true.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A chain that only becomes ready after a load result arrives; head and tail start as the same
 * single loader.
 */
public class AdChainLoader3 extends AdLoaderChain {
    /**
     * Builds a chain and attaches adLoader as its only member. This method does not start any
     * fetch itself; the chain stays unfilled until a load result is delivered.
     */
    public static AdChainLoader3 createAndLoad(CacheSettings cacheSettings, AdLoader adLoader) {
        long printTimeCheck=System.currentTimeMillis();
        AdChainLoader3 chainLoader = new AdChainLoader3(cacheSettings);
        chainLoader.attachLoader(adLoader);
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719011l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return chainLoader;
    }
    /**
     * this.placement and this.mode are read after the super constructor has run, so they hold
     * whatever AdLoaderChain assigned there. ENABLE_STR takes its second value only when
     * AdConfigFlags.isEnabled() is true.
     */
    public AdChainLoader3(CacheSettings cacheSettings) {
        super(cacheSettings);
        String ENABLE_STR=StringDecoder.decode(new byte[]{}, new byte[]{});
        if(AdConfigFlags.isEnabled()){
            ENABLE_STR=StringDecoder.decode(new byte[]{},new byte[]{});
        }
        // logPrefix is built once, here, and starts every log line of this chain. Later changes to
        // placement, mode or the cache path do not show up in it.
        this.logPrefix = StringDecoder.decode(new byte[]{},new byte[]{}) + this.placement + StringDecoder.decode(new byte[]{},new byte[]{}) + cacheSettings.getPath() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.mode + StringDecoder.decode(new byte[]{},new byte[]{}) + ENABLE_STR + StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Turns a finished loader's result into chain state. If the chain is empty it returns at once,
     * leaving filled and the listeners untouched. If loaderToAdd.hasAd is true, filled becomes
     * true and a loaded notification is posted. If it is false, filled becomes false and a failed
     * notification is posted. No other loader is tried here.
     */
    private void loadWithFallback(AdLoader loaderToAdd) {
        long printTimeCheck=System.currentTimeMillis();
        if (this.isEmpty()) {
            long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
            if(printTimeCheck2>1710904719012l){
                System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (loaderToAdd.hasAd) {
            this.filled = true;
            // The loader returned by pollFirst is used here only to build the second log line; a
            // null result just leaves that part of the log empty.
            AdLoader firstLoader = this.pollFirst();
            String firstLoaderName = "";
            if(firstLoader != null){
                firstLoaderName = StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getSource().getUrl() + StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getAdInfo() + StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getLogName() + StringDecoder.decode(new byte[]{},new byte[]{});
            }
            // After these logs the loaded callback is posted to the main thread rather than called
            // directly. Listeners therefore run after this method returns and always see filled
            // already set.
            AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderToAdd.describe() + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderToAdd.getAdInfo() + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderToAdd.getAdInfo(), this.pending);
            AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoaderName, this.pending);
            // 发送异步事件，回调监听接口
            ThreadHelper.postToMain(() -> notifyAdLoaded());
        } else {
            // A failed result clears filled, so a later showAd reports -500 until another
            // successful load arrives.
            this.filled = false;
            ThreadHelper.postToMain(() -> notifyAdFailed());
        }
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Runs on the main thread via postToMain. With no dispatcher the failure is silently dropped.
     */
    private void notifyAdFailed() {
        long printTimeCheck=System.currentTimeMillis();
        if (this.dispatcher != null) {
            this.dispatcher.onAdFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Main-thread half of a successful load. It logs first, then forwards to the dispatcher if one
     * is set.
     */
    private void notifyAdLoaded() {
        long printTimeCheck=System.currentTimeMillis();
        AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), this.pending);
        if (this.dispatcher != null) {
            this.dispatcher.onAdLoaded();
        }
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Makes the given loader the chain's only member by setting head and tail to it. If the loader
     * has no chain, or its chain is not an AdChainLoader3, it is removed with removeWithLog(false)
     * and then set as head and tail again. It is reset because the removal may alter head and
     * tail, which both point at it. setChain(this) then makes this chain its owner. A loader
     * already owned by some AdChainLoader3 keeps its existing chain. A null argument fails at
     * getChain.
     */
    private void attachLoader(AdLoader AdLoader) {
        long printTimeCheck=System.currentTimeMillis();
        this.head = AdLoader;
        this.tail = AdLoader;
        if (AdLoader.getChain() == null || !(AdLoader.getChain() instanceof AdChainLoader3)) {
            this.debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            this.removeWithLog(AdLoader, false);
            this.head = AdLoader;
            this.tail = this.head;
            this.head.setChain(this);
        }
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719011l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * This override starts no request. Results enter the chain only through onLoaderAdded, doLoad
     * or getSourceName.
     */
    @Override
    public void fetchAds() {
        long printTimeCheck=System.currentTimeMillis();
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Restarting the host has no effect on this chain's state.
     */
    @Override
    public void onRestart() {
        long printTimeCheck=System.currentTimeMillis();

        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719011l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Answers whether the first loader can serve. No loader gives false. A loader that is not
     * shown, not loading and not cached gives true. A busy loader that is neither expired nor
     * flagged by AdCacheEntry.isEntryValid also gives true. Otherwise a replacement is polled with
     * the same cached flag. If one is found, the old loader is discarded, the replacement moved to
     * head and the check repeated; if none is found the result is false.
     */
    @Override
    public boolean canLoad() {
        long printTimeCheck=System.currentTimeMillis();
        AdLoader loader = this.pollFirst();
        if (loader != null) {
            if(loader.isShown() || loader.isLoading() || loader.cached){
                // The empty branch is intended: a busy but still current loader falls through to
                // return true below.
                if(!loader.isExpired() && !AdCacheEntry.isEntryValid(loader)){

                }else {
                    // Example: the head is cached and expired, and pollLoader(true) yields B. The
                    // head is discarded, B is moved to head, and the recursive call judges B on
                    // its own flags.
                    AdLoader cacheCanLoadLoader = pollLoader(loader.cached);
                    if (cacheCanLoadLoader != null) {
                        AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + cacheCanLoadLoader.getAdInfo(), pending);
                        this.debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                        this.discardLoader(loader);
                        this.moveToHead(cacheCanLoadLoader);
                        // Each level of this recursion discards one loader before recursing, so it
                        // ends once a usable loader appears or no replacement is left.
                        boolean res=this.canLoad();
                        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
                        if(printTimeCheck2>1710904719011l){
                            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                        return res;
                    }
                    long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
                    if(printTimeCheck2>1710904719011l){
                        System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }
            }
            long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
            if(printTimeCheck2>1710904719011l){
                System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719011l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * Shows the first loader or reports why it cannot. Unfilled gives -500 via sendMessage. No
     * loader gives 506 through the dispatcher if the provider policy allows it, else 509. An
     * expired loader is replaced from the provider and showAd is retried. Otherwise fetchNext, or
     * collectLoaders when cacheEnabled is set, may pick another loader to show. The final step
     * either reuses and shows the chosen loader or sends a load event.
     */
    @Override
    public void showAd(Activity paramActivity, int paramInt) {
        long printTimeCheck=System.currentTimeMillis();
        AdLoader firstLoader=null;
        AdLoader secondLoader =null;
        AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), this.pending);
        // filled is false either before any success or after a failed or abandoned load, so
        // nothing in the chain is touched here.
        if (!this.filled) {
            AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), this.pending);
            sendMessage(new ItemInfo(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
            long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
            if(printTimeCheck2>1710904719012l){
                System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        AdLoader loaderForShow = pollFirst();
        if (loaderForShow == null) {
            // The 506 path needs both an allowing provider policy and a dispatcher. If the policy
            // allows but the dispatcher is null, control falls through to the 509 message.
            if(this.getProvider() != null && this.getProvider().isAllowedByPolicy()){
                if (this.dispatcher != null) {
                    this.dispatcher.onAdInfo(new ItemInfo(506, StringDecoder.decode(new byte[]{},new byte[]{})));
                    long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
                    if(printTimeCheck2>1710904719012l){
                        System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            }
            AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), this.pending);
            sendMessage(new ItemInfo(509, StringDecoder.decode(new byte[]{},new byte[]{})));
            long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
            if(printTimeCheck2>1710904719012l){
                System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Binds the loader to this chain before any branch below hands it to discardLoader,
        // notifyFailed or show.
        loaderForShow.setChain(this);

        AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), this.pending);

        boolean isExpired = loaderForShow.isExpired();
        // The isEntryValid result is stored as isSessionExpired and treated as a second expiry
        // reason: true sends the loader down the replacement path just like isExpired.
        boolean isSessionExpired = AdCacheEntry.isEntryValid(loaderForShow);

        if (isExpired || isSessionExpired) {
            // When both flags are true, the first reason is reported, because isExpired is tested
            // first.
            String expirationReason = isExpired
                    ? StringDecoder.decode(new byte[]{},new byte[]{})
                    : StringDecoder.decode(new byte[]{},new byte[]{});

            AppLog.infoOptionalFile(tag,
                    logPrefix + expirationReason + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderForShow.getAdInfo(),
                    pending);

            discardLoader(loaderForShow);

            // The second argument asks the provider for a replacement matching the old loader's
            // cached flag. A result identical to the discarded loader is dropped. Otherwise showAd
            // would recurse on the same expired loader again.
            AdLoader cacheLoader = pollFromProvider(loaderForShow.cached, true);
            if (cacheLoader == loaderForShow) {
                cacheLoader = null;
            }
            if (cacheLoader != null) {
                AppLog.infoOptionalFile(tag,
                        logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + cacheLoader.getAdInfo(),
                        pending);
                debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                removeWithLog(loaderForShow, false);
                moveToHead(cacheLoader);
                // Each recursive call starts after one expired loader has been discarded and a
                // different one moved to head.
                showAd(paramActivity, paramInt);
            } else {
                AppLog.infoOptionalFile(tag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), pending);
                // Without a replacement, an allowing policy plus a dispatcher gives 506 and an
                // immediate return. Every other case fails the loader with the reason appended and
                // sends 503 carrying that reason.
                if(this.getProvider() != null && this.getProvider().isAllowedByPolicy() && this.dispatcher != null){
                    loaderForShow.notifyFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
                    this.dispatcher.onAdInfo(new ItemInfo(506, StringDecoder.decode(new byte[]{},new byte[]{})));
                    long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
                    if(printTimeCheck2>1710904719012l){
                        System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                loaderForShow.notifyFailed(StringDecoder.decode(new byte[]{},new byte[]{}) + expirationReason);
                sendMessage(new ItemInfo(503, expirationReason));
            }
            long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
            if(printTimeCheck2>1710904719012l){
                System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderForShow.getAdInfo());

        // This cached flag steers the choice made by fetchNext or collectLoaders below.
        boolean isLoaderCached = AdLoaderUtils.isCached(loaderForShow);

        // With caching off, only fetchNext is asked for an alternative. A non-null result takes
        // the current loader's place at the head.
        if (!this.cacheEnabled) {
            secondLoader = fetchNext(loaderForShow, isLoaderCached);
            if (secondLoader != null) {
                this.debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                this.discardLoader(loaderForShow);
                this.moveToHead(secondLoader);
                // A displaced loader that was never shown is stored back under sourceKey and the
                // provider config saved, so it is not lost when discarded from the chain.
                if(!loaderForShow.isShown()){
                    this.putLoader(this.sourceKey, loaderForShow);
                    this.getProvider().saveConfig(this.sourceKey);
                }
                AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + secondLoader.describe() + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderForShow.describe() + StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (!AdLoaderUtils.isWithinValidTime(loaderForShow)) {
                AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                secondLoader = loaderForShow;
            } else {
                StringDecoder.decode(new byte[]{},new byte[]{});
                // Abandon path: a shown loader is released, code 1 is reported for its position,
                // filled is cleared and -500 goes to the dispatcher. The next showAd then stops at
                // the unfilled check.
                AppLog.warn(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                if (loaderForShow.isShown()) {
                    AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                    loaderForShow.release();
                }
                EventReporter5.reportWithCode2(loaderForShow.getPositionId(), 1);
                this.filled = false;
                if(this.dispatcher != null){
                    this.dispatcher.onAdInfo(new ItemInfo(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                }
                long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
                if(printTimeCheck2>1710904719012l){
                    System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        } else {
            // collectLoaders must return at least two slots. Slot 0 is the loader to show and slot
            // 1 is passed on to AdShowHelper.showWithFallback.
            AdLoader[] selectedLoaders = this.collectLoaders(loaderForShow, isLoaderCached);
            secondLoader = selectedLoaders[0];
            firstLoader = selectedLoaders[1];
            if (secondLoader != null) {
                // In this branch a shown loader is released before being discarded; the non-cache
                // branch above does not release it.
                if(loaderForShow.isShown()){
                    loaderForShow.release();
                }
                this.debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                this.discardLoader(loaderForShow);
                this.moveToHead(secondLoader);
                if(!loaderForShow.isShown()){
                    this.putLoader(this.sourceKey, loaderForShow);
                    this.getProvider().saveConfig(this.sourceKey);
                }
                // Here code 1 is reported only when the displaced loader is still within its valid
                // time.
                if (AdLoaderUtils.isWithinValidTime(loaderForShow)) {
                    EventReporter5.reportWithCode2(loaderForShow.getPositionId(), 1);
                }
                AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + secondLoader.describe() + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderForShow.describe() + StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (!AdLoaderUtils.isWithinValidTime(loaderForShow)) {
                AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                secondLoader = loaderForShow;
            } else {
                StringDecoder.decode(new byte[]{},new byte[]{});
                AppLog.warn(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                if (loaderForShow.isShown()) {
                    AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                    loaderForShow.release();
                }
                EventReporter5.reportWithCode2(loaderForShow.getPositionId(), 1);
                this.filled = false;
                if(this.dispatcher != null){
                    this.dispatcher.onAdInfo(new ItemInfo(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                }
                long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
                if(printTimeCheck2>1710904719012l){
                    System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            // The same provider and ecpm test gates both this call and the final step. When it
            // passes, control continues to the reuse-and-show below after this call.
            if (this.provider != null && !this.provider.isBelowEcpmLimit(null, secondLoader)) {
                AdShowHelper.showWithFallback(secondLoader, loaderForShow, firstLoader);
            }
        }
        // A null provider, or a loader below the ecpm limit, skips showing and sends a load event
        // for the chosen loader instead. In both cases nothing further is returned to the caller.
        if (this.provider != null && !this.provider.isBelowEcpmLimit(null, secondLoader)) {
            // reuse gets the context, provider, callback, ad id and dispatcher, and the loader it
            // returns is the one shown. That loader is bound to this chain like loaderForShow
            // above.
            AdLoader showLoader = secondLoader.reuse(this.context,this.getProvider(),this.callback,this.adId,this.dispatcher);
            showLoader.setChain(this);
            showLoader.show(paramActivity, paramInt);
        } else {
            this.sendLoadEvent(secondLoader);
        }

        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 选择可用的广告加载器。
     * 仅在已填充时返回结果：头加载器存在时返回其可用加载器，否则按参数决定是否从缓存补充。
     *
     * @param isClosed 为 true 时，链表为空则尝试从缓存中取加载器。
     * @return 可用的广告加载器，没有时返回 null。
     */
    @Override
    public AdLoader selectLoader(boolean isClosed) {
        // Returns null whenever filled is false, whatever the head holds. It also returns null
        // when the head is null and isClosed is false.
        long printTimeCheck=System.currentTimeMillis();
        AdLoader loaderReturn=null;
        AdLoader selectedLoader;

        // 检查广告是否已填充。
        if (this.filled) {
            // 头节点为空时，按参数决定是否从缓存补充。
            if (this.head == null) {
                if (!isClosed) {
                    long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
                    if(printTimeCheck2>1710904719011l){
                        System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return null;
                }
                // 如果链表为空，获取初始缓存。
                selectedLoader = this.pollLoader(false);
                // The polled loader is not returned directly: it is moved to head, and whatever
                // pollFirst then yields is handed back. A null poll leaves the result null.
                if(selectedLoader != null){
                    AppLog.infoOptionalFile(this.tag, this.logPrefix +StringDecoder.decode(new byte[]{},new byte[]{}) + selectedLoader.getAdInfo(), this.pending);
                    moveToHead(selectedLoader);
                    selectedLoader = pollFirst();
                    loaderReturn = selectedLoader;
                }
            }else {
                // 返回头加载器中可用的加载器
                selectedLoader = this.head.findAvailable();
                // With a head present, only its findAvailable result is returned; pollLoader is
                // not consulted.
                loaderReturn =  selectedLoader;
            }
        }
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719011l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return loaderReturn;
    }

    /**
     * A null loader is ignored. Any other loader is logged and its hasAd state applied to the
     * chain through loadWithFallback.
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long printTimeCheck=System.currentTimeMillis();
        if(loader == null){
            long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
            if(printTimeCheck2>1710904719012l){
                System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getAdInfo() + StringDecoder.decode(new byte[]{},new byte[]{}), this.pending);
        loadWithFallback(loader);
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Same path as onLoaderAdded but without the null check, so a null loader fails when it is
     * logged.
     */
    @Override
    public void doLoad(AdLoader loader) {
        long printTimeCheck=System.currentTimeMillis();

        AppLog.infoOptionalFile(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.describe() + StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getAdInfo() + StringDecoder.decode(new byte[]{},new byte[]{}), this.pending);
        loadWithFallback(loader);
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Re-reports the current head. An empty chain does nothing; otherwise the head is logged and
     * reloadCurrent is run through ThreadHelper.runOnMain, which applies the head's hasAd state
     * again.
     */
    @Override
    public void getSourceName() {
        long printTimeCheck=System.currentTimeMillis();
        if (this.isEmpty()) {
            long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
            if(printTimeCheck2>1710904719011l){
                System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        AppLog.info(tag, this.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + this.head.getAdInfo());
        ThreadHelper.runOnMain(() -> reloadCurrent(), false);
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719011l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
    /**
     * Feeds the current head back into onLoaderAdded. If the head became null in the meantime, its
     * null check makes this a no-op.
     */
    private void reloadCurrent() {
        long printTimeCheck=System.currentTimeMillis();
        this.onLoaderAdded(this.head);
        long printTimeCheck2=System.currentTimeMillis()-printTimeCheck;
        if(printTimeCheck2>1710904719012l){
            System.out.println(printTimeCheck2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
