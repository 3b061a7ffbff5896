package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** An SDK plugin (a service module the host names by class in {@link AdConfig}). */
public interface AdPlugin {
    // hands one event of the SDK to the host's reporting (EventReporter2: none, EventReporter4: the host's event provider)
    void report(Context context, String eventName, JSONObject data);
}
