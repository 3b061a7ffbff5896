package unnamed;

import org.json.JSONObject;

/** The BXM ad entry of the host: load its ad url, refresh it, the cached url and the seconds until the next refresh. */
public interface AdCallback3 {

    /** Answer of a load or refresh: ok, the server's code and message, its data. */
    interface Listener2 {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    void loadAd(String adUnitId, String scenarioId, Listener2 callback);

    String getAdId();

    void showAd(String scenarioId, Listener2 callback);

    long getTimeout();

    boolean isReady();
}
