/*
 * Wraps a purchase manager so that each purchase, product, order and user-id operation passes
 * straight through while its wall-clock duration is measured around the call. The delegate is only
 * created in setApplication, so that call must come first; any other method called before it
 * dereferences a null field. Each method reads the clock, calls the delegate with unchanged
 * arguments, reads the clock again, and prints the difference with a decoded suffix when it is
 * above a fixed constant. Results reach callers only through the delegate's callbacks, except
 * getUserId, which returns its value directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

// Forwards every in-app purchase call to InnerBuyManager and prints the elapsed time when it exceeds the threshold.
public final class InnerBuyTimingProxy extends BaseApplicationHolder implements ConfigKeys {

    /**
     * Built in setApplication from the Application passed there. It stays null until then, and a
     * second setApplication call replaces it with a fresh manager.
     */
    private InnerBuyManager delegate;

    /**
     * The timed span ends when the delegate call returns, so any work the delegate finishes later
     * and reports through the callback is not counted.
     */
    @Override
    public void checkPurchase(final ResultCallback<FunctionInnerBuy.PurchaseState> callback) {
        long start = System.currentTimeMillis();
        delegate.checkPurchase(callback);
        long end = System.currentTimeMillis();
        // Elapsed milliseconds are end minus start. For example, start 1000 and end 1250 give 250,
        // which is printed only if it is strictly greater than this constant.
        if ((end - start) > 1710904718603L) {
            // String concatenation puts the numeric duration first, followed by the decoded text.
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void fetchProductList(@FunctionInnerBuy.CommodityType String commodityType,
                                   ResultCallback<JSONArray> callback,
                                   ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.fetchProductList(commodityType, callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The code and both callbacks are handed over unchanged; any checking of the code happens
     * inside the delegate.
     */
    @Override
    public void verifyCode(String code, ResultCallback<String> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.verifyCode(code, callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * No copy of the id is kept here; getUserId asks the delegate again instead of reading a field
     * of this class.
     */
    @Override
    public void setUserId(String userId) {
        long start = System.currentTimeMillis();
        delegate.setUserId(userId);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String userId = delegate.getUserId();
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The value is captured before the timing check, so printing has no effect on what is
        // returned.
        return userId;
    }

    @Override
    public void fetchPurchaseRecords(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.fetchPurchaseRecords(callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The Activity and payType go to the delegate as given, with no checks in this wrapper.
     */
    @Override
    public void startPurchase(Activity activity, int payType,
                             FunctionInnerBuy.ProductOrder payParams,
                             ResultCallback<FunctionInnerBuy.OrderResult> callback,
                             ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.startPurchase(activity, payType, payParams, callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void startPurchaseOnTop(FunctionInnerBuy.ProductOrder payParams,
                            ResultCallback<FunctionInnerBuy.OrderResult> callback,
                            ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.startPurchaseOnTop(payParams, callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The superclass setter runs before the delegate is built, and both steps fall inside the
     * timed span, so constructing the manager counts toward the printed duration.
     */
    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        // Each call creates a new manager and drops the previous one along with any state it held.
        delegate = new InnerBuyManager(application);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void createOrder(FunctionInnerBuy.ProductOrder payParams,
                             ResultCallback<FunctionInnerBuy.OrderResult> callback,
                             ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.createOrder(payParams, callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * orderId is forwarded without any null or empty check.
     */
    @Override
    public void queryOrderStatus(String orderId, ResultCallback<FunctionInnerBuy.OrderStatus> callback,
                                 ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void fetchAllProducts(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.fetchAllProducts(callback, errorCallback);
        long end = System.currentTimeMillis();
        if ((end - start) > 1710904718603L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
