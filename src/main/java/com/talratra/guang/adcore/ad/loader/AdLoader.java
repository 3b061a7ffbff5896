package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractUrlHandler;
import unnamed.AdDataCallback;
import unnamed.AdListener;
import unnamed.AdLoaderChain;
import unnamed.AdRequestController;
import unnamed.AdSlotState;
import unnamed.AdView2;
import unnamed.AppLog;
import unnamed.BaseAdView;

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
        this.adListener = adListener;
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
    }

    public void notifyLoaded() {
        done = true;
        hasAd = true;
    }

    public void notifyFailed(String message) {
        done = true;
        hasAd = false;
        logMessage(message);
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

    public boolean isBidding() {
        return false;
    }

    public boolean isCacheable() {
        return false;
    }

    public void onFirstLoaderReady(AdLoader adLoader) {
    }

    public void onSecondLoaderReady(AdLoader adLoader) {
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

    // a native ad counts as shown once its loader is shown
    public void showNativeAd() {
        if (nativeAd != null) {
            nativeAd.showAd();
        }
    }

    // reads the loaded ad's info (title, price, …) for the reports; loaders that can, override it
    public void logLoaderFields() {
    }

    // the template a native / interaction ad of this loader is bound into; a source may wrap it (GDT: NativeAdContainer)
    public AdView2 wrapAdCallback(AdView2 adView) {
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
}
