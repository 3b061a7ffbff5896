package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdCascadeManager extends AdLoadController {

    public AdCascadeManager(CacheSettings cacheSettings) {
        super(cacheSettings);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(placementKey);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(cacheSettings.getPath());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(suffix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logPrefix = sb.toString();
    }

    /**
     * 替换缓存中的加载器
     */
    @Override
    public void replaceLoader(AdLoader newLoader, AdLoader oldLoader){
        long l=System.currentTimeMillis();
        if(oldLoader!=null){
            if(oldLoader.getOwner()!=null){
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                oldLoader.getOwner().discardLoader(oldLoader);
            }
            if(!oldLoader.isShown()){
                putLoader(sourceKey,oldLoader);
            }
        }

        if(!newLoader.isShown()){
            debugLog.append(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(newLoader);
            putLoader(sourceKey, newLoader);
            moveToHead(newLoader);
        }
        long l2=System.currentTimeMillis();
        if((l2 - l) > 1710904719011L){
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否可以加载广告
     */
    @Override
    public boolean canLoad() {
        long l = System.currentTimeMillis();
        AdLoader firstLoader = pollFirst();
        if (firstLoader != null) {
            if (!firstLoader.isShown() && !firstLoader.isFailed() && !firstLoader.isBidding()
                    || !firstLoader.isExpired() && !AdCacheEntry.isEntryValid(firstLoader)) {
                long l1 = System.currentTimeMillis();
                if ((l1 - l) > 1710904719011L) {
                    System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            AdLoader topLoader = findLoaderBySource(firstLoader.isBidding());
            if (topLoader != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(logPrefix);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(topLoader.getLoaderInfo());
                String message = sb.toString();
                String str = TAG;
                AppLog.infoOptionalFile(str, message, logOptional);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(firstLoader);

                moveToHead(topLoader);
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
        long l = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(logPrefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.infoOptionalFile(TAG, sb.toString(), logOptional);
        AdLoader targetLoader = pollFirst();
        if (targetLoader == null) {
            AdLoader[] adLoaderArr = loaderSelector.selectTopTwoLoaders(placementKey, this.request, null, true, false);
            if (adLoaderArr.length > 0) {
                targetLoader = adLoaderArr[0];
            }
            if (targetLoader != null) {
                loading = true;
                moveToHead(targetLoader);
            } else {
                AppLog.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader firstLoader = loaders.size() > 0 ? loaders.get(0) : null;
        if (targetLoader != null) {
            targetLoader.setOwner(this);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(logPrefix);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.infoOptionalFile(TAG, sb2.toString(), logOptional);
            boolean isExpired = targetLoader.isExpired();
            boolean isCacheInvalid = AdCacheEntry.isEntryValid(targetLoader);
            if (isExpired || isCacheInvalid) {
                String reason = isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});

                StringBuilder sb3 = new StringBuilder();
                sb3.append(logPrefix);
                sb3.append(reason);
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb3.append(targetLoader.getLoaderInfo());
                AppLog.infoOptionalFile(TAG, sb3.toString(), logOptional);
                // 尝试其他加载器
                if (firstLoader != null) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(logPrefix);
                    sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb5.append(firstLoader.getLoaderInfo());
                    AppLog.infoOptionalFile(TAG, sb5.toString(), logOptional);
                } else {
                    discardLoader(targetLoader);
                    firstLoader = findAlternate(targetLoader.isBidding(), true);
                    if (firstLoader == targetLoader) {
                        firstLoader = null;
                    }
                    if (firstLoader != null) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(logPrefix);
                        sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb4.append(firstLoader.getLoaderInfo());
                        AppLog.infoOptionalFile(TAG, sb4.toString(), logOptional);
                    }
                }
                if (firstLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeWithLog(targetLoader, false);
                    moveToHead(firstLoader);
                    showAd(activity, intentType);
                } else {
                    AppLog.infoOptionalFile(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logOptional);
                    targetLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    sendMessage(new ItemInfo(503, reason));
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - l) > 1710904719011L) {
                    System.out.println((endTime - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoader selectedLoader;
            AppLog.debugChunkedShort(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getLoaderInfo());
            boolean isCached = loaderUtils.isCached(targetLoader);
            if (!this.cacheEnabled) {
                if (compareLoaders(targetLoader, firstLoader) < 0) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(firstLoader);
                    moveToHead(firstLoader);
                    targetLoader = firstLoader;
                }
                selectedLoader = fetchNext(targetLoader, isCached);
                if (selectedLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(targetLoader);
                    moveToHead(selectedLoader);
                    if (!targetLoader.isShown()) {
                        putLoader(sourceKey, targetLoader);
                        getRequestController().saveConfig(sourceKey);
                    }
                    AppLog.debugChunkedShort(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (loaderUtils.isLoaderIdle(targetLoader)) {
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.loading = false;
                        timingReporter.reportWithCode2(targetLoader.getAdId(), 1);
                        if (!targetLoader.isShown()) {
                            putLoader(sourceKey, targetLoader);
                            getRequestController().saveConfig(sourceKey);
                        } else {
                            AppLog.debugChunkedShort(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            targetLoader.destroy();
                        }
                        if (this.adCallback != null) {
                            this.adCallback.onAdFailed(new ItemInfo(-500, errorMsg));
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
                    AppLog.debugChunkedShort(TAG, sb6.toString());
                    selectedLoader = targetLoader;

                }

            } else {
                AdLoader[] secondarySelect = selectBestLoaders(targetLoader, isCached);
                selectedLoader = secondarySelect[0];
                AdLoader secondLoader = secondarySelect[1];
                if (selectedLoader != null) {
                    if (targetLoader.isShown()) {
                        targetLoader.destroy();
                    }
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    discardLoader(targetLoader);
                    moveToHead(selectedLoader);

                    if (!targetLoader.isShown()) {
                        putLoader(sourceKey, targetLoader);
                        getRequestController().saveConfig(sourceKey);
                    }

                    if (loaderUtils.isLoaderIdle(targetLoader)) {
                        timingReporter.reportWithCode2(targetLoader.getAdId(), 1);
                    }
                    AppLog.debugChunkedShort(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    if (loaderUtils.isLoaderIdle(targetLoader)) {
                        String loadFailMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String loadFailLog =
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warn(TAG, loadFailLog);
                        this.loading = false;
                        timingReporter.reportWithCode2(targetLoader.getAdId(), 1);
                        if (!targetLoader.isShown()) {
                            this.putLoader(sourceKey, targetLoader);
                            this.getRequestController().saveConfig(sourceKey);
                        } else {
                            String discardLoadFailLog =
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLog.debugChunkedShort(TAG, discardLoadFailLog);
                            targetLoader.destroy();
                        }

                        if (this.adCallback != null) {
                            this.adCallback.onAdFailed(new ItemInfo(-500, loadFailMsg));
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
                    AppLog.debugChunkedShort(TAG, waitLoaderLog);
                    selectedLoader = targetLoader;
                }
                if (request != null && !request.shouldSkip(null, selectedLoader)) {
                    BiddingHelper.onBidResult(selectedLoader, targetLoader, secondLoader);
                }
            }
            if (request != null && !request.shouldSkip(null, selectedLoader)) {
                AdLoader nextLoader = selectedLoader.duplicate(this.adType, this.getRequestController(), this.loadTimeout, this.adPositionTypeName, this.adCallback);
                nextLoader.setOwner(this);
                nextLoader.show(activity, intentType);
            } else {
                this.sendLoadEvent(selectedLoader);
            }
        } else {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(logPrefix);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.infoOptionalFile(TAG, logBuilder.toString(), logOptional);

            this.loading = false;
            int failCode;
            String failMsg;
            if (this.getRequestController().isPositionLimited(adPositionTypeName)) {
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
