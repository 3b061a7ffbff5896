/*
 * Sends two kinds of report to a server as JSON POST requests built with JsonRequestManager on
 * Volley. Each report method puts two fields into a JSONObject and passes a fixed string through
 * decodeWithApiKey. That method combines it with an environment key and the app id, and the result
 * is used as the request URL. The request is then sent with listeners that read nothing from the
 * reply and ignore errors, so neither method returns a result or reports failure to its caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter extends BaseNetworkHelper {

    public AdReporter(Context context) {
        super(context);
    }

    /**
     * The key is chosen again at every call from ApplicationHolder's server mode: mode 0 gives one
     * key and any other mode gives the other.
     */
    private String getEnvironmentKey() {
        int mode = ModuleRegistry.getInstance(ApplicationHolder.class).getServerMode();
        if (mode == 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Both report methods use the returned string unchanged as the request URL.
     */
    @Override
    public String decodeWithApiKey(String p) {
        return AppInfoUtils.buildSignature(getEnvironmentKey(), getAppId(), p);
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The event type is turned into a value by EventLogger.describeStatus before it is sent.
     */
    public void reportEvent(String logId, int eventType) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventLogger.describeStatus(eventType));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = decodeWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setMethod(JsonRequest.Method.POST)
                .setListener(new Response.Listener() {
                    // The reply is cast to JSONObject and handed to a handler with an empty body,
                    // so no part of the response is used.
                    @Override
                    public void onResponse(Object jsonObject) {
                        handleResponse((JSONObject) jsonObject);
                    }

                    public void handleResponse(JSONObject jsonObject) {
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    // Errors are dropped without a retry or a log entry.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }).build2()).send();
    }

    /**
     * Unlike reportEvent, the first field always carries the fixed value 2, and the second carries
     * the action name.
     */
    public void reportAction(String actionName) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = decodeWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequestManager) JsonRequestManager.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setMethod(JsonRequest.Method.POST)
                .setListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object jsonObject) {
                        handleResponse((JSONObject) jsonObject);
                    }

                    public void handleResponse(JSONObject jsonObject) {
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }).build2()).send();
    }
}
