package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The gate's device-info upload ({@link StatsReporter#uploadDeviceInfo}) and the two counts the app sends to
 * the same server: a supply id with its card id, and a status code.
 */
public class ApiRequester extends StatsReporter {
    private static final String VALUE_PATH = "";
    private static final String COUNT_PATH = "";
    private static final String KEY_SUPPLY_ID = "";
    private static final String KEY_CARD_ID = "";
    private static final String KEY_CODE = "";

    public ApiRequester(Context context) {
        super(context);
    }

    public void submitValue(int supplyId, String cardId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(KEY_SUPPLY_ID, supplyId);
            payload.put(KEY_CARD_ID, cardId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(VALUE_PATH, payload);
    }

    public void submitCount(int code) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(KEY_CODE, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(COUNT_PATH, payload);
    }

    private void post(String path, JSONObject payload) {
        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(decodeWithApiKey(path))
                .setParams(payload)
                .setMethod(1)
                .build2()).send();
    }
}
