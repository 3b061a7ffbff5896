/*
 * An abstract ad loader that runs a server-side bid when bidding is enabled and otherwise goes
 * straight to reportFirstLoader. In bidding mode it takes a bid token from the KsAdSDK load
 * manager and sends it through KuaiShouBidRequestHelper. A winning reply has its first bid
 * rewritten and stored as JSON in bidResponse, and its price and notice URLs go to initAdInfo. Any
 * failure goes through postLoad to loadAd, which marks the loader failed, records a
 * code-and-message reason and reports the first price. buildScene later feeds bidResponse back to
 * the SDK, and both price reports fill placeholders in a URL template and send it with
 * JsonVolleyRequester.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手广告加载器基类
 */
public abstract class KsRewardBidAd extends BaseAdLoader {
    /**
     * Status value put into the first-price report URL: 2 by default, replaced by STATUS_FAILED
     * only when the first loader's source name equals one fixed name.
     */
    private static final int STATUS_LOADED = 2;
    private static final int STATUS_FAILED = 1;
    /**
     * Written only by the successful bid callback. buildScene attaches it to the scene only when
     * it is non-empty, so it stays unused until a bid has been won.
     */
    public String bidResponse;// 竞价请求返回的数据

    /**
     * Passes every argument unchanged to BaseAdLoader; this class keeps no extra constructor
     * state.
     */
    public KsRewardBidAd(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String strategyBidSource) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, strategyBidSource);
    }

    /**
     * Success listener for the first-price report request; it only writes a debug line under
     * logTag and does not read the response.
     */
    private void logResponse(String response) {
        long tn = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the anonymous bid callback uses to reach the private postLoad with a failure
     * code and message.
     */
    public static void postLoadResult(KsRewardBidAd ad, String code, String msg) {
        long tn = System.currentTimeMillis();
        ad.postLoad(code, msg);
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the bid callback to initAdInfo, passing the rewritten response JSON, the
     * eCPM divided by 100 and both notice URLs.
     */
    public static void postWinPrice(KsRewardBidAd ad, String response, Double price, String winNoticeUrl, String lossNoticeUrl) {
        long tn = System.currentTimeMillis();
        ad.initAdInfo(response, price, winNoticeUrl, lossNoticeUrl);
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLoad(String code, String msg) {
        long tn = System.currentTimeMillis();
        // The failure handling is not run inline: it is queued through ThreadHelper.postToMain and
        // runs later as loadAd.
        ThreadHelper.postToMain(() -> loadAd(code, msg));
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the second-price report; it only logs under logTag.
     */
    private void reportLoadResponse(String response) {
        long tn = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价token
     */
    private String fetchBidToken() {
        // Returns null when the SDK has no load manager; startLoad treats that like an empty token
        // and fails with code 504 without any network call.
        long tn = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - tn;
            if (elapsed > 1710904718773L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The token is built from the same scene buildScene produces, so it carries the ad id and
        // the reward callback extras.
        String token = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    private void loadAd(String code, String msg) {
        long tn = System.currentTimeMillis();
        // Once the loader is released, late failure callbacks are ignored, so no state changes and
        // no report is sent.
        if (released) {
            long elapsed = System.currentTimeMillis() - tn;
            if (elapsed > 1710904718773L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The order is: mark failed, store the reason as code, separator and message joined
        // together, then send the first-price report, so the report still goes out when a load
        // fails.
        notifyFailed();
        setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        reportFirstPrice();
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the second-price report request; logs only and does not retry.
     */
    private void reportLoadError(VolleyError error) {
        long tn = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the first-price report request; logs only and does not retry.
     */
    private void reportBidError(VolleyError error) {
        long tn = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logLoaderFields() {
        long tn = System.currentTimeMillis();
        // Any throw from getReflectTarget, including a failed cast to AdInfo, is caught and leaves
        // adInfo null. In that case no AdInfoHelper field is set.
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getReflectTarget();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // With an app name, the name, corporation and package are all copied. Without one,
                // only productName is used as the name. The description is copied in both cases.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    AdInfoHelper.setName(adInfo.adBaseInfo.appName);
                    AdInfoHelper.setCorporation(adInfo.adBaseInfo.corporationName);
                    AdInfoHelper.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdInfoHelper.setName(adInfo.adBaseInfo.productName);
                }
                AdInfoHelper.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long tn = System.currentTimeMillis();
        if (isBidding()) {
            String token = fetchBidToken();
            // An empty or null token stops the bid at once: code 504 goes through postLoad and no
            // bid request is made.
            if (TextUtils.isEmpty(token)) {
                postLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - tn;
                if (elapsed > 1710904718773L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The bid request is asynchronous. The outcome arrives through onSuccess, which calls
            // handleResponse, or through onFailure.
            KuaiShouBidRequestHelper.getInstance().requestBidding(token, getAdId(), AppCore.getAppKey(), new ResultCallback() {
                public void handleResponse(KuaiShouS2SBiddingBean.Resp result) {
                    long tn = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = result.getKsOriginResponse();
                    String resultCode = String.valueOf(originResponse.getResult());
                    String resultMsg = originResponse.getErrorMsg();
                    // 检查广告信息是否存在
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                    // Counts as a win only when the result is 1 and at least one bid is present.
                    // Only the first bid is ever read.
                    if (originResponse.getResult() == 1 && !adBidsList.isEmpty() && !TextUtils.isEmpty(String.valueOf(adBidsList.get(0).getBidEcpm()))) {
                        // 获取Bid_ECPM和WinNoticeUrl并替换
                        String winNoticeUrl = adBidsList.get(0).getWinNoticeUrl();
                        // The price comes from getEcpm and is later written back into the bid's
                        // BidEcpm field. For example, an ecpm of 1500 is used both in the URL and
                        // as the bid value.
                        long bidEcpm = adBidsList.get(0).getEcpm();
                        if (!TextUtils.isEmpty(winNoticeUrl)) {
                            // Every occurrence of the placeholder in the win notice URL is
                            // replaced with the eCPM text, for example "1500". An empty URL is
                            // left as it is.
                            winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEcpm));
                        }
                        // 更新字段并存储
                        try {
                            // Protobuf messages are immutable, so the response is rebuilt with its
                            // first bid replaced by a copy that carries the new eCPM and win
                            // notice URL.
                            KuaiShouS2SBiddingBean.KsOriginResponse newOriginResponse = originResponse.toBuilder().setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                    .setBidEcpm(bidEcpm)
                                    .setWinNoticeUrl(winNoticeUrl)
                                    .build()
                            ).build();
                            // Kept for buildScene so a later scene carries this bid response.
                            bidResponse = JsonFormat.printToString(newOriginResponse);
                            // The division is done in double so fractions survive: 1500 gives 15.0
                            // and 1234 gives 12.34.
                            Double price = ((double) adBidsList.get(0).getEcpm()) / 100;
                            postWinPrice(KsRewardBidAd.this, bidResponse, price, winNoticeUrl, adBidsList.get(0).getLossNoticeUrl());
                            long elapsed = System.currentTimeMillis() - tn;
                            if (elapsed > 1710904718773L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception ex) {
                            // Any exception while rebuilding, serializing or posting falls through
                            // to the failure path with code 512 and a fixed message.
                            resultCode = String.valueOf(512);
                            resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    // Fills in defaults so the failure reason never has an empty code or message
                    // part.
                    if (TextUtils.isEmpty(resultCode)) {
                        resultCode = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(resultMsg)) {
                        resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // Reached for a losing reply, for example result 0 gives code "0" with the
                    // server's error message, or after the exception above.
                    postLoadResult(KsRewardBidAd.this, resultCode, resultMsg);
                    long elapsed = System.currentTimeMillis() - tn;
                    if (elapsed > 1710904718773L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    long tn = System.currentTimeMillis();
                    // A transport-level failure reports code 510 with the helper's error message.
                    postLoadResult(KsRewardBidAd.this, String.valueOf(510), errorMessage);
                    long elapsed = System.currentTimeMillis() - tn;
                    if (elapsed > 1710904718773L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long tn = System.currentTimeMillis();
                    // Assumes the helper delivers a Resp; any other type throws ClassCastException
                    // here.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - tn;
                    if (elapsed > 1710904718773L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Non-bidding loads skip the token and bid request entirely.
            reportFirstLoader();
        }
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFirstPrice() {
        long tn = System.currentTimeMillis();
        // extraInfo acts as the report URL template; when it is null nothing is sent.
        if (extraInfo != null) {
            int code = STATUS_LOADED;
            String name;
            if (firstLoader != null) {
                name = firstLoader.getSourceName();
            } else {
                name = "";
            }
            // A first loader whose source name matches this fixed name sets status 1 and keeps the
            // initial reason. A missing first loader uses an empty name and is matched the same
            // way.
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                code = STATUS_FAILED;
            }
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (code == STATUS_LOADED) {
                int index = -1;
                // hashCode narrows the candidates and equals confirms the match. A name that
                // shares a hash but differs in text keeps index -1 and falls to the default
                // reason.
                switch (name.hashCode()) {
                    case 67034:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case 70423:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 93498907:
                        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    default:
                        break;
                }
                // Each of the three known source names picks its own reason text. Any other name
                // gets the default reason.
                switch (index) {
                    case 0:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            }
            // Three placeholders are replaced in a chain: firstPrice, then the status, then the
            // reason. For example, firstPrice 12.5 with status 2 puts "12.5" and "2" into the URL.
            String url = extraInfo.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(firstPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            // Logs the template first and then the filled URL, so the substitution can be checked
            // in logs.
            AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo);
            AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            ((JsonVolleyRequester) JsonVolleyRequester.create(AppCore.getApp())
                    .setUrl(url)
                    .setListener(response -> logResponse(response))
                    .setErrorListener(error -> reportBidError(error))
                    .build2()).send();

        }
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportSecondPrice() {
        long tn = System.currentTimeMillis();
        // sourceTag serves as the second-price URL template; when it is null nothing is sent.
        if (sourceTag != null) {
            AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            // This loader's own eCPM and secondPrice go into the two placeholders. For example, an
            // eCPM of 20 and a secondPrice of 18 yield "20" and "18".
            String url = sourceTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(secondPrice));
            AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            ((JsonVolleyRequester) JsonVolleyRequester.create(AppCore.getApp())
                    .setUrl(url)
                    .setListener(response -> reportLoadResponse(response))
                    .setErrorListener(error -> reportLoadError(error))
                    .build2()).send();

        }
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public KsScene.Builder buildScene() {
        long tn = System.currentTimeMillis();
        // The ad id must parse as a long. Otherwise NumberFormatException escapes from here and
        // from fetchBidToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(getAdId()));
        Map<String, String> map = new HashMap<>();
        // The reward callback extras carry the account and the media extra under two fixed keys.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAccount());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(map);
        // The bid response is attached only after a win has stored it; before that the scene is
        // built without it.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean isCacheable() {
        long tn = System.currentTimeMillis();
        // The loader is cacheable exactly when bidding is on.
        boolean isBiddingEnabled = isBidding();
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBiddingEnabled;
    }

    @Override
    public boolean isReady() {
        long tn = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Readiness is not checked; the method returns true in every state.
        return true;
    }

    public void applyExtraInfo(Map<String, Object> details) {
        long tn = System.currentTimeMillis();
        // A null map or a missing key leaves the helper's extra info unchanged; otherwise the
        // value is stored via toString.
        if (details != null) {
            Object extra = details.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                AdInfoHelper.setExtraInfo(extra.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runWhenSdkReady(Runnable task) {
        long tn = System.currentTimeMillis();
        // Without a load manager the loader is marked failed with a fixed reason and the task
        // never runs. Otherwise the task runs synchronously on the caller's thread.
        if (KsAdSDK.getLoadManager() == null) {
            notifyFailed();
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            task.run();
        }
        long elapsed = System.currentTimeMillis() - tn;
        if (elapsed > 1710904718773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
