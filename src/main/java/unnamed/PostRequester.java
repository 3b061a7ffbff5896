/*
 * Sends JSON POST requests through the session builder inherited from BaseNetworkHelper. Each
 * public method takes its endpoint from signData, wraps the caller's JSON in a fresh envelope,
 * logs it and sends it signed. Requests use method 1 (Volley's POST), a 15 s timeout and one
 * retry. postJson wraps the data under one key, and postWithFlag adds a boolean true beside the
 * data. postWithParams adds the action name and the data encrypted by CodecUtils, and falls back
 * to the plain object when this throws. The given listeners receive Volley's success or error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import org.json.JSONException;
import org.json.JSONObject;

public class PostRequester extends BaseNetworkHelper {
    /**
     * Tag used for every debug log of the outgoing envelope.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public PostRequester(Context context) {
        super(context);
    }

    /**
     * A JSONException while building the envelope is only printed, and the request is still sent
     * with whatever was put.
     */
    public void postJson(JSONObject data, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String endpoint = signData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();

        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.debugChunkedShort(logTag, JsonUtils2.formatJson(postData.toString()));
        // 15000 ms initial timeout, one retry, and a backoff multiplier of 1.0, so the retry keeps
        // the same 15 s timeout.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);
        this.createSession().setUrl(endpoint).setParams(postData).setRetryPolicy(retryPolicy).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).build().sendSigned();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719174L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getAppId() {
        // Returns a fixed string decoded on every call.
        long start = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719174L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appId;
    }

    /**
     * The action is always put. With non-null postData, the encrypted string and a true flag are
     * added, while null postData sends the action alone.
     */
    public void postWithParams(String action, JSONObject postData, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String endpoint = this.signData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject finalJSON = new JSONObject();

        try {
            finalJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            if (postData != null) {
                String encryptReq = CodecUtils.encrypt(postData.toString());
                finalJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptReq);
                finalJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Encryption failed: send the data as it is
            try {
                finalJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postData);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // Debug-only log built from a separate object, so it shows the unencrypted data, and
        // logging errors are swallowed.
        if (AppCore.isDebug() && postData != null) {
            try {
                JSONObject testJson = new JSONObject();
                testJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
                testJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postData);
                AppLog.debugChunkedShort(logTag, JsonUtils2.formatJson(testJson.toString()));
            } catch (Exception e) {
            }
        }

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);
        this.createSession().setUrl(endpoint).setParams(finalJSON).setRetryPolicy(retryPolicy).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).build().sendSigned();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719174L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same send path as postJson, but the envelope carries a true flag before the data.
     */
    public void postWithFlag(JSONObject data, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String endpoint = signData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = new JSONObject();

        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppLog.debugChunkedShort(logTag, JsonUtils2.formatJson(requestBody.toString()));
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);
        this.createSession().setUrl(endpoint).setParams(requestBody).setRetryPolicy(retryPolicy).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).build().sendSigned();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719174L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
