/*
 * Sends a server-side bid request for one ad placement and delivers the answer to a ResultCallback
 * as a Resp protobuf message. requestBidding is the entry point: a config flag picks between a
 * protobuf Req sent through ProtobufRequest and a JSON body posted with Volley, whose JSON reply
 * is rebuilt into a Resp. Both paths report through listeners, but errors while building the JSON
 * request reach onFailure straight from the calling method. The nested SingletonHolder keeps one
 * shared instance. Each method also times its own body and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidRequestHelper extends BaseNetworkHelper {
    public KuaiShouBidRequestHelper() {
        // The application context from AppCore goes to the base helper, and requestBidRpc later
        // reads it back as this.context.
        super(AppCore.getApp());
    }

    /**
     * A null sdkToken is sent as an empty string, but posId must parse as a long. A null or
     * non-numeric posId throws NumberFormatException here, which reaches the caller instead of
     * onFailure. The request carries exactly one AdImpInfo, and its URL is signed with the same
     * environment value that getSecretKey returns.
     */
    private void requestBidRpc(String sdkToken, String posId, final ResultCallback<KuaiShouS2SBiddingBean.Resp> resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.builder(this.context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(StringUtils.nullToEmpty(sdkToken)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build()).setUrl(AppInfoUtils.buildSignature(AppInfoUtils.getEnvironment(), IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}))).setMethod(1).setListener(resp -> {
            // This timing covers only the listener body, so it measures how long logging and the
            // caller's onSuccess take, not the network round trip.
            long callbackStart = System.currentTimeMillis();
            if (AppLog.isEnabled()) {
                AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + JsonFormat.printToString((KuaiShouS2SBiddingBean.Resp) resp));
            }
            // The decoded Resp is handed over as received. The JSON dump above it is built only
            // when AppLog is enabled, so printToString costs nothing otherwise.
            resultCallback.onSuccess((KuaiShouS2SBiddingBean.Resp) resp);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710904718784L) {
                System.out.println(callbackElapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(volleyError -> {
            long callbackStart = System.currentTimeMillis();
            // Only the error's message is passed on, and Volley may leave that message null.
            resultCallback.onFailure(volleyError.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710904718784L) {
                System.out.println(callbackElapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }).build2()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718784L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This delegates to SingletonHolder, so the JVM creates the shared instance the first time the
     * holder class is used and creates it only once.
     */
    public static KuaiShouBidRequestHelper getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        KuaiShouBidRequestHelper instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718784L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The body holds sourceName, extInfo and sdkToken, plus an array with one impression object
     * made of posId and the value 1. Here posId stays a string, so unlike the protobuf path it is
     * never parsed. A JSONException from any put lands in the outer catch.
     */
    private final void requestBidJson(final String sdkToken, final String posId, final String sourceName, final String extInfo, final ResultCallback<KuaiShouS2SBiddingBean.Resp> resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = IiIIii.iIiil1(new byte[]{}, new byte[]{});
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), sourceName);
            requestJson.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), extInfo);
            requestJson.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray impArray = new JSONArray();
            JSONObject impJson = new JSONObject();
            impJson.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), posId);
            impJson.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), 1);
            // The single impression is placed at index 0, so the array always has length one.
            impArray.put(0, impJson);
            requestJson.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), impArray);
            AppLog.verbose(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + url);
            AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + requestJson.toString());
            AppLog.verbose(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            // Method 1 is POST in Volley's Request.Method. The request runs on the dedicated
            // queue, and both listeners are called later, after this method has returned.
            ThreadPoolManager.getDedicatedQueue(AppCore.getApp()).add(new JsonObjectRequest(1, url, requestJson, responseJson -> {
                long callbackStart = System.currentTimeMillis();
                AppLog.verbose(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + url);
                AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + responseJson.toString());
                AppLog.verbose(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                try {
                    // Missing numeric fields default to -1 and missing strings to empty, so a Resp
                    // is built even from an empty reply. For example, a reply of {} gives result
                    // -1, llsid -1, no bids and requestId "-1".
                    long result = responseJson.optLong(IiIIii.iIiil1(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = responseJson.optString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "");
                    long llsid = responseJson.optLong(IiIIii.iIiil1(new byte[]{}, new byte[]{}), -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder responseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg).setLlsid(llsid).setEgid(responseJson.optString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "")).setCookie(responseJson.optString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "")).setImpAdInfo(responseJson.optString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), ""));
                    responseBuilder.setExtra(responseJson.optString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), ""));
                    JSONArray bidArray = responseJson.optJSONArray(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    // Array entries that are not JSON objects are skipped. Within a bid, a missing
                    // creative id becomes -1, while a missing ecpm or bidEcpm becomes 0.
                    if (bidArray != null && bidArray.length() > 0) {
                        for (int i = 0; i < bidArray.length(); i++) {
                            JSONObject bidJson = bidArray.optJSONObject(i);
                            if (bidJson != null) {
                                responseBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(bidJson.optLong(IiIIii.iIiil1(new byte[]{}, new byte[]{}), -1L)).setEcpm(bidJson.optLong(IiIIii.iIiil1(new byte[]{}, new byte[]{}), 0L)).setBidEcpm(bidJson.optLong(IiIIii.iIiil1(new byte[]{}, new byte[]{}), 0L)).setWinNoticeUrl(bidJson.optString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "")).setLossNoticeUrl(bidJson.optString(IiIIii.iIiil1(new byte[]{}, new byte[]{}), "")).build());
                            }
                        }
                    }
                    // llsid doubles as the request id, turned into its decimal string.
                    resultCallback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(llsid + "").setKsOriginResponse(responseBuilder.build()).build());
                } catch (Exception e) {
                    resultCallback.onFailure(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710904718784L) {
                    System.out.println(callbackElapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }, volleyError -> {
                long callbackStart = System.currentTimeMillis();
                // The message starts as a fixed fallback. It is replaced only when an error object
                // is present, and even then getMessage may return null.
                String message = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    message = volleyError.getMessage();
                }
                AppLog.verbose(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + url);
                AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + message);
                AppLog.verbose(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                resultCallback.onFailure(message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710904718784L) {
                    System.out.println(callbackElapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            resultCallback.onFailure(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718784L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is read on every call, so changing the config switches the path for the next
     * request. Only the JSON path uses the config's source name and extInfo, so the protobuf path
     * drops extInfo.
     */
    public final void requestBidding(String sdkToken, String posId, String extInfo, ResultCallback<KuaiShouS2SBiddingBean.Resp> resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // JSON request when enabled in the config, protobuf request otherwise
        if (AdConfigManager.getInstance().isAutoLoad()) {
            requestBidJson(sdkToken, posId, AdConfigManager.getInstance().getSourceName(), extInfo, resultCallback);
        } else {
            requestBidRpc(sdkToken, posId, resultCallback);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718784L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The app id is a fixed value that does not depend on the environment.
        String name = IiIIii.iIiil1(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718784L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // The secret key is the current environment value from AppInfoUtils, not a separate stored
        // key.
        String environment = AppInfoUtils.getEnvironment();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718784L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return environment;
    }

    /**
     * The static final field is set when the holder class initialises, which the JVM guarantees
     * runs once and is visible to every thread without locking.
     */
    public static class SingletonHolder {
        private static final KuaiShouBidRequestHelper instance = new KuaiShouBidRequestHelper();

        private SingletonHolder() {}

        public static KuaiShouBidRequestHelper getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            KuaiShouBidRequestHelper helper = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718784L) {
                System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return helper;
        }
    }
}
