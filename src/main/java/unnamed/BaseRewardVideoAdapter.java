/*
 * Drives one reward-video ad slot on the GDT SDK, from choosing a load path to building the SDK ad
 * object and reporting prices and tracking URLs. The constructor reads the bid mode once and
 * caches an Activity; startLoad then either runs a server-to-server bid request or reports the
 * first loader straight away. Bid responses and failures are posted to the main thread before they
 * touch adapter state, and a failure always ends in notifyFailed, setFailReason and a loss
 * tracking call. The tracking URLs in extraInfo and sourceTag are filled in by macro replacement
 * only while the slot is bidding and bidMode is 1. When bidding is not supported, the loader-ready
 * hooks forward to the abstract onPriceReady and onAdReady.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告适配器基类
 */
public abstract class BaseRewardVideoAdapter extends BaseAdLoader {
    /**
     * Placeholder that sendTrackingUrl replaces with the win price and reportSecondPrice replaces
     * with the second price; either becomes an empty string when the price is zero.
     */
    private static final String countMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder that sendTrackingUrl replaces with its priceRes argument, such as the hashed
     * device id in reportFirstPrice or an empty string on bid failure.
     */
    private static final String valueMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Placeholder that sendTrackingUrl replaces with the decimal form of displayCount, for example
     * "1" from reportFirstPrice and "4" from the bid failure path.
     */
    private static final String typeMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the Activity only weakly, so the adapter alone does not keep it reachable; getActivity
     * fills it again when it is empty or cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * 竞价模式
     */
    public final int bidMode;

    /**
     * 构造适配器
     *
     * @param context         上下文
     * @param urlHandler      url处理器
     * @param positionItem    位置项
     * @param listener        监听器
     * @param state           广告位状态
     * @param gdtSdkPluginTag 标记
     */
    public BaseRewardVideoAdapter(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionItem, AdListener listener, AdSlotState state, String gdtSdkPluginTag) {
        super(context, urlHandler, positionItem, listener, state, gdtSdkPluginTag);
        // Read once here and never refreshed, so this adapter keeps the same mode for its
        // lifetime. The value 1 selects server-to-server bidding in startLoad, sendTrackingUrl,
        // reportSecondPrice, reportPrice and isBiddingSupported.
        bidMode = AdConfigManager.getInstance().getBidType();
        // Fills activityRef early, so later calls usually find a cached Activity and skip the
        // lookup.
        getActivity();
    }
    /**
     * Resolves the Activity in order: the cached weak reference, then the Activity behind the
     * stored context, then the current top Activity. It may return null when none of these yields
     * one.
     */
    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        Activity activity;
        // Also true when an earlier lookup stored a reference to null, so a failed lookup is
        // retried on the next call instead of being cached for good.
        if (activityRef == null || activityRef.get() == null) {
            activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                // Falls back to the top Activity when the context is not backed by one, for
                // example an application context.
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        // Reads back through the reference, so the cached and the freshly resolved cases return
        // the same way.
        activity = activityRef.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Elapsed milliseconds are printed with a suffix only when they exceed this fixed
        // threshold. The same measure-and-print block wraps the methods below and never changes
        // their results.
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * 获取自定义id
     *
     * @return {@link String }
     */
    public String getCustomId() {
        long startTime = System.currentTimeMillis();
        // Assumes the source is a GdtSdkPlugin; any other source type throws ClassCastException
        // here. The returned app id is the first argument of the server-to-server bid request.
        String result = ((GdtSdkPlugin) getSource()).getAppId();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 非竞价模式下第二个加载器就绪时调用
     */
    public abstract void onAdReady();

    /**
     * 非竞价模式下第一个加载器就绪时调用
     */
    public abstract void onPriceReady(String category, int needUpdate);
    /**
     * Delegates to AdSourceResolver, which is given this adapter and decides the type from it.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceResolver.resolveSourceType(this);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    @Override
    public AdDataCallback wrapLoadListener(AdDataCallback callback) {
        long startTime = System.currentTimeMillis();
        // Builds a new wrapper around the given callback on each call; nothing is cached between
        // calls.
        TextViewWrapper wrapper = new TextViewWrapper(callback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }
    /**
     * Returns true on every call, unlike isBiddingSupported, whose result depends on bidMode.
     */
    public boolean isSupportBidding() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 处理响应json
     */
    @Override
    public void logLoaderFields() {
        // Builds a small JSON object from the loader's response data and pushes its fields into
        // AdInfoHelper. Every error is caught, so the method never throws.
        long startTime = System.currentTimeMillis();

        // Stays null when there is no target or when a failure happens before the object is
        // created; the finally block then pushes nothing.
        JSONObject gdtExtra = null;
        try {
            // The target must be a JSONObject. Any other type throws ClassCastException, which the
            // Throwable catch absorbs.
            Object extraData = getReflectTarget();
            if (extraData != null) {
                JSONObject extraJson = (JSONObject) extraData;
                gdtExtra = new JSONObject();
                // optString with a null fallback returns null for missing keys, and putting a null
                // value leaves the key absent, so a missing field later reads back as null in the
                // finally block.
                gdtExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                gdtExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                gdtExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                // The nested object arrives as a string and is parsed here. A missing key parses
                // the default instead. Malformed text throws JSONException after the three fields
                // above were already copied, so the finally block still pushes those three and
                // null for the nested ones.
                JSONObject extendInfoJson = new JSONObject(extraJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                gdtExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , extendInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                gdtExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , extendInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})
                                , null));
            }
            // The collected fields are logged only in debug builds.
            if (AppCore.isDebug()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (gdtExtra != null ? gdtExtra.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            // Failures are printed and logged and then dropped; callers get no signal that
            // extraction failed.
            e.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs after success and after a partial failure alike. Each of the five setters gets
            // the stored value or null when that key was never put.
            if (gdtExtra != null) {
                AdInfoHelper.setTitle(gdtExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setId(gdtExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setUrl(gdtExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setPrice(gdtExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setName(gdtExtra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        // True only for bidMode 1. The loader-ready hooks use it to decide whether to forward to
        // onPriceReady and onAdReady.
        boolean result = bidMode == 1;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    @Override
    public NativeAdTemplate wrapAdCallback(NativeAdTemplate wrappedAdView) {
        long startTime = System.currentTimeMillis();
        // Wraps the given view in a new NativeAdWrapper on each call.
        NativeAdWrapper wrapper = new NativeAdWrapper(wrappedAdView);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }
    /**
     * 处理额外参数
     *
     * @param extraMap 额外参数
     */

    public void handleExtraMap(Map<String, Object> extraMap) {
        long startTime = System.currentTimeMillis();
        // A null map is ignored. Only a String value under the key is stored; a missing key or a
        // value of any other type leaves AdInfoHelper unchanged.
        if (extraMap != null) {
            Object tokenObj = extraMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tokenObj instanceof String) {
                AdInfoHelper.setExtraInfo((String) tokenObj);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Three paths: bidding state with bidMode 1 runs the server-to-server request; bidding
        // with any other mode, and any non-bidding state, both clear adId and price and report the
        // first loader.
        if (getAdType() == AdState.STATE_BIDDING) {
            if (bidMode == 1) {
                // The buyer id is produced by the GDT SDK from an empty parameter map and is
                // required for the bid request.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<String, String>());
                if (TextUtils.isEmpty(buyerId)) {
                    // The reason is set before notifyFailed, so anything reacting to the failure
                    // can read it. The return skips the bid request entirely.
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyFailed();

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    long threshold = 1710904718458L + 0x1L;
                    if (duration > threshold) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Sends the app id, position id, buyer id and session id; the callback below
                // handles both the answer and a transport failure.
                GdtBiddingRequester.getInstance().requestBid(getCustomId(), positionId, buyerId, getAdPosConfig().getSessionId(), new ResultCallback() {
                    // Uses only the first bid of the first seat. Any path that does not end in
                    // runPriceNotify reports a failure with a code and a message.
                    private void processResponse(GDTS2SBiddingBean.Resp response) {
                        long startTime = System.currentTimeMillis();
                        String token = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                        // An empty seat list or an empty bid list falls through to the default
                        // failure with code 512.
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bidItem = bidList.get(0);
                                if (String.valueOf(bidItem.getPrice()) != null) {
                                    try {
                                        // The bid price is in cents and becomes a unit price, so
                                        // 1250 turns into 12.5.
                                        double priceValue = bidItem.getPrice() / 100.0;
                                        String nurl = bidItem.getNurl();
                                        String lurl = bidItem.getLurl();
                                        // Passes the token, the unit price and both notice URLs to
                                        // initAdInfo on this adapter.
                                        runPriceNotify(BaseRewardVideoAdapter.this, token, priceValue, nurl, lurl);
                                    } catch (Exception e) {
                                        String errorCode = String.valueOf(512);
                                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

                                        // A non-empty reason code from the response replaces 512.
                                        // If it equals one of the fixed codes, its matching text
                                        // is appended to the base message; any other code keeps
                                        // the base message alone.
                                        if (!TextUtils.isEmpty(response.getNbr())) {
                                            errorCode = response.getNbr();
                                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                            }
                                        }
                                        // Failure handling is posted to the main thread rather
                                        // than run inline.
                                        postFailure(errorCode, errorMessage);

                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        long threshold = 1710904718458L;
                                        if (duration > threshold) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    }

                                    long endTime = System.currentTimeMillis();
                                    long duration = endTime - startTime;
                                    long threshold = 1710904718458L;
                                    if (duration > threshold) {
                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Success path: initAdInfo was called, so no failure is
                                    // posted.
                                    return;
                                }
                            }
                        }
                        // No bid was found: the default code 512 applies unless the response
                        // supplies its own reason code.
                        String errorCode = String.valueOf(512);
                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Same mapping from reason code to message text as in the catch block
                        // above; an unknown code keeps only the base message.
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            errorCode = response.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Posts the failure to the main thread; handleFailure runs there.
                        postFailure(errorCode, errorMessage);

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        long threshold = 1710904718458L;
                        if (duration > threshold) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves processResponse onto the main thread, so the adapter state it touches
                    // and the listener calls that follow it run there.
                    public void postResponse(GDTS2SBiddingBean.Resp response) {
                        long startTime = System.currentTimeMillis();
                        ThreadHelper.postToMain(() -> processResponse(response));
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        long threshold = 1710904718458L;
                        if (duration > threshold) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onSuccess(Object data) {
                        long startTime = System.currentTimeMillis();
                        postResponse((GDTS2SBiddingBean.Resp) data);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        long threshold = 1710904718458L;
                        if (duration > threshold) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onFailure(String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        postFailure(String.valueOf(510), errorMessage);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        long threshold = 1710904718458L;
                        if (duration > threshold) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Every failure path in this callback goes through this method, so
                    // handleFailure always runs on the main thread.
                    private void postFailure(String errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        ThreadHelper.postToMain(() -> handleFailure(errorCode, errorMessage));
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        long threshold = 1710904718458L;
                        if (duration > threshold) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Marks the load failed, then records the reason as the code, a separator and
                    // the message, for example 510 followed by the request error text.
                    private void handleFailure(String errorCode, String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        runVoid(BaseRewardVideoAdapter.this);
                        runWithMessage(BaseRewardVideoAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        // Sends the loss tracking URL with an empty value, win price 0 (so the
                        // count macro becomes an empty string) and type 4.
                        sendTrackingUrl("", 0, 4);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        long threshold = 1710904718458L;
                        if (duration > threshold) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Bidding is not used, so any earlier bid result is cleared before the first
                // loader is reported.
                adId = null;
                price = null;
                reportFirstLoader();
            }
        } else {
            // Same reset for a slot that is not in the bidding state.
            adId = null;
            price = null;
            reportFirstLoader();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 上报第一个价格
     */
    @Override
    public void reportFirstPrice() {
        long startTime = System.currentTimeMillis();
        // The device id is hashed before being used as the value macro in the tracking URL.
        String md5Id = HashUtils2.hashString(AppInfoUtils.getDeviceId(AppCore.getApp()));
        // Reports firstPrice with type 1. With a firstPrice of 0 the count macro becomes an empty
        // string.
        sendTrackingUrl(md5Id, firstPrice, 1);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 替换宏后发送跟踪网址
     *
     * @param priceRes     替换值
     * @param winPrice     价格
     * @param displayCount 类型
     */
    public void sendTrackingUrl(String priceRes, int winPrice, int displayCount) {
        long startTime = System.currentTimeMillis();
        // Does nothing unless a tracking URL exists, the slot is bidding and bidMode is 1.
        if (extraInfo != null && getAdType() == AdState.STATE_BIDDING && bidMode == 1) {
            // Zero means no price and becomes an empty string; a win price of 850 becomes "850".
            String winPriceValue = winPrice == 0 ? "" : String.valueOf(winPrice);
            // The substituted URL is stored back into extraInfo. After the first call the
            // placeholders are gone, so later calls resend the URL with the values of that first
            // call.
            extraInfo = extraInfo.replace(countMacro, winPriceValue).replace(valueMacro, priceRes).replace(typeMacro, String.valueOf(displayCount));
            // Logs the final URL before it is sent.
            AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extraInfo);
            ((JsonVolleyRequester) JsonVolleyRequester.create(AppCore.getApp())
                    .setUrl(this.extraInfo)
                    .setListener(response -> reportTrackedUrl(response))
                    .setErrorListener(error -> reportLoadError(error))
                    .build2())
                    .send();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks one of four SDK constructors from the mute setting and the metadata, then attaches
     * server-side verification options.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String metaData) {
        long startTime = System.currentTimeMillis();
        Boolean isMuted = null;
        // A muteMode of 0 leaves the flag null so the SDK default applies; 1 gives false and any
        // other value gives true.
        if (muteMode != 0) {
            isMuted = muteMode != 1;
        }
        RewardVideoAD rewardVideoAD;
        // With no metadata the flag is passed only when it was set. With metadata the flag is
        // always passed, and true is used when muteMode is 0.
        if (TextUtils.isEmpty(metaData)) {
            if (isMuted == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, isMuted);
            }
        } else {
            if (isMuted != null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, isMuted, metaData);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, true, metaData);
            }
        }
        // The account id and the media extra go into server-side verification, so a reward check
        // can match them to this user.
        ServerSideVerificationOptions.Builder optionsBuilder = new ServerSideVerificationOptions.Builder().setUserId(AppCore.getAccount()).setCustomData(getMediaExtra());
        rewardVideoAD.setServerSideVerificationOptions(optionsBuilder.build());

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }
    /**
     * 报告第二个加载器
     */
    @Override
    public void reportSecondPrice() {
        long startTime = System.currentTimeMillis();
        // Same guard as sendTrackingUrl but on sourceTag. Only the count placeholder is replaced
        // here, with secondPrice, or an empty string when it is 0; the result is stored back into
        // sourceTag.
        if (this.sourceTag != null && getAdType() == AdState.STATE_BIDDING && bidMode == 1) {
            String secondPriceValue = secondPrice == 0 ? "" : String.valueOf(secondPrice);
            this.sourceTag = this.sourceTag.replace(countMacro, secondPriceValue);
            ((JsonVolleyRequester) JsonVolleyRequester.create(AppCore.getApp())
                    .setUrl(this.sourceTag)
                    .setListener(url -> reportLoadUrl(url))
                    .setErrorListener(error -> reportVolleyError(error))
                    .build2())
                    .send();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 跟踪请求成功回调
     *
     * @param trackedResponse 跟踪响应
     */

    private void reportTrackedUrl(String trackedResponse) {
        // Success handler for sendTrackingUrl; the response body is ignored and only a fixed debug
        // line is logged.
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Error handler for the reportSecondPrice request; the error is not inspected.
     */
    private void reportVolleyError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告已加载的url
     *
     * @param loadedResponse 加载响应
     */
    private void reportLoadUrl(String loadedResponse) {
        // Success handler for the reportSecondPrice request; the response body is ignored.
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 报告加载错误
     *
     * @param volleyError 请求错误
     */

    private void reportLoadError(VolleyError volleyError) {
        // Error handler for sendTrackingUrl; only a fixed debug line is logged.
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告价格
     *
     * @param priceType 价格（分）
     * @param priceStr 价格字符串
     */
    public void reportPrice(int priceType, String priceStr) {
        // Price source depends on the mode. Bidding with bidMode 1 uses the stored bid price and
        // skips when it is null. Bidding in another mode treats priceType as cents, with -1
        // meaning none, so 300 becomes 3.0.
        long startTime = System.currentTimeMillis();
        if (getAdType() == AdState.STATE_BIDDING) {
            if (bidMode == 1) {
                if (price != null) {
                    setPrice(price);
                }
            } else {
                if (priceType != -1) {
                    double priceValue = priceType / 100.0;
                    setPrice(priceValue);
                }
            }
        } else {
            // In any non-bidding state the price comes from priceStr. Null or non-numeric text
            // throws inside the try and is dropped, leaving the price unchanged.
            try {
                double parsedPrice = Double.valueOf(priceStr);
                setPrice(parsedPrice);
            } catch (Exception e) {

            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public boolean isActivityAvailable() {
        long startTime = System.currentTimeMillis();
        // Calls getActivity, so checking availability can also fill the cached reference.
        boolean result = getActivity() != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * 第一个加载器就绪，非竞价模式下回调价格
     */
    @Override
    public void onFirstLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The base handling runs first, so isReady reflects this loader before the check below.
        super.onFirstLoaderReady(loader);
        if (isReady() && !isBiddingSupported()) {
            String sourceName = loader.getSourceName();
            // The category is one of two fixed labels, chosen by whether the loader's source name
            // equals one fixed name. A null source name throws NullPointerException here.
            String category = sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            // Passes firstPrice as the second argument of onPriceReady.
            onPriceReady(category, firstPrice);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onSecondLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The base handling runs first; onAdReady fires only when the slot is ready and bidding is
        // not supported.
        super.onSecondLoaderReady(loader);
        if (isReady() && !isBiddingSupported()) {
            onAdReady();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 广告状态
     */
    public interface AdState {
        /**
         * Slot states compared against getAdType; only STATE_BIDDING changes behaviour in the code
         * shown.
         */
        int STATE_NONE = -1;
        int STATE_INIT = 1;
        int STATE_PREPARE = 2;
        int STATE_LOADING = 3;
        int STATE_READY = 4;
        int STATE_BIDDING = 5;
    }

    public static void runPriceNotify(BaseRewardVideoAdapter adapter, String token, Double priceValue, String nurl, String lurl) {
        long startTime = System.currentTimeMillis();

        // Static helper that forwards the bid result to initAdInfo; the price is boxed to a Double
        // on the way in.
        adapter.initAdInfo(token, priceValue, nurl, lurl);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runWithMessage(BaseRewardVideoAdapter adapter, String errorMessage) {
        long startTime = System.currentTimeMillis();

        // Static helper that records the failure reason on the given adapter.
        adapter.setFailReason(errorMessage);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runVoid(BaseRewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();

        // Static helper that marks the given adapter's load as failed.
        adapter.notifyFailed();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知错误代码
     *
     * @param errorCode 错误代码
     * @param errorMsg       错误消息
     */
    public void notifyErrorCode(int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();

        // With no listener the error is dropped. An AdCallback gets both the code and the message
        // in an ItemInfo; any other listener gets only the message, so the code is lost.
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ItemInfo error = new ItemInfo(errorCode, errorMsg);
                ((AdCallback) adListener).onAdInfo(error);
            } else {
                adListener.onAdFailed(errorMsg);
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1710904718458L + 0x1L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
