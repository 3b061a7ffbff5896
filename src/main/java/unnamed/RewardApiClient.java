/*
 * Sends the app's reward-related requests through the session builder inherited from
 * BaseNetworkHelper. Each public method optionally builds a JSON body, turns one of four endpoint
 * paths into a URL through encryptPayload, attaches the caller's Volley listeners and sends the
 * request with sendSigned. Every request uses method code 1, the value Volley uses for POST.
 * Results and failures reach the caller only through the listeners it passes in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardApiClient extends BaseNetworkHelper {

    /**
     * Endpoint paths are decoded once when the class loads. Each one is passed through
     * encryptPayload before it is used as a request URL.
     */
    private static final String basePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathC = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RewardApiClient(Context context) {
        super(context);
    }

    @Override
    public String encryptPayload(String payload) {
        long s = System.currentTimeMillis();
        String accountKey = AppInfoUtils.getAccountKey();
        String appId = getAppId();
        String signedBody = AppInfoUtils.buildSignature(accountKey, appId, payload);
        long e = System.currentTimeMillis();
        if (e - s > 1710904719183L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedBody;
    }

    @Override
    public String getAppId() {
        long s = System.currentTimeMillis();
        String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
        long e = System.currentTimeMillis();
        if (e - s > 1710904719183L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ss;
    }

    public void submitFourParams(String param1, String param2,
                                 String param3, String param4,
                                 Response.Listener<JSONObject> onSuccess,
                                 Response.ErrorListener onError) {
        // Puts the four arguments under four fixed keys in one JSON object. A failing put is only
        // printed, so the request still goes out with whatever entries were added before the
        // failure.
        long s = System.currentTimeMillis();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param3);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        createSession()
                .setUrl(encryptPayload(basePath))
                .setParams(requestBody)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build()
                .sendSigned();
        long e = System.currentTimeMillis();
        if (e - s > 1710904719183L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(Response.Listener<JSONObject> onSuccess,
                            Response.ErrorListener onError) {
        // Sends no body (null params). It differs from fetchStatus only in the endpoint path.
        long s = System.currentTimeMillis();
        createSession()
                .setUrl(encryptPayload(pathA))
                .setParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build()
                .sendSigned();
        long e = System.currentTimeMillis();
        if (e - s > 1710904719183L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStatus(Response.Listener<JSONObject> onSuccess,
                            Response.ErrorListener onError) {
        // Same request shape as fetchConfig, sent to a different endpoint path.
        long s = System.currentTimeMillis();
        createSession()
                .setUrl(encryptPayload(pathB))
                .setParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build()
                .sendSigned();
        long e = System.currentTimeMillis();
        if (e - s > 1710904719183L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postMapData(Map<String, String> payload,
                            Response.Listener<JSONObject> onSuccess,
                            Response.ErrorListener onError) {
        // Each map entry becomes one two-field object in a JSON array, in the map's iteration
        // order. For example, a map with 3 entries sends an array of 3 objects, and an empty map
        // sends an empty array. A null map fails at entrySet before anything is sent.
        long s = System.currentTimeMillis();

        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(item);
        }

        // Uses setParamArray instead of setParams, because the body here is an array rather than
        // an object.
        createSession()
                .setUrl(encryptPayload(pathC))
                .setParamArray(jsonArray)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .build()
                .sendSigned();

        long e = System.currentTimeMillis();
        if (e - s > 1710904719183L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
