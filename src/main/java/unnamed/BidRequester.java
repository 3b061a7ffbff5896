/*
 * Sends server-side bidding requests and bid-result queries as protobuf POST-style requests built
 * through ProtobufRequest, and hands the outcome to a ResultCallback typed on
 * CSJS2SBiddingBean.Resp. requestBid converts a CSJS2SBiddingCustomBean.BidResponse into a Resp,
 * while queryBid receives a Resp and forwards it unchanged. Both methods build an ad slot string
 * from the app key plus two caller IDs, turn null tokens into empty strings, and report transport
 * errors through onFailure with the exception message. A shared instance is exposed through
 * InstanceHolder.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 负责服务器竞价
 */
public final class BidRequester extends BaseNetworkHelper {

    /**
     * Binds the helper to the application object from AppCore; the context field used by both
     * request builders comes from the base class.
     */
    public BidRequester() {
        super(AppCore.getApp());
    }

    /**
     * Always returns null.
     */
    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718428L) { System.out.println((elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})));}
        return null;
    }

    /**
     * 发起服务端竞价请求
     */
    public final void requestBid(String adsToken, String posId, String adploadId, String ip, ResultCallback<CSJS2SBiddingBean.Resp> callback) {
        // Sends one BidRequest with a single ad slot and caching enabled; a null ip or adsToken is
        // sent as an empty string rather than failing.
        long startTime = System.currentTimeMillis();
        // 构建请求并发送
        ((ProtobufRequest) ProtobufRequest.builder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableCache()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringUtils.nullToEmpty(EventReporter5.getIdentifier()))
                        .setAdxName(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                        .setIp(StringUtils.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringCipher.decrypt(new byte[]{}, new byte[]{}) + AppCore.getAppKey()
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adploadId)
                                .build())
                        .setSdkToken(StringUtils.nullToEmpty(adsToken))
                        .build())
                .setUrl(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setMethod(1).setListener(response -> {
                    // The builder was given a BidResponse prototype, so the generic response
                    // object is a BidResponse and this cast holds.
                    CSJS2SBiddingCustomBean.BidResponse bidResponse = (CSJS2SBiddingCustomBean.BidResponse) response;
                    long callbackStart = System.currentTimeMillis();
                    // The whole response is converted to JSON for logging on every call, even when
                    // logging output is off.
                    String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString(bidResponse);
                    AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), message);
                    // Status code, reason and desc are copied even when the response holds no ads,
                    // so the caller can see why nothing was returned.
                    CSJS2SBiddingBean.Resp.Builder respBuilder =
                            CSJS2SBiddingBean.Resp.newBuilder()
                                    .setStatusCode(bidResponse.getStatusCode())
                                    .setReason(bidResponse.getReason())
                                    .setDesc(bidResponse.getDesc());

                    // Only the first ad is read; any further ads in the response are dropped.
                    if (bidResponse.getAdsCount() > 0) {
                        // Divides the raw integer price by 100, so a price of 1250 becomes 12.5 in
                        // the Resp.
                        respBuilder.setPrice(bidResponse.getAds(0).getPrice() / 100D);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = bidResponse.getAds(0).getCreative();
                        // Adm and notice URLs are copied only when at least one win or loss URL
                        // exists; otherwise the Resp carries a price but no adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            respBuilder.setAdm(creative.getAdm());
                            for (String url : creative.getWinNoticeUrlList()) {
                                respBuilder.addWinNoticeUrl(url);
                            }
                            for (String url : creative.getLossNoticeUrlList()) {
                                respBuilder.addLossNoticeUrl(url);
                            }
                        }
                    }

                    // Success is reported for any parsed response, including a zero ad count or a
                    // non-success status code, so callers must check the status code themselves.
                    callback.onSuccess(respBuilder.build());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710904718428L) { System.out.println((callbackElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})));}
                }).setErrorListener(e -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the exception message reaches the caller, and it may be null.
                    callback.onFailure(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710904718428L) { System.out.println((callbackElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})));}
                }).build2()).send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718428L) { System.out.println((elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})));}
    }

    /**
     * 请求竞价结果
     */
    public final void queryBid(String adsToken, String posId, String slotId, ResultCallback<CSJS2SBiddingBean.Resp> callback) {
        // Sends a Req with the token and one ad slot built like requestBid's, but without
        // enableCache, and expects a Resp back directly.
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.builder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringUtils.nullToEmpty(adsToken))
                        .addAdsLots(StringCipher.decrypt(new byte[]{}, new byte[]{}) + AppCore.getAppKey()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + slotId)
                        .build())
                .setUrl(AppInfoUtils.buildSignature(
                        AppInfoUtils.getEnvironment(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}))
                )
                .setMethod(1).setListener(response -> {
                    CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) response;
                    long callbackStart = System.currentTimeMillis();
                    // JSON formatting is skipped unless logging is enabled, which avoids the cost
                    // that requestBid always pays.
                    if (AppLog.isEnabled()) {
                        String message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp);
                        AppLog.info(StringCipher.decrypt(new byte[]{}, new byte[]{}), message);
                    }
                    // The server's Resp is forwarded as is, with no price scaling or field
                    // filtering.
                    callback.onSuccess(resp);

                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710904718428L) { System.out.println((callbackElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})));}

                }).setErrorListener(e -> {
                    long callbackStart = System.currentTimeMillis();
                    callback.onFailure(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1710904718428L) { System.out.println((callbackElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})));}
                }).build2()).send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718428L) { System.out.println((elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})));}

    }

    /**
     * The holder class creates INSTANCE on its first access, and JVM class initialization makes
     * that construction happen once without explicit locking.
     */
    public static class InstanceHolder {
        public static final BidRequester INSTANCE = new BidRequester();
    }
}
