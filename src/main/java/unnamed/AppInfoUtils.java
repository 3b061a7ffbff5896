/*
 * Supplies request data for network calls. It picks mode-dependent strings (SDK type, app key,
 * token, app id, account key, secret, environment) from the ApplicationHolder server mode, builds
 * a concatenated login signature, collects device details into a JSONObject, and wraps objects or
 * arrays under a single key. Settings come from ModuleRegistry on every call, so no state is kept
 * here. appendDeviceInfo chains buildDeviceInfo and then wrapJson. Every method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds plus a decoded suffix only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and constants, so every call reads fresh settings from ModuleRegistry
 * instead of caching them.
 */
public class AppInfoUtils {
    public static final int MODE_DEFAULT = 0;
    /**
     * Has the same value 0 as MODE_DEFAULT, so a server mode set to this constant is matched by
     * every MODE_DEFAULT branch below.
     */
    @Deprecated
    public static final int MODE_LEGACY = 0;

    /**
     * Wraps the ApplicationHolder lookup with the shared timing check. Callers call getServerMode
     * on the result without a null check, so an ApplicationHolder must already be registered
     * before any mode-dependent getter runs.
     */
    private static ApplicationHolder loadSettings() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = ModuleRegistry.getInstance(ApplicationHolder.class);
        //耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        // The comparison is strict, so an elapsed time equal to the threshold prints nothing, and
        // the value returned is not affected either way.
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * 获取sdkType
     *
     * @return 当前设置用的服务器环境对应的sdkType
     */
    public static String getSdkType() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = loadSettings();
        String sdkType;
        // Mode 0 takes the first branch, 2 the second and 3 the third. Any other value, such as 1,
        // a negative number or 4, falls to the last branch. getServerMode is read again at each
        // comparison rather than stored once.
        if (settings.getServerMode() == MODE_DEFAULT) {
            sdkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 2) {
            sdkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 3) {
            sdkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sdkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkType;
    }

    /**
     * 获取appKey
     *
     * @return 当前设置用的服务器环境对应的appKey
     */
    public static String getAppKey() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = loadSettings();
        String appKey;
        // Uses the same four-way branch order as getSdkType, so a given mode selects the matching
        // position in every mode-dependent getter. A new mode must be added to all of them to keep
        // them aligned.
        if (settings.getServerMode() == MODE_DEFAULT) {
            appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 2) {
            appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 3) {
            appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * 登陆签名生成
     *
     * @param time     时间戳
     * @param deviceId 设备ID
     * @param isLogin  是否是登录请求接口
     * @return 登录签名
     */
    public static String buildSignature(String time, String deviceId, String isLogin) {
        long startTime = System.currentTimeMillis();
        StringBuilder signatureBuilder = new StringBuilder();
        // The three inputs are joined with no separator, in this order. A null argument is
        // appended as the text "null" by StringBuilder, so it still changes the result.
        signatureBuilder.append(time).append(deviceId).append(isLogin);
        // The search runs over the joined inputs only. indexOf returning -1 means the decoded text
        // is absent, which selects the first suffix; any match selects the second.
        if (signatureBuilder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The clock is read here, separately from the time parameter, so two calls with identical
        // inputs give different strings unless they fall in the same millisecond. The result is
        // returned as plain concatenated text with no hashing in this method.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        signatureBuilder.append(timeStamp);
        String signature = signatureBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public static String getToken() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = loadSettings();
        String token;
        // Same mode mapping as the other getters: for example, mode 3 returns the third decoded
        // value here and also in getAppKey and getSecret.
        if (settings.getServerMode() == MODE_DEFAULT) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 2) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 3) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 提取子节点
     *
     * @param jsonObject 父json对象
     * @return 子节点json对象
     */
    @Nullable
    public static JSONObject extractSubObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Returns null when the input is null, when the key is missing, or when the value under
        // the key is not a JSON object, since optJSONObject does not throw in those cases.
        JSONObject subObject = jsonObject == null ? null : jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subObject;
    }

    /**
     * 获取appId
     *
     * @return 当前设置用的服务器环境对应的appId
     */
    public static String getAppId() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = loadSettings();
        String appId;
        // Same four-branch mode selection; modes outside 0, 2 and 3 share the last value.
        if (settings.getServerMode() == MODE_DEFAULT) {
            appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 2) {
            appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 3) {
            appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * 给json对象添加设备信息对象
     *
     * @param json json对象
     * @return 添加设备信息之后的jsonObject对象
     */
    public static JSONObject appendDeviceInfo(JSONObject json, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = buildDeviceInfo(context);
            // Adds the device info to the caller's own object, so the argument is changed in place
            // as well as wrapped. A null json causes a NullPointerException here, which the
            // JSONException handler does not catch.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping happens even when adding the device info failed, so the result can lack that
        // entry.
        JSONObject wrapped = wrapJson(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * 获取设备唯一ID
     *
     * @param context 上下文
     * @return 上下文对应的唯一ID
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = ModuleRegistry.getInstance(ApplicationHolder.class);
        // Reads the registry directly rather than through loadSettings. A null or empty custom id
        // falls back to AppHelper2.getOrCreateUniqueId, the same order buildDeviceInfo uses when
        // no fixed id is configured.
        String deviceId = settings.getCustomDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppHelper2.getOrCreateUniqueId();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * 获取accountKey
     *
     * @return 当前设置用的服务器环境对应的accountKey
     */
    public static String getAccountKey() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = loadSettings();
        String accountKey;
        // Same branch order as the other mode-dependent getters.
        if (settings.getServerMode() == MODE_DEFAULT) {
            accountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 2) {
            accountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 3) {
            accountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            accountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountKey;
    }

    /**
     * 获取secret
     *
     * @return 当前设置用的服务器环境对应的secret
     */
    public static String getSecret() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = loadSettings();
        String secret;
        // Same branch order as the other mode-dependent getters; mode 1 selects the last branch.
        if (settings.getServerMode() == MODE_DEFAULT) {
            secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 2) {
            secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 3) {
            secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    /**
     * 将Json对象包装到新的json对象中
     *
     * @param json json对象
     * @return 包装之后的对象
     */
    public static JSONObject wrapJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // json is reassigned only after put succeeds. If put throws, the original object is
            // returned unwrapped.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            json = jsonObject;
        } catch (Exception e) {
            //不用处理
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * 将Array对象包装到新的json对象中
     *
     * @param jsonArray json数组
     * @return 包装之后的对象
     */
    public static JSONObject wrapArray(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike wrapJson, this always returns the new object, which stays empty if put fails.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
            //不用处理
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 获取deviceInfo对象
     *
     * @return deviceInfo对象的json
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();
        ApplicationHolder settings = ModuleRegistry.getInstance(ApplicationHolder.class);
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        // Both services are fetched before this check. A null context returns an empty object with
        // none of the fields below.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceInfo;
        }
        try {
            String deviceId;
            // Device id priority: a fixed decoded value when the settings ask for one, otherwise
            // the custom id, otherwise the generated unique id.
            if (settings.useFixedDeviceId()) {
                deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                deviceId = settings.getCustomDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = AppHelper2.getOrCreateUniqueId();
                }
            }
            String aesDeviceId;
            try {
                // Both forms share one try block, so if CodecUtils.encrypt throws, the
                // Convert.encode entry is skipped too. An empty id is stored as "" under both keys
                // rather than omitted.
                aesDeviceId = TextUtils.isEmpty(deviceId) ? "" : CodecUtils.encrypt(deviceId);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aesDeviceId);
                aesDeviceId = TextUtils.isEmpty(deviceId) ? "" : Convert.encode(deviceId);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aesDeviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A separate try block, so an IMEI failure leaves the device id entries in place.
                // An empty IMEI is stored as "".
                String imei = DeviceInfoHelper.getImei(context);
                aesDeviceId = TextUtils.isEmpty(imei) ? "" : CodecUtils.encrypt(imei);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aesDeviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A fixed key/value pair written on every successful pass.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // These puts sit in the outer try. Any exception from here on stops the remaining
            // fields, and the entries already added stay in the returned object.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getProductId());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getChannel());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getSubChannel());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAppVersionCode());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getSDKVersionCode());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getVersionName(context, context.getPackageName()));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getDeviceType());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdvertisingId());

            try {
                String deviceFingerPrintId = settings.getDeviceFingerprintId();
                // The fingerprint key is added only when the value is non-empty, unlike the id and
                // IMEI keys, which get "".
                if (!TextUtils.isEmpty(deviceFingerPrintId)) {
                    aesDeviceId = CodecUtils.encrypt(deviceFingerPrintId);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aesDeviceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String deviceName = settings.getDeviceName();
            // The name is URL-encoded using a charset named by a decoded string. An
            // UnsupportedEncodingException lands in the outer handler and ends filling at this
            // point.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(deviceName) ? "" : URLEncoder.encode(deviceName, StringDecoder.decode(new byte[]{}, new byte[]{})));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.RELEASE);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            // The extra tag key is omitted entirely when the tag is null or empty.
            if (!TextUtils.isEmpty(settings.getExtraTag())) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getExtraTag());
            }
            // The user id is written only when both the service and its UserInfo are non-null;
            // otherwise the key is absent.
            if (userService != null) {
                UserInfo userInfo = userService.getUserInfo();
                if (userInfo != null) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                }
            }

            // Written last, so it is lost whenever any earlier step in the outer try throws.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getLaunchSource());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo;
    }

    /**
     * 获取环境名称
     *
     * @return 当前的环境名
     */
    public static String getEnvironment() {
        long startTime = System.currentTimeMillis();
        ApplicationHolder settings = loadSettings();
        String environment;
        // Same mode mapping as the other getters, so the environment value matches the app key,
        // secret and token chosen for the same mode.
        if (settings.getServerMode() == MODE_DEFAULT) {
            environment = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 2) {
            environment = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (settings.getServerMode() == 3) {
            environment = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            environment = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return environment;
    }
}
