/*
 * Builds a JSON request for Volley on top of the ApiCall base class, and sends each successful
 * reply to up to two optional listeners. JsonApiRequestBuilder passes URL, method, body, flags,
 * retry policy and error callback to an ApiCall.Builder, and keeps the success and cached
 * listeners itself; build() hands both to the constructor. buildRequest() wraps everything in a
 * JsonPostRequest2 whose callbacks go to onSuccess or onError, which log the request and then call
 * the inherited listeners. The cached listener gets whatever resolveParams() last stored, so it
 * receives null unless that call came first. Most methods, apart from the constructors, time
 * themselves and print only when the elapsed milliseconds pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**
 * Reads method, url, params, paramArray, retryPolicy, requestFlags, errorListener and
 * successListener from the ApiCall base rather than declaring them here.
 */
public final class JsonApiRequest extends ApiCall {
    /**
     * Fed the stored resolveParams() result rather than the server reply; when null, that call is
     * skipped.
     */
    private final Listener<JSONObject> cachedListener;
    /**
     * The caller's own success listener, taken from the builder; kept apart from the inherited
     * successListener, which the constructor overwrites with the wrapper.
     */
    private final Listener<JSONObject> successListener2;
    /**
     * Written only by resolveParams(); it is null until that runs and is never cleared here, so
     * each later delivery reuses the last value.
     */
    private JSONObject response;

    public JsonApiRequest(JsonApiRequestBuilder builder) {
        // The builder's helper goes to the base constructor, so every setting made through the
        // builder's setters other than the two success listeners travels this way.
        super(JsonApiRequestBuilder.getRequestHelper(builder));
        this.successListener2 = JsonApiRequestBuilder.getSuccessListener(builder);
        this.cachedListener = JsonApiRequestBuilder.getCachedListener(builder);
        // Replaces the inherited successListener with a wrapper; onSuccess calls this field, so
        // the two stored listeners are reached only through it. The listener is raw, so the reply
        // is cast to JSONObject, and any other type would throw ClassCastException.
        this.successListener = new Listener() {
            @Override
            public void onResponse(Object response) {
                long monitorStartTime = System.currentTimeMillis();
                this.notifyListeners((JSONObject) response);
                long duration = System.currentTimeMillis() - monitorStartTime;
                if (duration > 1710904718531L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Calls at most two listeners, each only when non-null, in a fixed order.
            public void notifyListeners(JSONObject response) {
                long monitorStartTime = System.currentTimeMillis();
                // The cached listener receives the JSON last returned by resolveParams()
                if (JsonApiRequest.getCachedListener(JsonApiRequest.this) != null) {
                    JsonApiRequest.getCachedListener(JsonApiRequest.this).onResponse(JsonApiRequest.getResponse(JsonApiRequest.this));
                }

                // Runs after the cached listener, so with both set the cached value always arrives
                // first. Example: resolveParams() returned {"a":1}; the cached listener gets
                // {"a":1}, then the caller's listener gets the server reply.
                if (JsonApiRequest.getListener(JsonApiRequest.this) != null) {
                    JsonApiRequest.getListener(JsonApiRequest.this).onResponse(response);
                }

                long duration = System.currentTimeMillis() - monitorStartTime;
                if (duration > 1710904718531L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        };
    }

    /**
     * Static accessors like this one let the anonymous listener read private fields through an
     * explicit instance; each returns the field as it is.
     */
    public static Listener getCachedListener(JsonApiRequest request) {
        long monitorStartTime = System.currentTimeMillis();
        Listener monitorTempReturn = request.cachedListener;
        long duration = System.currentTimeMillis() - monitorStartTime;
        if (duration > 1710904718532L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return monitorTempReturn;
    }

    public static Listener getListener(JsonApiRequest request) {
        long monitorStartTime = System.currentTimeMillis();
        Listener monitorTempReturn = request.successListener2;
        long duration = System.currentTimeMillis() - monitorStartTime;
        if (duration > 1710904718532L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return monitorTempReturn;
    }

    /**
     * Returns null when resolveParams() has not yet run on this instance.
     */
    public static JSONObject getResponse(JsonApiRequest request) {
        long monitorStartTime = System.currentTimeMillis();
        JSONObject monitorTempReturn = request.response;
        long duration = System.currentTimeMillis() - monitorStartTime;
        if (duration > 1710904718532L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return monitorTempReturn;
    }

    /**
     * Creates the Volley request without queueing it; both callbacks capture requestTag, so
     * completion logs name the same request. The params argument becomes the body, while the
     * logging prints the params or paramArray fields, which need not be the same object.
     */
    @Override
    public Request<?> buildRequest(String requestTag, JSONObject params) {
        long monitorStartTime = System.currentTimeMillis();
        // Success and error go back into this instance's private handlers rather than straight to
        // the listeners, so logging always comes before the callbacks.
        Request<JSONObject> request = new JsonPostRequest2(this.method, this.url, params, requestTag,
                (response) -> this.onSuccess(requestTag, response),
                (error) -> this.onError(requestTag, error), this.requestFlags);
        // A non-null inherited retryPolicy replaces the default; in the default, the 1.0
        // multiplier never applies because zero retries means no backoff step.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            // Default: 30 s timeout, no retries
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // A JSON array body takes precedence in the log; otherwise params is printed, or an empty
        // string when it is null, so a request with no body still logs without a
        // NullPointerException.
        if (this.paramArray != null) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
        } else {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }

        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - monitorStartTime;
        if (duration > 1710904718532L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    @Override
    public JSONObject resolveParams() {
        long monitorStartTime = System.currentTimeMillis();
        // Keeps the base result so the cached listener can receive it when the reply arrives;
        // every call on this instance replaces the stored value.
        this.response = super.resolveParams();
        long duration = System.currentTimeMillis() - monitorStartTime;
        if (duration > 1710904718532L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this.response;
    }

    /**
     * Runs when Volley delivers a parsed reply: logs method, URL, params, tag and body, then hands
     * the body to the wrapper. A null reply is logged as an empty string and still passed on.
     */
    private void onSuccess(String tag, JSONObject response) {
        long monitorStartTime = System.currentTimeMillis();
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Going through the wrapper means cached listener first, caller's listener second.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }

        long duration = System.currentTimeMillis() - monitorStartTime;
        if (duration > 1710904718532L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles failures the same way onSuccess handles replies: logs the same request details plus
     * the error message, or an empty string when error is null, then forwards to the inherited
     * errorListener if set. Neither success listener runs on this path, so the cached listener
     * gets nothing on errors.
     */
    private void onError(String tag, VolleyError error) {
        long monitorStartTime = System.currentTimeMillis();
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }

        long duration = System.currentTimeMillis() - monitorStartTime;
        if (duration > 1710904718532L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Collects settings for one request; all except the two success listeners go to an
     * ApiCall.Builder made from the context. Setters return this so calls chain, and for each
     * setting the last value set wins.
     */
    public static class JsonApiRequestBuilder {
        private final ApiCall.Builder requestHelper;
        private Listener<JSONObject> cachedListener;
        private Listener<JSONObject> successListener;

        /**
         * The Context is used only to create the helper.
         */
        public JsonApiRequestBuilder(Context context) {
            this.requestHelper = ApiCall.create(context);
        }

        public static Listener getSuccessListener(JsonApiRequestBuilder builder) {
            long monitorStartTime = System.currentTimeMillis();
            Listener monitorTempReturn = builder.successListener;
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return monitorTempReturn;
        }

        /**
         * Gives the constructor the helper for its super call.
         */
        public static Builder getRequestHelper(JsonApiRequestBuilder builder) {
            long monitorStartTime = System.currentTimeMillis();
            Builder monitorTempReturn = builder.requestHelper;
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return monitorTempReturn;
        }

        public static Listener getCachedListener(JsonApiRequestBuilder builder) {
            long monitorStartTime = System.currentTimeMillis();
            Listener monitorTempReturn = builder.cachedListener;
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return monitorTempReturn;
        }

        /**
         * May be called more than once; each call makes a new request from the current settings.
         */
        public JsonApiRequest build() {
            long monitorStartTime = System.currentTimeMillis();
            JsonApiRequest monitorTempReturn = new JsonApiRequest(this);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return monitorTempReturn;
        }

        /**
         * The parameter is named successListener, but it sets the cached listener, which gets
         * resolveParams() output rather than the server reply.
         */
        public JsonApiRequestBuilder setCachedListener(Listener<JSONObject> successListener) {
            long monitorStartTime = System.currentTimeMillis();
            this.cachedListener = successListener;
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Stored through the helper rather than in this builder, unlike the two success listeners.
         */
        public JsonApiRequestBuilder setCallback(ErrorListener callback) {
            long monitorStartTime = System.currentTimeMillis();
            this.requestHelper.setErrorListener(callback);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Sets the body as a JSON array through the helper; setJsonObject is the object form.
         */
        public JsonApiRequestBuilder setJsonArray(JSONArray request) {
            long monitorStartTime = System.currentTimeMillis();
            this.requestHelper.setParamArray(request);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public JsonApiRequestBuilder setJsonObject(JSONObject json) {
            long monitorStartTime = System.currentTimeMillis();
            this.requestHelper.setParams(json);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public JsonApiRequestBuilder setMethod(int method) {
            long monitorStartTime = System.currentTimeMillis();
            this.requestHelper.setMethod(method);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * If no policy reaches the inherited retryPolicy field, buildRequest falls back to its
         * 30-second, no-retry default.
         */
        public JsonApiRequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long monitorStartTime = System.currentTimeMillis();
            this.requestHelper.setRetryPolicy(retryPolicy);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        public JsonApiRequestBuilder setUrl(String url) {
            long monitorStartTime = System.currentTimeMillis();
            this.requestHelper.setUrl(url);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Sets the caller's listener for the actual server reply; the request keeps it in
         * successListener2 and calls it after the cached listener.
         */
        public JsonApiRequestBuilder setSuccessListener(Listener<JSONObject> listener) {
            long monitorStartTime = System.currentTimeMillis();
            this.successListener = listener;
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Passed to the helper; buildRequest hands the inherited requestFlags to JsonPostRequest2
         * as they are.
         */
        public JsonApiRequestBuilder setFlags(int flags) {
            long monitorStartTime = System.currentTimeMillis();
            this.requestHelper.setFlags(flags);
            long duration = System.currentTimeMillis() - monitorStartTime;
            if (duration > 1710904718531L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }
    }
}
