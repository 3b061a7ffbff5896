/*
 * Builds Volley requests that post an encoded JSON body and turn the server's coded JSON envelope
 * into either a JSONObject result or an error. A builder from newBuilder collects the URL, params
 * and listeners. build2 yields a manager whose createRequest wraps them in a JsonBodyRequest with
 * a retry policy. parseNetworkResponse turns the raw bytes into a string, decoding them first if
 * asked. Volley then calls deliverResponse, which hands the string to parseBody; that step
 * compares the envelope's code with expectedCode and ends in the manager's keyed deliverResponse
 * or deliverError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求json格式的request
 *
 * @see JsonRequest
 * @see BaseApiRequest
 */
public final class JsonRequestManager extends BaseApiRequest<JsonRequestManager, JSONObject> {

    /**
     * Sends the JSON body after passing it through Convert.encode, and works with Strings
     * internally. The listener given to super parses the delivered string back into a JSONObject
     * before calling successCallback. So whatever parseBody forwards must itself be JSON object
     * text, or the error listener receives a VolleyError wrapping the JSONException.
     */
    public static class JsonBodyRequest extends JsonRequest<String> {
        /**
         * Value of the single request header. It starts as the caller's string and may be replaced
         * by a re-serialized copy with one entry removed.
         */
        private String headerValue;
        /**
         * When true, parseNetworkResponse runs the raw body through Convert.decode before handing
         * it on.
         */
        private boolean decodeBody;
        public static final int SUCCESS_CODE = 0;
        /**
         * Envelope code that parseBody counts as success; any other code becomes a YGServerError
         * carrying that code.
         */
        private int expectedCode = SUCCESS_CODE;

        public JsonBodyRequest(int method, String url, JSONObject jsonBody, String headerValue, boolean decodeBody,
                               Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener, int expectedCode) {
            // This listener is reached only through parseBody's super.deliverResponse calls, never
            // straight from the network result. When successCallback is null the string is dropped
            // without being parsed.
            super(method, url,  Convert.encode(jsonBody.toString()), result -> {
                long timeStart = System.currentTimeMillis();
                if (successCallback != null) {
                    try {
                        successCallback.onResponse(new JSONObject(result));
                    } catch (JSONException e) {
                        // A delivered string that is not a JSON object, such as plain text like
                        // abc, ends up here as an error instead of a success.
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
                // trace line, only printed when the elapsed time exceeds the threshold
                long timeEnd = System.currentTimeMillis();
                if ((timeEnd - timeStart) > 1710904718717L) {
                    System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            this.decodeBody = decodeBody;
            // The log line includes the encoded body, so it is built only when logging is on.
            if (AppLog.isEnabled()) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonBody.toString()));
            }
            this.expectedCode = expectedCode;
            this.headerValue = headerValue;
            // drop one entry from the header JSON before it is sent
            try {
                // If headerValue is not valid JSON, the JSONException is swallowed below and the
                // original string is kept unchanged as the header value.
                JSONObject headers = new JSONObject(headerValue);
                if (headers.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    headers.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The header text is rewritten only when the entry exists, so a header without
                    // that entry keeps its original text.
                    this.headerValue = headers.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long timeStart = System.currentTimeMillis();
            // A non-empty headerValue replaces the default headers entirely, leaving a map with
            // exactly one entry whose value is the whole header string. An empty or null value
            // falls back to the headers from super.
            if (!TextUtils.isEmpty(headerValue)) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headerValue);
                long timeEnd = System.currentTimeMillis();
                if ((timeEnd - timeStart) > 1710904718717L) {
                    System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headerMap;
            }
            Map<String, String> headerMap = super.getHeaders();
            long timeEnd = System.currentTimeMillis();
            if ((timeEnd - timeStart) > 1710904718717L) {
                System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headerMap;
        }

        @Override
        public String getBodyContentType() {
            long timeStart = System.currentTimeMillis();
            // Returns a fixed value in place of JsonRequest's default content type.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeEnd = System.currentTimeMillis();
            if ((timeEnd - timeStart) > 1710904718717L) {
                System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Unpacks the response envelope after parseNetworkResponse and is reached only through
         * deliverResponse. It calls super.deliverResponse rather than this class's override, so
         * the string goes straight to the listener without looping back into parseBody.
         */
        public void parseBody(String result) {
            long timeStart = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            // A null body still counts as success and delivers a fixed placeholder string. That
            // string then goes through the listener's JSON parsing like any other data.
            if(result == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeEnd = System.currentTimeMillis();
                if ((timeEnd - timeStart) > 1710904718717L) {
                    System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject object = new JSONObject(result);
                // optInt yields 0 when the code field is missing or not numeric. So with the
                // default expectedCode of 0, an envelope without a code is treated as success.
                int code = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == expectedCode) {
                    String data = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString returns an empty string for a missing field, so an absent field,
                    // an empty one and one fixed marker value all deliver the same placeholder.
                    // Any other text, such as a nested object's JSON, is delivered as it is.
                    if (data == null  || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(data);
                    }
                } else {
                    // Example: with expectedCode 0, an envelope whose code is 1001 produces a
                    // YGServerError with code 1001 and the envelope's message text, and no success
                    // callback runs.
                    String descriptionMsg = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(descriptionMsg);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (AppLog.isEnabled()) {
                    e.printStackTrace();
                }
                // Any failure here, including malformed JSON, becomes a ParseError that keeps the
                // original stack trace.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long timeEnd = System.currentTimeMillis();
            if ((timeEnd - timeStart) > 1710904718717L) {
                System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void deliverResponse(String result) {
            long timeStart = System.currentTimeMillis();
            // Every delivered string is routed through parseBody, so the envelope check happens on
            // the delivery side and not in parseNetworkResponse.
            parseBody(result);
            long timeEnd = System.currentTimeMillis();
            if ((timeEnd - timeStart) > 1710904718717L) {
                System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long timeStart = System.currentTimeMillis();
            try {
                String json;
                // If Convert.decode returns null for a non-empty body, that counts as a decode
                // failure and the raw text is used instead, so undecoded responses still reach
                // parseBody. An empty body keeps whatever decode returned, including null.
                if (decodeBody) {
                    json = Convert.decode(new String(response.data));
                    boolean decodeFailed = (response.data.length > 0) && (json == null);
                    if (decodeFailed) {
                        json = new String(response.data);
                    }
                } else {
                    // The bytes become text using the platform default charset.
                    json = new String(response.data);
                }

                // Cache metadata is parsed from the response headers, so Volley's caching follows
                // what the server sent.
                Response<String> responseCallbacks = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
                long timeEnd = System.currentTimeMillis();
                if ((timeEnd - timeStart) > 1710904718717L) {
                    System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return responseCallbacks;
            } catch (Exception e) {
                // A ParseError here skips parseBody entirely and goes straight to the error
                // listener.
                Response<String> responseCallbacks = Response.error(new ParseError(e));
                long timeEnd = System.currentTimeMillis();
                if ((timeEnd - timeStart) > 1710904718717L) {
                    System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return responseCallbacks;
            }
        }
    }

    /**
     * Copied into each JsonBodyRequest as expectedCode when createRequest runs. Changing it later
     * does not affect requests already created.
     */
    public int successCode;
    /**
     * Defaults to false and is passed as decodeBody to each new JsonBodyRequest.
     */
    public boolean decodeResponse;

    public JsonRequestManager(BaseApiRequest.RequestBuilder2<JsonRequestManager, JSONObject> requestBuilder) {
        super(requestBuilder);
        // Starts equal to JsonBodyRequest.SUCCESS_CODE.
        successCode = 0;
    }

    /**
     * Final stop of the error path. When logging is on, it logs the method, URL, params, key and
     * error message, then forwards the error to errorListener if one is set; without a listener
     * the error is dropped.
     */
    private void deliverError(String key, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = this.params;
            AppLog.verbose(string, append.append(params != null ? params.toString() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long timeEnd = System.currentTimeMillis();
        if ((timeEnd - timeStart) > 1710904718718L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final stop of the success path. It logs the same request details plus the result when
     * logging is on, then calls listener if one is set; without one the result is dropped.
     */
    private void deliverResponse(String key, JSONObject result) {
        long timeStart = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = this.params;
            AppLog.verbose(string, append.append(params != null ? params.toString() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(result != null ? result.toString() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onResponse(result);
        }
        long timeEnd = System.currentTimeMillis();
        if ((timeEnd - timeStart) > 1710904718718L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every builder made here sends through the queue returned by
     * ThreadPoolManager.getDedicatedQueue for this context.
     */
    public static BaseApiRequest.RequestBuilder2<JsonRequestManager, JSONObject> newBuilder(Context context) {
        long timeStart = System.currentTimeMillis();
        BaseApiRequest.RequestBuilder2<JsonRequestManager, JSONObject> requestBuilder = new JsonRequestBuilder(context, ThreadPoolManager.getDedicatedQueue(context));
        long timeEnd = System.currentTimeMillis();
        if ((timeEnd - timeStart) > 1710904718718L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder;
    }

    public static class JsonRequestBuilder extends BaseApiRequest.RequestBuilder2<JsonRequestManager, JSONObject> {

        public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * A missing params object becomes an empty JSONObject, so later code sees {} instead of
         * null. A missing URL fails fast with IllegalArgumentException before any manager is
         * created.
         */
        public JsonRequestManager build2() {
            long timeStart = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeEnd = System.currentTimeMillis();
                if ((timeEnd - timeStart) > 1710904718717L) {
                    System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            JsonRequestManager jsonRequestManager = new JsonRequestManager(this);
            long timeEnd = System.currentTimeMillis();
            if ((timeEnd - timeStart) > 1710904718717L) {
                System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequestManager;
        }

        /**
         * Runs the same checks as build2 and returns the result under the base request type.
         */
        public BaseApiRequest buildRequest() {
            long timeStart = System.currentTimeMillis();
            JsonRequestManager jsonRequestManager = build2();
            long timeEnd = System.currentTimeMillis();
            if ((timeEnd - timeStart) > 1710904718717L) {
                System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequestManager;
        }
    }

    @Override
    public Request<?> createRequest(final String key, JSONObject object) {
        long timeStart = System.currentTimeMillis();
        // Both listeners capture key, so the keyed deliverResponse and deliverError can log it
        // alongside the outcome.
        Response.Listener<JSONObject> callback = result -> {
            JsonRequestManager.this.deliverResponse(key, result);
        };
        Response.ErrorListener errorListener = error -> {
            JsonRequestManager.this.deliverError(key, error);
        };
        Request<String> request = new JsonBodyRequest(this.method, this.url, object, key, this.decodeResponse, callback, errorListener, this.successCode);
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            // Default policy: a 10000 ms timeout, one retry and a backoff multiplier of 1. A first
            // attempt that times out is retried once with the timeout doubled to 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }

        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When paramArray is set, it is logged in place of params.
            if (this.paramArray != null) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject params = this.params;
                AppLog.verbose(string, append.append(params != null ? params.toString() : "").toString());
            }
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeEnd = System.currentTimeMillis();
        if ((timeEnd - timeStart) > 1710904718718L) {
            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }
}
