/*
 * Sends one POST request with an empty JSON body through JsonRequestManager, and supplies
 * BaseNetworkHelper with the app id and secret key it asks for. The URL is passed through the
 * inherited decodeWithApiKey. If building or sending the request throws, the exception is logged
 * and passed to the error listener as a VolleyError. Callers therefore see failures through the
 * same listener either way.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonPostRequest extends BaseNetworkHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPostRequest(Context context) {
        super(context);
    }

    public void postJson(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String encodedUrl = this.decodeWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method 1 is Volley's POST. DefaultRetryPolicy allows one retry with a 30 s timeout and
        // backoff 1.0, which doubles the timeout to 60 s for the retry.
        try {
            ((JsonRequestManager) JsonRequestManager.newBuilder(AppCore.getApp()).setUrl(encodedUrl).setParams(new JSONObject()).setListener(successCallback).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f)).build2()).send();
        } catch (Exception e) {
            AppLog.logException(logTag, e);
            e.printStackTrace();
            // A null listener is allowed. Only exceptions thrown while building or sending arrive
            // here; network failures reach the listener later from Volley.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // The secret key comes from the account key in AppInfoUtils, not from a fixed decoded
        // string.
        String accountKey = AppInfoUtils.getAccountKey();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountKey;
    }
}
