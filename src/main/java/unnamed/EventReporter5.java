package unnamed;

import com.alibaba.fastjson.JSON;

/** The ad SDK's event reports. */
public class EventReporter5 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportBean(Object bean) {
        AppLog.info(TAG, JSON.toJSONString(bean));
    }

    /** The reports' log tag, which the ad core's own logs use too. */
    public static final String baseValue = TAG;

    public static void reportEvent(Object bean, String key, int code, String adId) {
        AppLog.info(TAG, code + " " + key + " " + adId + " " + JSON.toJSONString(bean));
    }

    public static void reportEvent(Object bean, int code, String message) {
        AppLog.info(TAG, code + " " + message + " " + JSON.toJSONString(bean));
    }

    public static void reportWithCode(Object bean, int code) {
        AppLog.info(TAG, code + " " + JSON.toJSONString(bean));
    }

    public static void reportWithCode2(Object value, int code) {
        AppLog.info(TAG, code + " " + JSON.toJSONString(value));
    }

    public static void reportResponse(Object bean, Object session, int code, String message) {
        AppLog.info(TAG, code + " " + message + " " + JSON.toJSONString(bean) + " " + JSON.toJSONString(session));
    }

    public static void reportCodeAndMessage(int code, String message) {
        AppLog.info(TAG, code + " " + message);
    }

    public static void reportSession(Object bean) {
        AppLog.info(TAG, JSON.toJSONString(bean));
    }

    // a new unique id for one request or report
    public static String getIdentifier() {
        return IdGenerator.generateUniqueId();
    }
}
