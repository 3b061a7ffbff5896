package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractUrlHandler;
import unnamed.AdListener;
import unnamed.AdViewRenderer;
import unnamed.AdLoaderChain;
import unnamed.AdPositionConfig;
import unnamed.AdRequestState;
import unnamed.AdSourceInfo;
import unnamed.AdRequestController;
import unnamed.AdSlotState;
import unnamed.AdDataCallback;
import unnamed.NativeAdTemplate;
import unnamed.BaseAdView;
import unnamed.NativeAdViewFactory;
import unnamed.AdStatistics;
import unnamed.PlacementSelector;
import unnamed.AppLog;
import unnamed.CounterRecorder;
import unnamed.TextWrapper;
import unnamed.Catalog;

// One ad of one source for one position: a node of the waterfall chain (AdLoaderChain) that loads,
// holds its price (eCPM) and shows the ad. Subclasses load through their ad network.
public abstract class AdLoader {

    public Context context;
    public AbstractUrlHandler source;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public AdListener adListener;
    public AdSlotState slotState;
    public String positionId;
    public String logTag;
    public String logPrefix;

    public AdLoader next, prev;
    public AdLoaderChain chain;
    // the position controller that built this loader, and the config key it was built for
    public AdRequestController provider;
    public String configKey;

    // price of the loaded ad (null until a price is known)
    public Double ecpm;
    public int rank, order, index;
    // started: load called; done: load finished (with or without ad); hasAd: an ad is ready
    public boolean started, done, hasAd, requested, cached, shown, cancelled, released, fallbackEnabled;
    public String cacheAdId, cacheCode;
    public long loadTime;
    public int attemptCount;
    public int expireSeconds;

    public AdLoader(Context context, AbstractUrlHandler source, PositionConfigBean.PositionConfigItem positionConfig,
                    AdListener adListener, AdSlotState slotState, String positionId) {
        this.context = context;
        this.source = source;
        this.positionConfig = positionConfig;
        this.adListener = adListener == null ? null : chainFirst(adListener);
        this.slotState = slotState;
        this.positionId = positionId;
        this.logTag = getClass().getSimpleName();
        this.logPrefix = "";
    }

    public abstract void startLoad();

    public void begin() {
        started = true;
        attemptCount++;
        loadTime = SystemClock.elapsedRealtime();
        startLoad();
    }

    public void onResume(Activity activity) {
    }

    public void show(Activity activity, int type) {
        shown = true;
        showActivity = activity;
        showIndex = type;
        if (recordShowCount && positionConfig != null && positionConfig.getRecordShowCountKey() != null) {
            CounterRecorder.getInstance().incrementCount(positionConfig.getRecordShowCountKey());
        }
    }

    public void notifyLoaded() {
        done = true;
        hasAd = true;
        unnamed.AdLoaderUtils.recordLoadTime(this); // its ad counts as fresh for its network's display limit from now
    }

    public void notifyFailed(String message) {
        done = true;
        hasAd = false;
        logMessage(message);
        if (chain != null) {
            chain.doLoad(this); // the chain goes on with its other loaders (or reports the failure)
        }
    }

    public void logMessage(String message) {
        AppLog.info(logTag, logPrefix + message);
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        released = true;
        next = null;
        prev = null;
        chain = null;
        showActivity = null;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    public void setSession(AdRequestController provider, String configKey) {
        this.provider = provider;
        this.configKey = configKey;
    }

    public AdRequestController getProvider() {
        return provider;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getLogName() {
        return logTag;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public boolean isValid() {
        return !released && !cancelled && !isExpired();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getEcpm() {
        return ecpm == null ? 0 : ecpm;
    }

    public void setPrice(Double price) {
        this.ecpm = price;
    }

    public boolean hasEcpm() {
        return ecpm != null;
    }

    public int getRank() {
        return rank;
    }

    public int getOrder() {
        return order;
    }

    public AbstractUrlHandler getSource() {
        return source;
    }

    public AbstractUrlHandler getAdInfo() {
        return source;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public String getSourceName() {
        return positionConfig == null ? "" : positionConfig.getAdPlatform();
    }

    public String getName() {
        return positionConfig == null ? "" : positionConfig.getAdName();
    }

    public String getAdId() {
        return positionConfig == null ? "" : positionConfig.getAdId();
    }

    public int getAdType() {
        return positionConfig == null ? 0 : positionConfig.getAdType();
    }

    public int getAdStyle() {
        return positionConfig == null ? 0 : positionConfig.getAdStyle();
    }

    public PositionConfigBean.PositionConfigItem getPositionConfig() {
        return positionConfig;
    }

    public String getPositionId() {
        return positionId;
    }

    public AdSlotState getAdSlotState() {
        return slotState;
    }

    public boolean isLoading() {
        return started && !done;
    }

    public boolean isLoaded() {
        return done && hasAd;
    }

    public boolean isShown() {
        return shown;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isExpired() {
        return expireSeconds > 0 && loadTime > 0 && SystemClock.elapsedRealtime() - loadTime > expireSeconds * 1000L;
    }

    public boolean isReady() {
        return isLoaded() && !shown && !released && !isExpired();
    }

    // one of the position's bid items (its bid list, PositionConfigBean.bidConfigs): it bids for its price
    public boolean isBidding() {
        return positionBean != null && positionBean.getBidConfigs() != null && positionBean.getBidConfigs().contains(positionConfig);
    }

    // its source can take part in a bid round (a non-bidding source is left out of a bidding chain)
    public boolean isBiddingSupported() {
        return false;
    }

    public boolean isCacheable() {
        return false;
    }

    public void onFirstLoaderReady(AdLoader adLoader) {
    }

    public void onSecondLoaderReady(AdLoader adLoader) {
    }

    // chain and cache (helper chain)
    public final AdStatistics statBean = new AdStatistics();
    // the strategy entry chosen for this loader's price (AdLoaderChain.updatePrices)
    public PlacementSelector.SelectionResult selection;

    public AdStatistics getStatBean() {
        return statBean;
    }

    public void applyResult(PlacementSelector.SelectionResult result, PlacementSelector.SelectionResult fallback) {
        this.selection = result != null ? result : fallback;
    }

    // an ad is loaded and not shown yet
    public boolean isShowable() {
        return hasAd && !shown && !released;
    }

    // times this loader's ad was handed out of a cache for showing
    public int exposureCount;

    // waterfall priority and ad position type of its config item
    public int getPriority() {
        return positionConfig == null ? 0 : positionConfig.getPriorityS();
    }

    public int getPositionType() {
        return positionConfig == null ? 0 : positionConfig.getAdPositionType();
    }

    // a price set by the config, not by bidding
    public boolean isFixedPrice() {
        return !isBidding() && ecpm != null;
    }

    public String describe() {
        return getName() + " " + getAdId() + " " + getEcpm();
    }

    // put into a cache or pool
    public void markCached() {
        cached = true;
    }

    // handed out of a cache for showing
    public void markUsed() {
        exposureCount++;
    }

    public int getExposureCount() {
        return exposureCount;
    }

    // the whole config of the position (AdChainBuilder), the request it was built for and when
    public PositionConfigBean positionBean;
    public TextWrapper handle;
    public long requestTime;
    // false when it may not run in this chain (a non-bidding source in a bidding chain)
    public boolean available = true;
    // its shows are counted (CounterRecorder) under its config item's key
    public boolean recordShowCount;

    public void setPositionConfig(PositionConfigBean positionBean) {
        this.positionBean = positionBean;
    }

    public void setHandle(TextWrapper handle) {
        this.handle = handle;
    }

    public TextWrapper getHandle() {
        return handle;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setRecordShowCount(boolean recordShowCount) {
        this.recordShowCount = recordShowCount;
    }

    // the loader to show for another chain's session: rebound to that position controller and slot
    public AdLoader createWrapper(String placement, AdRequestController provider, String adType, String adId,
                                  AdSlotState slotState) {
        setSession(provider, adId);
        if (slotState != null) {
            this.slotState = slotState;
        }
        this.logPrefix = placement + " " + adType + " ";
        return this;
    }

    // the loader a cache keeps for this one (itself unless a subclass wraps another)
    public AdLoader getCacheLoader() {
        return this;
    }

    // this loader, or the first one after it in its chain, whose ad is ready to show
    public AdLoader findAvailable() {
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }

    // its load ran out of time (AdChainLoader2)
    public boolean timedOut;

    public void markTimeout() {
        timedOut = true;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    // ---- called by the position controllers (AdRequestController, AdLoadController, ItemQuery…) ----
    // bidFiltered: priced under the position's bid limit; readyMarked: picked by the chain to show
    public boolean bidFiltered, readyMarked;
    public int loadMode;
    public double floorPrice;
    private AdPositionConfig adPosConfig;

    // a loader whose price comes with its load (bidding) wins over the waterfall as soon as it is ready
    public boolean isHighPriority() {
        return isBidding();
    }

    public boolean isFailed() {
        return done && !hasAd;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void markReady() {
        readyMarked = true;
    }

    public boolean isUsed() {
        return exposureCount > 0 || shown;
    }

    public int getWeight() {
        return positionConfig == null ? 0 : positionConfig.getWeightL();
    }

    // the report of this loader's request / fill / show for its position (AdRequestController)
    public AdPositionConfig getAdPosConfig() {
        if (adPosConfig == null) {
            adPosConfig = new AdPositionConfig();
            adPosConfig.setAdPositionId(getAdId());
            adPosConfig.setAdapterName(getSourceName());
            adPosConfig.setPositionId(positionId);
        }
        return adPosConfig;
    }

    // the loader starts (the load of the ad of its source)
    public void load() {
        begin();
    }

    // puts the other loader in this one's place in the chain
    public void replaceWith(AdLoader other) {
        if (other == null || other == this) {
            return;
        }
        other.prev = prev;
        other.next = next;
        other.chain = chain;
        if (prev != null) {
            prev.next = other;
        }
        if (next != null) {
            next.prev = other;
        }
        prev = null;
        next = null;
    }

    // first loader from this one on that has an ad ready to show
    public AdLoader findReady() {
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.isReady()) {
                return l;
            }
        }
        return null;
    }

    // number of loaders chained after this one
    public int getChainCount() {
        int n = 0;
        for (AdLoader l = next; l != null; l = l.next) {
            n++;
        }
        return n;
    }

    // an ad loaded and not shown can be shown again for another request
    public boolean isReusable() {
        return hasAd && !shown && !released && !isExpired();
    }

    // the loader taken over for another request (its controller, slot and listener), to show there
    public AdLoader reuse(Context context, AdRequestController provider, AdSlotState slotState, String scene, AdListener listener) {
        this.provider = provider;
        this.slotState = slotState;
        this.adListener = listener;
        return this;
    }

    // the ad network's ad object (subclasses hold it)
    public Object getAdInstance() {
        return null;
    }

    public void reset() {
        started = false;
        done = false;
        hasAd = false;
        shown = false;
        ecpm = null;
    }

    // the load mode decides which cache holds the loader: 1 the high-eCPM record pool, 2 the clock cache,
    // 3 the settings cache, else the position registry (AdStrategyFactory, AdRequestController)
    public boolean isPrimary() {
        return loadMode == 1;
    }

    public boolean isSecondary() {
        return loadMode == 2;
    }

    public boolean isTertiary() {
        return loadMode == 3;
    }

    // the source info the position stats note (name, weight, timeout)
    private AdSourceInfo info;

    public AdSourceInfo getInfo() {
        if (info == null) {
            info = new AdSourceInfo();
            info.setName(getSourceName());
            info.setRatio4(getWeight());
            info.setRatio(expireSeconds);
        }
        return info;
    }

    // the code of the load's answer: 0 an ad, 1 no ad, -1 not finished
    public int getResultCode() {
        return !done ? -1 : hasAd ? 0 : 1;
    }

    // what the app is told about this loader's ad (AdRequestController.getAdInfo)
    public AdRequestState getRequestState() {
        AdRequestState state = new AdRequestState();
        state.setSourceType(getAdSourceType());
        state.setAdUnitId(getAdId());
        state.setSlotId(positionId);
        state.setPrice(getEcpm());
        return state;
    }

    // auto strategy: the strategy's choice for this ad's platform and the eCPM band its price falls in
    public PlacementSelector.SelectionResult strategyResult;
    public Catalog.Metrics priceBand;

    public void setPriceConfig(PlacementSelector.SelectionResult strategyResult, Catalog.Metrics priceBand) {
        this.strategyResult = strategyResult;
        this.priceBand = priceBand;
    }

    // its source is flagged by the risk centre (RiskAdFilter)
    public boolean riskMatched;

    public void setRiskMatched(boolean riskMatched) {
        this.riskMatched = riskMatched;
    }

    // the SDK adapters record why a load gave up, then give up (notifyFailed())
    public String failReason;

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void notifyFailed() {
        notifyFailed(failReason);
    }

    // the SDK's ad object whose fields are read for the ad's info (BaseAdLoader3.logLoaderFields); null: none
    public Object getReflectTarget() throws Throwable {
        return null;
    }

    // the native ad (self-rendered) a native loader holds; the position's template binds its views
    public BaseAdView<?> nativeAd;

    public BaseAdView<?> getNativeAd() {
        return nativeAd;
    }

    // the activity and the index the loader was last shown with (show), for the render step
    public Activity showActivity;
    public int showIndex;

    // the render step of a self-rendered ad, after the loader's show: the template of the position's ad style
    // (NativeAdViewFactory) as the source wraps it (wrapAdCallback) goes to the slot's render listener, or into the
    // slot's container; then the native ad is bound to it (setNativeDate), and the SDK tells when it is exposed (shown)
    public void showNativeAd() {
        if (nativeAd == null) {
            return;
        }
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        Context viewContext = showActivity != null ? showActivity : context;
        NativeAdTemplate template = wrapAdCallback(NativeAdViewFactory.createAdView(getAdStyle(), viewContext, container, nativeAd));
        View adView = template.getRootContainer();
        AdViewRenderer renderListener = slotState == null ? null : slotState.getListener();
        if (renderListener != null) {
            renderListener.render(showIndex, showActivity, container, adView);
        } else if (container != null) {
            container.removeAllViews();
            container.addView(adView);
        }
        template.setNativeDate(nativeAd);
    }

    // reads the loaded ad's info (title, price, …) for the reports; loaders that can, override it
    public void logLoaderFields() {
    }

    // the template a native / interaction ad of this loader is bound into; a source may wrap it (GDT: NativeAdContainer)
    public NativeAdTemplate wrapAdCallback(NativeAdTemplate adView) {
        return adView;
    }

    public AdDataCallback wrapLoadListener(AdDataCallback callback) {
        return callback;
    }

    // the video sound of the ad: 0 keeps the SDK's default, 1 muted, else with sound
    public int muteMode;

    // a show that could not happen: the listener is told
    public void notifyShowFailed(String message) {
        logMessage(message);
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    // the position's extra data (AdSlotState extras) handed to an SDK with the ad request (reward check data); "" when none
    public String getMediaExtra() {
        org.json.JSONObject extras = slotState == null ? null : slotState.getExtras();
        return extras == null ? "" : extras.toString();
    }

    // the cache mode AdCache applied to this loader when it joined the cache (AdPositionConfig.CACHE_*)
    private int cacheMode = AdPositionConfig.CACHE_DEFAULT;

    public void applyLimitedCache() {
        cacheMode = AdPositionConfig.CACHE_LIMITED;
    }

    public void applyUnlimitedCache() {
        cacheMode = AdPositionConfig.CACHE_UNLIMITED;
    }

    public void applySharedCache() {
        cacheMode = AdPositionConfig.CACHE_SHARED;
    }

    // whether AdCache may drop this loader when it trims a full cache; the server field for it never shows in
    // the code, so every loader may be trimmed
    private boolean trimmable = true;

    public boolean isTrimmable() {
        return trimmable;
    }

    // how many holders still use this loader (a used one is kept when the cache is trimmed); the server/holder
    // field for it never shows in the code, so 0
    private int refCount;

    public int getRefCount() {
        return refCount;
    }

    // config of the parent (buffer) position this loader stands in for, asked whether the loader is protected
    // from trimming; the server field for it never shows in the code, so none
    private PositionConfigBean.PositionConfigItem parentConfig;

    public PositionConfigBean.PositionConfigItem getParentConfig() {
        return parentConfig;
    }

    // the loaders tell their listener how their load ended (onAdLoaded / onAdFailed(msg)); while the loader stands in
    // a chain, the chain (the waterfall) takes that result first (doLoad) and reports to the listener itself
    private AdListener chainFirst(AdListener target) {
        Class<?> type = target instanceof unnamed.AdCallback ? unnamed.AdCallback.class : AdListener.class;
        return (AdListener) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            boolean loaded = method.getName().equals("onAdLoaded") && args == null;
            boolean failed = method.getName().equals("onAdFailed") && args != null && args.length == 1;
            if (chain != null && (loaded || failed)) {
                if (loaded) {
                    notifyLoaded();
                    chain.doLoad(this);
                } else {
                    notifyFailed((String) args[0]);
                }
                return null;
            }
            try {
                return method.invoke(target, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
