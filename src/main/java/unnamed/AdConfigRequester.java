/*
 * Sends configuration and reporting requests to a backend and hands the replies to Volley
 * listeners supplied by the caller. Each request method picks one of two endpoint paths depending
 * on whether the global config is in test mode. It then passes that path through encryptPayload,
 * which combines the environment, getAppId() and the path via AppInfoUtils.buildSignature to form
 * the final URL. Four methods post a JSON body through JsonRequestManager with one fixed retry
 * policy. requestAdConfig instead posts a protobuf AdConfigRequest and converts the AdConfigResp
 * into a PositionConfigBean before calling its listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置请求处理类
 * 业务类：专门处理广告配置相关的网络请求
 */
public class AdConfigRequester extends BaseNetworkHelper {

    private static final String endpointPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 构造函数
     */
    public AdConfigRequester(Context context) {
        // The Context goes only to BaseNetworkHelper; the requests themselves are built with
        // AppCore.getApp().
        super(context);
    }

    /**
     * 初始化应用
     */
    public void requestInitConfig(Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        // Fetches the init configuration by posting an empty JSON object to the test or release
        // endpoint, whichever the config selects.
        long start = System.currentTimeMillis();
        // 构建请求 URL（按配置选择接口）
        String url;
        if (AppCore.getConfig().isTestMode()) {
            url = StringDecoder.decode(new byte[]{},new byte[]{});
        }else {
            url = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        // The signed URL is posted (Volley method 1 is POST) with DefaultRetryPolicy(15000, 3,
        // 1.0F), which allows up to three retries. Volley grows the timeout by timeout times the
        // multiplier on each retry, so attempts wait 15000, 30000, 60000 and 120000 ms.
        url = encryptPayload(url);
        // 构建空的请求参数
        JSONObject params = new JSONObject();
        
        // 发送请求
        ((JsonRequestManager) JsonRequestManager.newBuilder(AppCore.getApp())
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(
                    new DefaultRetryPolicy(15000, 3, 1.0F)
                )
                .build2())
                .send();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718886L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取应用 ID
     * 返回解码得到的标识，用于拼接请求 URL
     */
    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        // Decoded afresh on every call, and encryptPayload calls this for every URL it builds, so
        // each request decodes the ID again.
        String appId = StringDecoder.decode(new byte[]{},new byte[]{});
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718886L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * 生成请求 URL
     * 使用 AppInfoUtils.buildSignature 根据基础地址、应用 ID 和路径拼接
     */
    @Override
    public String encryptPayload(String url) {
        // Turns a bare endpoint path into the request URL. The result depends on
        // AppInfoUtils.getEnvironment() and getAppId() at call time, so an environment change
        // shows up in the next request.
        long start = System.currentTimeMillis();
        String result = AppInfoUtils.buildSignature(
                AppInfoUtils.getEnvironment(),
                getAppId(),
                url
        );
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718886L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报指定 key 的事件
     */
    public void reportWithParams(String key, String data,
                                 Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        // Posts an event report built from the key, its data and device state. Exceptions raised
        // while filling the JSON body or sending reach errorListener as a VolleyError, so
        // errorListener must not be null. The URL is signed before the try block, so a failure in
        // encryptPayload reaches the caller instead.
        long start = System.currentTimeMillis();
        String url;
        if (AppCore.getConfig().isTestMode()) {
            url = StringDecoder.decode(new byte[]{},new byte[]{});
        }else {
            url = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        url = encryptPayload(url);
        
        // 构建请求参数
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), data);
            
            // 添加网络状态
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), 
                      NetworkDescriber.describe(AppCore.getApp()));
            // Read from the SyncState singleton as the body is built, so the report carries the
            // counter value current at this moment.
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), SyncState.getInstance().getCounter());

            // 添加策略ID（如果缓存中存在）
            if (AdConfigCache.isCachedKey(key)) {
                // A strategy ID is attached only for keys that AdConfigCache already holds. On
                // Android, JSONObject.put with a null value removes the name instead of storing
                // null.
                String strategyId = AdConfigCache.getStrategyId(key);
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), strategyId);
            } else {
                // An uncached key only produces a debug log line containing the key; the request
                // is still sent, just without a strategy ID.
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{},new byte[]{}) + key,
                        StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            AdSourceRegistry.AdSourceInfo adSourceInfo = AdSourceRegistry.getSourceInfo(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The flag is added only when a source is registered under this name and its
            // targetCode is at least 220. For example, 219 or a missing source omits it, while 220
            // sets it to true.
            if (adSourceInfo != null && adSourceInfo.targetCode >= 220){
                params.put(StringDecoder.decode(new byte[]{},new byte[]{}), true);
            }

            
            // 发送请求
            ((JsonRequestManager) JsonRequestManager.newBuilder(AppCore.getApp())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(
                        new DefaultRetryPolicy(15000, 3, 1.0F)
                    )
                    .build2())
                    .send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718886L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求应用设置
     */
    public void requestAppSettings(Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        // Same flow as requestInitConfig but with its own pair of test and release paths: an empty
        // JSON body posted with the same retry policy.
        long start = System.currentTimeMillis();
        String url;
        if (AppCore.getConfig().isTestMode()) {
            url = StringDecoder.decode(new byte[]{},new byte[]{});
        }else {
            url = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        url = encryptPayload(url);
        // 构建空的请求参数
        JSONObject params = new JSONObject();
        
        // 发送请求
        ((JsonRequestManager) JsonRequestManager.newBuilder(AppCore.getApp())
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(
                    new DefaultRetryPolicy(15000, 3, 1.0F)
                )
                .build2())
                .send();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718887L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 携带计数参数发送请求
     */
    public void requestWithExtra(Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        // Posts a body holding only the sync counter. The body is filled inside the try block, so
        // a put failure or a send exception is reported through errorListener.
        long start = System.currentTimeMillis();
        String url;
        if (AppCore.getConfig().isTestMode()) {
            url = encryptPayload(StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            url = encryptPayload(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},new byte[]{}), SyncState.getInstance().getCounter());
            ((JsonRequestManager) JsonRequestManager.newBuilder(AppCore.getApp())
            .setUrl(url)
            .setParams(params)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setMethod(1)
            .setRetryPolicy(
                new DefaultRetryPolicy(15000, 3, 1.0F)
            )
            .build2()).send();

        }catch (Exception e){
            // 请求发送失败
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718887L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 业务方法：请求广告配置
     * 发送 ProtoBuffer 格式的数据
     */
    public void requestAdConfig(DataRecord dataRecord,
                                Response.Listener<PositionConfigBean> listener,
                                Response.ErrorListener errorListener) {
        // Requests an ad position's configuration in protobuf form; dataRecord must be non-null.
        // Nothing here catches exceptions, so a failure while building or sending propagates to
        // the caller.
        long start = System.currentTimeMillis();
        // 构建请求 URL
        String url;
        // Each branch signs its path at once, so url is final after the if. The message below uses
        // the description as the position and the name as the session ID, turning null strings
        // into empty ones. Casting the long counter to int keeps only its low 32 bits.
        if (AppCore.getConfig().isTestMode()) {
            url = encryptPayload(StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            url = encryptPayload(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        
        // 构建 ProtoBuffer 请求数据
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils.nullToEmpty(dataRecord.getDescription()))
                .setSessionId(StringUtils.nullToEmpty(dataRecord.getName()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils.nullToEmpty(NetworkDescriber.describe(AppCore.getApp())))
                .setOperationCount((int) SyncState.getInstance().getCounter())
                .setRealTimeBidType(dataRecord.getState());

        // Cache lookup is keyed by the position description; a cached null strategy ID is sent as
        // an empty string.
        if (AdConfigCache.isCachedKey(dataRecord.getDescription())) {
            String strategyId = AdConfigCache.getStrategyId(dataRecord.getDescription());
            requestBuilder.setPreStgId(StringUtils.nullToEmpty(strategyId));
        } else {
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{},new byte[]{}) + dataRecord.getDescription(),
                    StringDecoder.decode(new byte[]{},new byte[]{}) + dataRecord.getDescription() + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        AdSourceRegistry.AdSourceInfo adSourceInfo = AdSourceRegistry.getSourceInfo(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Same 220 threshold as in reportWithParams, applied here to the protobuf bid-support
        // field.
        if (adSourceInfo != null && adSourceInfo.targetCode >= 220){
            requestBuilder.setBidSupport(true);
        }

        // Strategy type is set only for positive counts; zero or negative counts leave the field
        // at its protobuf default.
        if (dataRecord.getCount() > 0) {
            requestBuilder.setStgType(dataRecord.getCount());
        }

        // 设置缓存价格（从 dataRecord 获取）
        if (dataRecord.getWeight() != null) {
            // Protobuf setters reject null, so the field is set only when the record has a cache
            // price.
            requestBuilder.setCachePrice(dataRecord.getWeight());
        }
        // All entries of the record's map are merged into the request; a null map is skipped.
        if (dataRecord.getValues() != null) {
            requestBuilder.putAllMaxBidEcpmMap(dataRecord.getValues());
        }

        // 特定广告位使用自定义超时时间（默认5秒，0次重试，1.0f倍数因子）
        DefaultRetryPolicy retryPolicy = null;
        // Only positions for which shouldShow is true get a custom policy: the timeout comes from
        // presetStrategyTimeout, or is 5000 ms when no stats are loaded, and zero retries means a
        // single attempt. For example, null stats gives one attempt of 5000 ms. For other
        // positions retryPolicy stays null and is passed to the builder as null.
        if (AdPositionManager.getInstance().shouldShow(dataRecord.getDescription())) {
            AdConfig5 globalConfig = AdConfigCache.loadSourceStats();
            int timeout = globalConfig != null ? (int) globalConfig.presetStrategyTimeout : 5000;
            retryPolicy = new DefaultRetryPolicy(timeout, 0, 1.0F);
        }
        
        // 构建 ProtoBuffer 请求
        ProtobufRequest protobufRequest =
            (ProtobufRequest) ProtobufRequest.builder(AppCore.getApp(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(requestBuilder.build())
                .setUrl(url)
                .setMethod(1)
                .setRetryPolicy(retryPolicy)
                .setListener(resp -> {
                    // Runs on a protobuf reply; the response is cast to AdConfigResp, matching the
                    // prototype given to the builder. It is converted only when a listener exists,
                    // so with a null listener a successful reply is dropped.
                    long start3 = System.currentTimeMillis();
                    if (listener != null) {
                        PositionConfigBean config = AdConfigConverter.convertPositionConfig((AdConfigProto.AdConfigResp) resp);
                        listener.onResponse(config);
                    }
                    long end3 = System.currentTimeMillis();
                    long costTime3 = end3 - start3;
                    if (costTime3 > 1710904718887L){
                        System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build2();
        
        // 发送请求
        protobufRequest.send();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718887L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
