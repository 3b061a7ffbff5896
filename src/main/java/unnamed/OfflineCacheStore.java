package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * Where AdStatsTracker puts the SDK's events: each event goes to the analytics store (AnalyticsTracker keeps
 * it and sends the batch when the app goes to the background or flushPending is called); a tracking URL is
 * requested once.
 */
public class OfflineCacheStore {
    private final Context context;

    public OfflineCacheStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public void saveEvent(String eventName, JSONObject params) {
        AnalyticsTracker.getInstance(context).track(eventName, params);
    }

    public void reportUrl(String url) {
        RequestQueueHolder.getContextQueue(context).add(new StringRequest(Request.Method.GET, url, response -> {
        }, error -> AppLog.warn(null, error.toString())));
    }
}
