/*
 * Provides a lazily created singleton API client. It builds a signed URL from the endpoint, then
 * wraps device info plus three protocol fields into a request body. The request is queued on the
 * app-wide Volley queue, and callers get back a handle while the results arrive through the
 * supplied listeners.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * api client implementation
 */
public class ApiClient2 extends BaseApiClient {

    // ---- fields

    private static volatile ApiClient2 instance;

    // ---- construct method

    private ApiClient2() {
        super(AppHelper2.getApplication());
    }

    // ---- getter and setter method

    public static ApiClient2 getInstance() {
        // Double-checked locking: because instance is volatile, a thread that sees a non-null
        // reference also sees a fully built client.
        if(instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }

        return instance;
    }

    // ---- override method
    @Override
    public String getEndpoint() {
        return StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    // ---- publish methods
    public RequestHandle postJsonRequest(String protocalType, String protocalData, int moduleType, Response.Listener<JSONObject> onSuccess,
                                         final Response.ErrorListener onError) throws Exception {
        String url = DeviceInfo2.buildSignatureWithKey(StringFog.decrypt(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());
        // The device info JSON is the base object, and the protocol type, protocol data and module
        // type are added to it before the whole object is wrapped.
        JSONObject sourceData = DeviceInfo2.getWrappedDeviceInfo(context);
        sourceData.put(StringFog.decrypt(new byte[]{}, new byte[]{}), protocalType);
        sourceData.put(StringFog.decrypt(new byte[]{}, new byte[]{}), protocalData);
        sourceData.put(StringFog.decrypt(new byte[]{}, new byte[]{}), moduleType);
        JSONObject params = DeviceInfo2.wrapJsonObject(sourceData, DebugFlags.isDebug());

        EncodedJsonRequest request = new EncodedJsonRequest(url, params, onSuccess, onError);
        request.setUseAltUrl(true);
        RequestQueueHolder.getAppQueue().add(request);
        // The handle wraps a request that is already queued, so this method returns without
        // waiting for the response.
        RequestHandle handle = RequestHandle.wrap(request);
        return handle;
    }

}
