/*
 * Handles the server reply to the order request sent by InnerBuyManager.startPurchase. It persists
 * the returned expiry through the manager, decrypts the payment data, and starts payment through
 * AliPayService for pay type 1 or ActivityRouteA.startAuth for pay type 2. The callback it passes
 * is bound to the returned order id. The caller's callbacks kept here are completed later by
 * OrderPayCallback or ActivityPayCallback, or here directly on a null reply or a decryption
 * failure.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import org.json.JSONObject;

public class OrderPayListener implements Response.Listener{

    /**
     * All fields are fixed at construction. The pay callbacks reach the caller and the manager
     * only through this object.
     */
    public final InnerBuyManager manager;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final ResultCallback successCallback;
    public final Activity activity;

    public OrderPayListener(InnerBuyManager manager, ErrorCallback errorCallback, int payType, ResultCallback successCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        // The Volley response is cast to JSONObject, so a reply of any other type throws
        // ClassCastException here.
        parseResponse((JSONObject) response);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718610L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void parseResponse(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // A null reply fails with -1 and starts no payment.
        if (jsonObject == null) {
            this.errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904718610L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String encryptedPayInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expiry is persisted before decrypting, so it is stored even when no payment starts.
        InnerBuyManager.storeExpireTime(this.manager, expireTime);
        try {
            String payInfo = CodecUtils.decrypt(encryptedPayInfo);
            // Only 1 and 2 start a payment. startPurchase maps 0 to 1 and rejects other values
            // before building this listener. The 1 branch uses the manager's Application, and the
            // 2 branch uses the Activity given to startPurchase.
            if (this.payType == 1) {
                ModuleRegistry.getInstance(AliPayService.class).pay(InnerBuyManager.getApplication(this.manager), payInfo, new OrderPayCallback(this, orderId));
            } else if (this.payType == 2) {
                ModuleRegistry.getInstance(ActivityRouteA.class).startAuth(this.activity, payInfo, orderId, new ActivityPayCallback(this, orderId));
            }
        } catch (Exception e) {
            // Any failure while decrypting or starting the payment is logged and reported to the
            // caller as error -1.
            AdDiagnostics.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718610L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
