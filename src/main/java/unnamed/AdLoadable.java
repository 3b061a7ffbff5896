package unnamed;

import org.json.JSONObject;

/**
 * A filter over the analytics events (AnalyticsTracker): true for an event (name, properties) that is
 * to be held back. ResponseFilter is the rule, JsonFilterWrapper hands over to another filter.
 */
public interface AdLoadable {
    boolean filter(String name, JSONObject properties);
}
