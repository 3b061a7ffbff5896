/*
 * Wraps a Volley JSON request that sends a JSON body and turns the server's reply envelope into
 * either a success or a CommonServerError. Raw bytes go through parseNetworkResponse, which
 * decompresses and parses them. The JSONObject then reaches deliverResponse, which checks two
 * codes in the "header" object before calling the caller's listener or error listener. Both
 * constructors keep the URL and the body text so that the error and debug paths can log what was
 * sent. Every instance gets a 10-second timeout with no retries.
 */
package unnamed;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonRequest extends JsonObjectRequest {
    /**
     * 请求回复成功的提示
     */
    public static final int SUCCESS_CODE = 1;
    private String url;
    private String requestBody;
    /**
     * Only changes which prefix getCacheKey puts in front of the URL. It is set to true by
     * create() and false otherwise.
     */
    private boolean cacheEnabled = false;

    public AdJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        // A null body is kept as the text "{}", so the logs always have a body string to record.
        this.requestBody = (jsonRequest != null ? jsonRequest : new JSONObject()).toString();
        setRetryPolicy();
    }

    /**
     * Uses the constructor without a method argument and turns cacheEnabled on, so requests built
     * here get the cached-key prefix.
     */
    public static AdJsonRequest create(String url,
                                     JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        AdJsonRequest request = new AdJsonRequest(url, jsonRequest, listener, errorListener);
        request.setCacheEnabled(true);
        return request;
    }

    public AdJsonRequest(String url,
                       JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        if (null == jsonRequest) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();
        Logger.logDebug(jsonRequest.toString());
        setRetryPolicy();
    }

    /**
     * 解析服务器异常,生成异常类,作为返回结果
     *
     * @param url         请求的url
     * @param requestBody send到服务器的数据
     * @param response    服务器的返回
     * @param header      response.head部分
     * @param code        调用过程中服务器返回的code
     */
    public static CommonServerError parseServerError(String url, String requestBody, JSONObject response, JSONObject header, int code) {
        // Error code and message both come from the header object. optInt/optString fall back to 0
        // and "" when a key is missing, so this method does not throw for a sparse header.
        int errorCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = header.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only error code 4 shows the server message to the user as a toast; every other code is
        // reported only through the returned error.
        if (errorCode == 4) {
            ToastHelper.showToast(AppHelper2.getApplication(), message);
        }
        // Besides the status and error code, the error's text includes the whole header, so the
        // listener can see every field the server sent.
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + header.toString());
        error.setStatus(code);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        if (DebugFlags.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + url);
        }
        // The URL, the sent body and the full reply are written to the shared file log for every
        // server-side failure.
        FileLogger.getShared().logJson(url, requestBody, response);
        return error;
    }

    private void setRetryPolicy() {
        // Arguments are a 10000 ms initial timeout, 0 retries and a 0.0 backoff multiplier, so a
        // timed-out request fails after one attempt.
        RetryPolicy policy = new DefaultRetryPolicy(10000, 0, 0.0f);
        setRetryPolicy(policy);
    }

    @Override
    public String getCacheKey() {
        // Both branches build a fixed prefix plus getUrl(); only the prefix depends on
        // cacheEnabled.
        if (cacheEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
    }

    @Override
    public void deliverResponse(JSONObject response) {

        try {
            Logger.logDebug(response.toString());
            if (DebugFlags.isDebug()) {
                String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String debugMsg = "\n" + msg;
            }
            // getJSONObject throws when the header is missing or not an object; the catch below
            // turns that into a ParseError for the error listener.
            JSONObject header = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The second code defaults to 0 when absent, so a header carrying only the main code
            // can still count as success.
            int msgCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // For example, code 1 with no second code passes. Code 1 with a second code of 2, or a
            // header with no main code (optInt gives 0), goes to parseServerError.
            if (code == SUCCESS_CODE && msgCode == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(parseServerError(url, requestBody, response, header, code));
            }
            if (DebugFlags.isDebug()) {
                int costTime = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (costTime > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime + "   " + getUrl());
                }
            }

            // Runs after either branch, so failed replies are logged a second time here after
            // parseServerError.
            FileLogger.getShared().logResponse(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error reaches the listener first; the file log below is written only in debug
        // builds.
        super.deliverError(error);
        if (DebugFlags.isDebug()) {
            String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugMsg = "\n" + msg;
            FileLogger.getShared().logText(url, msg);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decompressed before parsing. The cache headers of the raw response go
            // with the parsed result.
            String jsonString = FileUtils2.decompress(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
