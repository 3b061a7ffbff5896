/*
 * Decides whether to preload extra ads when a shown ad's ecpm reaches a configured risk threshold.
 * loadAds checks the threshold, then fetchRiskPlatforms asks the server for per-platform rules and
 * hands the parsed list back through an Observer callback. The callback indexes the rules by
 * lowercase platform, then matchLoaders scans four AdCache loader collections into one name-keyed
 * map of loaders that pass the platform, ad-id, position-type, ecpm and bidding checks.
 * loadMatchedLoaders then starts each match that isLoaderUsable accepts. The static loading flag
 * keeps a second loadAds call from starting while one run is still waiting for the server.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 风险渠道Ad过滤器，拉取风险渠道数据，筛选出ecpm大于风险ecpm值的Ad
 */
public class RiskAdFilter {
    /**
     * Set at the start of a run and cleared on each exit path of loadAds and its fetch callback,
     * so a run stays marked busy across the asynchronous request until the response or error
     * callback finishes.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 从风控中心获取渠道数据
     */
    private static void fetchRiskPlatforms(final Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        // The request is sent asynchronously, so the timing taken from here covers only building
        // and queuing it, not the server round trip.
        long startTime = System.currentTimeMillis();
        // The endpoint is one of two decoded addresses, chosen by whether the registered server
        // mode is 0, then passed with two more decoded arguments to buildSignature to form the
        // final signed URL.
        String url = AppInfoUtils.buildSignature(ModuleRegistry.getInstance(ApplicationHolder.class).getServerMode()
                        == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonRequestManager.newBuilder(AppCore.getApp()).setUrl(url).setListener(response -> {
            // Response path: params stays null if the response is null or fastjson returns null,
            // so the callback gets null in those cases just as it does on a network error.
            long callbackStart = System.currentTimeMillis();
            List<AbnormalParamResp.AbnormalParam> params = null;
            if (response != null) {
                if (AppCore.isDebug()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // The response is converted to a string and parsed again with fastjson into
                // AbnormalParamResp, and only its risk platform list is kept.
                AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                if (resp != null) {
                    params = resp.getRiskPlatforms();
                }
            }

            // The callback is invoked even when params is null, because loadAds relies on it to
            // clear the loading flag.
            if (callback != null) {
                callback.onChanged(params);
            }
            // Measures the time spent in the callback in milliseconds and prints it only when it
            // exceeds the fixed threshold; it has no effect on the result.
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710904719029L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            // Error path: the callback receives null, which loadAds handles the same way as an
            // empty rule list.
            long callbackStart = System.currentTimeMillis();
            if (callback != null) {
                callback.onChanged(null);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710904719029L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)).build2().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point. ecpm is the value to compare against the risk threshold; context is passed
     * through to each AdRequestController that gets started.
     */
    public static void loadAds(final Context context, final double ecpm) {
        long startTime = System.currentTimeMillis();
        // A run already in progress means this call logs and returns without fetching anything.
        if (loading.get()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // From here the flag stays true until the ecpm check fails or the fetch callback finishes.
        loading.set(true);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 当前第一层ecpm值，如果不符合条件则不需要执行
        final double firstEcpm;
        // Default threshold of 500, used only when no RiskShowConfig is available; otherwise
        // config.riskEcpm replaces it.
        double maxEcpm = 500;
        AdConfig5.RiskShowConfig config = AdConfigManager.getInstance().getDefaultConfig();
        if (config != null) {
            maxEcpm = config.riskEcpm;
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxEcpm);
        }

        firstEcpm = maxEcpm;
        // 当前ecpm值低于风控ecpm值时不处理
        if (ecpm < firstEcpm) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstEcpm);
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        fetchRiskPlatforms(params -> {
            long callbackStart = System.currentTimeMillis();
            // A null list (request failed or unparsable) and an empty list are treated the same:
            // nothing to match, so the flag is cleared and the run ends.
            if (params == null || params.size() < 1) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710904719029L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Rules keyed by lowercase platform name, so the lookup in matchLoaders does not
            // depend on letter case.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = indexByPlatform(params);
            if (AppCore.isDebug()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramMap));
            }

            // 持有匹配的AdLoader
            ArrayMap<String, AdLoader> loaders = new ArrayMap<>();

            // 找出所有符合风控的配置
            matchLoaders(AdCache.getRegistry().getAllLoaderSets(), paramMap, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each collection adds to the same loaders map; a loader whose name was already added
            // by an earlier collection replaces that entry, so one name is started at most once.
            matchLoaders(AdCache.getRecordFactory().getAllLoaderSets(), paramMap, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            matchLoaders(AdCache.getClock().getAllLoaderSets(), paramMap, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            matchLoaders(AdCache.getSettings().getAllLoaderSets(), paramMap, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only loaders that also pass isLoaderUsable are actually started, although every
            // matched loader has already been flagged with setRiskMatched.
            loadMatchedLoaders(context, loaders);

            // Cleared after loading is kicked off, so a new run may start while ad requests from
            // this one are still in flight.
            loading.set(false);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710904719029L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据AdConfig以及从风控数据中进行过筛选，筛选出确实与风控配置匹配的广告对象AdConfig
     * 匹配后进行标记并放入loaders
     */
    private static void matchLoaders(Collection<? extends SortedSet<AdCacheEntry>> dataset, ArrayMap<String,
            AbnormalParamResp.AbnormalParam> paramMap,
                                     ArrayMap<String, AdLoader> loaders, String tag) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection only logs with the tag and adds nothing; null sets, null
        // entries and entries without a loader are skipped one by one further down.
        if (dataset == null || dataset.isEmpty()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (final SortedSet<AdCacheEntry> data : dataset) {
            if (data == null) {
                continue;
            }
            for (AdCacheEntry entry : data) {
                if (entry == null) {
                    continue;
                }
                final AdLoader loader = entry.adLoader;
                if (loader == null) {
                    continue;
                }

                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());

                // 获取配置参数中的key作为key
                String platK = loader.getSource() != null ? loader.getSource().getUrl() : StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!paramMap.containsKey(platK.toLowerCase())) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + platK +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + paramMap.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam param = paramMap.get(platK.toLowerCase());
                if (param == null) {
                    continue;
                }

                // 广告ID类型
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !param.getAdIds().contains(loader.getAdId())) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // 广告位类型
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getPositionType())) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType());
                    continue;
                }

                // 跳过ecpm不高于风控ecpm的广告
                if (param.getEcpm() >= loader.getEcpm()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }

                // 此处过滤竞价类型
                if (!param.isIncludeBid() && loader.isBidding()) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // Map key is the config key, or the position id when the config key is empty, so
                // loaders sharing that name collapse to the last one matched.
                final String name = TextUtils.isEmpty(loader.getConfigKey()) ? loader.getPositionId() : loader.getConfigKey();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                // The risk-matched flag is set on the shared loader object itself, before any
                // check on whether it can actually be loaded.
                loader.setRiskMatched(true);
                loaders.put(name, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断加载条件
     */
    private static boolean isLoaderUsable(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader without a provider controller cannot be judged, so it is rejected without
        // logging.
        if (loader == null || loader.getProvider() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        AdRequestController controller = loader.getProvider();
        if (controller.hasFlag64()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isInterstitial()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isPending()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Rejected when the registry cache already holds a loader for this controller's placement
        // key.
        if (AdCache.getRegistry().hasLoader(controller.getPlacementKey())) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Passes this step if the controller's strategy exists and reports ready, or if the record
        // factory has no loader under the controller's count string; otherwise rejected.
        if ((controller.getStrategy() != null && controller.getStrategy().getReady())
                || AdCache.getRecordFactory().peekLoader(controller.getCountString()) == null) {
            // The clock cache must report the ad as not enabled for this priority, position and
            // cached key; if it reports enabled, the loader is rejected.
            if (!AdCache.getClock().isAdEnabled(
                    controller.getPriorityString(),
                    controller.getPositionId(),
                    controller.getCachedKey())) {
                // Finally the settings cache must also return false for the ad count text, with
                // false passed as the second argument; only then is the loader accepted.
                if (!AdCache.getSettings().isEnabled(controller.getAdCountText(), false)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719029L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904719029L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904719029L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 启动单个AdLoader
     */
    private static void startLoader(Context context, final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader makes this a no-op.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A new AdRequestController is built from the position id and reset before loading, rather
        // than reusing the loader's existing provider controller.
        TextWrapper config = new TextWrapper(loader.getPositionId());
        new AdRequestController(context, config).resetAndLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动符合条件的AdLoader
     */
    private static void loadMatchedLoaders(final Context context, final ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Keys are the names chosen in matchLoaders; each value is checked for null and usability
        // before starting, and a skipped loader does not stop the rest.
        for (String key : loaders.keySet()) {
            final AdLoader loader = loaders.get(key);
            if (loader == null) {
                continue;
            }

            if (!isLoaderUsable(loader)) {
                continue;
            }

            startLoader(context, loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 格式化AbnormalParam数据，改用Map保存
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(final List<AbnormalParamResp.AbnormalParam> riskPlatformsParam) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        // Later entries with the same lowercase platform replace earlier ones; for example "Abc"
        // and "abc" end up as a single key "abc" holding the second rule.
        for (AbnormalParamResp.AbnormalParam p : riskPlatformsParam) {
            map.put(p.getPlatform().toLowerCase(), p);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }
}
