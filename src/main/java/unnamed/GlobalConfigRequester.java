/*
 * Fetches the global configuration in two ways, both as POSTs with one retry. requestConfig sends
 * a JSON body and hands raw JSON to the listener. requestGlobalConfig sends a protobuf request and
 * converts the protobuf reply into an AdConfig5 before calling the listener. Both take the same
 * two inputs: the supported group packages and the SyncState counter. Both get their URL by
 * passing a path through encryptPayload, which signs it with the environment and the app id from
 * getAppId.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequester extends BaseNetworkHelper {
    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequester(Context context) {
        super(context);
    }

    public void requestConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long hashCode = System.currentTimeMillis();
        // The URL is not a fixed string; it is the result of signing the path through
        // encryptPayload.
        String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = null;
        try {
            body = new JSONObject();
            // The body carries the supported group packages and the current SyncState counter
            // under two keys.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getConfig().getSupportGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncState.getInstance().getCounter());
        } catch (JSONException e) {
        }
        // Method 1 is a POST. The retry policy allows one retry with a 10000 ms timeout and a
        // multiplier of 1, so the retry also waits 10000 ms.
        JsonRequestManager request = (JsonRequestManager) JsonRequestManager.newBuilder(AppCore.getApp()).setUrl(url).setParams(body)
                .setListener(successListener).setErrorListener(errorListener).setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1)).build2();
        request.send();
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904718885L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long hashCode = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904718885L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String encryptPayload(String payload) {
        long hashCode = System.currentTimeMillis();
        // Combines the environment, this class's app id and the given path into the value that
        // both request methods use as their URL.
        String encryptPayload = AppInfoUtils.buildSignature(AppInfoUtils.getEnvironment(), getAppId(), payload);
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904718885L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptPayload;
    }

    public void requestGlobalConfig(Response.Listener<AdConfig5> successListener, Response.ErrorListener errorListener) {
        long hashCode = System.currentTimeMillis();
        String requestUrl = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The long counter is cast to int here, so a counter beyond int range is truncated in the
        // protobuf path but sent whole in the JSON path.
        GlobalConfigBeanPb.Req.Builder requestBuilder =
                GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int) SyncState.getInstance().getCounter())
                        .setSupportGroupPackages(AppCore.getConfig().getSupportGroupPackages());
        ((ProtobufRequest) ProtobufRequest.builder(AppCore.getApp(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setRequestMessage(requestBuilder.build())
                .setUrl(requestUrl).setMethod(1)
                .setListener(resp -> {
                    long hashCode1 = System.currentTimeMillis();
                    // With a null success listener the reply is dropped without being converted.
                    if (successListener != null) {
                        AdConfig5 adConfig = AdConfigConverter.convertGlobalConfig((GlobalConfigBeanPb.Resp) resp);
                        successListener.onResponse(adConfig);

                    }
                    long hashCode1IsM = System.currentTimeMillis() - hashCode1;
                    if (hashCode1IsM > 1710904718885L) {
                        System.out.println(hashCode1IsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(errorListener).setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1)).build2()).send();
        long hashCodeIsM = System.currentTimeMillis() - hashCode;
        if (hashCodeIsM > 1710904718885L) {
            System.out.println(hashCodeIsM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
