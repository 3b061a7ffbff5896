/*
 * Relays the outcome of a login-style step for one order to the caller callbacks held by its
 * OrderPayListener, then reports the same outcome through InnerBuyManager.reportEvent.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class ActivityPayCallback implements LoginListener{

    public final OrderPayListener payListener;
    public final String orderNo;

    /**
     * One instance serves one order number, which is echoed back in the success result and in
     * every reported event.
     */
    public ActivityPayCallback(OrderPayListener payListener, String orderNo) {
        this.payListener = payListener;
        this.orderNo = orderNo;
    }

    /**
     * The caller's error callback gets an ApiError with the unchanged code and message before the
     * event is reported, so the caller is notified before the report runs.
     */
    @Override
    public void onFail(int code, String msg) {
        long startTime = System.currentTimeMillis();
        AdDiagnostics.logErrorCode(code, msg);
        this.payListener.errorCallback.onError(new ApiError(code, msg));
        InnerBuyManager.reportEvent(this.payListener.manager, this.orderNo, this.payListener.payType, code, msg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718610L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success carries no payload here, so the OrderResult holds only the order number, and the
     * event is reported with code 200 and an empty message.
     */
    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdDiagnostics.logEvent(this.orderNo);
        FunctionInnerBuy.OrderResult order = new FunctionInnerBuy.OrderResult();
        order.setOrderId(this.orderNo);
        this.payListener.successCallback.onSuccess(order);
        InnerBuyManager.reportEvent(this.payListener.manager, this.orderNo, this.payListener.payType, 200, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904718610L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
