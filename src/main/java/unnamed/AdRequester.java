/*
 * Builds small JSON bodies and posts them through JsonRequestManager. request sends the ad url and
 * app id, and requestRefresh sends only the url. Both go through post, which turns the route into
 * a url with the inherited decodeWithApiKey. Answers and errors reach only the Volley listeners
 * the caller passes in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Tells the server which ad url (and app id) the BXM ad entry uses, and refreshes it. */
public class AdRequester extends BaseNetworkHelper {
    // the service and its routes never show in the code
    private static final String SERVICE_APP_ID = "";
    private static final String ROUTE_REQUEST = "";
    private static final String ROUTE_REFRESH = "";
    private static final String KEY_URL = "";
    private static final String KEY_APP_ID = "";

    public AdRequester(Context context) {
        super(context);
    }

    /**
     * Answers the service id constant in place of the base class's own app id.
     */
    @Override
    public String getAppId() {
        return SERVICE_APP_ID;
    }

    public void request(String adUrl, String appId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // JSONObject.put declares JSONException. If it is thrown, that key is left out and the
        // body is still posted.
        try {
            body.put(KEY_URL, adUrl);
            body.put(KEY_APP_ID, appId);
        } catch (JSONException e) {
        }
        post(ROUTE_REQUEST, body, listener, errorListener);
    }

    public void requestRefresh(String adUrl, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_URL, adUrl);
        } catch (JSONException e) {
        }
        post(ROUTE_REFRESH, body, listener, errorListener);
    }

    private void post(String route, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Method code 1 is the value Volley's Request.Method uses for POST. build2 builds the
        // request and send dispatches it, using the context held by BaseNetworkHelper.
        JsonRequestManager.newBuilder(context)
                .setUrl(decodeWithApiKey(route))
                .setParams(body)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build2()
                .send();
    }
}
