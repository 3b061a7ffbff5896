/*
 * Keeps one JSON string in the MMKV store chosen by storeKey, under valueKey; loadConfig parses it
 * with fastjson into AdStatsData.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore2 {
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveJson(String jsonString) {
        MMKV sp = MmkvFactory.getMmkv(storeKey);
        if (sp != null) {
            sp.encode(valueKey, jsonString);
        }
    }

    public static AdStatsData loadConfig() {
        String oldConfigS2D = loadJson();
        try {
            // Any parse exception is swallowed and reported as a null config.
            return JSON.parseObject(oldConfigS2D, AdStatsData.class);
        } catch (Exception e) {
        }
        return null;
    }

    public static String loadJson() {
            MMKV sp = MmkvFactory.getMmkv(storeKey);
        // A missing store yields the empty string, not null.
        if (sp != null) {
                return sp.decodeString(valueKey, "");
        }
        return "";
    }
}
