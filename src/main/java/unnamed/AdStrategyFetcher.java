/*
 * Sends signed requests for an ad strategy and an ad strategy file, and answers the app id and
 * secret key that its base class needs. Each public request method takes a URL from one of two
 * private getters and passes it through encryptPayload, which combines getSecretKey, getAppId and
 * the URL into the string used as the request address. The two protobuf requests send an empty
 * request message and hand the parsed response to the caller's listener. requestStrategyJson sends
 * an empty JSON object with caching off and its own retry policy. Results come back only through
 * the listener or error listener, never as a return value.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AdStrategyFetcher extends BaseNetworkHelper
{
    public AdStrategyFetcher(Context context)
    {
        super(context);
    }

    // 广告策略文件
    private String getStrategyFileUrl(boolean needKey)
    {
        long startTime = System.currentTimeMillis();
        // The flag picks one of two fixed URL strings: true gives the first and false the second.
        // requestAutoStrategyFile passes true and requestStrategyJson passes false, so the two
        // calls reach different addresses.
        if (needKey)
        {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718883L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1710904718883L){
            System.out.println(endTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    private String getStrategyUrl(boolean needKey)
    {
        long startTime = System.currentTimeMillis();
        // Same two-way choice as getStrategyFileUrl. Its only caller, requestAutoStrategy, always
        // passes true, so the false branch is not reached from this class.
        if (needKey)
        {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718883L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1710904718883L){
            System.out.println(endTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    // 请求广告策略
    public void requestAutoStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
                    Response.ErrorListener errorCallback)
    {
        long startTime = System.currentTimeMillis();
        String url = getStrategyUrl(true);
        // The request goes to the signed string, not to the raw URL. Whatever buildSignature
        // returns must therefore be a full, usable address.
        String signature = encryptPayload(url);
        // No fields are set on the builder, so the body is the default empty message. Method code
        // 1 is POST in Volley's numbering, so this empty message is sent as a POST body.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder request = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.builder(AppCore.getApp(),
                        AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(request.build())
                .setUrl(signature)
                .setMethod(1)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .build2()).send();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718883L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId()
    {
        long startTime = System.currentTimeMillis();
        // The value is fixed, with no branch, and encryptPayload uses it for every signature.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718883L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getSecretKey()
    {
        long startTime = System.currentTimeMillis();
        // Server mode 0 selects the first key and any other value selects the second. The mode is
        // read again on every call, so a mode change affects the next signed request without
        // recreating this object.
        if (ModuleRegistry.getInstance(ApplicationHolder.class).getServerMode() == 0)
        {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710904718883L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1710904718883L){
            System.out.println(endTime2+(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str2;
    }

    @Override
    public String encryptPayload(String url)
    {
        long startTime = System.currentTimeMillis();
        // The key and the app id are fetched again on each call and not cached. Their argument
        // order, key then app id then URL, must match what buildSignature expects.
        String str =AppInfoUtils.buildSignature(getSecretKey(), getAppId(), url);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718883L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // 请求广告策略文件
    public void requestAutoStrategyFile(
            Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
            Response.ErrorListener  errorCallback)
    {
        long startTime = System.currentTimeMillis();
        // Uses the file URL with the flag set to true, unlike requestStrategyJson, which asks for
        // the same getter's other URL.
        String url = getStrategyFileUrl(true);
        String signature = encryptPayload(url);
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder  request = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtobufRequest) ProtobufRequest.builder(AppCore.getApp(),
                        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(request.build())
                .setUrl(signature)
                .setMethod(1)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .build2()).send();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718883L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategyJson( Response.Listener<JSONObject> listener,
            Response.ErrorListener  errorCallback)
    {
        long startTime = System.currentTimeMillis();
        String url = getStrategyFileUrl(false);
        String signature = encryptPayload(url);
        // The params are an empty JSON object, so only the signed URL carries information.
        // DefaultRetryPolicy(30000, 3, 1.0f) allows the first try plus three retries, and each
        // retry adds its current timeout times 1.0. That gives timeouts of 30 s, 60 s, 120 s and
        // 240 s, roughly 7.5 minutes in the worst case before the error listener runs.
        JSONObject request = new JSONObject();
        ((JsonRequestManager) JsonRequestManager.newBuilder(AppCore.getApp())
                .setUrl(signature)
                .setParams(request)
                .setListener(listener)
                .setShouldCache(false)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0f))
                .build2()).send();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904718883L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
