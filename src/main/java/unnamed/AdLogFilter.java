/*
 * Decides whether a log tag passes by checking whether the tag text contains the value string of
 * any enabled LogConfigE. A static default set, filled once when the class loads, seeds the single
 * shared instance. That instance is reached through SingletonHolder, whose class holds it once it
 * has been created. resetExcluding rebuilds the enabled set from those defaults minus the given
 * exclusions, and containsEnabledTag then reads that set.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class AdLogFilter {
    // 静态默认配置集合
    private static final Set<LogConfigE> defaultConfigs = new HashSet<>();

    static {
        // 初始化默认配置
        defaultConfigs.add(LogConfigE.USER_TAG); // 用户标识（标识当前用户是谁）
        defaultConfigs.add(LogConfigE.AD_LOAD); // 广告请求日志
        defaultConfigs.add(LogConfigE.AUTO_AD_LOAD); // 广告自动加载日志
        defaultConfigs.add(LogConfigE.HIGH_ECPM); // 高ECPM广告日志
        defaultConfigs.add(LogConfigE.AD_SOURCE); // 广告源日志
        defaultConfigs.add(LogConfigE.AD_STATIST_LOG); // 广告打点日志记录
        defaultConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG); // 广告打点上传日志记录
        defaultConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT); // 广告展示数量日志记录
        defaultConfigs.add(LogConfigE.NET_REQUEST); // 网络请求日志
        defaultConfigs.add(LogConfigE.INNER_SENSORS_DATA); // 神策上报日志
        defaultConfigs.add(LogConfigE.WIND_CONTROL); // 广告风控日志
        defaultConfigs.add(LogConfigE.BEHAVIOR); // 用户交互行为日志
        defaultConfigs.add(LogConfigE.PUSH); // PUSH
        defaultConfigs.add(LogConfigE.AD_LOADER_INTERCEPT); // 广告加载拦截
        defaultConfigs.add(LogConfigE.AD_CACHE_NOTIFY); // 广告缓存通知
        defaultConfigs.add(LogConfigE.AD_CACHE_POOL); // 广告缓存池
    }

    // 实例变量：存储当前启用的日志配置
    private final Set<LogConfigE> enabledConfigs = new HashSet<>();

    // 私有构造函数（单例模式）
    private AdLogFilter() {
        // 初始化时复制默认配置
        enabledConfigs.addAll(defaultConfigs);
    }

    // 静态内部类实现单例
    public static class SingletonHolder {
        /**
         * JVM class initialisation creates INSTANCE once, the first time the holder class is used,
         * even if several threads call getInstance together.
         */
        private static final AdLogFilter INSTANCE = new AdLogFilter();

        private SingletonHolder() {}

        public static AdLogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            AdLogFilter instance = INSTANCE;
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1710904718709L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    // 获取单例实例
    public static AdLogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        // The outer getInstance only forwards to the holder, so both entry points return the same
        // object.
        AdLogFilter instance = SingletonHolder.getInstance();
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718709L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // 检查标签是否包含任一启用的配置
    public boolean containsEnabledTag(String tag) {
        long startTime = System.currentTimeMillis();
        // A null tag matches nothing and returns false before the set is read.
        if (tag == null) {
            long consumedTime = System.currentTimeMillis() - startTime;
            if (consumedTime > 1710904718709L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Matching is by substring, so a tag matches if a config's value appears anywhere in it,
        // and the first hit returns true. The result does not depend on HashSet iteration order,
        // and an empty enabled set rejects every tag.
        for (LogConfigE config : enabledConfigs) {
            if (tag.contains(config.getValue())) {
                long consumedTime = System.currentTimeMillis() - startTime;
                if (consumedTime > 1710904718709L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718709L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 重置配置（排除指定配置）
    public void resetExcluding(LogConfigE[] exclusions) {
        long startTime = System.currentTimeMillis();
        // Clearing and re-adding the defaults means earlier exclusions are not kept, because each
        // call starts again from the full default set. Null exclusions leave all defaults enabled,
        // and excluding a config that is not in the defaults changes nothing.
        enabledConfigs.clear();
        enabledConfigs.addAll(defaultConfigs);
        if (exclusions != null) {
            for (LogConfigE config : exclusions) {
                enabledConfigs.remove(config);
            }
        }
        long consumedTime = System.currentTimeMillis() - startTime;
        if (consumedTime > 1710904718709L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
