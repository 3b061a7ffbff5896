package unnamed;

import org.json.JSONObject;

/** Where the SDK's analytics events go (AnalyticsTracker hands them on; BatchedEventSender, JsonEventStore keep and send them). */
public interface EventSink {
    void track(String name, JSONObject properties);

    // sends what is kept
    void flush();
}
