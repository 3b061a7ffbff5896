/*
 * Posts JSON over OkHttp asynchronously and reports the outcome through Volley-style success and
 * error listeners. postJson builds the request, optionally encoding the body with GZEncodeUtils,
 * and enqueues it on one lazily created shared client. When the reply arrives it parses the body,
 * reads a nested object and two integer codes from it, and calls exactly one listener.
 * parseServerError turns that nested object into a CommonServerError. The logging helpers do work
 * only when DebugFlags reports debug mode. Listeners are invoked on OkHttp's callback thread, not
 * on the caller's thread.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A reply counts as success only when the nested code equals this value and the second nested
     * code is 0.
     */
    public static final int SUCCESS_CODE = 1;
    /**
     * Shared by all requests and built on first use by getClient.
     */
    private static OkHttpClient client;

    public static void logSuccess(Call call, JSONObject requestBody, JSONObject response) {
        logSuccessDetails(call, requestBody, response);
    }

    public static void logFailure(Call call, JSONObject requestBody, Exception e) {
        logFailureDetails(call, requestBody, e);
    }

    public static CommonServerError parseServerError(JSONObject response, String respString, int status) {
        return createServerError(response, respString, status);
    }

    private static OkHttpClient getClient() {
        // Sets a 10-second connect timeout and retries on connection failure; the other timeouts
        // keep OkHttp defaults.
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true)//重试
                    .build();
        }
        return client;
    }

    private static void logFailureDetails(@NonNull Call call, JSONObject requestBody, Exception e) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            // A null request body is logged as an empty string, so toString is never called on
            // null.
            String json = requestBody == null ? "" : requestBody.toString();
            String code = StringDecoder.decode(new byte[]{}, new byte[]{}) + json;
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static CommonServerError createServerError(JSONObject response, String responseString, int statusCode) {
        // optInt and optString return defaults instead of throwing when a key is missing or has
        // the wrong type, so a partial error object still yields a CommonServerError.
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // postJson passes the nested business code here, not the HTTP status, so status and
        // errorCode hold the same number on that path.
        error.setStatus(statusCode);
        error.setErrorCode(code);
        error.setMessage(message);
        error.setResponse(responseString);
        return error;
    }

    private static void logSuccessDetails(@NonNull Call call, JSONObject requestBody, JSONObject response) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String json = requestBody == null ? "" : requestBody.toString();
            String code = StringDecoder.decode(new byte[]{}, new byte[]{}) + json;
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns the enqueued Call at once so the caller can cancel it; results arrive later through
     * the listeners.
     */
    public static Call postJson(boolean isGzip, String url, JSONObject postData, com.android.volley.Response.Listener<JSONObject> success, com.android.volley.Response.ErrorListener error) {
        Request.Builder builder = new Request.Builder().url(url);
        // With null postData no body is attached, and OkHttp's builder then sends a GET to the
        // URL.
        if (postData != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody requestBody;
            if (isGzip) {
                requestBody = RequestBody.create(GZEncodeUtils.aEn3(postData.toString()), mediaType);
            } else {
                requestBody = RequestBody.create(postData.toString(), mediaType);
            }
            builder.post(requestBody);
        }

        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logFailure(call, postData, e);
                if (error != null) {
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setResponse(e.toString());
                    error.onErrorResponse(commonServerError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    JSONObject data = null;
                    JSONObject jsonObject = null;
                    int code = 0;
                    int mCode = 0;
                    try {
                        // string() consumes the whole body, which can be read only once, so all
                        // parsing below works on this one copy.
                        String bodyString = body.string();
                        if (isGzip) {
                            // In gzip mode, text matching the decoded start and end markers is
                            // parsed as plain JSON. Otherwise aDe3 decoding is tried first,
                            // falling back to the raw text if the decoded result is not valid
                            // JSON.
                            if (bodyString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && bodyString.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                jsonObject = new JSONObject(bodyString);
                            } else {
                                try {
                                    jsonObject = new JSONObject(GZEncodeUtils.aDe3(bodyString));
                                } catch (JSONException e) {
                                    // If the raw text is not JSON either, the JSONException
                                    // propagates to the outer catch and becomes an error callback.
                                    jsonObject = new JSONObject(bodyString);
                                }
                            }
                        } else {
                            jsonObject = new JSONObject(bodyString);
                        }

                        // getJSONObject throws when the key is missing, which also sends the reply
                        // to the catch block.
                        data = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing second code defaults to 0, so replies without it can still
                        // succeed.
                        mCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // Clearing data skips the success/error block below, so the error listener
                        // is called only once for a parse failure.
                        data = null;
                        CommonServerError commonServerError = new CommonServerError();
                        // If parsing succeeded but the nested lookup failed, the whole JSON is
                        // kept as the message; otherwise the exception message is used.
                        if (jsonObject != null) {
                            commonServerError.setMessage(jsonObject.toString());
                        } else {
                            commonServerError.setMessage(e.getMessage());
                        }
                        logFailure(call, postData, commonServerError);
                        if (error != null) {
                            error.onErrorResponse(commonServerError);
                        }
                    }
                    if (data != null) {
                        // Both conditions must hold. For example, code 1 with second code 5 goes
                        // to the error listener, and so does code 0 with second code 0.
                        if (code == SUCCESS_CODE && mCode == 0) {
                            logSuccess(call, postData, jsonObject);
                            if (success != null) {
                                success.onResponse(jsonObject);
                            }
                        } else {
                            // Well-formed replies are logged through logSuccess even when they
                            // report a business error.
                            logSuccess(call, postData, jsonObject);
                            if (error != null) {
                                // The error receives the nested object, the full reply text and
                                // the business code.
                                error.onErrorResponse(parseServerError(data, jsonObject.toString(), code));
                            }
                        }
                    }

                } else {
                    // A reply with no body still triggers the error listener, with a fixed decoded
                    // message.
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, postData, commonServerError);
                    if (error != null) {
                        error.onErrorResponse(commonServerError);
                    }
                }
            }
        });

        return call;
    }

    /**
     * Shorthand for postJson with gzip encoding always enabled.
     */
    public static Call postGzipJson(String url, JSONObject postData, com.android.volley.Response.Listener<JSONObject> success, com.android.volley.Response.ErrorListener error) {
        return postJson(true, url, postData, success, error);
    }

}
