package unnamed;

/** A WeChat pay order: the fields of WeChat's PayReq (PayUtils.startWxPay). */
public class PayOrderInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
