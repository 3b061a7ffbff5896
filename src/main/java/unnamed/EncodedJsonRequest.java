/*
 * Sends a JSON object through Volley, using its text encoded by GZEncodeUtils.aEn3 as the body,
 * and returns the reply as a JSONObject. parseNetworkResponse decompresses and decodes the raw
 * bytes, and deliverResponse checks a nested status object. Only replies that pass reach the
 * listener adapter built in the constructor, which parses the text again.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodedJsonRequest extends JsonRequest<String> {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_VERSION = 1;
    private String url;
    private String body;
    private boolean useAltUrl = true;

    public EncodedJsonRequest(
            int method,
            String url, JSONObject jsonRequest, final Response.Listener<JSONObject> listener,
            final Response.ErrorListener errorListener) {
        // Runs only when a JSONObject listener was given; text that does not parse goes to
        // errorListener instead.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                if(listener != null) {
                    try {
                        listener.onResponse(new JSONObject(data));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        // The plain url and the unencoded body are kept for logs and error reports.
        this.url = url;
        this.body = jsonRequest.toString();
        applyRetryPolicy();
    }

    public EncodedJsonRequest(String url, JSONObject jsonRequest, final Response.Listener<JSONObject> listener,
                              final Response.ErrorListener errorListener) {
        // Volley treats -1 as DEPRECATED_GET_OR_POST, which picks POST when a body exists.
        this(-1, url, jsonRequest, listener, errorListener);
    }

    /**
     * Status is whatever the caller passes, and deliverResponse passes the reply's code, so code 2
     * gives status 2; the error code and message are read from r.
     */
    public static CommonServerError createServerError(String url, String requestBody, JSONObject r, String data, int status) {
        int errorCode = r.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = r.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError customError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + r);
        customError.setStatus(status);
        customError.setErrorCode(errorCode);
        customError.setMessage(errorMsg);
        customError.setResponse(data);
        FileLogger.getShared().logJson(url, requestBody, r);
        return customError;
    }

    /**
     * A 10 000 ms timeout with zero retries and zero backoff gives one failure after ten seconds,
     * and the request is never resent.
     */
    private void applyRetryPolicy() {
        setRetryPolicy(
                new DefaultRetryPolicy(
                        1000 * 10,
                        0,
                        0));
    }

    public void setUseAltUrl(boolean useAltUrl) {
        this.useAltUrl = useAltUrl;
    }

    @Override
    public String getUrl() {
        // Only the prefix put before the stored url depends on useAltUrl.
        if (useAltUrl) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }
    }

    @Override
    public void deliverResponse(String data) {
        try {
            // Null goes through the overridden deliverError, so the listener gets a wrapped
            // CommonServerError.
            if (data == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json = new JSONObject(data);
            if (DebugFlags.isDebug()) {
                String info = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, json.toString());
            }
            // A missing nested object makes getJSONObject throw, so the reply becomes a
            // ParseError.
            json = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int verify = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Verify defaults to 0, so code 1 without verify passes, while code 1 with verify 1
            // fails, as does code 0.
            if(code == 1 && verify == 0) {
                super.deliverResponse(data);
            } else {
                // super.deliverError skips this class's override, so server and parse errors reach
                // errorListener without the JSON wrapping built there.
                super.deliverError(createServerError(url, body, json, data, code));
            }
            FileLogger.getShared().logResponse(url, body, json);
        }
        catch(JSONException ex) {
            super.deliverError(new ParseError(ex));
        }
    }

    /**
     * Volley calls this for network, timeout and parse failures. It swaps the error for a
     * CommonServerError whose response is JSON holding a fixed value of 1 and, when the failed
     * reply had a JSON body, that body under a second key.
     */
    @Override
    public void deliverError(VolleyError error) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch(Exception ex) {
        }
        if (error.networkResponse != null) {
            if (error.networkResponse.data != null) {
                // A body that is not JSON is dropped, and only the first key goes out.
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
                } catch (Exception ex) {

                }
            }
        }
        CommonServerError customError = new CommonServerError();
        customError.setResponse(json.toString());
        super.deliverError(customError);
        // The original error is logged only in debug builds, since the delivered error does not
        // carry it.
        if (DebugFlags.isDebug()) {
            String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, error.toString());
            String message = "\n" + info;
            FileLogger.getShared().logText(url, info);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The bytes are decompressed first, then decoded; any exception in either step becomes
            // a ParseError, which goes to the overridden deliverError.
            return Response.success(GZEncodeUtils.aDe3(FileUtils2.decompress(response.data)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
