/*
 * Fetches a server-side bid for an ad position and turns it into an ad request, then reports the
 * auction outcome to notice URLs. startLoad asks the BidRequester singleton for a bid, using
 * requestBid when auto-load is on and queryBid otherwise. The callback moves to the main thread,
 * stores the returned markup in adMarkup, and passes the price and win/loss notice lists to
 * initAdInfo; otherwise it routes a failure code through postAdRequest to requestAd, then
 * notifyFailed and reportFirstPrice. buildAdSlot later embeds adMarkup in the AdSlot handed to the
 * ad SDK. Notice requests are sent as GETs built from the inherited extraInfo and sourceTag JSON
 * arrays.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base for bidding loaders: subclasses supply getPosId, and may override getAdSource so
 * logLoaderFields can record a source class on failure.
 */
public abstract class BiddingAd extends BaseAdLoader {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; nothing in this class
     * sets it.
     */
    public boolean supportRenderControl;
    /**
     * Set from the bid response's adm in handleResponse, even when that response is later treated
     * as a failure. buildAdSlot passes it to withBid only when non-empty. logLoadStart calls
     * replace on it unless force load is on, so it must be non-null by then on that path.
     */
    public String adMarkup;

    /**
     * Passes every argument unchanged to BaseAdLoader.
     */
    public BiddingAd(Context context, AbstractUrlHandler eventListener, PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener, AdSlotState adContainer, String sourceId) {
        super(context, eventListener, configItem, adListener, adContainer, sourceId);
    }

    /**
     * Success listener for the notice requests sent by reportFirstPrice; the log message does not
     * include the response body.
     */
    private void logRequestSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the notice requests sent by notifyFailed; the error object is not
     * included in the log.
     */
    private void logRequestError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the notice requests sent by reportFirstPrice.
     */
    private void logBidError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the requests sent by reportSecondPrice; logs under the bare logTag.
     */
    private void logLoadedAd(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the notice requests sent by notifyFailed.
     */
    private void logPreloadSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the bid callback: hands the markup, the parsed price and the
     * JSON-array strings of win and loss notice URLs to initAdInfo in one call.
     */
    public static void notifyBidResult(BiddingAd biddingAd, String markup, Double price, String winNoticeUrls,
            String lossNoticeUrls) {
        long currentTimeMillis = System.currentTimeMillis();
        biddingAd.initAdInfo(markup, price, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler, always run on the main thread through postAdRequest. The code and message
     * are joined into one string for notifyFailed.
     */
    private void requestAd(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Once the loader is released, the failure is dropped, so no failure callback or notice
        // request is sent.
        if (released) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710904718409L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // notifyFailed runs first and sends its own notice requests; reportFirstPrice then sends a
        // second request per extraInfo URL with different substitutions.
        notifyFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        reportFirstPrice();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logPreloadError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies display fields of the loaded ad into AdInfoHelper. The reflect target must be a
     * JSONObject holding a nested JSON string under one key; that string is parsed and two more
     * fields from the outer object are added to it. A wrong type (ClassCastException) or bad JSON
     * lands in the catch block.
     */
    @Override
    public void logLoaderFields() {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays null unless the nested string parses, so a failure in the constructor leaves
        // nothing to report in finally.
        JSONObject adInfo = null;
        try {
            JSONObject extraData = (JSONObject) getReflectTarget();
            if (extraData != null && extraData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adInfo = new JSONObject(extraData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extraData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extraData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            AppLog.error(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getAdSource in this class returns null, so the class name is recorded only when a
            // subclass overrides it.
            if (getAdSource() != null) {
                AdInfoHelper.setSourceClass(getAdSource().getClass().getName());
            }
        } finally {
            // whatever was parsed before a failure is still reported
            if (adInfo != null) {
                AdInfoHelper.setId(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setType(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setTitle(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setPrice(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts secondPrice to a price by dividing by 1000 and then by 100, writes it into adMarkup
     * and logs it, then defers to the base logLoadStart.
     */
    @Override
    public void logLoadStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: secondPrice 250000 gives 250000 / 1000.0 = 250.0, then / 100.0 = 2.5.
        double price = secondPrice / 1000.0 / 100.0;
        // With force load on, adMarkup is left untouched and only the ad id and log name are
        // logged.
        if (!AdConfigManager.getInstance().shouldForceLoad()) {
            String markup = this.adMarkup;
            String priceText = String.valueOf(price);
            // String.replace swaps every occurrence of the placeholder, so markup carrying it
            // several times gets the price in each place.
            this.adMarkup = markup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), priceText);
            AppLog.debugChunkedShort(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debugChunkedShort(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.logLoadStart();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Obtains a TTAdNative for this loader's context from the SDK's ad manager; it needs TTAdSdk
     * to be set up before the call.
     */
    public TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createAdNative;
    }

    /**
     * Entry point of a load. An unavailable loader only calls reportFirstLoader. An empty position
     * id fails at once with code 504, and no bid is requested. All outcomes of the bid request
     * come back through the callback built below.
     */
    @Override
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isAvailable()) {
            if (TextUtils.isEmpty(getPosId())) {
                postAdRequest(String.valueOf(504),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710904718409L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Shared holder instance, so every bidding loader uses the same requester.
            BidRequester biddingApi = BidRequester.InstanceHolder.INSTANCE;
            String posId = getPosId();
            String appId = AppCore.getConfig().getAppId();
            String codeId = getAdId();
            // positionId is passed only on the requestBid path; queryBid takes three ids.
            String sourceKey = positionId;
            ResultCallback<CSJS2SBiddingBean.Resp> biddingCallback = new ResultCallback<CSJS2SBiddingBean.Resp>() {
                // Runs on the main thread. It succeeds only when the status code equals one fixed
                // string and the markup is non-empty. A price that cannot be parsed turns the
                // response into a failure with code 512; every other case goes to postAdRequest
                // with the response's own code.
                private void handleResponse(CSJS2SBiddingBean.Resp response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String code = String.valueOf(response.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    // Assigned before the success check, so a failed response still replaces any
                    // earlier markup.
                    BiddingAd.this.adMarkup = response.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{})
                            .equals(code) && !TextUtils.isEmpty(BiddingAd.this.adMarkup)) {
                        try {
                            // The price goes through String.valueOf before parsing, so the
                            // conversion throws a NumberFormatException for a value like "null",
                            // which the catch below handles.
                            Double price = Double.parseDouble(String.valueOf(response.getPrice()));
                            ProtocolStringList winNoticeUrls = response.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrls = response.getLossNoticeUrlList();
                            BiddingAd biddingAd = BiddingAd.this;
                            // Both URL lists are turned into JSON array strings, e.g. ["u1","u2"],
                            // so they can be stored as plain strings.
                            BiddingAd.notifyBidResult(biddingAd, biddingAd.adMarkup, price,
                                    JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1710904718360L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            // an unreadable bid is reported as a failure
                            code = String.valueOf(512);
                        }
                    }
                    // An empty description is replaced by a fixed fallback message so requestAd
                    // always gets non-empty text.
                    String desc = response.getDesc();
                    BiddingAd.this.postAdRequest(code,
                            TextUtils.isEmpty(desc)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710904718361L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Moves response handling onto the main thread, since onSuccess may be called on a
                // network thread.
                public void handleResult(CSJS2SBiddingBean.Resp response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ThreadHelper.postToMain(() -> handleResponse(response));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710904718361L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Transport-level failure: reported with code 510, with a fixed message when the
                // given one is empty.
                @Override
                public void onFailure(String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String errorMessage = TextUtils.isEmpty(message)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                    BiddingAd.this.postAdRequest(String.valueOf(510), errorMessage);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710904718362L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Delegates straight to handleResult, so both success and bid failures end up on
                // the main thread.
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    handleResult(resp);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710904718362L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The auto-load setting from AdConfigManager picks requestBid (which also sends
            // positionId) or queryBid.
            if (AdConfigManager.getInstance().isAutoLoad()) {
                biddingApi.requestBid(posId, appId, codeId, sourceKey, biddingCallback);
            } else {
                biddingApi.queryBid(posId, appId, codeId, biddingCallback);
            }
        } else {
            // An unavailable loader makes no bid request and only reports the first loader.
            reportFirstLoader();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the base failure handling first, then sends one GET per URL in the extraInfo JSON
     * array. Each URL has one placeholder replaced before sending. A null parse result skips the
     * loop, and results are only logged.
     */
    @Override
    public void notifyFailed(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyFailed(message);
        List<String> urls = JSON.parseArray(extraInfo, String.class);
        if (urls != null) {
            for (String url : urls) {
                String replaced = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunkedShort(logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + replaced);
                ((JsonVolleyRequester) JsonVolleyRequester.create(AppCore.getApp()).setUrl(replaced)
                        .setListener(response -> logPreloadSuccess(response))
                        .setErrorListener(error -> logRequestError(error)).build2()).send();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the first-price notices: only when extraInfo is set and the loader is available. Each
     * URL in extraInfo gets three substitutions: a fixed replacement, the raw secondPrice and a
     * source name.
     */
    @Override
    public void reportFirstPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (extraInfo != null && isAvailable()) {
            // The source name is chosen by matching the first loader's source URL against five
            // fixed strings; with no first loader or no match it is empty.
            AdLoader adLoader = this.firstLoader;
            String sourceName;
            if (adLoader != null) {
                String sourceType = adLoader.getSource().getUrl();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    sourceName = "";
                }
            } else {
                sourceName = "";
            }
            List<String> urls = JSON.parseArray(extraInfo, String.class);
            if (urls != null) {
                for (String url : urls) {
                    String replaced = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Unlike logLoadStart, the raw secondPrice goes in undivided: 250000 is
                    // inserted as "250000", not 2.5.
                    String secondPriceText = String.valueOf(secondPrice);
                    String noticeUrl = replaced.replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), secondPriceText)
                            .replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), sourceName);
                    AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(secondPrice)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                    ((JsonVolleyRequester) JsonVolleyRequester.create(AppCore.getApp()).setUrl(noticeUrl)
                            .setListener(response -> logRequestSuccess(response))
                            .setErrorListener(error -> logBidError(error)).build2()).send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one GET to each URL in the sourceTag JSON array exactly as given, without
     * substitutions; requires a non-null sourceTag and an available loader.
     */
    @Override
    public void reportSecondPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (sourceTag != null && isAvailable()) {
            List<String> urls = JSON.parseArray(sourceTag, String.class);
            if (urls != null) {
                for (String url : urls) {
                    ((JsonVolleyRequester) JsonVolleyRequester.create(AppCore.getApp()).setUrl(url)
                            .setListener(response -> logLoadedAd(response))
                            .setErrorListener(error -> logPreloadError(error)).build2()).send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts requestAd to the main thread so failure handling runs there whatever thread reports
     * it. The method is final, so subclasses cannot reroute failures.
     */
    public final void postAdRequest(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> requestAd(code, message));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the ad request for the SDK: one ad, deep links on, orientation 1 and the user
     * account. Image size is in screen pixels and express size in dp; for example 1080x2340 px at
     * density 3 gives 360x780 dp. applyPrimeRit, render control and the bid markup are added
     * before any splash override.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(getAdId()).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(appScreenWidth, appScreenHeight);
        float screenWidth = appScreenWidth;
        float screenWidthDp = SizeUtils.px2dp(screenWidth);
        float screenHeight = appScreenHeight;
        AdSlot.Builder slotBuilder = builder.setExpressViewAcceptedSize(screenWidthDp, SizeUtils.px2dp(screenHeight))
                .setUserID(AppCore.getAccount()).setMediaExtra(getMediaExtra()).setOrientation(1);
        applyPrimeRit(slotBuilder);
        if (supportRenderControl) {
            slotBuilder.supportRenderControl();
        }
        // The bid markup is attached only when present, so a slot built before any bid response
        // carries no bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            slotBuilder.withBid(adMarkup);
        }
        // For splash ads a laid-out container overrides both sizes; for example a 1080x1920
        // container at density 3 gives image 1080x1920 and express 360x640. A null container keeps
        // the screen sizes set above.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdSlotState container = this.slotState;
            if (container != null) {
                ViewGroup viewGroup = container.getContainer();
                if (viewGroup != null) {
                    int width = viewGroup.getWidth();
                    int height = viewGroup.getHeight();
                    // a splash container that is not laid out yet falls back to the screen size
                    if (width > 0 && height > 0) {
                        slotBuilder.setImageAcceptedSize(width, height);
                        slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        slotBuilder.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                        slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth),
                                SizeUtils.px2dp(screenHeight));
                    }
                }
            }
        }
        AdSlot slot = slotBuilder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Reads two entries from an extra map supplied by the ad source and logs both. Each is stored
     * in AdInfoHelper as name or description only if it is a String; a null map does nothing.
     */
    public void reportExtraMap(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object sourceName = map.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Object tagline = map.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AppLog.debugChunkedShort(logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sourceName);
            AppLog.debugChunkedShort(logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tagline);
            if (sourceName instanceof String) {
                AdInfoHelper.setName((String) sourceName);
            }
            if (tagline instanceof String) {
                AdInfoHelper.setDescription((String) tagline);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When splash is enabled in AdConfigManager, sets the slot's prime rit to positionId and its
     * load sequence to index; otherwise only logs the ad id and leaves the builder unchanged.
     */
    public void applyPrimeRit(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isSplashEnabled()) {
            AppLog.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            builder.setPrimeRit(positionId).setAdloadSeq(index);
        } else {
            AppLog.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always null here; subclasses override it to expose their SDK ad object for logLoaderFields.
     */
    public Object getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always true in this class, so bidding ads are reported as cacheable unless a subclass
     * overrides this.
     */
    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Position id sent with the bid request; null or empty makes startLoad fail with code 504.
     */
    public abstract String getPosId();


    /**
     * Always true here, so caching stays on for every bidding loader unless a subclass overrides
     * this.
     */
    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
