/*
 * Turns app and ad activity into analytics events through one shared tracker obtained with
 * getInstance. Most report methods put their arguments into a new JSONObject and call reportEvent.
 * reportEvent either queues the event in pendingEvents, while ApplicationHolder says events are
 * being deferred, or hands it to OfflineCacheStore.saveEvent. flushPending(false) later replays
 * the queue through reportEvent, clears it, and flushes AnalyticsTracker. Ad lifecycle calls skip
 * the JSON step and forward their arguments to AdEventReporter; two methods also send their
 * payload through ReportSender.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers never construct this class; getInstance builds it once, and every report method works on
 * that one object's queue and store.
 */
public class AdStatsTracker {

    /**
     * Built lazily by getInstance and then reused, so the Context passed on later calls is
     * ignored.
     */
    private static AdStatsTracker instance;
    /**
     * Holds the application context rather than the caller's, so the long-lived tracker does not
     * keep an Activity alive.
     */
    private Context appContext;
    /**
     * Stays null until the first deferred event. addPendingEvent appends to it in arrival order,
     * and flushPending drains it.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Receives every event reportEvent does not queue. reportUrlWithTimestamp also uses it to
     * report URLs.
     */
    private OfflineCacheStore offlineStore;

    /**
     * A one-shot value: reportWithReferrer attaches it to the next referrer event and then resets
     * it to null. It is volatile so a value set on one thread is visible to the thread that
     * reports.
     */
    private static volatile String pendingSource;

    /**
     * Only stores the value; nothing is reported until reportWithReferrer runs. A second call
     * before that replaces the first value.
     */
    public static void setPendingSource(String source) {
        long l = System.currentTimeMillis();
        pendingSource = source;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only inside getInstance's locked block. It also creates the offline store, so both
     * share the application context.
     */
    private AdStatsTracker(Context context) {
        appContext = context.getApplicationContext();
        offlineStore = new OfflineCacheStore(appContext);
    }

    /**
     * The list is created on first use. The params object is kept by reference, so later changes
     * the caller makes to it appear when flushPending replays the event.
     */
    private void addPendingEvent(String eventName, JSONObject eventParams) {
        long l = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, eventParams));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the calendar year and day of year of millis with those of now, both in the default
     * time zone. Example: 23:59 yesterday against 00:01 today gives different DAY_OF_YEAR values,
     * so the result is false. The YEAR check stops the same day one year earlier from matching.
     */
    private boolean isSameDay(long millis) {
        long l = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        Calendar calendar2 = Calendar.getInstance();
        boolean result = calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inner (non-static) class, so each instance also holds a reference to the tracker. It pairs
     * an event name with its params until flushPending replays them.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject eventParams;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.eventParams = params;
        }
    }

    /**
     * Parses jsonObjStr and finds or creates a nested object under one decoded field name. It
     * writes key and value as the values of two further decoded fields, not as a key-to-value
     * pair, and returns the serialized result. Calling it again on its own output overwrites those
     * two fields.
     */
    public static String addFieldsToJson(String jsonObjStr, String key, String value) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            JSONObject jsonObj = new JSONObject(jsonObjStr);
            JSONObject dataObj = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // optJSONObject also returns null when the field exists but is not an object. In that
            // case the field is replaced by a new empty object.
            if (dataObj == null) {
                dataObj = new JSONObject();
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataObj);
            }

            dataObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            dataObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            result = jsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long l2 = System.currentTimeMillis() - startTime;
            if (l2 > 1710904718526L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // On any failure, such as unparseable input, the caller gets its original string back
            // unchanged instead of an exception.
            return jsonObjStr;
        }
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes every argument unchanged to AdEventReporter.reportAdShow. No JSON is built and no
     * queueing happens here.
     */
    public void reportAdRequest(
            TextWrapper stage,
            String adType,
            String adId,
            int adSource,
            @Nullable Map<String, Object> extra,
            Map<String, Object> jumpInfo) {
        long l = System.currentTimeMillis();
        AdEventReporter.getInstance(appContext)
                .reportAdShow(stage, adType, adId, adSource, extra, jumpInfo);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares source with three decoded names in turn; the first match picks its ADN constant. A
     * null or unmatched source falls through to ADN.other, because equals on the decoded string
     * returns false for null.
     */
    private UROIAdEnum.ADN parseAdNetwork(String source) {
        long l = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710904718526L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710904718526L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710904718526L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads from each
     * building an instance. If the constructor throws, the Throwable is rethrown and instance
     * stays null, so the next call tries again.
     */
    public static AdStatsTracker getInstance(Context context) {
        long l = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdStatsTracker.class) {
                try {
                    if (instance == null) {
                        instance = new AdStatsTracker(context);
                    }
                } catch (Throwable e) {
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1710904718525L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AdStatsTracker adStatsTracker = instance;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStatsTracker;
    }

    /**
     * A null or empty bizLine reports nothing. accountId and adProducer are added only when
     * non-empty, so consumers must handle events without those fields. A JSONException drops the
     * event.
     */
    public void reportWithIds(String adProducer, String bizLine, String accountId) {
        long l = System.currentTimeMillis();
        if (TextUtils.isEmpty(bizLine)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710904718525L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizLine);

            if (!TextUtils.isEmpty(accountId)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
            }
            if (!TextUtils.isEmpty(adProducer)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adProducer);
            }
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null params gets a fresh object. A non-null one is the caller's own object and is changed
     * in place: eventName is written into it under a decoded field before it is reported under a
     * fixed decoded event name.
     */
    public void reportWithParams(String eventName, JSONObject params) {
        long l = System.currentTimeMillis();
        try {
            JSONObject customParams;
            if (params == null) {
                customParams = new JSONObject();
            } else {
                customParams = params;
            }
            customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), customParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field payload, the key and its numeric value, and reports it through
     * reportEvent.
     */
    public void reportLongValue(String key, long value) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same JSONObject goes to reportEvent and to ReportSender. If events are being deferred,
     * the queued entry and the sent payload are therefore one shared object.
     */
    public void reportWithReferrer(String referrer) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            // pendingSource is added at most once: it is cleared right after use, so a second
            // referrer event carries no source unless setPendingSource is called again.
            if (!TextUtils.isEmpty(pendingSource)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingSource);
                pendingSource = null;
            }
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            ReportSender.getInstance().report(
                    appContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A JSONException is caught inside the try, yet reportEvent still runs afterwards. On failure
     * the event is reported with only the fields already put.
     */
    public void reportPair(String eventName, String eventType) {
        long l = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards unchanged to AdEventReporter.reportAdFailed.
     */
    public void reportAdEventWithExtras(
            TextWrapper stage,
            String scenario,
            String logId,
            int status,
            @Nullable Map<String, Object> extras,
            Map<String, Object> context) {
        long l = System.currentTimeMillis();
        AdEventReporter.getInstance(appContext)
                .reportAdFailed(stage, scenario, logId, status, extras, context);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdEventReporter.reportAdFill. Unlike the other forwarders, stage is a plain
     * String here, not a TextWrapper.
     */
    public void reportAdEvent(
            String stage,
            String event,
            String source,
            int adType,
            @Nullable Map<String, Object> params) {
        long l = System.currentTimeMillis();
        AdEventReporter.getInstance(appContext)
                .reportAdFill(stage, event, source, adType, params);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * stage must be non-null: stage.getValue() would throw a NullPointerException, and only
     * JSONException is caught.
     */
    public void reportAdFull(
            int type,
            TextWrapper stage,
            String positionId,
            String sourceId,
            long duration,
            Map<String, Object> extras) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jSONObj = new JSONObject();
            jSONObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jSONObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage.getValue());
            jSONObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            jSONObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
            // The city comes from the current UserService user. With no user info it is null, and
            // org.json's put with a null value leaves the field out.
            UserService userService =
                    ModuleRegistry.getInstance(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            jSONObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // Duration is included only when positive, so 0 or a negative value produces a payload
            // without it.
            if (duration > 0) {
                jSONObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            // Extras are copied last, so an extra whose key matches one of the fixed fields above
            // overwrites that field.
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    jSONObj.put(entry.getKey(), entry.getValue());
                }
            }
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs the loader created by AdLoaderFactory5 as the AnalyticsTracker filter. Each call
     * builds and installs a new one.
     */
    public void syncConfig() {
        long l = System.currentTimeMillis();
        AnalyticsTracker.getInstance(appContext).setFilter(new AdLoaderFactory5().createLoader());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * count, scenario and actionType are always put. logE is added only when non-empty.
     */
    public void reportAdInfo(
            int count, String scenario, String actionType, String logE) {
        long l = System.currentTimeMillis();
        try {
            JSONObject result = new JSONObject();
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scenario);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            if (!TextUtils.isEmpty(logE)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logE);
            }
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through reportEvent, so it is queued or saved by the same rule as every other event. A
     * non-null params is changed in place, as in reportWithParams.
     */
    public void cacheEventOffline(String eventName, JSONObject params) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jobjProperties;
            if (params == null) {
                jobjProperties = new JSONObject();
            } else {
                jobjProperties = params;
            }
            jobjProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jobjProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards unchanged to AdEventReporter.reportRequest.
     */
    public void reportAdClick(
            TextWrapper stage,
            String name,
            String source,
            int status,
            @Nullable Map<String, Object> extra) {
        long l = System.currentTimeMillis();
        AdEventReporter.getInstance(appContext)
                .reportRequest(stage, name, source, status, extra);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the URL with a warning when url is empty or timestamp is not positive. For example,
     * timestamp 0 skips straight to the final warning. A timestamp from another calendar day than
     * today is also dropped with a warning.
     */
    public void reportUrlWithTimestamp(String url, long timestamp) {
        long l = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url) && timestamp > 0) {
            if (!this.isSameDay(timestamp)) {
                AppLog.warn(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1710904718526L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Appends two query parameters without removing existing ones. The second holds the
            // time of this call, not the timestamp argument.
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
            String modifiedUrl = uriBuilder.build().toString();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + modifiedUrl);
            // Only URLs that passed both checks reach the store, after the final URL has been
            // logged.
            this.offlineStore.reportUrl(modifiedUrl);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710904718526L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when flag is true. Otherwise it replays queued events in arrival order, clears
     * the list, and flushes AnalyticsTracker even when the queue was empty or never created.
     */
    public void flushPending(boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!flag) {
            List<PendingEvent> pendingEvents = this.pendingEvents;
            if (pendingEvents != null) {
                for (PendingEvent pendingEvent : pendingEvents) {
                    // Replay goes back through reportEvent, so the deferral check is applied to
                    // each event again rather than saving it directly.
                    this.reportEvent(pendingEvent.eventName, pendingEvent.eventParams);
                }
                this.pendingEvents.clear();
            }
            AnalyticsTracker.getInstance(this.appContext).flush();
        }
        long l2 = System.currentTimeMillis() - startTime;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map is reported with null params instead of an empty object. Any exception while
     * converting the map is caught, and the event is then not reported.
     */
    public void reportMap(String eventName, Map<?, ?> params) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jSONObj = params == null ? null : new JSONObject(params);
            this.reportEvent(eventName, jSONObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards unchanged to AdEventReporter.sendRequest.
     */
    public void reportCustomAd(int count, String scenario, String actionType, String adType, String logE) {
        long l = System.currentTimeMillis();
        AdEventReporter.getInstance(appContext)
                .sendRequest(count, scenario, actionType, adType, logE);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * stage must be non-null, because its text is read before forwarding to
     * AdEventReporter.reportAdFinish.
     */
    public void reportAdSimple(
            TextWrapper stage,
            String type,
            String leader,
            int account,
            @Nullable Map<String, Object> extra) {
        long l = System.currentTimeMillis();
        AdEventReporter.getInstance(appContext)
                .reportAdFinish(stage.getText(), type, leader, account, extra);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps eventName as a field value and reports it under a fixed decoded event name.
     */
    public void reportStringEvent(String eventName) {
        long l = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Queues the event while events are deferred, otherwise hands it to the store.
    public void reportEvent(String eventName, JSONObject params) {
        long l = System.currentTimeMillis();
        // The deferral flag is read from ApplicationHolder on every call, so the routing follows
        // the current state and no flag is cached here.
        if (ModuleRegistry.getInstance(ApplicationHolder.class).isDeferringEvents()) {
            addPendingEvent(eventName, params);
        } else {
            offlineStore.saveEvent(eventName, params);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips reportEvent and sends directly through ApplicationHolder.sendEvent. This event is
     * never queued while deferring and never reaches the offline store.
     */
    public void reportSimpleEvent() {
        long l = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getInstance(ApplicationHolder.class).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends nothing; the body only measures its own elapsed time.
     */
    public void reportNoop() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps value under a decoded field and reports it through reportEvent.
     */
    public void reportSingle(String value) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jSONObj = new JSONObject();
            jSONObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            this.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * value is added only when non-empty. As in reportWithReferrer, one JSONObject goes to both
     * reportEvent and ReportSender.
     */
    public void reportPairAndSend(String key, String value) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            if (!TextUtils.isEmpty(value)) {
                jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObj);
            ReportSender.getInstance().report(
                    appContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718525L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes null params through. They are stored as null in a PendingEvent or given as null to
     * saveEvent.
     */
    public void reportEmptyEvent() {
        long l = System.currentTimeMillis();
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904718526L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
