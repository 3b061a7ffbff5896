/*
 * Adapts a native express ad from the com.qq.e ad SDK to the shared reward-video adapter base.
 * reportFirstLoader builds the SDK listener, sizes the ad to the slot container and requests one
 * ad. The loaded view is kept in expressAdView, and every later call works on it. show renders
 * that view inside a new centered FrameLayout in the slot container and hands a destroy callback
 * to the remove helper. Bid results go back to the SDK through reportPrice on load, a win notice
 * in onAdReady and a loss notice in onPriceReady.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAd extends BaseRewardVideoAdapter {

	/**
	 * Set only when a load succeeds, so it stays null until then; onAdReady, show and onPriceReady
	 * do nothing while it is null.
	 */
	private NativeExpressADView expressAdView;

	public GdtNativeExpressAd(Context context, AbstractUrlHandler stepItem, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, AdSlotState slotState, String viewId) {
		super(context, stepItem, positionConfigItem, listener, slotState, viewId);
	}

	@Override
	public void reportFirstLoader() {
		NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
			@Override
			public void onADLoaded(List<NativeExpressADView> adList) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (adList != null && !adList.isEmpty()) {
					// Only the first view is kept, which matches loadAD(1) asking for a single ad.
					expressAdView = adList.get(0);
					// 竞价广告回传价格
					AdData adData = expressAdView.getBoundData();
					// The price is reported only when the SDK returns bound data; hasAd and the
					// loaded callback follow either way.
					if (adData != null) {
						reportPrice(adData.getECPM(), adData.getECPMLevel());
					}
					handleExtraMap(expressAdView.getExtraInfo());
					hasAd = true;
					if (GdtNativeExpressAd.this.adListener != null) {
						GdtNativeExpressAd.this.adListener.onAdLoaded();
					}
				} else {
					// A null or empty list counts as a failed load, the same as onNoAD.
					notifyFailed();
				}
			}

			@Override
			public void onRenderSuccess(NativeExpressADView view) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onRenderFail(NativeExpressADView view) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onADExposure(NativeExpressADView nativeExpressADView) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (GdtNativeExpressAd.this.adListener != null) {
					GdtNativeExpressAd.this.adListener.onAdShown();
				}
			}

			@Override
			public void onADClicked(NativeExpressADView view) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (GdtNativeExpressAd.this.adListener != null) {
					GdtNativeExpressAd.this.adListener.onAdClicked();
				}
			}

			@Override
			public void onADClosed(NativeExpressADView view) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (GdtNativeExpressAd.this.adListener != null) {
					GdtNativeExpressAd.this.adListener.onAdClosed();
				}
			}

			@Override
			public void onADLeftApplication(NativeExpressADView view) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onNoAD(AdError error) {
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
				sendTrackingUrl("", 0, 3);
				notifyFailed();
				// The reason text joins the SDK error code, a decoded separator and the SDK
				// message.
				setFailReason(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
			}
		};
		// This fallback width in dp is used when there is no container, or when the container has
		// no width left after padding, such as before layout.
		int expressViewWidth = 320;
		// Prefers the current activity and falls back to the constructor's context.
		Context referContext = getActivity();
		if (referContext == null) {
			referContext = context;
		}
		if (slotState != null && slotState.getContainer() != null) {
			ViewGroup containerView = slotState.getContainer();
			int containerWidth = containerView.getWidth();
			int paddingLeft = containerView.getPaddingLeft();
			int paddingRight = containerView.getPaddingRight();
			// Example: a 1080 px container with 30 px padding on each side leaves 1020 px, which
			// px2dp turns into 340 dp at a density of 3.
			int realWidth = containerWidth - paddingLeft - paddingRight;
			if (realWidth > 0) {
				expressViewWidth = SizeUtils.px2dp(realWidth);
			}
		}
		NativeExpressAD nad;
		// The adId field is passed as an extra constructor argument only when it is non-empty.
		// Height -2 is the SDK's auto-height value, so only the width is fixed.
		if (TextUtils.isEmpty(adId)) {
			nad = new NativeExpressAD(referContext, new ADSize(expressViewWidth, -2), getAdId(), adListener);
		} else {
			nad = new NativeExpressAD(referContext, new ADSize(expressViewWidth, -2), getAdId(), adListener, adId);
		}
		// Video creatives are set to play muted.
		nad.setVideoOption(new VideoOption.Builder()
				.setAutoPlayPolicy(0)
				.setAutoPlayMuted(true)
				.build());
		nad.loadAD(1);
	}

	private void destroyExpressAdView() {
		if (expressAdView != null) {
			expressAdView.destroy();
		}
	}

	@Override
	public void onAdReady() {
		if (expressAdView != null) {
			// Sends the win notice with the stored second price.
			expressAdView.sendWinNotification(secondPrice);
		}
	}

	@Override
	public Object getReflectTarget() throws Throwable {
		return extractAdJson();
	}

	@Override
	public void show(Activity activity, int type) {
        super.show(activity, type);
		// A view that already has a parent is not added again, because Android throws
		// IllegalStateException when a view with a parent is added to another one.
		if (expressAdView != null && expressAdView.getParent() == null && slotState != null) {
			ViewGroup container = slotState.getContainer();
			if (container != null) {
				// render is called before the view is attached, and the view is then added into a
				// wrapper that spans the container's width and is centered.
				expressAdView.render();
				FrameLayout frameLayout = new FrameLayout(activity);
				FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				flp.gravity = Gravity.CENTER;
				container.addView(frameLayout, flp);
				FrameLayout.LayoutParams adFlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				adFlp.gravity = Gravity.CENTER;
				frameLayout.addView(expressAdView, adFlp);
				// The helper gets the wrapper, the ad view and a callback that destroys the ad
				// view.
				ViewRemoveHelper.attachRemoveListener(frameLayout, expressAdView, () -> destroyExpressAdView());
			}
		}
	}

	// Reads the ad's raw JSON through private fields of the SDK's view objects.
	public JSONObject extractAdJson() throws Throwable {
		// Walks three levels of private fields, each read by a decoded name. The last two reads
		// look up the field on the superclass of the runtime object, and the final value is cast
		// to JSONObject.
		Object expressRenderData = ReflectionUtils.getFieldValue(expressAdView, expressAdView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		Object interactionAdData = ReflectionUtils.getFieldValue(expressRenderData, expressRenderData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		Object gdtAdDataV2 = ReflectionUtils.getFieldValue(interactionAdData, interactionAdData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		return (JSONObject) ReflectionUtils.getFieldValue(gdtAdDataV2, gdtAdDataV2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public boolean isCacheable() {
		// Marks the loaded ad as one that can be cached.
		return true;
	}

	@Override
	public void onPriceReady(String winner, int price) {
		if (expressAdView != null) {
			AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
			// Reports the loss with the winning price, reason code 1 and the winner's name.
			expressAdView.sendLossNotification(price, 1, winner);
		}
	}
}
