package unnamed;

import org.json.JSONObject;

/** Sends a batch of statistics events (StatReporter hands it the payload StatHelper built). */
public interface EventSettings {
    void upload(JSONObject statObject);
}
