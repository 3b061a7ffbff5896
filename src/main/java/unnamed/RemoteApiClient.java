package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts the device fingerprint token (BlackBoxManager) to the server, signed like PostRequester. */
public class RemoteApiClient extends BaseNetworkHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RemoteApiClient(Context context) {
        super(context);
    }

    public void postJson(String token, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        String endpoint = signData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.debugChunkedShort(logTag, postData.toString());
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);
        this.createSession().setUrl(endpoint).setParams(postData).setRetryPolicy(retryPolicy).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).build().sendSigned();
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
