package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.UUID;

/** The ad SDK's event reports. */
public class EventReporter5 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportBean(Object bean) {
        AppLog.info(TAG, JSON.toJSONString(bean));
    }

    // ---- the position controllers' reports (AdRequestController, AdLoadController, AdPositionManager2) ----
    // log tag of the position controllers' report lines
    public static final String baseValue = TAG;

    // id of one report (one request of a position)
    public static String getIdentifier() {
        return UUID.randomUUID().toString();
    }

    // the position answer's price limit goes with the report
    public static void applyLimitConfig(AdPositionConfig report, PositionConfigBean bean) {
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

    public static void reportEvent(AdPositionConfig report, int code, String message) {
        report.setEventCode(code);
        report.setEventString(message);
        reportBean(report);
    }

    public static void reportEvent(AdLoadRecord record, String key, int code, String sourceName) {
        reportBean(new Object[]{record, key, code, sourceName});
    }

    public static void reportFill(AdPositionConfig report, long requestTime, long fillStart, long fillTime) {
        report.setStartTime(requestTime);
        report.setFinishTime(requestTime + fillTime);
        report.setLoadTimestamp(fillStart);
        reportBean(report);
    }

    public static void reportResponse(AdPositionConfig report, HttpRequestConfig session, int code, String message) {
        report.setEventCode(code);
        report.setEventString(message);
        reportBean(new Object[]{report, session});
    }

    public static void reportPair(String key, String value) {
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
}
