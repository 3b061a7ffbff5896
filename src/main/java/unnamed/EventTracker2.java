/*
 * Collects device and app details and sends tracking events through AdRequestManager. While
 * PrivacyPolicyManager reports agreement, events are held in a list, and init(false) replays them.
 * Callers reach the single instance through getInstance. The public track, trackPage, report and
 * sendRequest methods all lead into dispatchEvent, which picks a route by comparing the event name
 * with fixed keys. One route combines cachedInfo, the persisted JSON from ConfigJsonStore, the
 * caller's data, the network type and a same-date flag, then sends the result to a URL; the other
 * routes copy only the caller's data and pass the callbacks on. merge, removeKey, clear and
 * getData edit that persisted JSON while holding the lock on store.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报：
 * 通用数据：设备型号、操作系统版本、屏幕尺寸等信息
 */

public class EventTracker2 {

    /**
     * Log tag used by buildCommonInfo when reading the app version fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * String constants declared as interface fields, which makes them implicitly public, static
     * and final.
     */
    public interface Keys{

        String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds the single instance. The JVM creates INSTANCE, and so runs the constructor, when
     * Holder is first initialized, such as on the first getInstance call.
     */
    public static class Holder{

        private static final EventTracker2 INSTANCE = new EventTracker2();

        private Holder() {
        }

        public static EventTracker2 getInstance() {
            // Measures the wall-clock time of the body and prints it only above a fixed limit. The
            // same pattern wraps most methods below and does not change any result.
            long startCurrentTimeMillis = System.currentTimeMillis();
            EventTracker2 eventTracker2 = INSTANCE;
            long endCurrentTimeMillis = System.currentTimeMillis();
            long ms = endCurrentTimeMillis - startCurrentTimeMillis;
            if (ms > 1710904719175L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventTracker2;
        }
    }

    /** 存储日期记录 */
    private final PreferenceWrapper preferences;
    /** 做记录用的数据 */
    private final ConfigJsonStore store;
    
    /**
     * Created lazily by queueEvent and null until the first event is queued, which is why init
     * checks for null before replaying.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Set from DeviceInfoUtils in the constructor or in init, always before buildCommonInfo runs,
     * because that method reads it.
     */
    private String androidId = null;
    /** 通用数据缓存 */
    private Map<String, Object> cachedInfo;

    /**
     * Created on first use in matchesStoredDate with the default locale, then reused.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Routes one event. When isAgreed() is true, the event is only queued and the listeners are
     * not kept. Otherwise the event name selects a path: the first key builds a full payload and
     * posts it to the event argument as the URL; the next two keys hand a copy of eventData and
     * the listeners to fetchJson or sendJson; any other name sends nothing. A JSONException is
     * printed, and that event is not sent.
     */
    private void dispatchEvent(String eventName, String event, JSONObject eventData, final Response.Listener<JSONObject> callback, final Response.ErrorListener callbackError){
        long startCurrentTimeMillis = System.currentTimeMillis();
        if(PrivacyPolicyManager.getInstance().isAgreed()){
            queueEvent(eventName, event, eventData);
            long endCurrentTimeMillis = System.currentTimeMillis();
            long ms = endCurrentTimeMillis - startCurrentTimeMillis;
            if (ms > 1710904719175L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 被调起的event
        String curEvent = eventName;
        String trackUrl = event;
        try {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(curEvent)) {
                // Starts the payload from a copy of the cached common fields.
                JSONObject infoJson = new JSONObject(cachedInfo);
                // Reads the persisted fields while holding the store lock, the same lock that
                // merge, removeKey and clear take, so a write cannot interleave with this read.
                // Persisted fields are copied first and eventData second.
                synchronized (store) {
                    final JSONObject integrate = store.readJson();
                    DeviceReportUtils.copyJson(integrate, infoJson);
                }

                DeviceReportUtils.copyJson(eventData, infoJson);

                Context context = AppCore.getApp();
                // Adds a boolean for whether the network type equals one fixed value, the type
                // string itself, and whether the current time matches the stored date.
                String networkType = NetworkDescriber.describe(context);
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchesStoredDate(System.currentTimeMillis()));

                // Copies one value from cachedInfo into the payload, but only when both the
                // payload and cachedInfo already contain the keys checked here.
                if (infoJson.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && cachedInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                AdRequestManager.getInstance().sendRequest(trackUrl, infoJson);
            } else {
                // These routes ignore cachedInfo and the stored JSON; only the caller's fields are
                // sent.
                JSONObject infoJson = new JSONObject();
                DeviceReportUtils.copyJson(eventData, infoJson);
                // A name matching neither key falls through, and nothing is sent.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(curEvent)) {
                    AdRequestManager.getInstance().fetchJson(infoJson, callback, callbackError);
                }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(curEvent)){
                    AdRequestManager.getInstance().sendJson(infoJson, callback, callbackError);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送Event
     * @param eventName Event类型的name
     * @param event 事件页面
     * @param eventData 额外数据
     */
    private void sendEvent(String eventName, String event, JSONObject eventData) {

        long startCurrentTimeMillis = System.currentTimeMillis();
        // Passes null listeners, so events sent this way report no outcome to their caller.
        this.dispatchEvent(eventName, event, eventData, null, null);
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 等待发送的事件
     */
    public class PendingEvent {
        /**
         * Holds the name, page and data of one dispatchEvent call; the listeners are not part of a
         * pending event.
         */
        public String name;
        public String page;
        public JSONObject data;

        public PendingEvent(String name, String page, JSONObject data) {
            this.name = name;
            this.page = page;
            this.data = data;
        }

    }

    /**
     * Appends in call order, so init replays events in the order they arrived.
     */
    private void queueEvent(String name, String page, JSONObject data){
        long startCurrentTimeMillis = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(name, page, data));
        }
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when no date is stored. Otherwise it formats currentTs with dateFormat and
     * compares the result with the stored string, so two times match exactly when they format to
     * the same text.
     */
    private boolean matchesStoredDate(long currentTs) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        final String storedDate = preferences.getStoredDate();
        if (TextUtils.isEmpty(storedDate)) {
            long endCurrentTimeMillis = System.currentTimeMillis();
            long ms = endCurrentTimeMillis - startCurrentTimeMillis;
            if (ms > 1710904719175L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }

        boolean ifflag = storedDate.equals(dateFormat.format(currentTs));
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ifflag;
    }

    /**
     * Builds the unmodifiable map of system, device, SDK and app fields that is cached in
     * cachedInfo. Optional sources are wrapped so a failure drops only their own fields: if the
     * ApplicationHolder lookup fails, the SDK entries are skipped, and a failed package lookup is
     * logged and the version name is skipped.
     */
    private Map<String, Object> buildCommonInfo() {
        long startCurrentTimeMillis = System.currentTimeMillis();
        Map<String, Object> common = new HashMap<>();
        // A fixed entry placed first in every map.
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // sdk特殊
        try {
            ApplicationHolder applicationHolder = ModuleRegistry.getInstance(ApplicationHolder.class);
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationHolder.getSdkName());
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationHolder.getSDKVersionCode());
            // The same version code is stored under two keys.
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), applicationHolder.getSDKVersionCode());
        } catch (Exception ignored) {
        }
        // android系统版本号
        String androidReleaseVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a fixed fallback, so this key is always present.
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidReleaseVersion == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : androidReleaseVersion);
        // 手机制造商
        common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReportUtils.getNormalizedBrand());
        // 系统机型
        String model = Build.MODEL;
        // An empty or null model gets the fallback; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(model)) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        // app版本号
        try {
            // Flag 0 requests no extra package details; any failure, such as a name not being
            // found, goes to the catch.
            PackageInfo appVersionInfo = AppCore.getApp().getPackageManager().getPackageInfo(AppCore.getApp().getPackageName(), 0);
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionInfo.versionName);
        } catch (Exception e) {
            String tag = TAG;
            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logException(tag, e);
        }
        // 手机分辨率、设备方向
        DisplayMetrics dm = AppCore.getApp().getResources().getDisplayMetrics();
        int HoriResolution = dm.widthPixels;
        int VertResolution = dm.heightPixels;
        try {
            Context context = AppCore.getApp();
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            // Rotation is one of the Surface rotation constants, which DeviceReportUtils uses
            // together with both sizes.
            int deviceOrientation = display.getRotation();
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                HoriResolution = realSize.x;
                VertResolution = realSize.y;
            }

            // Both entries are derived by DeviceReportUtils from the rotation and the two sizes.
            common.put(StringDecoder.decode(new byte[]{19, 75, 87, 70, 92, 84, 86, 104, 70, 94, 92, 64, 92}, new byte[]{}),
                    DeviceReportUtils.pickValue(deviceOrientation, HoriResolution, VertResolution));
            common.put(StringDecoder.decode(new byte[]{19, 75, 87, 70, 92, 84, 86, 104, 89, 82, 81, 83, 92, 77}, new byte[]{}),
                    DeviceReportUtils.pickAlternate(deviceOrientation, HoriResolution, VertResolution));

        } catch (Exception ignored) {
            // If the window lookup fails, width and height go in under separate keys instead.
            // These are the DisplayMetrics values, unless getRealSize had already run before the
            // failure.
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HoriResolution);
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), VertResolution);
        }

        // The identifier is added only when non-empty, so the map has no entry for it otherwise.
        if (!TextUtils.isEmpty(androidId)) {
            common.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }
        // Callers cannot modify the cached map; init replaces the reference with a newly built
        // one.
        Map<String, Object> ifflag = Collections.unmodifiableMap(common);
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ifflag;
    }
    
    /**
     * Delegates to Holder, so the first call triggers the constructor.
     */
    public static EventTracker2 getInstance() {
        long startCurrentTimeMillis = System.currentTimeMillis();
        EventTracker2 eventTracker2 = Holder.getInstance();
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventTracker2;
    }

    /**
     * Builds the common info here only when isAgreed() is false; otherwise cachedInfo stays null
     * until init(false). store and preferences are assigned afterwards, which is possible because
     * buildCommonInfo does not read them.
     */
    private EventTracker2() {
        if (!PrivacyPolicyManager.getInstance().isAgreed()) {
            androidId = DeviceInfoUtils.getAndroidId(AppCore.getApp());
            cachedInfo = buildCommonInfo();
        }

        store = new ConfigJsonStore();
        preferences = new PreferenceWrapper();
    }

    /**
     * 事件上报
     */
    public void track(final String page, JSONObject data) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // Sends under a fixed event name with page as the event argument; whether anything goes
        // out depends on the route dispatchEvent matches.
        this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), page, data);
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 初始化 只在主进程初始化 */
    public void init(boolean remote) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // With remote set to true nothing happens. Otherwise the identifier and common info are
        // rebuilt, then every queued event is passed to sendEvent and the list is emptied, all
        // under the list's lock. Replayed events go through dispatchEvent's agreement check again.
        if (!remote) {
            androidId = DeviceInfoUtils.getAndroidId(AppCore.getApp());
            cachedInfo = buildCommonInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent event: pendingEvents) {
                        sendEvent(event.name, event.page, event.data);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clear() {
        long startCurrentTimeMillis = System.currentTimeMillis();
        synchronized (store) {
            // Replaces the persisted JSON with an empty object under the same lock used by the
            // other store edits.
            store.writeJson(new JSONObject());
        }
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除一个key
     * @param key 要删除的key
     */
    public void removeKey(String key) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // The read, remove and write steps share one lock so a concurrent merge cannot be lost. An
        // absent key is not an error, and the object is still written back.
        synchronized (store) {
            JSONObject data = store.readJson();
            data.remove(key);
            store.writeJson(data);
        }
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自定义事件上报
     */
    public void report(JSONObject data) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // Passes a null event argument, which only the first route in dispatchEvent would use as a
        // URL.
        this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 页面上报
     */
    public void trackPage(String page) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // Sends an empty object as the data, so only common and persisted fields can be added.
        this.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), page, new JSONObject());
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getData() {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // Returns the object produced by readJson, read under the store lock.
        synchronized (store) {
            JSONObject data = store.readJson();
            long endCurrentTimeMillis = System.currentTimeMillis();
            long ms = endCurrentTimeMillis - startCurrentTimeMillis;
            if (ms > 1710904719175L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return data;
        }
    }

    public void merge(JSONObject data) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // A null argument returns early without touching the store.
        if (null == data) {
            long endCurrentTimeMillis = System.currentTimeMillis();
            long ms = endCurrentTimeMillis - startCurrentTimeMillis;
            if (ms > 1710904719175L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reads the stored object, merges data into it through mergeJson, and writes it back, all
        // under one lock so edits made by other threads are not lost between the read and the
        // write.
        synchronized (store) {
            JSONObject recoded = store.readJson();
            DeviceReportUtils.mergeJson(data, recoded);
            store.writeJson(recoded);
        }
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(JSONObject data, final Response.Listener<JSONObject> callback, final Response.ErrorListener callbackError) {
        long startCurrentTimeMillis = System.currentTimeMillis();
        // Passes a null event argument; the listeners reach AdRequestManager only through the two
        // callback routes in dispatchEvent.
        this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, callback, callbackError);
        long endCurrentTimeMillis = System.currentTimeMillis();
        long ms = endCurrentTimeMillis - startCurrentTimeMillis;
        if (ms > 1710904719175L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /** The privacy state's restriction (PrivacyPolicyManager.updatePrivacyState): lifted (false), the events held are sent. */
    public void setEnabled(boolean enabled) {
        // Only false has an effect: it calls init(false), which rebuilds the common info and
        // replays held events. True does nothing here.
        if (!enabled) {
            init(false);
        }
    }
}
