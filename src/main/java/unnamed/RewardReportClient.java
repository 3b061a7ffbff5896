/*
 * Singleton Volley client that sends report requests to the endpoint from getEndpoint. Both post
 * methods build a signed URL, take the wrapped device info, store the encrypted request parameters
 * in it under one key, wrap the result and queue an EncodedJsonRequest on the shared app queue,
 * returning a handle to it. encryptPayload adds a config value, the device OAID and the current
 * time, encrypts the JSON bytes and Base64-encodes them, falling back to plain JSON text on any
 * error. postRequestWithId also adds a stored integer first and leaves the retry policy at the
 * request's default.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RewardReportClient extends BaseApiClient {
    /**
     * Volatile so a thread that sees a non-null instance also sees it fully built under the
     * double-checked lock in getInstance.
     */
    private static volatile RewardReportClient instance;

    private RewardReportClient() {
        super(AppHelper2.getApplication());
    }

    public static RewardReportClient getInstance() {
        if (instance == null) {
            synchronized (RewardReportClient.class) {
                if (instance == null) {
                    instance = new RewardReportClient();
                }
            }
        }
        return instance;
    }

    /**
     * Changes the caller's requestParams by adding three fields before encrypting. If anything
     * throws, the plain JSON text is returned, including whatever fields were already added.
     */
    private String encryptPayload(JSONObject requestParams) {
        try {
            requestParams.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdConfigKeys2.cfgStr42);
            requestParams.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo2.getDeviceOaid(context));
            requestParams.put(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = AuthDataDecoder.encrypt(requestParams.toString().getBytes(),3);

            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);

        }catch (Exception e){
            e.printStackTrace();
        }
        return requestParams.toString();
    }
    /**
     * Throws if putting the encrypted payload into the device info fails; nothing is queued in
     * that case.
     */
    public RequestHandle postRequest(JSONObject requestParams, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo2.buildSignatureWithKey(StringDecoder.decode(new byte[]{},new byte[]{})
                ,getEndpoint(),DebugFlags.isDebug());
        JSONObject wrapDeviceInfo = DeviceInfo2.getWrappedDeviceInfo(context);

        wrapDeviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),encryptPayload(requestParams));

        EncodedJsonRequest request = new EncodedJsonRequest(url, DeviceInfo2.wrapJsonObject(wrapDeviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        request.setUseAltUrl(true);
        // Sets a 5000 ms timeout with zero retries and zero backoff, so a slow or failed call is
        // reported once to errorListener.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,0,0));
        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Puts the stored integer into requestParams before encryption, so it travels inside the
     * encrypted payload rather than next to it.
     */
    public RequestHandle postRequestWithId(JSONObject requestParams, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo2.buildSignatureWithKey(StringDecoder.decode(new byte[]{},new byte[]{}),
                getEndpoint(),DebugFlags.isDebug());
        JSONObject wrapDeviceInfo = DeviceInfo2.getWrappedDeviceInfo(context);

        int requestId = UserConfig.getInstance().getStoredIntValue();
        requestParams.put(StringDecoder.decode(new byte[]{},new byte[]{}),requestId);
        wrapDeviceInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),encryptPayload(requestParams));

        EncodedJsonRequest request = new EncodedJsonRequest(url, DeviceInfo2.wrapJsonObject(wrapDeviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        // No retry policy is set here, unlike postRequest, so Volley's default timeout and retries
        // apply.
        request.setUseAltUrl(true);
        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }
}
