/*
 * Keeps one process-wide map from source tag to AdSourceIDConfig, filled by
 * AdConfigCache.loadAdSourceConfigs. init creates the instance on its first call and replaces the
 * map on every call. getInstance throws IllegalStateException until init has run, so init, or
 * clear or reset (which call it), must come first. clear empties the current map and then reloads
 * through reset, so afterwards the map reflects the cache again rather than staying empty. The
 * lookup methods cope with a null map by returning an empty map or null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static AdSourceConfigManager instance; // 单例实例

    // 广告源id配置map，value为对应的广告源配置对象
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    // 私有构造函数，防止外部实例化
    private AdSourceConfigManager() {
    }

    /**
     * 获取单例实例
     * @return 返回广告源id配置管理类的实例
     */
    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The instance is never created lazily here; only init creates it, so a call before init
        // fails instead of returning an empty manager.
        if (instance == null) {
            IllegalStateException ex = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            throw ex;
        }
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return instance;
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        // 加载广告源id配置
        instance.configs = AdConfigCache.loadAdSourceConfigs();
        // The loaded map is dereferenced for its toString, so loadAdSourceConfigs must not return
        // null for init to finish.
        AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static void clear() {
        long startTime = System.currentTimeMillis();
        // The null check lets clear run before any init; reset then creates the instance, so clear
        // also works as a first initialisation.
        if (instance != null) instance.configs.clear();
        reset();
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static void reset() {
        long startTime = System.currentTimeMillis();
        // Delegates to init with a null context, which is allowed because init ignores it.
        init(null);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 获取广告源id配置
     * @return 返回广告源id配置的map，为null时返回空map
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        // A new empty map is built on each call and not stored, so entries put into the returned
        // map are lost while configs stays null.
        if (configs == null) {
            Map<String, AdSourceIDConfig> emptyConfigs = new HashMap<>();
            long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return emptyConfigs;
        }
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return configs;
    }

    /**
     * 根据key获取广告源id配置
     * @param sourceTag 配置的key
     * @return 返回广告源id配置对象
     */
    public AdSourceIDConfig getConfig(String sourceTag) {
        long startTime = System.currentTimeMillis();
        // 如果配置集合为null，则返回null
        if (configs == null) {
            long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }
        // 如果配置集合中不包含指定的key，则返回null
        if (!configs.containsKey(sourceTag)) {
            long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }
        // 返回指定key对应的广告源id配置对象
        AdSourceIDConfig config = configs.get(sourceTag);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718988L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return config;
    }
}
