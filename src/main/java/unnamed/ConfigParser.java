/*
 * Turns JSON configuration into model objects. parseRemoteConfig builds an AdEventInfo by first
 * filling its shared AdResponseInfo fields through fillItemConfig and then reading event-level
 * fields, while parseItemConfig builds a plain AdResponseInfo through fillItemConfig alone.
 * fillItemConfig delegates the nested strategy object to parseSubConfig, and every string array
 * goes through parseStringList. parseListConfig parses a raw string into three string lists. Each
 * public method logs its result as fastjson output when AppCore.isDebug() is true, and every
 * method measures its own elapsed time.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Always returns a new, non-null list, so callers can iterate without a null check. A null or
     * empty array yields an empty list, and empty entries are skipped while order is kept, so
     * ["a", "", "b"] becomes [a, b].
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long t1 = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length();i++) {
                String value = jsonArray.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        // Elapsed milliseconds are printed only when they exceed the fixed threshold; the same
        // check closes every method and every early return in this class.
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710904719099L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 解析配置对象
     */
    public static AdEventInfo parseRemoteConfig(JSONObject config) {
        // Always returns a non-null AdEventInfo. With a null config, no keys are read, and the
        // object keeps its constructed defaults but is still logged.
        long t1 = System.currentTimeMillis();
        AdEventInfo serverConfigInfo = new AdEventInfo();
        if (config != null) {
            // The shared fields are filled first; the event-specific fields follow from the same
            // JSON object. Each key comes from a StringDecoder.decode call.
            fillItemConfig(serverConfigInfo, config);
            // The opt getters never throw on a missing or mistyped key: booleans fall back to
            // false and strings to an empty string.
            serverConfigInfo.debugEnabled = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            serverConfigInfo.appId = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            serverConfigInfo.appSecret = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            serverConfigInfo.channelCode = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            serverConfigInfo.sdkVersion = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            serverConfigInfo.showSplash = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            serverConfigInfo.allowAd = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            // expireTime is assigned only when the key is present, so an absent key keeps the
            // value AdEventInfo was constructed with rather than forcing 0.
            if (config.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                serverConfigInfo.expireTime = config.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }

            serverConfigInfo.useProxy = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            serverConfigInfo.host = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            serverConfigInfo.path = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // tags is never null here because parseStringList always returns a list.
            serverConfigInfo.tags = parseStringList(config.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            serverConfigInfo.title = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            serverConfigInfo.content = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (AppCore.isDebug()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(serverConfigInfo));
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710904719099L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverConfigInfo;
    }

    /**
     * 解析配置字符串
     */
    public static ConfigResponse parseListConfig(String response) {
        long t1 = System.currentTimeMillis();
        // Unlike parseRemoteConfig, a null or empty input returns null instead of an empty object.
        if (TextUtils.isEmpty(response)) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1710904719099L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConfigResponse config = new ConfigResponse();

        // Only the JSONObject constructor can throw here, because the optJSONArray calls do not.
        // If the text is malformed, the exception is printed and a ConfigResponse with its lists
        // left at their constructed values is still returned.
        try {
            JSONObject jsonObject = new JSONObject(response);
            config.whiteList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.blackList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.sceneList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (AppCore.isDebug()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710904719099L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 填充数据
     */
    private static void fillItemConfig(AdResponseInfo response, JSONObject item) {
        // With a null item, response is left untouched. Otherwise response must be non-null, since
        // every field is written directly.
        long t1 = System.currentTimeMillis();
        if (item == null) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1710904719099L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        response.adType = item.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing keys default to enabled = true and priority = 1. The remaining fields fall back
        // to false, 0 or an empty string.
        response.enabled = item.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        response.errorMessage = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        response.priority = item.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // strategy becomes null when the nested object is absent or is not a JSON object.
        response.strategy = parseSubConfig(item.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        response.fromCache = item.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        response.adId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        response.expired = item.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // adTags is always a list, possibly empty.
        response.adTags = parseStringList(item.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));

        response.timeoutMillis = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710904719099L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a missing object. Otherwise it returns an AdStrategy whose preload defaults
     * to false and intervalMillis to 0.
     */
    private static AdStrategy parseSubConfig(JSONObject item) {
        long t1 = System.currentTimeMillis();

        if (item == null) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1710904719099L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdStrategy strategy = new AdStrategy();
        strategy.preload = item.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        strategy.intervalMillis = item.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710904719099L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Always returns a non-null AdResponseInfo. A null item gives a default-constructed object,
     * because fillItemConfig returns without writing.
     */
    public static AdResponseInfo parseItemConfig(JSONObject item) {
        long t1 = System.currentTimeMillis();
        AdResponseInfo response = new AdResponseInfo();
        fillItemConfig(response, item);
        if (AppCore.isDebug()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710904719099L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
