package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the SDK's analytics stores (JsonEventStore, AnalyticsTracker's delegate): keeps the events it is given
 * (name, properties, server time) and sends the kept ones in one signed POST to the store's URL when flushed.
 * The event's keys and the service part of the URL never show in the code, so they stay empty like the other
 * hidden strings.
 */
public abstract class BaseAdRequest implements EventSink {
    private static final String KEY_NAME = "";
    private static final String KEY_PROPERTIES = "";
    private static final String KEY_TIME = "";
    private static final String SERVICE = "";

    protected final Context context;
    private final RequestQueue requestQueue;
    private final List<JSONObject> events = new ArrayList<>();

    public BaseAdRequest(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = ThreadPoolManager.getDedicatedQueue(this.context);
    }

    // the URL the kept events are posted to
    public abstract String getRequestUrl();

    @Override
    public void track(String name, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put(KEY_NAME, name);
            event.put(KEY_PROPERTIES, properties);
            event.put(KEY_TIME, ServerClock.getServerTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cacheEvent(event);
    }

    public void cacheEvent(JSONObject event) {
        synchronized (events) {
            events.add(event);
        }
    }

    @Override
    public void flush() {
        JSONArray batch;
        synchronized (events) {
            if (events.isEmpty()) {
                return;
            }
            batch = new JSONArray(events);
            events.clear();
        }
        ApiCall.Builder.of(context, requestQueue)
                .setUrl(getRequestUrl())
                .setParamArray(batch)
                .setMethod(1)
                .setSuccessListener(response -> {
                })
                .setErrorListener(error -> AppLog.warn(null, String.valueOf(error)))
                .build()
                .sendSigned();
    }

    // the store's URL for a path on the current server
    protected String encodeKey(String path) {
        return AppInfoUtils.buildSignature(AppInfoUtils.getSecret(), SERVICE, path);
    }
}
