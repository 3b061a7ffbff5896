/*
 * A Volley JSON request that decompresses and parses the response, then unwraps an envelope
 * holding a code, a message and a data object. The constructor saves a params string, after first
 * removing one key from it if it parses as JSON, and getParams exposes that string under a single
 * key. Volley calls parseNetworkResponse, which runs FileUtils2.decompress and then JSON parsing.
 * The parsed object then reaches deliverResponse, which passes it to handleJsonResponse. That
 * method either sends the inner object to the success listener or sends a YGServerError carrying
 * the server's code and message to the error listener.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedJsonRequest extends JsonObjectRequest {

    /**
     * 参数
     */
    private String cachedParams;

    public static final int CODE_NEGATIVE_FOUR = -4;
    public static final int CODE_NEGATIVE_THREE = -3;
    public static final int CODE_ZERO = 0;
    public static final int CODE_NEGATIVE_ONE = -1;
    public static final int CODE_NEGATIVE_TWO = -2;
    /**
     * The envelope code that counts as success; the six-argument constructor passes 0, which
     * equals CODE_ZERO.
     */
    private int expectedCode = CODE_ZERO;

    public CachedJsonRequest(int method, String url, JSONObject jsonRequest, String params, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, params, successListener, errorListener, 0);
    }

    public CachedJsonRequest(int method, String url, JSONObject jsonRequest, String params,
                             Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener, int expectedCode) {
        super(method, url, jsonRequest, successListener, errorListener);

        this.cachedParams = params;
        // 参数中含有指定字段时，去掉该字段后再保存
        try {
            // If the string is not a JSON object, the JSONException is printed and cachedParams
            // keeps its original value. If the key is absent, the original string is also kept as
            // it was and is not re-serialized.
            JSONObject jsonObject = new JSONObject(cachedParams);
            if (jsonObject.has(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                cachedParams = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assigned after the try block so that a failed parse cannot skip it.
        this.expectedCode = expectedCode;
    }

    /**
     * 有保存的参数时，以它作为唯一的请求参数
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, and both fall back to the superclass's
        // params.
        if (!TextUtils.isEmpty(cachedParams)) {
            Map<String, String> params = new HashMap<>();
            // The whole saved string becomes the value of one decoded key, so the map always holds
            // exactly one entry.
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), cachedParams);
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718719L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return params;
        } else {
            Map<String, String> params = super.getParams();
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718719L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return params;
        }
    }

    @Override
    public String getBodyContentType() {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // The content type is a decoded constant and replaces the value JsonObjectRequest would
        // report.
        String result = StringCipher.decrypt(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718718L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // code 与预期一致时分发数据，否则分发服务端错误
    public void handleJsonResponse(JSONObject response) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // The full response is logged only when AppLog is enabled.
        if (AppLog.isEnabled()) {
            AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + response);
        }
        try {
            //如果返回值是json对象直接进行解析
            JSONObject jsonObject = response;
            // optInt returns 0 when the code field is missing or not numeric. For example, a
            // response {"x":1} with the default expectedCode 0 gives code 0 and takes the success
            // path.
            int code = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (code == expectedCode) {
                String message = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The inner object is sent only when the message is non-empty and differs from one
                // decoded constant; otherwise the listener gets an empty JSONObject. optJSONObject
                // returns null when the data field is missing or is not an object, so the listener
                // can also receive null.
                if (!StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(message) && !"".equals(message)) {
                    // super.deliverResponse calls the listener directly; calling this class's
                    // deliverResponse here would loop back into handleJsonResponse.
                    super.deliverResponse(jsonObject.optJSONObject(StringCipher.decrypt(new byte[]{}, new byte[]{})));
                } else {
                    super.deliverResponse(new JSONObject());
                }
            } else {
                String errorMsg = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // On a mismatch, for example expectedCode 0 and a server code of -1, a
                // YGServerError with code -1 and the server's message goes to the error listener.
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(errorMsg);
                deliverError(error);
            }
        } catch (Exception e) {
            // Any exception in the try block becomes a ParseError, including one thrown by the
            // success listener inside super.deliverResponse.
            if (AppLog.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            // Copies the original stack trace so that the ParseError points at the place that
            // failed.
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718719L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // Volley calls this with the object parseNetworkResponse produced; it is sent through the
        // envelope check before any listener sees it.
        handleJsonResponse((JSONObject) response);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718719L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        try {
            // The raw bytes are decompressed before parsing. A failure in either step becomes
            // Response.error with a ParseError, which Volley sends to the error listener. On
            // success, HttpHeaderParser builds Volley's cache entry from the response headers.
            String jsonString = FileUtils2.decompress(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            Response<JSONObject> result = Response.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718718L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            Response<JSONObject> result = Response.error(new ParseError(e));
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - jdProcessTime_Maybe);
            if (costTime > 1710904718718L) {
                System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public byte[] getBody() {
        long jdProcessTime_Maybe = System.currentTimeMillis();
        // The body comes unchanged from JsonObjectRequest, so it is built from the jsonRequest
        // passed to the constructor.
        byte[] result = super.getBody();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - jdProcessTime_Maybe);
        if (costTime > 1710904718718L) {
            System.out.println(costTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
