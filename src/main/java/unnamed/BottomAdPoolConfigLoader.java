/*
 * Parses a JSON string, decoded once per instance from byte arrays, into a bottom ad pool config
 * with fastjson and hands it to an optional callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {
    private final String configJson;

    {
        byte[] dataBytes = {};
        byte[] keyBytes = {};
        // The instance initializer runs this before any loadConfig call, so every call reuses the
        // same text.
        configJson = StringDecoder.decode(dataBytes, keyBytes);
    }

    public void loadConfig(ResultCallback<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(this.configJson, BottomAdPoolConfig.class);
        // A null callback is allowed; the config is still parsed, then discarded.
        if (callback != null) {
            callback.onSuccess(config);
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - startTime;
        // The elapsed time covers both parsing and the callback.
        if (elapsed > 1710904719024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
