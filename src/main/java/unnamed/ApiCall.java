/*
 * Builds and sends Volley JSON requests. A Builder collects the URL, method, body parameters,
 * listeners, retry policy, flags and queue, and build() hands them to an ApiCall. Sending runs
 * sendSigned or sendUnsigned, then buildBody, resolveParams and buildRequest, and finally adds the
 * request to the queue. buildBody makes a string from device info, a timestamp and a value from
 * Convert, which travels alongside the JSON body chosen by resolveParams. The success and error
 * callbacks log the call's details, then forward to the caller's listeners if they are set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiCall {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These fields are public and copied from the Builder once. buildRequest and its callbacks
     * read them when they run, so changes made after construction show up in later requests and in
     * the logged values.
     */
    public Context context;
    @NonNull
    public String url;
    public JSONObject params;
    public JSONArray paramArray;
    public RequestQueue requestQueue;
    public int method;
    public int requestFlags;

    public DefaultRetryPolicy retryPolicy;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;

    /**
     * Takes every value through the Builder's static getters and checks nothing itself, so the
     * null-params and null-url handling lives only in Builder.build().
     */
    public ApiCall(Builder builder) {
        this.params = Builder.getParams(builder);
        this.paramArray = Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.requestFlags = Builder.getFlags(builder);
    }

    /**
     * Starts a Builder bound to the queue that ThreadPoolManager.getDedicatedQueue returns for
     * this context. Use Builder.of to supply a different queue.
     */
    public static Builder create(Context context) {
        return Builder.of(context, ThreadPoolManager.getDedicatedQueue(context));
    }

    /**
     * signedData is the string from buildBody and requestData is the JSON from resolveParams. Both
     * go to CachedJsonRequest together with method, url and requestFlags. The request is only
     * built here, not queued.
     */
    public Request<?> buildRequest(final String signedData, JSONObject requestData) {
        final String logTag = ApiCall.LOG_TAG;
        Request<JSONObject> req = new CachedJsonRequest(method, url, requestData, signedData,
                //on success
                response -> {
                    // Logs the call before forwarding. A null response is logged as an empty
                    // string rather than failing.
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? this.params.toString() : ""));
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + signedData);
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));

                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //callback to caller
                    if (successListener != null) {
                        successListener.onResponse(response);
                    }
                },
                error -> {
                    // The error path mirrors the success path. It logs the error message, or an
                    // empty string for a null error, before calling errorListener if one is set.
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? this.params.toString() : ""));
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + signedData);
                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));

                    AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }, requestFlags);

        // Without a custom policy, Volley's DefaultRetryPolicy is used with a 10000 ms timeout,
        // one retry and multiplier 1. A retry therefore raises the timeout to 10000 + 10000 × 1 =
        // 20000 ms.
        if (retryPolicy != null) req.setRetryPolicy(retryPolicy);
        else req.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1f));

        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The log shows paramArray whenever it is non-null, even if it is empty, while
        // resolveParams uses it only when it is non-empty.
        if (paramArray != null) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? this.params.toString() : ""));
        }
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + signedData);
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        return req;
    }

    /**
     * A JSONException from buildBody is printed and swallowed. In that case nothing is queued and
     * neither listener is called for this attempt.
     */
    public final void sendUnsigned() {
        try {
            String signedData = buildBody(false);
            Request<?> request = buildRequest(signedData, resolveParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as sendUnsigned, except that buildBody takes the Convert.convertSigned branch.
     */
    public final void sendSigned() {

        try {
            String signedData = buildBody(true);
            Request<?> request = buildRequest(signedData, resolveParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty paramArray takes priority. With no array or an empty one, params is wrapped
     * instead: an empty array plus {"a":1} sends the wrapped object.
     */
    public JSONObject resolveParams() {
        if (paramArray != null && paramArray.length() > 0) {
            return AppInfoUtils.wrapArray(paramArray);
        }

        return AppInfoUtils.wrapJson(params);
    }

    /**
     * Each call starts from fresh device info for the context and adds the current time, so two
     * sends of one ApiCall produce different bodies. The timestamp goes in before Convert runs, so
     * Convert receives an object that already holds it. The result is stored next, so
     * RequestSigner.putSignature sees both entries.
     */
    public String buildBody(boolean signRequest) throws JSONException {
        JSONObject paramsToSend = AppInfoUtils.buildDeviceInfo(context);
        paramsToSend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        String sign = "";
        if (signRequest) {
            sign = Convert.convertSigned(paramsToSend);
        } else {
            sign = Convert.convertUnsigned(paramsToSend);
        }

        paramsToSend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        RequestSigner.putSignature(paramsToSend);

        return paramsToSend.toString();
    }


    /**
     * The default method is POST and the default flags are 0. The constructor is private, so
     * instances come from of() or ApiCall.create.
     */
    public static class Builder {

        private String url;
        private int method = Request.Method.POST;
        private DefaultRetryPolicy retryPolicy;
        private JSONObject params;
        private JSONArray paramArray;
        private RequestQueue requestQueue;
        private Context context;
        private Response.ErrorListener errorListener;
        private Response.Listener<JSONObject> successListener;
        private int flags = 0;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder of(Context context, RequestQueue requestQueue) {
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            return builder;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy defaultPolicy) {
            this.retryPolicy = defaultPolicy;
            return this;
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder setParamArray(JSONArray params) {
            this.paramArray = params;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorCallback) {
            this.errorListener = errorCallback;
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> successCallback) {
            this.successListener = successCallback;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * A missing params becomes an empty object, so an ApiCall built here never has null
         * params. A null url is rejected, but an empty string is accepted.
         */
        public ApiCall build() {
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                throw new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            return new ApiCall(this);
        }

        /**
         * These static accessors let the ApiCall constructor read the Builder's private fields.
         * They return the stored references as they are.
         */
        public static Response.ErrorListener getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            return builder.retryPolicy;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            return builder.requestQueue;
        }

        public static Response.Listener getSuccessListener(Builder builder) {
            return builder.successListener;
        }

        public static JSONArray getParamArray(Builder builder) {
            return builder.paramArray;
        }

        public static int getFlags(Builder builder) {
            return builder.flags;
        }

        public static int getMethod(Builder builder) {
            return builder.method;
        }

        public static JSONObject getParams(Builder builder) {
            return builder.params;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }
    }

}
