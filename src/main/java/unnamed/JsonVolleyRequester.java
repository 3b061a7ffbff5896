/*
 * Builds Volley GET requests that fetch a URL as plain text and pass the result to listeners held
 * by BaseApiRequest. The static create(Context) returns a Builder tied to the queue from
 * ThreadPoolManager.getDedicatedQueue. Its build2() delegates to Builder.create(), which rejects a
 * null url and then constructs the requester. createRequest() wraps url in a StringRequest whose
 * callbacks run handleResponse or handleError with the caller's key. Both handlers log request
 * details when AppLog is enabled and then forward to listener or errorListener, and each method
 * also times itself, printing the duration only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import org.json.JSONObject;

/**
 * Fixes the response type to String, so listener receives the raw response body as text with no
 * JSON parsing.
 */
public final class JsonVolleyRequester extends BaseApiRequest<JsonVolleyRequester, String> {
    /**
     * All configuration comes from the builder; url, method, params, listener and errorListener,
     * read later, are fields of BaseApiRequest.
     */
    public JsonVolleyRequester(BaseApiRequest.RequestBuilder2<JsonVolleyRequester, String> builder) {
        super(builder);
    }

    public static class Builder extends BaseApiRequest.RequestBuilder2 {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public JsonVolleyRequester create() {
            long jBefore = System.currentTimeMillis();
            // url is the only field validated here; a missing url fails with
            // IllegalArgumentException instead of producing a request with no target.
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{},new byte[]{}));
                long jAfter = System.currentTimeMillis();
                long jElapsed = jAfter - jBefore;
                // The duration is printed only when it exceeds a fixed threshold; a construction
                // taking 0 to 2 ms prints nothing.
                if (jElapsed > 1710904718711L) {
                    System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                throw e;
            }
            JsonVolleyRequester jJsonVolleyRequester = new JsonVolleyRequester(this);
            long jAfter = System.currentTimeMillis();
            long jElapsed = jAfter - jBefore;
            if (jElapsed > 1710904718711L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return jJsonVolleyRequester;
        }

        @Override
        public BaseApiRequest build2() {
            long jBefore = System.currentTimeMillis();
            // build2() adds nothing of its own, so the null-url check in create() applies to both
            // entry points.
            JsonVolleyRequester jJsonVolleyRequester = create();
            long jAfter = System.currentTimeMillis();
            long jElapsed = jAfter - jBefore;
            if (jElapsed > 1710904718711L) {
                System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return jJsonVolleyRequester;
        }
    }

    public static BaseApiRequest.RequestBuilder2<JsonVolleyRequester, String> create(Context context) {
        long jBefore = System.currentTimeMillis();
        // The caller supplies only a Context; the queue always comes from
        // ThreadPoolManager.getDedicatedQueue(context), and the Builder is returned as the base
        // builder type for further configuration before build2().
        Builder jBuilder = new Builder(context, ThreadPoolManager.getDedicatedQueue(context));
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718711L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jBuilder;
    }

    // Builds a GET request (method 0) whose callbacks log and forward to this request's listeners.
    @Override
    public Request<?> createRequest(final String key, JSONObject jSONObject) {
        long jBefore = System.currentTimeMillis();
        // key is captured by both lambdas, so whichever callback Volley invokes logs the key this
        // request was created with.
        Response.Listener<String> listener = response -> handleResponse(key, response);
        Response.ErrorListener errorListener = error -> handleError(key, error);
        // this.url is read when the request is built, not when it is sent; Builder.create() has
        // already rejected a null url.
        StringRequest jNetRequest = new StringRequest(0, this.url, listener, errorListener);
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718711L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jNetRequest;
    }

    // Logs the response when logging is on, then passes it to the success callback.
    private void handleResponse(String key, String response) {
        long jBefore = System.currentTimeMillis();
        // Logging runs only when AppLog.isEnabled(). Null params log as an empty string rather
        // than failing on toString(), and a null response likewise logs as empty.
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{},new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            JSONObject params = this.params;
            sb.append(params != null ? params.toString() : "");
            AppLog.verbose(tag, sb.toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + key);
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{})).append(response != null ? response : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The field is copied to a local before the null check; with no success listener set, the
        // response is dropped after logging.
        Response.Listener<String> successCallback = this.listener;
        if (successCallback != null) {
            successCallback.onResponse(response);
        }
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718711L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // Logs the failure when logging is on, then passes it to the error listener.
    private void handleError(String key, VolleyError error) {
        long jBefore = System.currentTimeMillis();
        // Same logging sequence as handleResponse, but the last detail line carries
        // error.getMessage(), or an empty string when error is null.
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{},new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            JSONObject params = this.params;
            sb.append(params != null ? params.toString() : "");
            AppLog.verbose(tag, sb.toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + key);
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // With no errorListener set, the failure is dropped after logging; nothing is rethrown.
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long jAfter = System.currentTimeMillis();
        long jElapsed = jAfter - jBefore;
        if (jElapsed > 1710904718711L) {
            System.out.println(jElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
