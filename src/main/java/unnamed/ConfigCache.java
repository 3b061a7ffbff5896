/*
 * Keeps two ad settings in memory, backed by an MMKV store: a duration in milliseconds derived
 * from a JSON list of AdConfig entries, and a plain integer timeout. updateConfig parses incoming
 * JSON and applies it to the in-memory duration at once, then persists the raw text through
 * ThreadHelper. getDuration falls back to the stored JSON when nothing has been applied yet, and
 * to 12000 when nothing matches. The single instance comes from getInstance, and -1 or null marks
 * a value not yet loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigCache {
    private static final String placeholderKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_DURATION = 12000;
    public final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV mmkv;
    /**
     * -1 means no AdConfig with a valid code has been applied yet; getDuration reparses storage on
     * every call while it stays -1.
     */
    private int cachedDuration;
    private Integer cachedTimeout;

    private ConfigCache() {
        this.cachedDuration = -1;
        // null until first read, so the stored value is loaded lazily
        this.cachedTimeout = null;
        this.mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ConfigCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Every config with at least one valid code overwrites the duration, so the last matching
     * entry in the list wins; the break only leaves the inner loop over codes. Example: timeouts 5
     * then 8, both with a valid code, leave 8000.
     */
    private void applyItems(List<FallbackAdLoader.AdConfig> configs) {
        for (FallbackAdLoader.AdConfig config : configs) {
            String[] userGroups = config.getUserGroups();
            for (String code : userGroups) {
                if (CodeUtils.isCodeValid(code)) {
                    // configured in seconds, kept in milliseconds
                    this.cachedDuration = config.timeout * 1000;
                    break;
                }
            }
        }
    }

    private void saveJson(String json) {
        try {
            this.mmkv.encode(cacheKey, json);
        } catch (Exception unused) {
        }
    }

    public int getTimeout() {
        if (this.cachedTimeout == null) {
            // A missing key yields the decodeInt default of -1, which is then cached like any
            // stored value.
            this.cachedTimeout = Integer.valueOf(this.mmkv.decodeInt(timeoutKey, -1));
        }
        return this.cachedTimeout.intValue();
    }

    public void setTimeout(int i) {
        this.cachedTimeout = Integer.valueOf(i);
        // Memory and storage change together, so getTimeout never has to read the store again
        // after this.
        this.mmkv.encode(timeoutKey, i);
    }

    public void updateConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                List parseArray = JSON.parseArray(json, FallbackAdLoader.AdConfig.class);
                if (parseArray != null) {
                    applyItems(parseArray);
                }
            } catch (Exception unused) {
            }
            // The raw text is saved even when parsing failed or nothing matched, so getDuration
            // may later retry the same JSON from storage.
            ThreadHelper.execute(() -> saveJson(json));
        }
    }

    public int getDuration() {
        if (this.cachedDuration == -1) {
            String decode = this.mmkv.decodeString(cacheKey, "");
            if (!TextUtils.isEmpty(decode)) {
                try {
                    List parseArray = JSON.parseArray(decode, FallbackAdLoader.AdConfig.class);
                    if (parseArray != null) {
                        applyItems(parseArray);
                    }
                } catch (Exception unused) {
                }
            }
        }
        if (this.cachedDuration == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Neither supplied nor stored config matched; 12000 ms is returned without being
            // cached.
            return DEFAULT_DURATION;
        }
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = prefix + this.cachedDuration + StringDecoder.decode(new byte[]{}, new byte[]{});
        return this.cachedDuration;
    }

    public static final class SingletonHolder {
        /**
         * Created when the holder class is first initialized on the first getInstance call, so the
         * MMKV instance opens lazily; the JVM runs this initializer once even when several threads
         * call at the same time.
         */
        private static final ConfigCache INSTANCE = new ConfigCache();
        private SingletonHolder() {
        }

        public static ConfigCache getInstance() {
            return INSTANCE;
        }
    }
}
