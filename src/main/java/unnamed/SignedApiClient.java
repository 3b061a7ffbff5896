/*
 * Sends signed POST requests whose JSON body starts from the device description and may add
 * profile, Alipay, channel or type fields. Every public post method follows the same steps. It
 * builds a signed URL, either from a decoded key plus getEndpoint() or from a debug-dependent
 * prefix, a decoded key and getServiceName(). It then takes a fresh device-info JSONObject, adds
 * its own fields, wraps the object for the debug or release mode, and queues an EncodedJsonRequest
 * on the shared Volley queue. Each method returns a RequestHandle around the queued request, and
 * results arrive only through the given listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedApiClient extends BaseApiClient
{
    /**
     * Lazily created by getInstance(); the constructor stays public, so other instances can still
     * exist alongside this one.
     */
    private static SignedApiClient instance;

    public SignedApiClient()
    {
        super(AppHelper2.getApplication());
    }

    /**
     * Synchronized so that two threads making the first call at once still share a single
     * instance.
     */
    public synchronized static SignedApiClient getInstance()
    {
        instance = instance != null ? instance : new SignedApiClient();
        return instance;
    }

    public RequestHandle postRequest(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        // Uses the key-plus-endpoint signing scheme; postSigned, postWithDeviceInfo and
        // postWithType use the prefix-plus-service-name scheme instead.
        String signUrl = DeviceInfo2.buildSignatureWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        // Built anew on every call, so fields added below never leak into other requests.
        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);

        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()), listener, errorListener);
        // Every method in this class sets this flag before queueing.
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        // The request is already queued here, so the handle can only refer to a request that is in
        // flight.
        return RequestHandle.wrap(request);
    }

    public RequestHandle postUserProfile(ApiResponse profile,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        String signUrl = DeviceInfo2.buildSignatureWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);
        // With org.json, putting a null value removes the key, so a null profile field is left out
        // of the body rather than sent as null.
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.openId);
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.name);
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.avatar);
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userId);
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.phone);
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.nickname);
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.gender);

        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()), listener, errorListener);
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postAlipayAuth(AlipayAuthBean bean,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        String signUrl = DeviceInfo2.buildSignatureWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);

        // Only the two Alipay identifiers are added to the device info; the bean's other contents
        // are not sent.
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);

        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()), listener, errorListener);
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postUserId(ApiResponse profile,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        String signUrl = DeviceInfo2.buildSignatureWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);
        // Carries only the user id, unlike postUserProfile, which sends seven profile fields.
        baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), profile.userId);

        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()), listener, errorListener);
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postDefault(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        String signUrl = DeviceInfo2.buildSignatureWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}), getEndpoint(), DebugFlags.isDebug());

        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);
        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()), listener, errorListener);
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postSigned(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        // The prefix is fetched inline here, so the caller never sees which prefix was used for
        // signing.
        String signUrl = DeviceInfo2.buildSignString(
                DeviceInfo2.getPrefix(DebugFlags.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(),
                DebugFlags.isDebug());

        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);

        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()), listener, errorListener);
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postWithDeviceInfo(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        // Kept in a local variable so that the exact prefix used to sign the URL can later be
        // attached to the response.
        String prefix = DeviceInfo2.getPrefix(DebugFlags.isDebug());
        String signUrl = DeviceInfo2.buildSignString(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugFlags.isDebug());

        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);

        int channel = UserConfig.getInstance().getStoredIntValue();
        // Zero or negative stored values are left out, for example a stored 0 adds nothing, while
        // 3 is sent as 3.
        if (channel > 0)
            {
                baseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        channel);
            }

        String alipayAuthUrl = ComponentManager.Companion.getInstance().getAccountProvider().getAlipayAuthInfo();
        // TextUtils.isEmpty also covers null, so a missing auth string and an empty one are both
        // skipped.
        if (!TextUtils.isEmpty(alipayAuthUrl))
            {
                baseObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), alipayAuthUrl);
            }

        // Unlike the channel and auth fields, this boolean is sent on every call, including when
        // it is false.
        baseObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                UserConfig.getInstance().isFeatureEnabled());

        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()),
                response -> {
                    // attach the prefix used for signing before handing the response on
                    try
                        {
                            response.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), prefix);
                        }
                    catch (JSONException ignored)
                        {
                        }

                    listener.onResponse(response);
                }, errorListener);
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle postWithType(int type,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) throws Exception
    {
        String signUrl = DeviceInfo2.buildSignString(
                DeviceInfo2.getPrefix(DebugFlags.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(),
                DebugFlags.isDebug());

        JSONObject baseObject = DeviceInfo2.getWrappedDeviceInfo(context);
        // The caller's type is sent unchanged, with no range check.
        baseObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), type);

        EncodedJsonRequest request = new EncodedJsonRequest(signUrl, DeviceInfo2.wrapJsonObject(baseObject, DebugFlags.isDebug()), listener, errorListener);
        request.setUseAltUrl(true);

        RequestQueueHolder.getAppQueue().add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Its value feeds the key-plus-endpoint signing scheme.
     */
    public String getEndpoint()
    {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Its value feeds the prefix-based signing scheme.
     */
    public String getServiceName()
    {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
