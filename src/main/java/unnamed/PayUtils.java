/*
 * Bridges WeChat Pay. startWxPay checks that the installed WeChat supports payment, stores the
 * caller's callback in PayManager, copies the order into a PayReq and sends it. toPayResult later
 * maps a WeChat response to a (code, message) pair, and postPayResult broadcasts a result as a
 * PayResultEvent on the default EventBus. The codes are 0 for errCode 0, 1 for errCode -2, 2 for
 * errCode -1, and 3 for everything else, including launch failure and unsupported versions.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class PayUtils {
    public static void postPayResult(int payCode, String payMessage) {
        PayResultEvent event = new PayResultEvent();
        event.code = payCode;
        event.message = payMessage;
        EventBus.getDefault().post(event);
    }

    public static Pair<Integer, String> toPayResult(BaseResp resp) {
        String message = StringFog.decrypt(new byte[]{}, new byte[]{});
        // Code 3 is kept for responses that are not of the pay command type and for unrecognized
        // errCodes.
        int code = 3;

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    message = StringFog.decrypt(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    code = 2;
                    message = StringFog.decrypt(new byte[]{}, new byte[]{});
                    break;
                case -2:
                    code = 1;
                    message = StringFog.decrypt(new byte[]{}, new byte[]{});
                    break;
                default:
                    // For an unrecognized errCode, WeChat's own errStr is used when it is non-null
                    // and non-empty, otherwise a fixed fallback message.
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        message = resp.errStr;
                    } else {
                        message = StringFog.decrypt(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }

        return Pair.create(code, message);
    }

    public static void startWxPay(final Activity activity, PayOrderInfo orderInfo, final PayCallback callBack) {
        // 判断 微信 API 支持
        IWXAPI api = WXAPIFactory.createWXAPI(activity, orderInfo.appId, false);
        final int supportApi = api.getWXAppSupportAPI();
        // Payment is only attempted when the installed WeChat reports at least the API level that
        // the SDK requires for payment.
        if (supportApi >= Build.PAY_SUPPORTED_SDK_INT) {
            // 存起来 准备收到回执时 回调
            PayManager.getInstance().setCallback(callBack);
            // 构造 微信请求参数
            PayReq payReq = new PayReq();
            // Order fields are copied unchanged from the server-prepared order into the WeChat
            // request.
            payReq.appId = orderInfo.appId;
            payReq.partnerId = orderInfo.partnerId;
            payReq.prepayId = orderInfo.prepayId;
            payReq.packageValue = orderInfo.packageValue;
            payReq.nonceStr = orderInfo.nonceStr;
            payReq.timeStamp = orderInfo.timeStamp;
            payReq.sign = orderInfo.sign;
            // 调起 微信支付
            boolean startSuccess = api.sendReq(payReq);
            // If WeChat could not be launched, the stored callback gets code 3 at once and is then
            // cleared, so that no later response reuses it.
            if (!startSuccess) {
                // 微信支付调起失败
                PayManager.getInstance().getCallback().onResult(Pair.create(3, StringFog.decrypt(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            // 微信版本不支持支付
            callBack.onResult(Pair.create(3, StringFog.decrypt(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastHelper.showToast(activity, StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
