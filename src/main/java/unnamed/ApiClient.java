/*
 * Sends JSON POST requests through one shared OkHttp client and reports each outcome to
 * Volley-style listeners through ThreadHelper.postToMain. postJson builds a header from device
 * info plus a timestamp and a Convert signature, wraps the params under one key, and encodes the
 * body with Convert.encode. The asynchronous callback decodes the reply with Convert.decode. A
 * zero result code goes to the success listener; any other code, a missing body, a network failure
 * or a parsing exception becomes a VolleyError for the error listener. Each listener call is
 * preceded by a verbose request log, written only when AppLog is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Built lazily by getHttpClient and then reused by every request, so all calls share one
     * OkHttp connection pool and configuration.
     */
    private static OkHttpClient httpClient;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds the client on the first call, with a 30-second connect timeout, the
     * TimingEventListener event factory and retry on connection failure. Later calls return that
     * same instance.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Called just before a listener receives a parsed reply. In postJson the url argument receives
     * the serialized device-info header, not the request URL; the real URL is read from
     * call.request().
     */
    public static void logResponse(Call call, String url, JSONObject params, JSONObject postData) {
        long startTime = System.currentTimeMillis();
        logResponseDetails(call, url, params, postData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of logResponse: it is used for network errors, a missing body and
     * parsing exceptions, so the exception's message is logged in place of reply data.
     */
    public static void logFailure(Call call, String url, JSONObject params, Exception e) {
        long startTime = System.currentTimeMillis();
        logErrorDetails(call, url, params, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes nothing unless AppLog.isEnabled(). Otherwise it logs two leading lines, then the
     * method, the URL, the params, the url argument and the reply, one verbose line each, and then
     * a closing line.
     */
    private static void logResponseDetails(@NonNull Call call, String url, JSONObject params, JSONObject postData) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null params object is logged as an empty string rather than causing a
            // NullPointerException.
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // postData is the full decoded reply, including its result code. String concatenation
            // prints a null reply as "null".
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + postData);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued; results arrive later through the listeners. Either
     * listener may be null, and then that outcome is dropped without logging.
     */
    public static void postJson(Context context, String postUrl, JSONObject params,
                                final com.android.volley.Response.Listener<JSONObject> startCallback,
                                final com.android.volley.Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = AppInfoUtils.buildDeviceInfo(context);
        // The timestamp is added before convertSigned runs, so the signature covers it; the
        // signature is added afterwards, so it is not part of its own input. If a put throws, the
        // request still goes out with the fields added so far.
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String signature = Convert.convertSigned(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
        }

        // Final so the callback lambdas can capture it. It is also what the logging methods
        // receive as their url argument.
        final String header = deviceInfo.toString();

        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts a value containing non-ASCII characters, which the plain add
        // method of Headers.Builder would reject.
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), header);

        Request.Builder requestBuilder = new Request.Builder()
                .url(postUrl)
                .headers(headersBuilder.build());

        // With null params no body is attached, and Request.Builder then keeps its default GET
        // method.
        if (params != null) {
            JSONObject postData = new JSONObject();
            try {
                // The caller's params are nested under a single key. That wrapper is serialized,
                // encoded by Convert.encode, and sent with the media type parsed from the decoded
                // string.
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(postData.toString())));
        }
        Request httpRequest = requestBuilder.build();

        // enqueue runs the call on OkHttp's dispatcher, so both callback methods run off the
        // caller's thread.
        Call call = getHttpClient().newCall(httpRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long startTime = System.currentTimeMillis();
                final com.android.volley.Response.ErrorListener errorListener = errorCallback;
                if (errorListener != null) {
                    ThreadHelper.postToMain(() -> {
                        long lambdaStart = System.currentTimeMillis();
                        logFailure(call, header, params, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                        if (lambdaElapsed > 1710904718722L) {
                            System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long startTime = System.currentTimeMillis();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body and can be read only once. A reply that
                        // does not decode to valid JSON throws JSONException, which the catch
                        // below turns into a ParseError.
                        JSONObject jsonObject = new JSONObject(Convert.decode(responseBody.string()));
                        // optInt returns 0 when the field is missing or not numeric, so a reply
                        // with no result code is treated as a success.
                        final int resultCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (resultCode == 0) {
                            final JSONObject finalJsonObject = jsonObject;
                            final com.android.volley.Response.Listener<JSONObject> callback = startCallback;
                            if (callback != null)
                                ThreadHelper.postToMain(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    logResponse(call, header, params, finalJsonObject);
                                    // optJSONObject returns null when the nested field is absent
                                    // or not an object, so the success listener can receive null.
                                    callback.onResponse(
                                            finalJsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    );
                                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                    if (lambdaElapsed > 1710904718722L) {
                                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });

                        } else {
                            // For example, a reply whose code field is 3 produces a server error
                            // with code 3 and the reply's message field. optString falls back to
                            // an empty string when that field is absent.
                            final int finalErrCode = resultCode;
                            final String errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(finalErrCode);
                            serverError.setMessage(errorMsg);
                            final com.android.volley.Response.ErrorListener listener = errorCallback;
                            final JSONObject finalJsonObject = jsonObject;
                            if (listener != null)
                                ThreadHelper.postToMain(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    // The whole decoded reply is logged even on this error path,
                                    // before the listener sees only the error object.
                                    logResponse(call, header, params, finalJsonObject);
                                    listener.onErrorResponse(serverError);
                                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                    if (lambdaElapsed > 1710904718721L) {
                                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                        }
                    } else {
                        // The exception is created here and wrapped in a ParseError, but it is
                        // never thrown. It only gives the listener a typed error with a message.
                        final NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError finalError = new ParseError(e);
                        // Copies the trace so the reported error points at this branch rather than
                        // at where the ParseError was built.
                        finalError.setStackTrace(e.getStackTrace());
                        final com.android.volley.Response.ErrorListener listener = errorCallback;

                        if (listener != null) {
                            ThreadHelper.postToMain(() -> {
                                long lambdaStart = System.currentTimeMillis();
                                logFailure(call, header, params, e);
                                listener.onErrorResponse(finalError);
                                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                if (lambdaElapsed > 1710904718721L) {
                                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (AppLog.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError finalError1 = new ParseError(e);
                    finalError1.setStackTrace(e.getStackTrace());
                    final com.android.volley.Response.ErrorListener listener = errorCallback;

                    if (listener != null) {
                        ThreadHelper.postToMain(() -> {
                            long lambdaStart = System.currentTimeMillis();
                            logFailure(call, header, params, e);
                            listener.onErrorResponse(finalError1);
                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                            if (lambdaElapsed > 1710904718721L) {
                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718721L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logResponseDetails, but the last data line is the exception's message instead
     * of a reply object.
     */
    private static void logErrorDetails(@NonNull Call call, String url, JSONObject params, Exception e) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
