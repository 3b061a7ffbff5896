/*
 * Logs each report through AppLog under a single tag, turning report objects into JSON with
 * fastjson. The position controllers fill report objects and hand them here. Most methods put a
 * code or message in front of the JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;


/** The ad SDK's event reports. */
public class EventReporter5 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportBean(Object bean) {
        AppLog.info(TAG, JSON.toJSONString(bean));
    }

    // ---- the position controllers' reports (AdRequestController, AdLoadController, AdPositionManager2) ----
    // log tag of the position controllers' report lines
    public static final String baseValue = TAG;

    // the position answer's price limit goes with the report
    public static void applyLimitConfig(AdPositionConfig report, PositionConfigBean bean) {
        // If either side is null, the report is left unchanged.
        if (report != null && bean != null) {
            report.setEcpmLimit(bean.getEcpmLimit());
        }
    }

    public static void reportFullEvent(AdPositionConfig report) {
        reportBean(report);
    }

    public static void reportDeviceInfo(AdPositionConfig report) {
        reportBean(report);
    }

    /**
     * Trace: requestTime 1000 and fillTime 250 give start 1000 and finish 1250. fillStart becomes
     * the load timestamp, and then the report is logged.
     */
    public static void reportFill(AdPositionConfig report, long requestTime, long fillStart, long fillTime) {
        report.setStartTime(requestTime);
        report.setFinishTime(requestTime + fillTime);
        report.setLoadTimestamp(fillStart);
        reportBean(report);
    }

    public static void reportPair(String key, String value) {
        // The pair is logged as a two-element JSON array, for example ["k","v"].
        reportBean(new String[]{key, value});
    }

    public static void reportRequest(HttpRequestConfig state) {
        reportBean(state);
    }

    public static void reportStrategy(HttpRequestConfig state) {
        reportBean(state);
    }

    public static void reportPerformance(HttpRequestConfig state) {
        reportBean(state);
    }

    public static void reportEvent(Object bean, String key, int code, String adId) {
        // The line reads code, key, ad id, then the bean's JSON, separated by single spaces.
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
        // The bean and the session are each written as separate JSON, after the code and message.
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
        // Each call asks IdGenerator for a new id; nothing is cached here.
        return IdGenerator.generateUniqueId();
    }
}
