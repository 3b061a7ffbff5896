package unnamed;

/** The result of a payment (AliPayService.pay; OrderPayCallback answers the order): paid, or failed with a code. */
public interface PayResultCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
