/*
 * Sends JSON requests through the session builder inherited from BaseNetworkHelper. Each public
 * method builds a URL with AppInfoUtils.buildSignature from the current account key, a fixed
 * segment and one of the static path fields. It may attach a two-field JSON body, then dispatches
 * with method code 1 through sendSigned(). postEvent and fetchConfig pass the response to the
 * caller's Volley listeners, while postLog installs listeners that do nothing with it. getAppId
 * supplies the identifier the base class declares, and no instance fields are kept here.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求客户端
 */
public class AdRequestClient extends BaseNetworkHelper {

    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Resolved once at class load: fetchConfig uses fetchPath, postEvent uses postPath and postLog
     * uses feedbackPath as the last argument to buildSignature.
     */
    private static final String fetchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String postPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String feedbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes straight to BaseNetworkHelper, and this class keeps no reference of its
     * own.
     */
    public AdRequestClient(Context context) {
        super(context);
    }

    /**
     * 以两个字段组成的JSON发起请求，结果交给传入的回调
     *
     * @param successCallback 成功回调
     * @param errorListener   错误回调
     */
    public void postEvent(String eventName, String eventData, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // If either put throws, the exception is only printed and the request is still sent with
        // whatever fields were already added.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The account key is read again on every call, so a changed key takes effect on the next
        // event.
        String url = AppInfoUtils.buildSignature(AppInfoUtils.getAccountKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), postPath);
        // The URL, body, listeners and method are set on the builder before build(), and
        // sendSigned() is the step that dispatches the request.
        createSession().setUrl(url).setParams(body).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).build().sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Resolved on each call rather than held in a static field like the request paths.
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * 以两个字段组成的JSON发起请求，忽略结果
     */
    public void postLog(String logType, String logContent) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the body here, the reverse of postEvent, and neither step reads
        // the other's result.
        String url = AppInfoUtils.buildSignature(AppInfoUtils.getAccountKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), feedbackPath);
        JSONObject body = new JSONObject();
        // A JSONException from put is swallowed, so the log still goes out with the fields set so
        // far.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logContent);
        } catch (JSONException e) {

        }
        // Fire-and-forget: handleResponse and the error listener do nothing with the response or
        // error, so the caller never learns whether the log arrived.
        createSession().setUrl(url).setParams(body).setSuccessListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                handleResponse(jsonObject);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718605L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setMethod(1).build().sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不带请求体发起请求
     *
     * @param successCallback 成功回调
     * @param errorListener   错误回调
     */
    public void fetchConfig(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppInfoUtils.buildSignature(AppInfoUtils.getAccountKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), fetchPath);
        // setParams(null) sends no body, and the result reaches only the caller's listeners.
        createSession().setUrl(url).setParams(null).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).build().sendSigned();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718605L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
