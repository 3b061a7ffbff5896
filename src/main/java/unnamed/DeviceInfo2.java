/*
 * Builds a JSON description of the device and app, and supplies string helpers that prefix,
 * timestamp and sign request paths. The JSON holds an SDK flag, model, app version, channel, ids,
 * OS level and release, build, system, fixed, live and status info, display metrics, a timestamp
 * and a lowercased digest. buildDeviceInfo is the central builder; once setCacheEnabled(true) has
 * been called it hands off to getCachedDeviceInfo, which fills the static cachedDeviceInfo once,
 * rewrites only its changing entries on each call and returns a copy. getDeviceInfo,
 * getDeviceInfoFull, wrapDeviceInfo and getEncryptedDeviceInfo all go through buildDeviceInfo. The
 * prefix and signature helpers take their prefix from getPrefix, getDefaultPrefix or
 * getPlatformTag, and only in debug mode do these read the value held by KeyValueStore2.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 设备参数封装工具类
 *
 */
public class DeviceInfo2 {

    /**
     * Process-wide switch read at the start of every buildDeviceInfo call; while true, every build
     * takes the cached path.
     */
    private static boolean cacheEnabled = false;

    /**
     * Encrypted OAID, computed in getCachedDeviceInfo only while this is empty; clearCachedOaid
     * empties it so the next cached build encrypts again.
     */
    private static String cachedOaid;

    /**
     * Created on the first getCachedDeviceInfo call with a non-null context and changed only under
     * that method's class lock; callers normally receive a copy.
     */
    private static JSONObject cachedDeviceInfo = null;

    private static StringBuilder logBuffer = null;

    /**
     * Takes effect on the next buildDeviceInfo call; the write is not synchronized.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Same as buildDeviceInfo(context, false, true): the encrypted OAID entry is included and the
     * extra plain OAID entry is not.
     */
    public static JSONObject getDeviceInfo(Context context) {
        return getDeviceInfoFull(context, false);
    }

    /**
     * Builds a new object on each call unless caching is on. A null context gives an empty object,
     * and a JSONException stops the filling and returns the entries put so far. includeOaid
     * controls the encrypted OAID entry and whether the OAID goes into the digest input; the plain
     * OAID entry needs both flags.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeDid, boolean includeOaid) {
        if (cacheEnabled) {
            return getCachedDeviceInfo(context, includeDid, includeOaid);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject jsonObject = new JSONObject();
        if (context != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), getSdkVersionFlag());
                // Written only when both flags are true, for example from getDeviceInfoFull(ctx,
                // true).
                if (includeDid && includeOaid) {
                    jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceOaid(context));
                }
                if (includeOaid) {
                    // If encryptId throws any Exception, the same key gets the raw OAID, so the
                    // entry is present either way whenever includeOaid is true.
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                                ComponentManager.Companion.getInstance().getDeviceService().encryptId(getDeviceOaid(context)));
                    } catch (Exception e) {
                        jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceOaid(context));
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        AppUtils2.getVersionCode(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        AppUtils2.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelUtil.getChannel(context));
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getIdService().getPrimaryId());
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                // Four entries fixed at -1; the cached builder writes the same four values.
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]));
                String productId = SdkConstants.PRODUCT_ID;
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), productId);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoHelper.getBuildInfo());
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoHelper.getSystemInfo());
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoUtils.getFixedInfo(context));
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId());
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        DeviceInfoUtils.getLiveInfo(context));
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoUtils.getStatusInfo(context));
                // The MDID entries appear only when the service returns a bean, and each only when
                // its field is non-null. The OAID entry takes its value from getOaid2, which
                // returns "" when the UserConfig flag is unset, even though the bean's OAID is
                // non-null.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                                getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                                mdidInfoBean.getCdid());
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        DisplayInfo.getInstance().getDisplayInfo(AppHelper2.getApplication().getResources()));
                // One timestamp goes both into the JSON and into the digest input, so the two
                // always agree.
                long currentTimeMillis = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), currentTimeMillis);
                // Digest input order: a StringDecoder piece, the product id, a piece, the OAID
                // (only with includeOaid, otherwise nothing), a piece, the timestamp, then two
                // pieces. Any change to the order or content changes the digest.
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(productId);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                if (includeOaid) {
                    sb.append(getDeviceOaid(context));
                }
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                // The HashUtils result is lowercased before it is stored.
                String md5 = HashUtils.digest(sb.toString()).toLowerCase();
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), md5);
            } catch (JSONException e2) {
                // The stack trace is printed and the partly filled object is still returned.
                e2.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        // Elapsed time since startTime is formatted into a local string; the returned object does
        // not depend on it.
        String elapsed = StringDecoder.decode(new byte[0], new byte[0]) + (SystemClock.elapsedRealtime() - startTime);
        return jsonObject;
    }

    public static String getDeviceId() {
        // The value comes straight from the id service obtained through ComponentManager.
        return ComponentManager.Companion.getInstance().getIdService().getDeviceId();
    }

    public static JSONObject getDeviceInfoFull(Context context, boolean includeDid) {
        // includeOaid is always true here; includeDid decides only whether the extra plain OAID
        // entry is added.
        return buildDeviceInfo(context, includeDid, true);
    }

    /**
     * Synchronized on the class, so the shared cachedDeviceInfo and cachedOaid are built and
     * edited by one thread at a time. The first call with a context fills the stable entries; each
     * call after that removes and rewrites the changing ones, then returns a copy through a
     * toString round trip.
     */
    public static synchronized JSONObject getCachedDeviceInfo(Context context, boolean includeDid, boolean includeOaid) {
        JSONObject deviceInfoCopy;
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Model, versions, channel, OS, product id, build, system and fixed info and
                // manufacturer are written only when the object is created. Nothing here recreates
                // it, so these values stay as first read for the life of the process.
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getSdkVersionFlag());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                            AppUtils2.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                            AppUtils2.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelUtil.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                            StringDecoder.decode(new byte[0], new byte[0]));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), SdkConstants.PRODUCT_ID);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoHelper.getBuildInfo());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoHelper.getSystemInfo());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoUtils.getFixedInfo(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                }
                // Removing before the conditional put stops an entry from an earlier call
                // lingering: a call with includeDid true followed by one with false gives a second
                // result without the plain OAID.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (includeDid && includeOaid) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceOaid(context));
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (includeOaid) {
                    String oaid = getDeviceOaid(context);
                    try {
                        // Encrypts only while the cache is empty and the OAID is not, so a later
                        // OAID change keeps the old encrypted value until clearCachedOaid. If both
                        // are empty, putting the null cachedOaid removes the key, as org.json put
                        // does with null values.
                        if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(oaid)) {
                            cachedOaid = ComponentManager.Companion.getInstance().getDeviceService().encryptId(oaid);
                        }
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), cachedOaid);
                    } catch (Exception e2) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), oaid);
                    }
                }
                // The primary id and device id are fetched only while the stored entry is empty,
                // so the first non-empty value is kept across calls and an empty one is retried
                // next time.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                            ComponentManager.Companion.getInstance().getIdService().getPrimaryId());
                }
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId());
                }
                // Live, status and display info and the timestamp are removed and rewritten on
                // every call, so these reflect the current call rather than the first.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoUtils.getLiveInfo(context));
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfoUtils.getStatusInfo(context));
                // These entries are not removed first, so once written they stay even when a later
                // call gets no bean.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                                getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                                mdidInfoBean.getCdid());
                    }
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                        DisplayInfo.getInstance().getDisplayInfo(AppHelper2.getApplication().getResources()));
                long currentTimeMillis = System.currentTimeMillis();
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), currentTimeMillis);
                // Same layout as buildDeviceInfo's digest input, but with one StringDecoder piece
                // after the timestamp instead of two, so the two builders hash different strings.
                StringBuilder sb = new StringBuilder(
                        StringDecoder.decode(new byte[0], new byte[0]) + SdkConstants.PRODUCT_ID
                                + StringDecoder.decode(new byte[0], new byte[0]));
                if (includeOaid) {
                    sb.append(getDeviceOaid(context));
                }
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(currentTimeMillis);
                String str3 = StringDecoder.decode(new byte[0], new byte[0]);
                sb.append(str3);
                String md5 = HashUtils.digest(sb.toString()).toLowerCase();
                cachedDeviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), md5);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
        // startTime2 is taken before the copy is made, so the elapsed figure covers only the
        // building steps.
        long startTime2 = SystemClock.elapsedRealtime();
        try {
            // hand out a copy so callers cannot modify the cached object
            deviceInfoCopy = new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e4) {
            // If the round trip fails, the shared cached object itself is returned, so changes
            // made by that caller reach later results.
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        String elapsed = StringDecoder.decode(new byte[0], new byte[0]) + (startTime2 - startTime);
        return deviceInfoCopy;
    }

    public static void clearCachedOaid() {
        // Sets "" rather than null; TextUtils.isEmpty treats both as empty, so the next cached
        // build with a non-empty OAID encrypts again.
        cachedOaid = "";
    }

    public static JSONObject getWrappedDeviceInfo(Context context) {
        return wrapDeviceInfo(context, true);
    }

    public static JSONObject wrapDeviceInfo(Context context, boolean includeOaid) {
        // The device info, built with includeDid false, goes under one key of a new object; on
        // JSONException the empty wrapper is returned.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                    buildDeviceInfo(context, false, includeOaid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static String addPrefix(String str, boolean z) {
        // The prefix comes from getPrefix(z), so it depends on the debug state passed in.
        return getPrefix(z) + str;
    }

    public static String appendTimestamp(String str) {
        // null is returned as is. A string already holding the StringDecoder marker is also
        // returned unchanged, so repeated calls add the timestamp only once; otherwise the marker
        // and the current millis are appended.
        if (str == null) {
            return str;
        }
        if (str.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return str;
        }
        return str + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static JSONObject getEncryptedDeviceInfo(Context context) {
        // If one entry is present, its string value is encrypted with AESUtils and put under a
        // key, and then an entry is removed. Any exception is swallowed and the info is returned
        // in whatever state it reached.
        JSONObject deviceInfo = getDeviceInfo(context);
        try {
            if (deviceInfo.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]),
                        AESUtils.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), "")));
                deviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    public static JSONObject wrapJsonObject(JSONObject payload, boolean debug) {
        // Wrapper layout: an int 0, then 1 when debug is false and 0 when it is true, then the
        // payload under a third key. On any exception the payload is returned unwrapped.
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            wrapped.put(StringDecoder.decode(new byte[0], new byte[0]), !debug ? 1 : 0);
            String key = StringDecoder.decode(new byte[0], new byte[0]);
            wrapped.put(key, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
        return wrapped;
    }

    public static boolean isFlagEnabled() {
        // Compares the prefix for the current debug state with a fixed string from StringDecoder;
        // isFlagOn and isFlagActive follow the same pattern.
        return getPrefix(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * In debug mode a non-empty stored value wins, with a StringDecoder fallback when it is empty;
     * outside debug the result is always SdkConstants.DEFAULT_PREFIX. value.isEmpty() needs
     * getValue to return non-null.
     */
    public static String getPrefix(boolean debug) {
        if (debug) {
            String value = KeyValueStore2.getInstance().getValue();
            if (!value.isEmpty()) {
                return value;
            }
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        return SdkConstants.DEFAULT_PREFIX;
    }

    public static String buildSignature(int i, String str, boolean z) {
        // The prefix comes from getPrefix(z), and the same z then sets the debug digit inside the
        // core.
        return buildSignatureCore(i, str, getPrefix(z), z);
    }

    public static String buildSignatureCore(int i, String str, String str2, boolean z) {
        // Layout: prefix, str, two pieces, i, a piece, the debug digit, a piece, "0", a piece, the
        // millis. With i = 3 and z = false the segments run …3…1…0…<millis>, so results from
        // different milliseconds differ.
        return str2 + str + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + i
                + StringDecoder.decode(new byte[0], new byte[0]) + (!z ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0"
                + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }


    public static String getConfigValue() {
        // Returns null when MediaStorePrefs holds no value for the key.
        return MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[0], new byte[0]), null);
    }

    public static boolean isFlagOn() {
        return getPrefix(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean isFlagActive() {
        return getPrefix(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static int getSdkVersionFlag() {
        // Release builds always get SdkConstants.DEFAULT_SDK_VERSION_FLAG; debug builds read the
        // saved int from UserConfig.
        if (!DebugFlags.isDebug()) {
            return SdkConstants.DEFAULT_SDK_VERSION_FLAG;
        }
        return UserConfig.getInstance().getSavedInt();
    }

    public static String buildSignatureByPrefix(int i, String str, boolean z) {
        // Same layout as buildSignature, but the prefix comes from getDefaultPrefix.
        return buildSignatureCore(i, str, getDefaultPrefix(z), z);
    }

    public static String buildSignatureByState(int i, String str, boolean z) {
        // Same layout, but the prefix comes from getPlatformTag, so in debug it depends on the
        // stored value.
        return buildSignatureCore(i, str, getPlatformTag(z), z);
    }

    public static String buildSignatureWithKey(String str, String endpoint, boolean debug) {
        // buildSignString places endpoint ahead of str in the result.
        return buildSignString(getPrefix(debug), str, endpoint, debug);
    }

    public static String buildSignatureSimple(int i, String str) {
        // Prefix from the current debug state; unlike buildSignatureCore there is no debug digit
        // and no "0" segment.
        return getPrefix(DebugFlags.isDebug()) + str + StringDecoder.decode(new byte[0], new byte[0])
                + StringDecoder.decode(new byte[0], new byte[0]) + i
                + StringDecoder.decode(new byte[0], new byte[0])
                + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static String getDefaultPrefix(boolean z) {
        // Returns the same StringDecoder string whatever z is.
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static String getPlatformTag(boolean z) {
        String value;
        // Outside debug, or when the stored value is empty, SdkConstants.DEFAULT_PLATFORM_TAG is
        // returned.
        if (!z || (value = KeyValueStore2.getInstance().getValue()).isEmpty()) {
            return SdkConstants.DEFAULT_PLATFORM_TAG;
        }
        // The three substring checks run in order and the first match decides, so a value
        // containing several markers gets the earliest match's tag; with no match the default tag
        // is returned.
        if (value.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        if (value.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        if (value.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        return SdkConstants.DEFAULT_PLATFORM_TAG;
    }

    public static String getNameTag(boolean z) {
        // In debug mode a stored value equal to one StringDecoder string is swapped for another,
        // and any non-empty result is returned; in every other case the default prefix is
        // returned.
        if (z) {
            String str = KeyValueStore2.getInstance().getValue();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(str)) {
                str = StringDecoder.decode(new byte[0], new byte[0]);
            }
            if (!str.isEmpty()) {
                return str;
            }
        }
        return SdkConstants.DEFAULT_PREFIX;
    }

    public static RequestParams buildRequestParams(RequestParams requestParams, boolean z) {
        // RequestParams counterpart of wrapJsonObject with the same layout; on any exception the
        // original params are returned.
        String str;
        RequestParams requestParams2 = new RequestParams();
        try {
            requestParams2.putInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
            requestParams2.putInt(StringDecoder.decode(new byte[0], new byte[0]), !z ? 1 : 0);
            str = StringDecoder.decode(new byte[0], new byte[0]);
            requestParams2.putParams(str, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            return requestParams;
        }
        return requestParams2;
    }

    public static String getDeviceOaid(Context context) {
        // Returns "" while the UserConfig optional flag is unset. In debug mode a non-empty
        // MediaStorePrefs value overrides; otherwise, and always in release, the value comes from
        // DeviceInfoHelper.getDeviceId.
        if (!UserConfig.getInstance().isOptionalFlagSet()) {
            return "";
        }
        if (DebugFlags.isDebug()) {
            String string = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[0], new byte[0]), null);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        return DeviceInfoHelper.getDeviceId(context);
    }

    public static String getOaid2(Context context) {
        // Same gating as getDeviceOaid, but the last source is the MDID bean's OAID. If
        // getMdidInfo returns null this dereference throws; the builders call this method only
        // after checking the bean.
        if (!UserConfig.getInstance().isOptionalFlagSet()) {
            return "";
        }
        if (DebugFlags.isDebug()) {
            String string = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[0], new byte[0]), null);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        return ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo().getOaid();
    }

    public static String buildSignString(String prefix, String str2, String endpoint, boolean debug) {
        // Order: prefix, endpoint, str2, a piece, the debug digit (1 when debug is false), a
        // piece, "0", a piece, then the current millis.
        return prefix + endpoint + str2 + StringDecoder.decode(new byte[0], new byte[0]) + (!debug ? 1 : 0)
                + StringDecoder.decode(new byte[0], new byte[0]) + "0"
                + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }
}
