/*
 * Builds the preset ad-position configuration from a protocol buffer file named by the app key
 * plus presetFileName. The file is read from assets, or in debug builds from the external cache
 * directory. Each parsed strategy becomes an AdPosition, the outcome is logged and, on failure in
 * debug builds, shown as a toast. In debug builds the parsed list is also written as JSON through
 * CacheFile on a worker thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 预设策略文件格式为protocol buffer，调试时解析结果以JSON缓存
 *
 */
public class PresetStrategyLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 本地预设策略配置文件名（拼接在 app key 之后）。protocol buffer格式
     */
    public static final String presetFileName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final boolean ENABLE_CACHE = true;

    private byte[] readAssetBytes(String assetName) {
        InputStream assetInputStream = null;
        try {
            // A missing asset throws IOException, which is ignored so the stream stays null and
            // the debug fallback can run.
            assetInputStream = Utils.getApp().getAssets().open(assetName);
        } catch (IOException ignored) {
        }

        // 调试模式下，assets 中没有时支持使用外部缓存目录中的文件
        if (AppCore.isDebug() && assetInputStream == null) {
            try {
                // In debug builds the same file name is looked up under the app's external cache
                // directory; if it is missing there too, the stream stays null.
                String externalConfig = AppCore.getApp().getExternalCacheDir()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + assetName;
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalConfig);
                assetInputStream = new FileInputStream(externalConfig);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

        // stream 不为空后才加载
        return assetInputStream != null ? ConvertUtils.input2OutputStream(assetInputStream).toByteArray() : null;
    }

    /**
     * @param firstNotNull 本地数据是否有内容
     * @param parseSuccess 本地数据解析成功
     */
    public static void reportState(final boolean firstNotNull, final boolean parseSuccess) {
        String logMsg;
        String debugMsg;
        boolean isInfo = false;
        // There are three outcomes: parsed content logs at info level with no toast, while
        // unparsable content and absent content both log a warning and, in debug builds, show a
        // long toast.
        if (parseSuccess) {
            logMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            debugMsg = null;
            isInfo = true;
        } else if (firstNotNull) {
            logMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            debugMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            logMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            debugMsg = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        String reportMsg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + logMsg;
        if (isInfo) AppLog.info(TAG, reportMsg);
        else AppLog.warn(TAG, reportMsg);
        if (AppCore.isDebug() && !TextUtils.isEmpty(debugMsg)) ToastUtils.showLong(debugMsg);
    }

    private List<AdPositionConfig.AdPosition> parseStrategies(byte[] content) {
        List<AdPositionConfig.AdPosition> parsed = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData data = null;
        try {
            // Any parse failure is swallowed and leaves data null.
            data = AdPresetStrategyProto.PresetStrategyData.parseFrom(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null rather than an empty list for both a parse failure and a file with no
        // entries, so load reports both as failure and disables ads.
        if (data == null || data.getDataCount() == 0) return null;
        for (int i = 0; i < data.getDataCount(); i++) {
            AdPositionConfig.AdPosition position = new AdPositionConfig.AdPosition();
            AdPresetStrategyProto.PersetStrategy strategy = data.getData(i);
            position.config = AdConfigConverter.convertPositionConfig(strategy.getAdConfig());
            position.keywords = strategy.getAdPositionIdListList();

            // The position is logged on another thread, so the printed position may already carry
            // the fields set below.
            ThreadHelper.execute(() -> AppLog.debugChunkedShort(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + position));

            position.positionType = strategy.getAdPositionType();//广告位类型
            // The type name is kept only when the converter returned a config.
            if (position.config != null) {//广告位类型名称
                position.config.setAdPositionTypeName(strategy.getAdPositionTypeName());
            }

            parsed.add(position);
        }
        return parsed;
    }

    @WorkerThread
    private void cacheStrategies(final List<AdPositionConfig.AdPosition> strategies) {
        // A null or empty list deletes the existing cache file instead of writing an empty one.
        if (strategies == null || strategies.size() <= 0) CacheFile.clearCache();
        else {
            CacheFile.saveStrategies(strategies, (Callback3<File>) output -> {
                // The callback runs after the write attempt whatever its result, so it checks that
                // the file exists before logging its path.
                if (!output.exists()) AppLog.debugChunkedShort(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                else AppLog.debugChunkedShort(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + output.getAbsoluteFile());
            });
        }
    }

    private void cacheConfig(AdPositionConfig config) {
        cacheStrategies(config.positions);
    }

    /**
     * @param context 上下文
     * @return 返回解析后的广告策略
     */
    @NonNull
    public AdPositionConfig load(Context context) {
        AdPositionConfig config = new AdPositionConfig();
        byte[] content = readAssetBytes(AppCore.getAppKey() + presetFileName);
        // Content counts only when bytes were read and there is at least one.
        boolean firstNotNull = content != null && content.length > 0;

        List<AdPositionConfig.AdPosition> positions = null;
        if (firstNotNull) positions = parseStrategies(content);

        config.positions = positions;
        // forceRefresh follows whether content existed, not whether it parsed. A present but
        // corrupt file gives forceRefresh true, adEnabled false and null positions, and is
        // reported as reportState(true, false).
        config.forceRefresh = firstNotNull;
        config.adEnabled = positions != null;

        if (positions == null) reportState(firstNotNull, false);
        else reportState(true, true);

        // The background task reads config.positions when it runs, not when it is scheduled.
        if (AppCore.isDebug()) ThreadHelper.execute(() -> cacheConfig(config));

        return config;
    }

    public static final class CacheFile {

        private CacheFile() {
        }

        private static final String CACHE_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        //缓存文件 名字
        public static final String cacheFilePath = AppCore.getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private static void deleteCacheFile() {
            File cacheFile = resolveFile(getCacheDir(), cacheFilePath);
            // Only a file that exists and is writable is deleted; the delete result is ignored, so
            // a failed delete goes unnoticed.
            if (cacheFile.exists() && cacheFile.canWrite()) //noinspection ResultOfMethodCallIgnored
                cacheFile.delete();
        }

        public static void clearCache() {
            deleteCacheFile();
        }

        public static void saveStrategies(List list, Callback3 callback) {
            writeStrategiesToFile(list, callback);
        }

        private static File resolveFile(File basePath, String fileName) {
            return new File(basePath, fileName);
        }

        private static void writeStrategiesToFile(List<AdPositionConfig.AdPosition> data, Callback3<File> callback) {
            File cacheDir = getCacheDir();
            // Creates the cache directory first so the file write has a parent to go into.
            if (!cacheDir.exists()) //noinspection ResultOfMethodCallIgnored
                cacheDir.mkdirs();

            File cacheFile = resolveFile(cacheDir, cacheFilePath);

            // The list is serialised with fastjson and written to the cache file, then the
            // callback receives that file.
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(data));
            callback.accept(cacheFile);
        }

        private static File getCacheDir() {
            return AppCore.getApp().getExternalCacheDir();
        }

    }

}
