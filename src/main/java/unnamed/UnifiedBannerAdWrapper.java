/*
 * Adapts the imported UnifiedBannerView SDK banner to the app's adapter base class.
 * reportFirstLoader builds the banner with a callback listener and starts loading. The listener
 * records price and extra info, then forwards receive, exposure, click and close events to
 * adListener, and reports the first load failure through notifyFailed and setFailReason. show
 * places the loaded view in the slot container and ties release to the view's removal, while
 * onAdReady and onPriceReady send win and loss notices for bidding. The static accessors let the
 * anonymous listener read and write the wrapper's fields, and getReflectTarget exposes the raw
 * response JSON reached by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAdWrapper extends BaseRewardVideoAdapter {
	/**
	 * Null until reportFirstLoader finds an activity; show, onPriceReady, onAdReady and release
	 * all check for null before use, but getBannerJsonData does not.
	 */
	private UnifiedBannerView bannerView;
	/**
	 * Set after the first onNoAD so that repeated no-ad callbacks report failure only once;
	 * nothing in this class resets it.
	 */
	private boolean errorHandled;

	public UnifiedBannerAdWrapper(Context context, AbstractUrlHandler urlHandler,
			PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState slotState,
			String source) {
		super(context, urlHandler, positionConfigItem, adListener, slotState, source);
	}

	/**
	 * This accessor and the other Guard/Listener accessors below all return the same adListener
	 * field, so each callback's null check on a guard also covers the listener call that follows
	 * it.
	 */
	public static AdListener getLoadGuard(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener getClickGuard(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener getLoadListener(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener getExposureGuard(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	/**
	 * Gives the listener access to the inherited logTag used for its log lines.
	 */
	public static String getLogTag(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		String logTag = wrapper.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return logTag;
	}

	public static UnifiedBannerView getBannerView(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		UnifiedBannerView bannerView = wrapper.bannerView;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return bannerView;
	}

	/**
	 * Returns the value just written, so the call can be used as an expression.
	 */
	public static boolean setErrorHandled(UnifiedBannerAdWrapper wrapper, boolean handled) {
		long currentTimeMillis = System.currentTimeMillis();
		wrapper.errorHandled = handled;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return handled;
	}

	public static AdListener getCloseGuard(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener getExposureListener(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener getCloseListener(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	/**
	 * Stores the message as the failure reason through the base class setFailReason.
	 */
	public static void reportErrorMessage(UnifiedBannerAdWrapper wrapper, String message) {
		long currentTimeMillis = System.currentTimeMillis();
		wrapper.setFailReason(message);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static boolean isErrorHandled(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean handled = wrapper.errorHandled;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return handled;
	}

	public static AdListener getClickListener(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener listener = wrapper.adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	/**
	 * Signals load failure through the base class notifyFailed.
	 */
	public static void onLoadFailed(UnifiedBannerAdWrapper wrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		wrapper.notifyFailed();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Without an activity the banner cannot be built, so the load is failed at once with a logged
	 * reason. In a debug build a toast also names the source. Otherwise a listener is created, the
	 * banner view is built with it, and loadAD starts the request whose outcome arrives through
	 * the listener callbacks.
	 */
	@Override
	public void reportFirstLoader() {
		long currentTimeMillis = System.currentTimeMillis();
		if (getActivity() == null) {
			String message = StringDecoder.decode(new byte[] {},
					new byte[] {});
			AppLog.info(this.logTag, message);
			this.notifyFailed();
			this.setFailReason(message);
			if (AppCore.isDebug()) {
				// A duration of 0 equals Toast.LENGTH_SHORT; the toast appears only when
				// AppCore.isDebug() is true.
				Toast.makeText(this.context,
						StringDecoder.decode(new byte[] {},
								new byte[] {}) + this.getSourceName() + " "
								+ message,
						0).show();
			}

		} else {
			// Every callback reaches the wrapper's state through the static accessors rather than
			// the fields directly.
			UnifiedBannerADListener listener = new UnifiedBannerADListener() {
				public void onADReceive() {
					long currentTimeMillis = System.currentTimeMillis();
					// Price (eCPM and its level) and extra info are recorded before onAdLoaded is
					// called, so listeners see them already set. bannerView is assigned before
					// loadAD is called, which these reads rely on.
					UnifiedBannerAdWrapper.this.reportPrice(UnifiedBannerAdWrapper.getBannerView(UnifiedBannerAdWrapper.this).getECPM(), UnifiedBannerAdWrapper.getBannerView(UnifiedBannerAdWrapper.this).getECPMLevel());
					UnifiedBannerAdWrapper.this.handleExtraMap(UnifiedBannerAdWrapper.getBannerView(UnifiedBannerAdWrapper.this).getExtraInfo());
					if (UnifiedBannerAdWrapper.getLoadGuard(UnifiedBannerAdWrapper.this) != null) {
						UnifiedBannerAdWrapper.getLoadListener(UnifiedBannerAdWrapper.this).onAdLoaded();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1710904718460L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}

				}

				// The error code is always logged, even when a failure has already been reported.
				public void onNoAD(AdError error) {
					long currentTimeMillis = System.currentTimeMillis();
					AppLog.info(UnifiedBannerAdWrapper.getLogTag(UnifiedBannerAdWrapper.this),
							StringDecoder.decode(new byte[] {},
									new byte[] {}) + error.getErrorCode());
					// Only the first no-ad callback sends the tracking call with an empty URL and
					// the arguments 0 and 3, marks the load failed, and stores a reason built as
					// error code, a separator and the error message. It then sets the flag so that
					// later calls only log.
					if (!UnifiedBannerAdWrapper.isErrorHandled(UnifiedBannerAdWrapper.this)) {
						UnifiedBannerAdWrapper.this.sendTrackingUrl("", 0, 3);
						UnifiedBannerAdWrapper.onLoadFailed(UnifiedBannerAdWrapper.this);
						UnifiedBannerAdWrapper.reportErrorMessage(UnifiedBannerAdWrapper.this,
								error.getErrorCode()
										+ StringDecoder.decode(new byte[] {},
												new byte[] {})
										+ error.getErrorMsg());
						UnifiedBannerAdWrapper.setErrorHandled(UnifiedBannerAdWrapper.this, true);
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1710904718460L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}

				}

				// Exposure is forwarded as onAdShown when a listener is present.
				public void onADExposure() {
					long currentTimeMillis = System.currentTimeMillis();
					if (UnifiedBannerAdWrapper.getExposureGuard(UnifiedBannerAdWrapper.this) != null) {
						UnifiedBannerAdWrapper.getExposureListener(UnifiedBannerAdWrapper.this).onAdShown();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1710904718460L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}

				}

				// Clicks are forwarded as onAdClicked when a listener is present.
				public void onADClicked() {
					long currentTimeMillis = System.currentTimeMillis();
					if (UnifiedBannerAdWrapper.getClickGuard(UnifiedBannerAdWrapper.this) != null) {
						UnifiedBannerAdWrapper.getClickListener(UnifiedBannerAdWrapper.this).onAdClicked();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1710904718460L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}

				}

				// Leaving the application triggers no action.
				public void onADLeftApplication() {
					long currentTimeMillis = System.currentTimeMillis();
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1710904718460L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
				}

				// Closing is forwarded as onAdClosed when a listener is present.
				public void onADClosed() {
					long currentTimeMillis = System.currentTimeMillis();
					if (UnifiedBannerAdWrapper.getCloseGuard(UnifiedBannerAdWrapper.this) != null) {
						UnifiedBannerAdWrapper.getCloseListener(UnifiedBannerAdWrapper.this).onAdClosed();
					}
					long elapsed = System.currentTimeMillis() - currentTimeMillis;
					if (elapsed > 1710904718460L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}

				}
			};
			Activity activity = this.getActivity();
			// When the adId field holds a value, it is passed as the constructor's last argument
			// next to getAdId() with a null in between. When it is empty or null, only getAdId()
			// and the listener are passed.
			if (TextUtils.isEmpty(this.adId)) {
				this.bannerView = new UnifiedBannerView(activity, this.getAdId(), listener);
			} else {
				this.bannerView = new UnifiedBannerView(activity, this.getAdId(), listener, null, this.adId);
			}

			// The refresh interval of 0 is set before loadAD, so it applies to this load.
			this.bannerView.setRefresh(0);
			this.bannerView.loadAD();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * super.show runs first. The view is then added only if it exists, the slot and its container
	 * exist, and the view has no parent. Android's addView throws for a child that already has a
	 * parent, so a repeated show is a no-op. The remove listener calls release when the view
	 * leaves the container.
	 */
	@Override
	public void show(Activity activity, int type) {
        super.show(activity, type);
		long currentTimeMillis = System.currentTimeMillis();
		if (this.bannerView != null && this.slotState != null && this.slotState.getContainer() != null
				&& this.bannerView.getParent() == null) {
			this.slotState.getContainer().addView(this.bannerView);
			ViewRemoveHelper.attachRemoveListener(this.slotState.getContainer(), this.bannerView,
					this::release);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	/**
	 * When another bidder wins, this logs the ad type, ad id, the winner's id and its price. It
	 * then sends a loss notification with that price, the reason argument 1 and the winner's id.
	 * Nothing is sent if no banner was built.
	 */
	@Override
	public void onPriceReady(String adnId, int price) {
		long currentTimeMillis = System.currentTimeMillis();
		if (this.bannerView != null) {
			AppLog.debugChunkedShort(this.logTag,
					StringDecoder.decode(new byte[] {},
							new byte[] {})
							+ this.getAdType()
							+ StringDecoder.decode(new byte[] {},
									new byte[] {})
							+ this.getAdId()
							+ StringDecoder.decode(new byte[] {},
									new byte[] {})
							+ adnId
							+ StringDecoder.decode(new byte[] {},
									new byte[] {})
							+ price);
			this.bannerView.sendLossNotification(price, 1, adnId);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	/**
	 * Banner results from this adapter may always be cached.
	 */
	@Override
	public boolean isCacheable() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return true;
	}

	/**
	 * When this ad is chosen, the win notification carries the inherited secondPrice value rather
	 * than this banner's own eCPM.
	 */
	@Override
	public void onAdReady() {
		long currentTimeMillis = System.currentTimeMillis();
		if (this.bannerView != null) {
			this.bannerView.sendWinNotification(this.secondPrice);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	/**
	 * Returns the JSON from getBannerJsonData; any reflection failure propagates to the caller.
	 */
	@Override
	public Object getReflectTarget() throws Throwable {
		long currentTimeMillis = System.currentTimeMillis();
		JSONObject json = this.getBannerJsonData();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return json;
	}

	// Walks the SDK's internal object chain by reflection down to the raw response JSON.
	public JSONObject getBannerJsonData() throws Throwable {
		long currentTimeMillis = System.currentTimeMillis();
		// Each step reads one named field from the previous object. The class searched is the
		// runtime class, its superclass or its grandparent, as each call passes. This requires
		// bannerView to be non-null, or getClass throws NullPointerException. A null anywhere in
		// the chain throws the same way on the next getClass, and whatever getFieldValue throws
		// propagates as Throwable.
		Object delegate = ReflectionUtils.getFieldValue(this.bannerView, this.bannerView.getClass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object adImpl = ReflectionUtils.getFieldValue(delegate, delegate.getClass().getSuperclass().getSuperclass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object adData = ReflectionUtils.getFieldValue(adImpl, adImpl.getClass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object adModel = ReflectionUtils.getFieldValue(adData, adData.getClass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object adInfo = ReflectionUtils.getFieldValue(adModel, adModel.getClass().getSuperclass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object infoHolder = ReflectionUtils.getFieldValue(adInfo, adInfo.getClass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object dataHolder = ReflectionUtils.getFieldValue(infoHolder, infoHolder.getClass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object responseHolder = ReflectionUtils.getFieldValue(dataHolder, dataHolder.getClass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		Object response = ReflectionUtils.getFieldValue(responseHolder, responseHolder.getClass().getSuperclass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		// The final field is cast to JSONObject, so a value of another type throws
		// ClassCastException.
		JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(response, response.getClass().getSuperclass(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return json;
	}

	/**
	 * super.release runs before the view is destroyed. This method is also reached from the remove
	 * listener attached in show, and the null check covers a wrapper whose banner was never built.
	 */
	@Override
	public void release() {
		long currentTimeMillis = System.currentTimeMillis();
		super.release();
		AppLog.info(null,
				StringDecoder.decode(new byte[] {},
						new byte[] {}));
		if (this.bannerView != null) {
			this.bannerView.destroy();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

}
