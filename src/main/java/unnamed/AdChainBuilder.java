/*
 * Decides which ad sources take part in one ad position request and wraps them into a chain of
 * loading nodes. buildAdChain reads the position config from LoadParams and turns each bid config
 * into an AdLoader through loadAd. It hands those loaders to one shared controller:
 * PriceFilterListener when the request is bidding, AdCascadeManager otherwise. It then walks the
 * regular configs, using loadSingle to vet each source, puts consecutive items of equal priority
 * into one node and links the nodes through setParent. loadAd finds the platform handler, and
 * createLoader tries two factories before falling back to AdLoaderTask, which loadAd treats as a
 * failure. The caller receives either the controller, with the chain head as its delegate, or the
 * head node itself.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * AdLoaderChain 构造器。
 */
public class AdChainBuilder {

    /**
     * 构造单个广告源的加载器。
     */
    public static LoadResult loadSingle(LoadParams params, PositionConfigBean.PositionConfigItem item,
            AdConfig5.PositionConfig adSource, @Nullable AdFilter filter) {
        long startTime = System.currentTimeMillis();
        // The result starts with a null loader and filtered set to false. Every early return below
        // leaves loader null, so a caller tells a usable source from a dropped one by testing
        // loader alone; message then holds the reason.
        LoadResult result = new LoadResult();
        String positionKey = params.positionKey;
        boolean bidding = params.bidding;
        Context context = params.context;
        PositionConfigBean positionConfig = params.config;
        AdRequestController session = params.session;
        // params.session is dereferenced right away, so LoadParams must carry a non-null session.
        // The session supplies the position id, the container passed to the loader as its
        // listener, and the slot state shared by every loader of this request.
        String positionId = session.getPositionId();
        AdCallback callback = session.getAdContainer();
        AdSlotState strategy = session.getStrategy();
        TextWrapper listener = params.listener;
        long requestTime = params.requestTime;
        // expireTime becomes the loader's expireSeconds inside loadAd. overTime is applied to the
        // stat bean only at the very end, so a source dropped by any check never gets it.
        int expireTime = adSource.expireTime;
        int overTime = adSource.overTime;
        // buildAdChain passes a non-null filter only in debug builds. Here accept returning true
        // means the item is excluded. The filtered flag lets buildAdChain show its single toast
        // after building the whole chain.
        if (filter != null && filter.accept(item)) {
            result.filtered = true;
            result.message = IiIIii.iIiil1(new byte[]{},
                    new byte[]{});
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // This check runs only when the session policy allows it and both prices are present; if
        // either is null the source goes on. Example: session eCPM 12.0 and thirdEcpm 10.0 gives
        // 12.0 >= 10.0, so the source is dropped with a message quoting both prices. With
        // thirdEcpm 15.0 the source continues. Equal prices also drop the source.
        Double thirdEcpm = item.getThirdEcpm();
        if (session.isAllowedByPolicy() && session.getEcpm() != null && thirdEcpm != null
                && session.getEcpm() >= thirdEcpm) {
            result.message = IiIIii.iIiil1(new byte[]{}, new byte[]{}) + item.getAdId()
                    + IiIIii.iIiil1(new byte[]{},
                    new byte[]{}) + thirdEcpm + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + session.getEcpm()
                    + IiIIii.iIiil1(new byte[]{},
                    new byte[]{});
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // loadAd has already reported its own failure event (501 for an unknown platform, 502 when
        // only the fallback task could be built). This branch therefore only logs the platform and
        // returns without a loader.
        AdLoader loader = loadAd(positionKey, context, item, callback, strategy, listener, requestTime, positionId,
                session, expireTime);
        if (loader == null) {
            // The message is assigned inside the log argument, so the log line and result.message
            // carry the same text.
            AppLog.error(null,
                    result.message = IiIIii.iIiil1(new byte[]{}, new byte[]{})
                    + item.getAdPlatform());
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The position config is attached before the remaining checks. Stat events reported from
        // this loader in the rejection branches below can therefore see it.
        loader.setPositionConfig(positionConfig);
        // In a bidding request, a loader whose platform cannot bid is marked unavailable and
        // reported with event 508 instead of being returned. Non-bidding requests skip this check
        // entirely.
        if (bidding && !loader.isBiddingSupported()) {
            loader.setAvailable(false);
            EventReporter5.reportEvent(loader.getStatBean(), 508,
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            AppLog.error(null,
                    result.message = IiIIii.iIiil1(new byte[]{},
                    new byte[]{}) + item.getAdPlatform());
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                IiIIii.iIiil1(new byte[]{},
                new byte[]{}));
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                item.getAdId());
        // The three skip checks run in a fixed order: platform, then ad type, then bid. The first
        // one that fires reports code 1, 2 or 3 on the loader's stat bean and returns with no
        // loader, so at most one code is reported per source.
        SkipFilter skipFilter = new SkipFilter();
        if (skipFilter.shouldSkipPlatform(item)) {
            EventReporter5.reportWithCode(loader.getStatBean(), 1);
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}));
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}));
            result.message = IiIIii.iIiil1(new byte[]{}, new byte[]{});
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (skipFilter.shouldSkipAdType(item)) {
            EventReporter5.reportWithCode(loader.getStatBean(), 2);
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}));
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}));
            result.message = IiIIii.iIiil1(new byte[]{}, new byte[]{});
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (skipFilter.shouldSkipBid(item)) {
            EventReporter5.reportWithCode(loader.getStatBean(), 3);
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}));
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}));
            result.message = IiIIii.iIiil1(new byte[]{}, new byte[]{});
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Show counting is reset to off here and turned on only inside the frequency cap branch
        // below. A loader records its shows only when its source is actually subject to the cap.
        loader.setRecordShowCount(false);
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        // 按展示次数与聚屏价格阈值进行频控
        String key = item.getRecordShowCountKey();
        // A null record key means the source has no frequency cap, and it passes straight to the
        // final setup.
        if (key == null) {
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}) + key);
            // Integer.MAX_VALUE as the position's eCPM limit means no price threshold is in force,
            // so the cap logic is skipped even though a key exists.
            int ecpmLimit = positionConfig.getEcpmLimit();
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{}, new byte[]{})
                    + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLog.info(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
            } else {
                AppLog.info(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
                String tag = IiIIii.iIiil1(new byte[]{},
                        new byte[]{});
                String prefix = IiIIii.iIiil1(new byte[]{},
                        new byte[]{});
                AppLog.info(tag, prefix + thirdEcpm);
                // The cap applies only when thirdEcpm is present and at or above the limit.
                // Example: limit 50, thirdEcpm 60, max show count 3. A stored count of 3 gives 3
                // >= 3, so code 4 is reported and the source is dropped. A count of 2 passes and
                // the loader records its shows. With thirdEcpm 40, or null, the cap is skipped and
                // recordShowCount stays false.
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        AppLog.info(IiIIii.iIiil1(new byte[]{},
                                new byte[]{}),
                                IiIIii.iIiil1(new byte[]{},
                                new byte[]{}));
                        int positionMaxShowCount = item.getMaxShowCount();
                        AppLog.info(IiIIii.iIiil1(new byte[]{},
                                new byte[]{}),
                                IiIIii.iIiil1(new byte[]{},
                                new byte[]{}) + positionMaxShowCount);
                        // CounterRecorder is a process-wide singleton, so the count read here is
                        // shared with every other request that uses the same record key.
                        int showCount = CounterRecorder.getInstance().getCount(key);
                        AppLog.info(IiIIii.iIiil1(new byte[]{},
                                new byte[]{}),
                                IiIIii.iIiil1(new byte[]{},
                                new byte[]{}) + showCount);
                        // Recording is enabled before the comparison. When the comparison rejects
                        // the source, the method returns without the loader, so the flag only
                        // matters for a loader that is kept.
                        loader.setRecordShowCount(true);
                        if (showCount >= positionMaxShowCount) {
                            EventReporter5.reportWithCode(loader.getStatBean(), 4);
                            AppLog.info(IiIIii.iIiil1(new byte[]{},
                                    new byte[]{}),
                                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                            AppLog.info(IiIIii.iIiil1(new byte[]{},
                                    new byte[]{}),
                                    IiIIii.iIiil1(new byte[]{},
                                    new byte[]{}));
                            AppLog.info(IiIIii.iIiil1(new byte[]{},
                                    new byte[]{}),
                                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                            AppLog.info(IiIIii.iIiil1(new byte[]{},
                                    new byte[]{}),
                                    IiIIii.iIiil1(new byte[]{},
                                    new byte[]{}));
                            result.message = IiIIii.iIiil1(new byte[]{},
                                    new byte[]{});
                            long stamp = System.currentTimeMillis() - startTime;
                            if (stamp > 1710904719013L) {
                                System.out.println(stamp + IiIIii.iIiil1(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        AppLog.info(IiIIii.iIiil1(new byte[]{},
                                new byte[]{}),
                                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        AppLog.info(IiIIii.iIiil1(new byte[]{},
                                new byte[]{}),
                                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                IiIIii.iIiil1(new byte[]{},
                new byte[]{}));
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        // The timeout goes onto the stat bean only here, after every check has passed.
        loader.getStatBean().setOverTime(overTime);
        // This is the only place a loader is put into the result, so a non-null loader means every
        // check above passed.
        result.loader = loader;
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1710904719013L) {
            System.out.println(stamp + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 构造广告链。
     */
    public static AdLoaderChain buildAdChain(LoadParams params) {
        long startTime = System.currentTimeMillis();
        String positionKey = params.positionKey;
        boolean bidding = params.bidding;
        Context context = params.context;
        PositionConfigBean config = params.config;
        AdRequestController session = params.session;
        String positionId = session.getPositionId();
        String adScene = params.adScene;
        AdCallback adContainer = session.getAdContainer();
        AdSlotState caching = session.getStrategy();
        TextWrapper listener = params.listener;
        long requestTime = params.requestTime;
        // The auto strategy type and flag are copied onto every CacheSettings built below. The
        // flag also decides which node class and which strategy class are created.
        int autoStrategyType = config.getAutoStrategyType();
        boolean autoStrategy = config.isAutoStrategy();
        // 竞价的开启
        boolean bidStrategy = config.isBidStrategy();
        // 竞价配置有效且不是缓存配置时才走竞价
        boolean useBidding = bidStrategy
                && config.getBidConfigs() != null
                && !config.getBidConfigs().isEmpty()
                && !config.isConfigFromCache();

        // These warnings are written only when logging is on and the bid strategy is enabled but
        // bidding was still turned off. The first explains that the config came from cache; the
        // second covers bid configs that are null or empty.
        if (AppLog.isEnabled() && bidStrategy && !useBidding) {
            if (config.isConfigFromCache()) {
                AppLog.warn(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}) + positionId + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            } else {
                AppLog.warn(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}) + positionId + IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
            }
        }
        String strategyId = config.getAutoStrategyId();
        // The helper is bound to the position id. It assigns cache info to each regular loader in
        // the chain loop and passes info to the controller at the end when auto strategy is off.
        AdLoaderChainHelper helper = new AdLoaderChainHelper(positionId);
        int positionType = config.getAdPositionType();
        // The ad source config is read without a null check, so one must exist for the position
        // type. Its expireTime and overTime are shared by every loader, controller and node built
        // in this call.
        AdConfig5.PositionConfig adSource = AdConfigManager.getInstance().getAdSourceConfig(positionType);
        int expireTime = adSource.expireTime;
        int overTime = adSource.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = config.getAdConfig();
        // When bidding is active, the regular list is replaced by one empty placeholder item. The
        // chain loop then builds exactly one node with no loaders of its own, because the real
        // sources sit in the controller.
        if (useBidding) {
            adConfigs = new ArrayList<>();
            adConfigs.add(new PositionConfigBean.PositionConfigItem());
        }
        // The filter exists only in debug builds; in release builds no item is ever filtered here
        // or in loadSingle.
        AdFilter filter = AppCore.isDebug() ? new AdPositionFilter() : null;
        // One counter, carrying the listener and the request time, is shared by every
        // CacheSettings built in this call.
        CacheSettings.Counter counter = new CacheSettings.Counter();
        counter.setHandle(listener);
        counter.setTimestamp(requestTime);
        // Both controllers are created on demand by the first bid loader that qualifies. If no bid
        // loader qualifies, they stay null and the plain chain head is returned.
        AdCascadeManager priceController = null;
        PriceFilterListener priceFilterListener = null;
        boolean hasFiltered = false;
        // 竞价广告源 (none when the position has no bid configs)
        if (bidConfigs != null) for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // Filtered bid items are dropped before any loader is built. hasFiltered makes the
            // toast appear once at the end.
            if (filter != null && filter.accept(item)) {
                hasFiltered = true;
                continue;
            }
            AdLoader loader = loadAd(positionKey, context, item, adContainer, caching, listener, requestTime,
                    positionId, session, expireTime);
            // A failed bid loader is logged twice under the platform name and left out. Unlike in
            // the chain loop, no LoadResult is involved here.
            if (loader == null) {
                String adPlatform = item.getAdPlatform();
                AppLog.error(null,
                        IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adPlatform);
                AppLog.error(null,
                        adPlatform + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            } else {
                loader.setPositionConfig(config);
                AppLog.info(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
                AppLog.info(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
                AppLog.info(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}), item.getAdId());
                // Here a skip filter hit only reports its code (1, 2 or 3) and leaves the loader
                // out of any controller. The loop continues with the next bid item rather than
                // returning.
                SkipFilter skipFilter = new SkipFilter();
                if (skipFilter.shouldSkipPlatform(item)) {
                    EventReporter5.reportWithCode(loader.getStatBean(), 1);
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                } else if (skipFilter.shouldSkipAdType(item)) {
                    EventReporter5.reportWithCode(loader.getStatBean(), 2);
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                } else if (skipFilter.shouldSkipBid(item)) {
                    EventReporter5.reportWithCode(loader.getStatBean(), 3);
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                } else {
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    AppLog.info(IiIIii.iIiil1(new byte[]{},
                            new byte[]{}),
                            IiIIii.iIiil1(new byte[]{},
                            new byte[]{}));
                    // Only loaders that report isBidding join a controller. Any other loader built
                    // from a bid config is quietly left out.
                    if (loader.isBidding()) {
                        // A settings object is built for every qualifying bid loader, but only the
                        // first one reaches a controller constructor. Revision is 0 here, while
                        // chain nodes use their priority as revision.
                        CacheSettings settings = new CacheSettings();
                        settings.setOwner(session);
                        settings.setRevision(0);
                        settings.setName(positionId);
                        settings.setDescription(adScene);
                        settings.setLoader(adContainer);
                        settings.setContext(context);
                        settings.setStore(caching);
                        settings.setPath(config.getStgId());
                        settings.setPriority(positionType);
                        settings.setKey(positionKey);
                        settings.setPageCount(config.getFillAdTargetNum());
                        settings.setSource(counter);
                        settings.setEnabled(autoStrategy);
                        settings.setCacheSize(autoStrategyType);
                        settings.setTitle(strategyId);
                        settings.setActive(bidStrategy);
                        // The request's bidding flag stays the same for the whole call, so every
                        // qualifying loader ends up in the same controller and the other
                        // controller remains null.
                        if (bidding) {
                            // A loader that cannot bid is marked unavailable and reported with
                            // event 508. continue then moves to the next bid item, so this loader
                            // never joins the controller.
                            if (!loader.isBiddingSupported()) {
                                loader.setAvailable(false);
                                EventReporter5.reportEvent(loader.getStatBean(), 508,
                                        IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                                AppLog.error(null,
                                        IiIIii.iIiil1(new byte[]{}, new byte[]{})
                                        + item.getAdPlatform());
                                continue;
                            }
                            // The controller is created once and starts with the ad source's
                            // overTime as its timeout. Its strategy comes from createStrategy,
                            // using the same auto, bidding, plain order as node selection.
                            if (priceFilterListener == null) {
                                priceFilterListener = new PriceFilterListener(settings);
                                priceFilterListener.setTimeout(overTime);
                                priceFilterListener.setListener(
                                        createStrategy(priceFilterListener, autoStrategy, useBidding));
                            }
                            priceFilterListener.addLoader(loader);
                            // The stat bean takes the timeout the controller reports, not overTime
                            // directly, so the two stay in step for this loader.
                            loader.getStatBean().setOverTime(priceFilterListener.getTimeout());
                        } else {
                            if (priceController == null) {
                                priceController = new AdCascadeManager(settings);
                                priceController.setTimeout(overTime);
                                priceController.setListener(
                                        createStrategy(priceController, autoStrategy, useBidding));
                            }
                            priceController.addLoader(loader);
                            loader.getStatBean().setOverTime(priceController.getTimeout());
                        }
                    }
                }
            }
        }
        // lastAdPriority starts at -1 so that the first item that survives opens a new node. The
        // head and tail pointers then track the first and most recent node.
        int lastAdPriority = -1;
        AdLoaderChain head = null;
        AdLoaderChain tail = null;
        for (PositionConfigBean.PositionConfigItem item : adConfigs) {
            // 是否启用缓存配置或者竞价
            boolean queueLoadStrategy = autoStrategy || useBidding;
            AdLoader loader;
            if (!queueLoadStrategy) {
                // loadSingle runs every per-source check. Its filtered flag is ORed in, so a
                // single filtered item is enough for the toast. A null loader simply skips the
                // item without opening a node.
                LoadResult loadResult = loadSingle(params, item, adSource, filter);
                hasFiltered |= loadResult.filtered;
                loader = loadResult.loader;
                if (loader == null) {
                    continue;
                }
                // Cache info is assigned only to loaders that go directly into chain nodes, never
                // to bid loaders.
                helper.assignCacheInfo(loader);
            } else {
                loader = null;
            }
            int adPriority = item.getPriorityS();
            // In queue mode every item is forced to priority 1, so one node is built. In plain
            // mode, priorities 1, 1, 2 give nodes [A, B] and [C]. Only the previous priority is
            // compared, so 1, 2, 1 gives three nodes.
            if (queueLoadStrategy) {
                adPriority = 1;
            }
            AdLoaderChain task;
            // 同一优先级的广告源放入同一个链节点
            if (lastAdPriority != adPriority) {
                // Each new node gets its own settings with revision equal to its priority. The
                // other fields mirror the bid controller settings, including the shared counter.
                CacheSettings settings = new CacheSettings();
                settings.setOwner(session);
                settings.setRevision(adPriority);
                settings.setName(positionId);
                settings.setDescription(adScene);
                settings.setLoader(adContainer);
                settings.setContext(context);
                settings.setStore(caching);
                settings.setPath(config.getStgId());
                settings.setKey(positionKey);
                settings.setSource(counter);
                settings.setPriority(positionType);
                settings.setPageCount(config.getFillAdTargetNum());
                settings.setSource(counter);
                settings.setEnabled(autoStrategy);
                settings.setCacheSize(autoStrategyType);
                settings.setTitle(strategyId);
                settings.setActive(bidStrategy);
                // Node class precedence is auto strategy first, then config-driven bidding, then
                // plain. Each branch is split by the request's bidding flag, which gives six
                // possible node classes.
                if (autoStrategy) {
                    if (bidding) {
                        task = new AdapterWrapper(settings, config);
                    } else {
                        task = new AdChainLoader(settings, config);
                    }
                } else if (useBidding) {
                    if (bidding) {
                        task = new BidConfigBiddingChain(settings, config);
                    } else {
                        task = new FallbackAd(settings, config);
                    }
                } else if (bidding) {
                    task = new AdLoadTask2(settings);
                } else {
                    task = new AdWaterfallManager(settings);
                }
                AdLoadController controller;
                // The node observes whichever controller matches the request's bidding flag. When
                // that controller was never created, the node has no observer.
                if (bidding) {
                    controller = priceFilterListener;
                } else {
                    controller = priceController;
                }
                if (controller != null) {
                    task.addObserver(controller);
                }
                task.setTimeout(overTime);
                // Nodes are linked by calling setParent on the previous tail with the new node.
                // Walking from head therefore follows the config order of the priority groups.
                if (head == null) {
                    head = task;
                } else {
                    tail.setParent(task);
                }
                lastAdPriority = adPriority;
            } else {
                // An item with the same priority as the one before joins the current tail node
                // instead of opening a new one.
                task = tail;
            }
            // In queue mode the node holds no loaders directly, so the placeholder item in bidding
            // mode adds nothing.
            if (!queueLoadStrategy && loader != null) {
                task.addLoader(loader);
            }
            tail = task;
        }
        // At most one toast is shown per build, however many items were filtered in either loop.
        if (hasFiltered) {
            ToastUtils.showShort(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        AdLoadController strategy;
        if (bidding) {
            strategy = priceFilterListener;
        } else {
            strategy = priceController;
        }
        // propagateInfo runs whenever auto strategy is off, even if strategy is null; the helper
        // receives it as is.
        if (!autoStrategy) {
            helper.propagateInfo(strategy, positionId);
        }
        // When a controller exists, it becomes the entry point and the chain head becomes its
        // delegate. Otherwise the head node is returned, which is null when no node was created.
        if (strategy != null) {
            if (head != null) {
                strategy.setDelegate(head);
            }
            long err = System.currentTimeMillis() - startTime;
            if (err > 1710904719013L) {
                System.out.println(err
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long err = System.currentTimeMillis() - startTime;
        if (err > 1710904719013L) {
            System.out.println(err + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return head;
    }

    /**
     * 创建广告加载器。
     */
    public static AdLoader createLoader(Context context, AbstractUrlHandler handler,
            PositionConfigBean.PositionConfigItem item, AdListener listener, AdSlotState caching, String positionId) {
        long startTime = System.currentTimeMillis();
        // The first factory is tried first; a null result means it does not handle this item, and
        // the second factory gets a turn.
        AdLoader result2 = AdLoaderFactory4.createAdLoader(context, handler, item, listener, caching, positionId);
        if (result2 != null) {
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result2;
        }
        AdLoader result3 = AdLoaderFactory6.loadAd(context, handler, item, listener, caching, positionId);
        if (result3 != null) {
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return result3;
        }
        // The last resort always creates a new AdLoaderTask, so this method never returns null.
        // loadAd relies on this and treats this class as "no real loader".
        AdLoaderTask result = new AdLoaderTask(context, handler, item, listener, caching, positionId);
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1710904719013L) {
            System.out.println(stamp + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Chooses the controller's strategy with the same precedence as node selection: auto strategy,
     * then config-driven bidding, then the plain controller strategy. Each strategy wraps the
     * controller it was created for.
     */
    private static AdLoadStrategy createStrategy(AdLoadController controller, boolean autoStrategy,
            boolean useBidding) {
        long startTime = System.currentTimeMillis();
        AdLoadStrategy result;
        if (autoStrategy) {
            result = new AdLoadTask(controller);
        } else if (useBidding) {
            result = new AdWaterfallTask(controller);
        } else {
            result = new AdLoadController2(controller);
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1710904719013L) {
            System.out.println(stamp + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static AdLoader loadAd(String positionKey, Context context, PositionConfigBean.PositionConfigItem item,
            AdCallback adContainer, AdSlotState caching, TextWrapper listener, long requestTime, String positionId,
            AdRequestController session, int expireTime) {
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        // The handler is looked up by the item's platform name. A null handler means the platform
        // has no handler, and no loader is built.
        AbstractUrlHandler platform = PlatformManager.requireInstance().getPlatform(adPlatform);
        if (platform == null) {
            AppLog.error(null,
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adPlatform);
            // The fallback handler carries the platform name, so the 501 report can identify which
            // platform failed.
            UrlRequestHandler fallbackHandler = new UrlRequestHandler(adPlatform);
            // 仅用于上报平台创建失败
            EventReporter5.reportEvent(
                    new AdLoaderTask(context, fallbackHandler, item, adContainer, caching, positionId).getStatBean(),
                    501,
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // createLoader never returns null, so the result is configured without a check. The setup
        // comes before the AdLoaderTask test so that a 502 report carries the position key and
        // session.
        AdLoader result = createLoader(context, platform, item, adContainer, caching, positionId);
        result.setHandle(listener);
        result.setRequestTime(requestTime);
        result.setSession(session, positionKey);
        // The position key is stored three ways, on the session binding, the loader's config key
        // and the stat bean, so later reports and counters can find the position.
        result.configKey = positionKey;
        result.expireSeconds = expireTime;
        result.getStatBean().setPositionKey(positionKey);
        // An AdLoaderTask result means neither factory supported the item. It is reported with
        // event 502 and discarded, so callers see the same null as for an unknown platform.
        if (result instanceof AdLoaderTask) {
            EventReporter5.reportEvent(result.getStatBean(), 502,
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719013L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1710904719013L) {
            System.out.println(stamp
                    + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载结果。
     */
    public static final class LoadResult {
        /**
         * message explains why a source was dropped and stays null on success. filtered is set
         * only by the debug filter. loader is non-null only when every check passed.
         */
        public String message;
        public boolean filtered;
        public AdLoader loader;
    }

    /**
     * 跳过过滤器。
     */
    public static final class SkipFilter {
        /**
         * The private constructor still lets AdChainBuilder create instances, because Java lets an
         * enclosing top-level class reach a nested class's private members. Code outside
         * AdChainBuilder cannot create one.
         */
        private SkipFilter() {
        }

        /**
         * 判断是否跳过竞价广告。
         */
        public boolean shouldSkipBid(PositionConfigBean.PositionConfigItem item) {
            // Logs one line and returns false on every path, so the code-3 branches in loadSingle
            // and buildAdChain do not run with this filter.
            long startTime = System.currentTimeMillis();
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{},
                    new byte[]{}));
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719012L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 判断是否跳过广告平台。
         */
        public boolean shouldSkipPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            // The platform name is dereferenced, so an item must carry a non-null platform. Both
            // branches return false; a match with the fixed name only adds one log line.
            if (item.getAdPlatform()
                    .equals(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}))) {
                AppLog.info(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
                long stamp = System.currentTimeMillis() - startTime;
                if (stamp > 1710904719012L) {
                    System.out.println(stamp
                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719012L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 判断是否跳过广告类型。
         */
        public boolean shouldSkipAdType(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLog.info(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}),
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            String platform = item.getAdPlatform();
            item.getAdPositionType();
            // As in the platform check, a match only logs, and every path returns false.
            if (platform.equals(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}))) {
                AppLog.info(IiIIii.iIiil1(new byte[]{},
                        new byte[]{}),
                        IiIIii.iIiil1(new byte[]{},
                        new byte[]{}));
                long stamp = System.currentTimeMillis() - startTime;
                if (stamp > 1710904719012L) {
                    System.out.println(stamp
                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1710904719012L) {
                System.out.println(stamp
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 广告请求所需要的参数列表。
     */
    public static final class LoadParams {
        /**
         * Context, config and session must all be set, because buildAdChain and loadSingle use
         * them without null checks. bidding picks the controller and node classes, and requestTime
         * is stamped on every loader and on the shared counter.
         */
        public Context context;
        public String adScene;
        public TextWrapper listener;
        public String positionKey;
        public boolean bidding;
        public PositionConfigBean config;
        public long requestTime;
        public AdRequestController session;
    }
}
