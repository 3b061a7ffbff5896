/*
 * Adapts the SDK's UnifiedInterstitialAD full-screen ad to the base adapter's load, bid-notify,
 * show and release flow. reportFirstLoader builds the ad with a listener, applies the mute option
 * and starts the load. The SDK's callbacks then report price and extra info, set hasAd, and
 * forward load, exposure, click, video-finish and close events to adListener. The interstitialAd
 * field is shared by every method and stays null until a load starts, so the null checks in
 * onAdReady, onPriceReady, show and release turn those calls into no-ops before then. Bid outcomes
 * go back through onAdReady as a win with secondPrice or through onPriceReady as a loss, and
 * getReflectTarget reads a JSONObject out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通插屏广告适配器实现类
 */
public class InterstitialAdAdapter extends BaseRewardVideoAdapter {

    /**
     * 广点通插屏广告对象
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Forwards every argument unchanged to the base adapter; no SDK ad object exists until
     * reportFirstLoader runs.
     */
    public InterstitialAdAdapter(Context ctx, AbstractUrlHandler tool, PositionConfigBean.PositionConfigItem posConf, AdListener listener, AdSlotState state, String adSourceMsg) {
        super(ctx, tool, posConf, listener, state, adSourceMsg);
    }

    /**
     * 加载广点通插屏广告
     */
    @Override
    public void reportFirstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // 检查是否有有效的Activity用于广告展示
        if (getActivity() == null) {
            // Without an Activity the SDK ad cannot be constructed, so the load fails at once. The
            // message is logged, any ad object left from an earlier load is destroyed through
            // release, and the same message becomes the fail reason.
            String error = IiIIii.iIiil1(new byte[]{}, new byte[]{});
            AppLog.info(logTag, error);
            // 释放资源
            release();

            // 记录错误信息
            setFailReason(error);
            // 判断全局控制是否要显示toast类型错误信息
            if (AppCore.isDebug()) {
                // The toast appears only when AppCore.isDebug() returns true; otherwise the
                // failure is recorded without any visible message.
                Toast.makeText(this.context, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getName() + " " + error, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718465L) {
                System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            // Returning here skips listener setup and loadFullScreenAD, so no SDK callback arrives
            // for this attempt and the failure is left in the fail reason.
            return;
        }

        // 初始化广点通插屏广告监听器
        UnifiedInterstitialADListener interstitialAdListener = new UnifiedInterstitialADListener() {
            // Runs when the SDK has an ad. Price and extra info are read from the loaded ad and
            // reported before hasAd is set and onAdLoaded fires, so both are already recorded when
            // adListener is told.
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                // The listener reaches the ad through the enclosing interstitialAd field rather
                // than a callback argument, so that field must already be assigned when this
                // callback fires; it is assigned in reportFirstLoader before loadFullScreenAD is
                // called.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtraMap(interstitialAd.getExtraInfo());
                hasAd = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after a successful receive, so video events
                // are observed only for an ad that loaded. Of its callbacks, only onVideoComplete
                // forwards anything to adListener; the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The long passed by the SDK is appended to the log text as it arrives.
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1710904718464L) {
                            System.out.println(l1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        // Video completion maps to onVideoFinish on the adapter's listener.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Error detail is appended only when adError is non-null; a null error
                        // logs the fixed prefix followed by an empty string.
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + (adError != null ? IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1710904718464L) {
                            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1710904718464L) {
                    System.out.println(l1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Only logged; onAdLoaded is sent from onADReceive, not from caching.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path of a started load: a tracking call is sent, the ad object is destroyed
            // through release, and the fail reason is set. adListener is not called here, so the
            // failure reaches callers through the fail reason.
            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                sendTrackingUrl("", 0, 3);
                AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // 释放当前插屏广告对象
                release();
                // Example: error code 5004 with message "no fill" gives a reason of "5004", then
                // the fixed text from iIiil1, then "no fill".
                setFailReason(error.getErrorCode() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Only logged; exposure, not opening, is what triggers onAdShown.
            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is forwarded as onAdShown, which is the adapter's signal that the ad was
            // displayed.
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks are forwarded once per SDK callback with no de-duplication.
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app produces no log and no listener call.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Close is forwarded as two calls in fixed order, onAdDismissed then onAdClosed; the
            // ad object is not released here.
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdDismissed();
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and render failure are both ignored, so a render failure neither sets
            // a fail reason nor releases the ad.
            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718464L) {
                    System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        };

        // getActivity() is read again after the null check above, and the new ad is bound to this
        // Activity.
        Activity activity = getActivity();
        // A null or empty adId field selects the three-argument constructor. Otherwise adId goes
        // in as the token argument of the five-argument constructor, with null in the fourth slot.
        // getAdId() supplies the placement id in both cases.
        if (TextUtils.isEmpty(adId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, getAdId(), interstitialAdListener);
        } else {
            // 使用广告token加载插屏广告
            interstitialAd = new UnifiedInterstitialAD(activity, getAdId(), interstitialAdListener, null, adId);
        }
        // 应用广告视频相关配置
        applyVideoOption();
        // applyVideoOption must run after interstitialAd is assigned, because it does nothing
        // while the field is null. It must also run before this call so the mute settings are set
        // before the request starts.
        interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞价成功通知
     */
    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends the win with the base adapter's secondPrice; before any load interstitialAd is
        // null and nothing is sent.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(secondPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告视频播放相关配置，设置视频是否静音；soundMode为0时不设置
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Example: muteMode 1 gives muted true for both autoplay and the detail page. Muted 2,
            // or any other nonzero value, gives false for both. Muted 0 skips setVideoOption and
            // leaves the SDK defaults.
            int muteMode = this.muteMode;
            if (muteMode != 0) {
                boolean muted = muteMode == 1;
                // 构建视频配置对象，设置静音相关参数并应用到广告对象
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广点通插屏广告的附加信息
     * @return 广告附加信息对象
     */
    @Override
    public Object getReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getAdInfoJson, so any reflection failure there propagates to the caller as
        // the declared Throwable.
        JSONObject object = getAdInfoJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * 销毁广点通插屏广告，释放资源
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class releases first, then the SDK ad is destroyed; interstitialAd keeps its
        // reference after destroy().
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广点通插屏广告
     * @param activity 用于展示广告的Activity对象
     */
    @Override
    public void show(Activity activity, int type) {
        // super.show runs before the SDK call. If no load has created interstitialAd, only the
        // base class's show takes effect.
        super.show(activity, type);
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 固定返回true
     */
    @Override
    public boolean isCacheable() {
        // The result is constant and does not depend on hasAd or interstitialAd.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取广点通广告类型，这里返回激励视频类型
     * @return AdSourceType 激励视频广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The reported source type is REWARD_VIDEO, matching the BaseRewardVideoAdapter base
        // class.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 上报竞价失败通知
     *
     * @param adResponse 传递给sdk的标识
     * @param price      传递给sdk的价格
     */
    @Override
    public void onPriceReady(String adResponse, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            // The loss is logged with source name, placement id, adResponse and price.
            // sendLossNotification then receives price, the constant 1 and adResponse. Nothing is
            // logged or sent when no ad object exists.
            AppLog.debugChunkedShort(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getSourceName() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getAdId() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adResponse + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + price);
            interstitialAd.sendLossNotification(price, 1, adResponse);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取广点通广告对象中的附加信息（JSON格式）
     * @return 广告附加信息JSONObject对象
     * @throws Throwable 可能抛出的异常
     */
    public JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks five fields by reflection. The first is read on the class two levels above
        // interstitialAd's runtime class, the next three on each value's own class, and the last
        // on the superclass of the fourth value's class; every field name comes from an iIiil1
        // call.
        Object obj1 = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        // Each step calls getClass() on the previous value, so a null interstitialAd or a null
        // value anywhere in the chain throws NullPointerException; a load must have created the ad
        // first.
        Object obj2 = ReflectionUtils.getFieldValue(obj1, obj1.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object obj3 = ReflectionUtils.getFieldValue(obj2, obj2.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        Object obj4 = ReflectionUtils.getFieldValue(obj3, obj3.getClass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so a field holding another type throws
        // ClassCastException, while a null field value is returned as null.
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(obj4, obj4.getClass().getSuperclass(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * @return 固定返回true
     */
    @Override
    public boolean isReady() {
        // Returns true without checking hasAd, so callers get true even before onADReceive has run
        // or after onNoAD.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718465L) {
            System.out.println(l + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
