/*
 * Sends signed requests through the BaseNetworkHelper base class. sendRequest gets the URL from
 * encryptToken, puts the caller's params under one key of a new body, and sends it as method 1
 * with the caller's listeners. reportEvent passes events to AnalyticsTracker, and getAppId
 * supplies the id the base class asks for.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class TubeRequest extends BaseNetworkHelper {
    /**
     * This tag is used only when logging the JSONException in sendRequest.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    public TubeRequest(Context context) {
        super(context);
    }

    public void sendRequest(JSONObject params, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long _e_f = System.currentTimeMillis();
        try {
            // The value that encryptToken returns is passed to setUrl as the request URL.
            String signature = encryptToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject body = new JSONObject();
                // The caller's params are not sent at the top level. They sit one level down,
                // under a single key of the body.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                createSession()
                        .setUrl(signature)
                        .setParams(body)
                        .setSuccessListener(successCallback)
                        .setErrorListener(errorListener)
                        .setMethod(1)
                        .build()
                        .sendSigned();
            } catch (JSONException e) {
                // When building the body fails, nothing is sent and neither listener is called.
                // The caller gets no callback.
                AppLog.logException(TAG, e);
                e.printStackTrace();
            }
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904718889L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportEvent(String eventName, JSONObject params) {
        long _e_f = System.currentTimeMillis();
        try {
            // The event goes to the shared AnalyticsTracker instance, which is obtained using the
            // context field from the base class.
            AnalyticsTracker.getInstance(context).track(eventName, params);
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904718889L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public String getAppId() {
        long _e_f = System.currentTimeMillis();
        try {
            // This returns a fixed string each time and does not depend on the context.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            if (System.currentTimeMillis() - _e_f > 1710904718888L) {
                System.out.println((System.currentTimeMillis() - _e_f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
