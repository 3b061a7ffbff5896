/*
 * Builds and enqueues one Volley JSON request per call. getInstance hands out a lazily created
 * singleton. submitRequest combines a URL built from getEndpoint, the wrapped device info and
 * three fields of a MatchRecord into an EncodedJsonRequest. It adds that request to the app-wide
 * queue, and the given listeners receive the outcome.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

public class ConfigRequest extends BaseApiClient {

     public ConfigRequest() {
        super(AppHelper2.getApplication());
    }

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile  static ConfigRequest instance;

    public static ConfigRequest getInstance() {
        // The outer check skips the lock once the instance exists; the inner check under the lock
        // stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (ConfigRequest.class) {
                if (instance == null) {
                    instance = new ConfigRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Returns as soon as the request is queued, and the result arrives later through
     * successCallback or errorListener. JSONException from the puts below propagates to the
     * caller.
     */
    public RequestHandle submitRequest(MatchRecord resolvedEntry, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo2
                .buildSignatureWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        JSONObject getDeviceInfo = DeviceInfo2.getWrappedDeviceInfo(this.context);
        // The MatchRecord fields go into the device-info object before it is wrapped, so they
        // travel inside the wrapped body.
        getDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolvedEntry.matched);
        getDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolvedEntry.owner);
        getDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolvedEntry.testName);
        JSONObject requestObj = DeviceInfo2.wrapJsonObject(getDeviceInfo, DebugFlags.isDebug());
        EncodedJsonRequest request = new EncodedJsonRequest(url, requestObj, successCallback, errorListener);
        request.setUseAltUrl(true);
        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Passed to buildSignatureWithKey in submitRequest to form the request URL.
     */
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
