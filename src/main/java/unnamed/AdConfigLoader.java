/*
 * Loads ad configuration from the server through AdConfigRequester and passes it to callbacks:
 * preload settings, per-position configs, product-to-position id mappings and high-eCPM pool
 * configs. Per-position loading first checks AdPositionManager for a ready preset; otherwise a
 * network request feeds handlePositionConfig on success or handleLoadError on failure. Both routes
 * end in dispatchConfig, which copies position-level fields into every config item before
 * notifying the record's listener. On failure the loader falls back to the local cache and then to
 * the preset config, except when there is no connection or the record is enabled and non-empty.
 * One shared instance is built lazily.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告
 */
public class AdConfigLoader{

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the application context, not the caller's, because the singleton lives for the whole
     * process.
     */
    private final Context context;
    /**
     * Issues every network request made by this loader; each load method picks one of its request
     * methods.
     */
    private final AdConfigRequester configRequester;
    private final BottomAdPoolConfigLoader strategyHelper;
    /**
     * Volatile, so a thread that sees a non-null value in the first check of getInstance also sees
     * a fully built loader.
     */
    private static volatile AdConfigLoader instance;

    private AdConfigLoader(Context context){
        this.context = context.getApplicationContext();
        configRequester = new AdConfigRequester(this.context);
        strategyHelper = new BottomAdPoolConfigLoader();
    }

    /**
     * 获取单例实例
     *
     * @param context 上下文
     * @return 单例实例
     */
    public static AdConfigLoader getInstance(Context context){
        // Start time for the elapsed-time print at the end; that print runs only when the
        // difference exceeds the fixed threshold, and the same pattern recurs in every method
        // below.
        long startTime = System.currentTimeMillis();

        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two racing threads from each building a loader.
        if(instance == null){
            synchronized(AdConfigLoader.class){
                try {
                    if(instance == null){
                        instance = new AdConfigLoader(context);
                    }
                } catch (Throwable th) {
                    long currentExecuteTime = System.currentTimeMillis() - startTime;
                    if (currentExecuteTime > 1710904718885L) {
                        System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        AdConfigLoader adConfigLoader = instance;
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718885L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigLoader;
    }

    /**
     * 加载预加载配置
     */
    public void loadPreLoadConfig(ResultCallback<PreLoadBean> callback){
        long startTime = System.currentTimeMillis();
        // The success lambda runs when the app-settings request answers; the whole JSON object is
        // mapped onto PreLoadBean with fastjson.
        configRequester.requestAppSettings(jsonObject -> {
            long currentTimeMillis = System.currentTimeMillis();
            PreLoadBean config = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
            if(config != null){
                callback.onSuccess(config);
                long currentExecuteTime = System.currentTimeMillis() - currentTimeMillis;
                if (currentExecuteTime > 1710904718886L) {
                    System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A parse result of null is reported as a failure with a fixed message rather than
            // passed to onSuccess.
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentExecuteTime = System.currentTimeMillis() - currentTimeMillis;
            if (currentExecuteTime > 1710904718886L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long currentTimeMillis = System.currentTimeMillis();
            // Request errors pass only the Volley message on, so the caller cannot tell a timeout
            // from a server error.
            callback.onFailure(volleyError.getMessage());
            long currentExecuteTime = System.currentTimeMillis() - currentTimeMillis;
            if (currentExecuteTime > 1710904718886L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告配置
     *
     * @param settings 广告记录
     */
    public void loadPositionConfig(DataRecord settings){

        long startTime = System.currentTimeMillis();

        // Both listeners capture settings so the shared handlers know which record they are
        // answering; the success listener is also called directly on the preset path below.
        Response.Listener<PositionConfigBean> successListener = bean -> handlePositionConfig(settings, bean);
        Response.ErrorListener errorListener = volleyError -> handleLoadError(settings, volleyError);

        // 日志记录请求信息
        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取广告配置
        AdPositionHolder adRequestInfo = AdPositionManager.getInstance().requestAd(settings.getDescription(), settings.isEnabled());
        PositionConfigBean positionConfig;

        // The assignment inside the condition runs only when the holder is ready, so
        // positionConfig is set only on this branch.
        if(adRequestInfo.ready && (positionConfig = adRequestInfo.getPositionConfig()) != null){
            // 记录成功获取广告配置信息
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            positionConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The preset flag marks this config so that checkRequestAllowed later returns false
            // and the config goes to cachePositionConfig instead of savePositionConfig.
            positionConfig.setUsePresetCache(true);
            // Calls the success handler on the current thread, so no network request is made for a
            // ready preset.
            successListener.onResponse(positionConfig);
        } else {
            // 请求在线广告配置
            configRequester.requestAdConfig(settings, successListener, errorListener);
        }

        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718885L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告 ID 映射数据。
     * <p>
     * 该方法通过调用配置请求器的初始化配置请求方法，获取广告 ID 映射列表的 JSON 数据，
     * 并将其解析为 {@link AdProdID2PosAdIDBean} 对象列表，供调用者使用。
     * </p>
     *
     * @param callback 加载完成后的回调接口。成功时返回广告 ID 映射列表，失败时返回 null。
     */
    public void loadAdProdIdMappings(ResultCallback<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();

        configRequester.requestInitConfig(jsonObject -> {
            long currentTimeMillis = System.currentTimeMillis();
            // The mapping list is read from one named array of the init config; a missing or
            // non-array value yields null.
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(jsonArray == null){
                // Both a missing array and a request error report failure with a null message, so
                // callers cannot tell them apart.
                callback.onFailure(null);
            }else{
                // Each array element becomes one AdProdID2PosAdIDBean through fastjson; an empty
                // array gives an empty list, which still counts as success.
                callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
            }
            long currentExecuteTime = System.currentTimeMillis() - currentTimeMillis;
            if (currentExecuteTime > 1710904718886L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long currentTimeMillis = System.currentTimeMillis();
            callback.onFailure(null);
            long currentExecuteTime = System.currentTimeMillis() - currentTimeMillis;
            if (currentExecuteTime > 1710904718886L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载高级广告价格配置
     *
     * @param callback 配置加载成功或失败的回调
     */
    public void loadHighEcpmConfig(ResultCallback<HighEcpmPositionConfigBean> callback){
        long startTime = System.currentTimeMillis();
        // Success goes through parseHighEcpmConfig, which normalizes the pool lists before the
        // callback; errors pass only the Volley message.
        configRequester.requestWithExtra(jsonObject -> parseHighEcpmConfig(callback, jsonObject), volleyError -> {
            long currentTimeMillis = System.currentTimeMillis();
            callback.onFailure(volleyError.getMessage());
            long currentExecuteTime = System.currentTimeMillis() - currentTimeMillis;
            if (currentExecuteTime > 1710904718886L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handlePositionConfig(DataRecord settings, PositionConfigBean bean){
        long startTime = System.currentTimeMillis();

        // The position key is recorded before the bean is checked, so it is added even when the
        // response is null.
        AdConfigCache.addCachedKey(settings.getDescription());

        PositionConfigBean newCachePositionConfig = null;

        if(bean != null){
            //在线请求成功
            bean.setLocalCacheConfig(false);
            // When the server says to use the preloaded strategy, a locally cached config for the
            // same position replaces the fresh bean if one exists; otherwise the fresh bean is
            // still used.
            if(bean.isUsePreStg()){
                //使用预加载广告配置
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getDescription());
                // 尝试从本地缓存加载广告配置
                newCachePositionConfig = AdConfigCache.loadPositionConfig(settings.getDescription());
                if(newCachePositionConfig != null){
                    //本地缓存加载成功，使用本地缓存广告配置
                    if(AppCore.isDebug()){
                        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(newCachePositionConfig));
                    }
                    newCachePositionConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The dispatched config is the cached one when it was found, otherwise the network bean,
        // which may be null and then leads dispatchConfig to report failure.
        PositionConfigBean cachePositionConfig = newCachePositionConfig;
        dispatchConfig(settings, new AdListener3(){
            @Override
            public void onLoaded(PositionConfigBean bean){
                long startTime = System.currentTimeMillis();

                if(bean != null){
                    // Configs that need no special handling are passed to savePositionConfig;
                    // preset, preloaded-strategy and empty-bid configs go to cachePositionConfig
                    // instead.
                    if(canRequestNetwork(AdConfigLoader.this, settings, bean)){
                        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(settings.getDescription(), bean);
                    } else {
                        AdConfigCache.cachePositionConfig(settings.getDescription(), bean);
                    }
                }
                // The record's own listener is optional; without it the config is still saved or
                // cached, just not passed on.
                if(settings.getSettings() != null){
                    settings.getSettings().onLoaded(bean);
                }
                long currentExecuteTime = System.currentTimeMillis() - startTime;
                if (currentExecuteTime > 1710904718885L) {
                    System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String message){
                long startTime = System.currentTimeMillis();

                if(settings.getSettings() != null){
                    // Forwards the code and message unchanged; from dispatchConfig this is always
                    // -1 with a fixed message.
                    settings.getSettings().onFailed(code, message);
                }
                long currentExecuteTime = System.currentTimeMillis() - startTime;
                if (currentExecuteTime > 1710904718885L) {
                    System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, cachePositionConfig != null ? cachePositionConfig : bean);

        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position-level fields of bean into each item so every item can be used without
     * its parent. productId and adId come from the caller, and productId is null for pool configs.
     */
    private void fillConfigItems(String productId, String adId, PositionConfigBean bean, ArrayList<PositionConfigBean.PositionConfigItem> items){
        long startTime = System.currentTimeMillis();
        // A missing list is allowed and leaves nothing to fill, since adConfig and bidConfigs may
        // each be absent.
        if(items == null){
            long currentExecuteTime = System.currentTimeMillis() - startTime;
            if (currentExecuteTime > 1710904718885L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for(PositionConfigBean.PositionConfigItem item : items){
            item.setVAdPosId(bean.getVAdPosId());
            item.setVadPosName(bean.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(adId);
            item.setStgId(bean.getStgId());
            item.setStgName(bean.getStgName());
            item.setCrowdId(bean.getCrowdId());
            item.setModuleId(bean.getModuleId());
            item.setModuleName(bean.getModuleName());
            item.setCpAdPosId(bean.getCpAdPosId());
            item.setAdPosName(bean.getAdPosName());
            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            // The position's show limit is stored in the item's max show count field, under a
            // different name.
            item.setMaxShowCount(bean.getShowLimit());
            item.setEcpmLimit(bean.getEcpmLimit());
            item.setMuted(bean.getMuted());
            item.setIp(bean.getIp());
            item.setAutoStrategyId(bean.getAutoStrategyId());
            item.setAutoStrategyType(bean.getAutoStrategyType());
            item.setBidStrategyType(bean.getBidStrategyType());
            // Items inherit the preset flag and reason, so the item-level fields match whatever
            // the loader set on the bean before dispatch.
            item.setUsePresetCache(bean.isUsePresetCache());
            item.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718885L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchConfig(DataRecord settings, AdListener3 adListener, PositionConfigBean bean){
        long startTime = System.currentTimeMillis();
        // The remote sync for algorithm strategies is triggered before the listener check, so it
        // still runs when no listener is given.
        if(bean != null && bean.isAlgStrategy()){
            SyncState.getInstance().syncRemote();
        }
        if(adListener == null){
            long currentExecuteTime = System.currentTimeMillis() - startTime;
            if (currentExecuteTime > 1710904718885L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty bean becomes onFailed(-1, ...) rather than onLoaded, so listeners never
        // receive an empty config here.
        if(bean != null && !bean.isEmpty()){
            if(TextUtils.isEmpty(bean.getIp())){
                // Items copy ip from the bean, so the default config URL has to be filled in
                // before fillConfigItems runs.
                bean.setIp(AdConfigManager.getInstance().getConfigUrl());
            }
            // The record's label becomes the product id and its description the position id; ad
            // items and bid items are filled the same way.
            fillConfigItems(settings.getLabel(), settings.getDescription(), bean, bean.getAdConfig());
            fillConfigItems(settings.getLabel(), settings.getDescription(), bean, bean.getBidConfigs());
            adListener.onLoaded(bean);
            long currentExecuteTime = System.currentTimeMillis() - startTime;
            if (currentExecuteTime > 1710904718885L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            adListener.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentExecuteTime = System.currentTimeMillis() - startTime;
            if (currentExecuteTime > 1710904718885L) {
                System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps a Volley error to a code and message pair. Example: a TimeoutError gives (500, fixed
     * text); a ParseError gives (-500, class name, separator, message and one appended line per
     * stack frame); any type not listed keeps the class-name message with code -1.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError error){
        long startTime = System.currentTimeMillis();
        Pair<Integer, String> pair;
        String errMessage = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int errorCode;
        // The checks run in this order and the first match wins, so a class matching more than one
        // check takes the earliest code.
        if(error instanceof YGServerError){
            //服务端错误
            errMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errMessage;
            // Server errors keep the server's own code; only the text gets a prefix.
            errorCode = ((YGServerError) error).getErrorCode();
        }else if(error instanceof ParseError){
            //解析错误: 附加堆栈信息
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StackTraceElement[] stackTrace = error.getStackTrace();
            int frameCount = stackTrace.length;
            for(int i = 0; i < frameCount; i++){
                StackTraceElement stackTraceElement = stackTrace[i];
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(stackTraceElement.toString());
            }
            errMessage = errMessage + stringBuilder.toString();
            // Parse errors and missing connections both give -500, so only the message tells them
            // apart.
            errorCode = -500;
        }else if(error instanceof TimeoutError){
            //网络超时
            errorCode = 500;
            errMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(error instanceof NoConnectionError){
            //无网络
            errorCode = -500;
            errMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            //其他错误
            errorCode = -1;
        }

        pair = new Pair<>(errorCode, errMessage);
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Pool configs arrive without position ids or names, so the pool id and pool name are copied
     * into those fields before the items are filled.
     */
    private void applyPoolDefaults(List<? extends PositionConfigBean> configs){
        long startTime = System.currentTimeMillis();
        if(configs != null){
            for(PositionConfigBean config : configs){
                config.setCpAdPosId(config.getAdPoolId());
                config.setVAdPosId(config.getAdPoolId());
                config.setAdPosName(config.getAdPoolName());
                // Runs after the setters above because fillConfigItems reads cpAdPosId, vAdPosId
                // and adPosName from config; the pool id also stands in for the position id and no
                // product id is set.
                fillConfigItems(null, config.getAdPoolId(), config, config.getAdConfig());
                fillConfigItems(null, config.getAdPoolId(), config, config.getBidConfigs());
            }
        }
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a failed position request by looking for a local cache config, then a preset, and
     * dispatching whichever is found; otherwise the record's listener gets the mapped error.
     */
    private void handleLoadError(DataRecord config, VolleyError error){
        long startTime = System.currentTimeMillis();
        Pair<Integer, String> errorInfo;
        PositionConfigBean cachedConfig = null;

        // With no connection, no fallback is tried and the error goes straight to the listener as
        // (-500, fixed text).
        if(!(error instanceof NoConnectionError)){
            // An enabled, non-empty record only logs a warning and gets no fallback, so its
            // listener receives the error.
            if(config.isEnabledAndNotEmpty()){
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }else{
                // 查找本地缓存或者预设配置
                cachedConfig = AdConfigCache.loadPositionConfig(config.getDescription());
                if(cachedConfig != null){
                    // 本地缓存加载成功
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // 尝试加载预设配置
                    cachedConfig = AdPositionManager.getInstance().requestAdForPosition(config.getDescription(), 0).getPositionConfig();
                    if(cachedConfig == null){
                        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        errorInfo = buildErrorInfo(error);
        if(cachedConfig != null){
            // 统一处理缓存加载后的逻辑
            cachedConfig.setLocalCacheConfig(true);
            // The reason string is the error code and message joined by a fixed separator, e.g.
            // 500 plus the timeout text for a timeout.
            cachedConfig.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            // The record's listener is passed straight to dispatchConfig, bypassing
            // handlePositionConfig, so addCachedKey and savePositionConfig are not called for
            // fallbacks; with a null listener only the sync check runs.
            dispatchConfig(config, config.getSettings(), cachedConfig);
            // Cached after dispatch, so the fallback is stored whether or not a listener was
            // present.
            AdConfigCache.cachePositionConfig(config.getDescription(), cachedConfig);
        }else{
            if(config.getSettings() != null){
                config.getSettings().onFailed(errorInfo.first.intValue(), errorInfo.second);
            }
        }
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseHighEcpmConfig(ResultCallback<HighEcpmPositionConfigBean> callback, JSONObject jsonObject){
        long startTime = System.currentTimeMillis();
        // The whole response is mapped onto HighEcpmPositionConfigBean before the four pool lists
        // are normalized.
        HighEcpmPositionConfigBean parseObject = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
        if(parseObject != null){
            applyPoolDefaults(parseObject.poolConfigs);
            applyPoolDefaults(parseObject.errorPoolConfigs);
            applyPoolDefaults(parseObject.bottomAdPoolConfigs);
            applyPoolDefaults(parseObject.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing gives null, so callers of loadHighEcpmConfig must
        // handle a null config.
        callback.onSuccess(parseObject);
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point to the private check, used from the anonymous listener in
     * handlePositionConfig; the loader is passed in explicitly.
     */
    public static boolean canRequestNetwork(AdConfigLoader loader, DataRecord dataRecord, PositionConfigBean bean){
        long startTime = System.currentTimeMillis();
        boolean shouldRequest = loader.checkRequestAllowed(dataRecord, bean);
        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldRequest;
    }

    /**
     * Returns true only when none of three conditions holds: the preloaded strategy is used, a bid
     * strategy has no values, or the preset cache was used. Example: a bid-strategy bean with an
     * empty values list returns false, and so does any bean from the preset path. bean must be
     * non-null.
     */
    private boolean checkRequestAllowed(DataRecord dataRecord, PositionConfigBean bean){

        long startTime = System.currentTimeMillis();

        // 判断是否使用竞价策略并且数据为空
        boolean shouldApplyZero = false;
        // A null values list counts the same as an empty one.
        if (bean.isBidStrategy() && (dataRecord.getValues() == null || dataRecord.getValues().size() == 0)) {
            shouldApplyZero = true;
        }

        // 获取策略预加载和使用预设缓存的标志
        boolean shouldUsePreStrategy = bean.isUsePreStg();
        boolean shouldUsePresetCache = bean.isUsePresetCache();

        // 以上条件均不满足时返回 true
        boolean result = !shouldUsePreStrategy && !shouldApplyZero && !shouldUsePresetCache;

        // 记录调试信息
        if (AppLog.isEnabled() && !result) { // 当结果为 false 时记录日志
            if (shouldUsePreStrategy) {
                // 使用预加载策略
                AppLog.debugChunkedShort(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + dataRecord.getDescription() + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            } else if (shouldApplyZero) {
                // 数据为空
                AppLog.debugChunkedShort(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + dataRecord.getDescription() + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
        }

        long currentExecuteTime = System.currentTimeMillis() - startTime;
        if (currentExecuteTime > 1710904718886L) {
            System.out.println(currentExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
