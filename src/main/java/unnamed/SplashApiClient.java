/*
 * Sends two kinds of network call for the splash screen through the base helper. The first fetches
 * splash data from a URL that is built from the app id, a session token or generated unique id,
 * and an optional argument, then signed. The second posts an event report as a JSON body through a
 * signed session. The fetch pulls one object out of the response before calling the success
 * listener, and turns a missing object or a parse failure into an error. The report only logs its
 * outcome. Callers share one client, which a holder class creates lazily.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function:Splash网络请求管理类
 */
public class SplashApiClient extends BaseNetworkHelper {
    /**
     * The JVM initialises INSTANCE the first time InstanceHolder is touched, so the shared client
     * is built lazily and thread-safely without explicit locking.
     */
    public static class InstanceHolder {
        private static final SplashApiClient INSTANCE = new SplashApiClient();

        private InstanceHolder() {
        }

        public static SplashApiClient getInstance() {
            long t1 = System.currentTimeMillis();
            SplashApiClient INSTANCE = InstanceHolder.INSTANCE;
            long delta = System.currentTimeMillis() - t1;
            if (delta > 1710904719170L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INSTANCE;
        }
    }

    /**
     * Delegates to the holder so every caller gets the same client. The constructor is public,
     * though, so code can still create separate instances outside this path.
     */
    public static SplashApiClient getInstance() {
        long t1 = System.currentTimeMillis();
        SplashApiClient result = InstanceHolder.getInstance();
        long delta = System.currentTimeMillis() - t1;
        if (delta > 1710904719170L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the application object from AppCore to the base helper, which the request builders
     * below depend on.
     */
    public SplashApiClient() {
        super(AppCore.getApp());
    }

    /**
     * Builds a delimited key from the app id, an identity token and the optional str, signs it
     * with decodeWithApiKey, and uses the result as the request URL. The method returns at once;
     * results reach the caller only through the two listeners.
     */
    public void requestSplashData(String str, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long t1 = System.currentTimeMillis();
        // A non-empty session token takes priority; otherwise a unique id is fetched or generated,
        // so the key never lacks an identity part.
        String token = TextUtils.isEmpty(AppCore.getConfig().getSessionToken()) ? AppHelper2.getOrCreateUniqueId() : AppCore.getConfig().getSessionToken();
        String signInput = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getConfig().getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
        // str is appended only when non-empty, so null and "" produce the same URL.
        if (!TextUtils.isEmpty(str)) {
            signInput = signInput + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        }
        JsonVolleyRequester requester = JsonVolleyRequester.create(AppCore.getApp())
                .setUrl(decodeWithApiKey(signInput))
                .setListener(response -> {
                    long t11 = System.currentTimeMillis();
                    try {
                        // The raw response string is parsed here. optJSONObject yields null when
                        // the key is absent or is not an object, and that case is reported as an
                        // error rather than passing null to successCallback.
                        JSONObject data = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data != null) {
                            successCallback.onResponse(data);
                        } else {
                            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON also goes to errorListener, so callers see every failure
                        // through one path.
                        errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long delta11 = System.currentTimeMillis() - t11;
                    if (delta11 > 1710904719170L) {
                        System.out.println(delta11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long t12 = System.currentTimeMillis();
                    // Transport errors from Volley are passed to the caller's listener unchanged.
                    errorListener.onErrorResponse(error);
                    long delta12 = System.currentTimeMillis() - t12;
                    if (delta12 > 1710904719170L) {
                        System.out.println(delta12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2();
        requester.send();
        long delta = System.currentTimeMillis() - t1;
        if (delta > 1710904719170L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an event made of eventId, an optional extra and phase. Nothing is sent while the
     * ApplicationHolder module is reported as disabled.
     */
    public void reportEvent(String eventId, String extra, String phase) {
        long t1 = System.currentTimeMillis();
        if (ModuleRegistry.getInstance(ApplicationHolder.class).isDisabled()) {
            long delta = System.currentTimeMillis() - t1;
            if (delta > 1710904719170L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The endpoint is signed the same way as the splash URL, through this class's
        // decodeWithApiKey and getAppId overrides.
        String endpoint = decodeWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            // extra is left out of the body when null or empty, rather than sent as an empty
            // value.
            if (!TextUtils.isEmpty(extra)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phase);
            // setMethod(1) is Volley's POST, so the body is sent as the request payload.
            // sendSigned is called only after build.
            createSession()
                    .setUrl(endpoint)
                    .setParams(body)
                    .setSuccessListener(response -> {
                        long t13 = System.currentTimeMillis();
                        // The response content is ignored; success only writes a debug log line.
                        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long delta13 = System.currentTimeMillis() - t13;
                        if (delta13 > 1710904719170L) {
                            System.out.println(delta13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long t14 = System.currentTimeMillis();
                        // Failures are only logged with the error message, and the caller is never
                        // told.
                        AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long delta14 = System.currentTimeMillis() - t14;
                        if (delta14 > 1710904719170L) {
                            System.out.println(delta14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(1)
                    .build()
                    .sendSigned();
        } catch (Exception e) {
            // A JSONException from put, or any failure while building or sending, is printed and
            // swallowed, so reportEvent never throws.
            e.printStackTrace();
        }
        long delta = System.currentTimeMillis() - t1;
        if (delta > 1710904719170L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signs a string by passing the account key, this class's own app id and the input to
     * AppInfoUtils.buildSignature. Because it overrides the base method, base-helper paths that
     * sign requests use the same scheme.
     */
    @Override
    public String decodeWithApiKey(String str) {
        long t1 = System.currentTimeMillis();
        String result = AppInfoUtils.buildSignature(AppInfoUtils.getAccountKey(), getAppId(), str);
        long delta = System.currentTimeMillis() - t1;
        if (delta > 1710904719170L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a fixed constant that overrides the base value, so signatures made by this client
     * are tied to it.
     */
    @Override
    public String getAppId() {
        long t1 = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long delta = System.currentTimeMillis() - t1;
        if (delta > 1710904719170L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }
}
