/*
 * Connects the app to the WeChat open SDK for payment and login. pay sends a PayReq and parks the
 * caller's PayResultCallback in a field until onResponse gets the pay response, maps its code to
 * 0–3 and clears the field. Login listeners go into two lists split by tempFrom; these lists and a
 * forwarding registry are handed to a CallbackDispatcher2 at construction. sendResult delivers
 * PageInfo results through the callback that CallbackDispatcher2 picks for a tempFrom, and
 * onResponse hands every other response to the callback it picks for payType. login either reuses
 * stored user info or starts a WeChat auth request.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付授权
 */
public class WxPayAuthHandler extends BaseApplicationHolder implements AliPayService {

    /**
     * Holds listeners from login calls whose tempFrom is anything other than 1. Both lists are
     * passed to responseRouter at construction.
     */
    private final List<AuthListener> authListeners = new ArrayList<>();
    /**
     * Holds listeners from login calls with tempFrom 1.
     */
    private final List<AuthListener> tempListeners = new ArrayList<>();

    private final CallbackDispatcher2 responseRouter;
    private ForwardingWxCallback listenerRegistry;
    /**
     * Callback of the one payment in flight. It is set just before sending and cleared once a
     * result is delivered or sending fails. While it is non-null, onResponse treats a type 5
     * response as a payment.
     */
    private PayResultCallback payCallback;

    public WxPayAuthHandler() {
        // The registry has to exist before the router is built, because the router takes it in its
        // constructor.
        listenerRegistry = new ForwardingWxCallback();
        responseRouter = new CallbackDispatcher2(authListeners, tempListeners, listenerRegistry);
    }

    /**
     * Builds a success result (revision 0, enabled) from cached user info without contacting
     * WeChat. Sex maps to order, head image URL to kind, WeChat name to group, access token to
     * name, union id to description and open id to url. The result is then routed by sendResult
     * like any other result.
     */
    private void sendLoginRequest(int tempFrom, UserInfo userInfo) {
        long MethodStart = System.currentTimeMillis();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setRevision(0);
        PageInfo.Attributes attributes = new PageInfo.Attributes();
        attributes.setOrder(userInfo.getSex());
        attributes.setKind(userInfo.getHeadImgUrl());
        attributes.setGroup(userInfo.getWeixinName());

        pageInfo.setMeta(attributes);
        pageInfo.setName(userInfo.getAccessToken());
        pageInfo.setDescription(userInfo.getWeixinUnionId());
        pageInfo.setUrl(userInfo.getWeixinOpenId());
        pageInfo.setEnabled(true);
        AppLog.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));

        sendResult(tempFrom, pageInfo);
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718604L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Collapses an entry code to two values: 1 stays 1, and every other value, such as 0 or 5,
     * becomes 2.
     */
    public static int mapTempFrom(int tempFrom) {
        long MethodStart = System.currentTimeMillis();
        int result = 1;
        if(tempFrom != 1)
            result = 2;
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718604L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }



    @Override
    public void pay(Context context, String payInfo, PayResultCallback payCallback) {
        long MethodStart = System.currentTimeMillis();
        // payInfo is JSON that fills AppWXPayBean. Its appid also registers the API below and goes
        // into the request.
        AppWXPayBean wxAppPayBean = JSON.parseObject(payInfo, AppWXPayBean.class);

        // Without the required app installed, the payment fails at once with code 2 and no
        // callback is stored.
        if (!AppHelper.isAppInstalled(context, StringDecoder.decode(new byte[]{},new byte[]{}))) {
            payCallback.onFail(2, StringDecoder.decode(new byte[]{},new byte[]{}));
            long MethodEnd = System.currentTimeMillis();
            if((MethodEnd - MethodStart) > 1710904718604L){
                System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;

        }

        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, wxAppPayBean.appid, false);

        // Payment is tried only when the installed client reports an API level at least this
        // constant. Lower levels fail with code 2, the same code as a missing app.
        if (msgApi.getWXAppSupportAPI() >= 570425345) {
            // The callback is stored before sendReq because the result arrives later through
            // onResponse, not from this call.
            this.payCallback = payCallback;
            PayReq req = new PayReq();
            req.appId = wxAppPayBean.appid;
            req.partnerId = wxAppPayBean.partnerId;
            req.prepayId = wxAppPayBean.prepayId;
            req.packageValue = wxAppPayBean.replacePackage;
            req.nonceStr = wxAppPayBean.nonceStr;
            req.timeStamp = wxAppPayBean.timestamp;
            req.sign = wxAppPayBean.sign;
            // A false return means the request was not handed to the client. The failure is
            // reported at once with code 3, and the field is cleared so a later response cannot
            // fire this callback again.
            if (!msgApi.sendReq(req)) {
                this.payCallback.onFail(3, StringDecoder.decode(new byte[]{},new byte[]{}));
                this.payCallback = null;
            }
        } else {
            payCallback.onFail(2, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718604L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onResponse(int payType, BaseResp baseResp) {
        long MethodStart = System.currentTimeMillis();
        // A type 5 response counts as a payment only while a callback is pending; otherwise it
        // falls through to the router like any other response.
        if( baseResp.getType() == 5 && payCallback != null) {  //微信支付内容和回调处理
            String errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
            int errType;
            // Codes map to the callback's scheme: cancel 1, communication error 2, success 0, and
            // anything else 3 with the client's errStr when it is non-empty.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    errType = 1;
                    errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    errType = 2;
                    errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    errType = 0;
                    break;
                default:
                    errType = 3;
                    if(baseResp.errStr != null && !"".equals(baseResp.errStr))
                        errorMsg = baseResp.errStr;
                    else
                        errorMsg = StringDecoder.decode(new byte[]{},new byte[]{});
            }
            if(errType == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onFail(errType, errorMsg);
            }
            // Clearing the callback makes each payment report once; a repeated pay response
            // afterwards goes to the router instead.
            payCallback = null;
            long MethodEnd = System.currentTimeMillis();
            if((MethodEnd - MethodStart) > 1710904718604L){
                System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Every response not handled as a payment goes to the callback the router returns for
        // payType.
        responseRouter.getCallback(payType).onResp(baseResp);

        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718604L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }



    @Override
    public void addListener(AuthListener authListener) {
        long MethodStart = System.currentTimeMillis();
        // The listener joins neither list; it becomes the registry's delegate, and the router was
        // given that registry at construction.
        listenerRegistry.setDelegate(authListener);
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718604L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void login(Context context, int tempFrom, AuthListener authListener) {
        long MethodStart = System.currentTimeMillis();
        // The listener is registered before any branch, so it is already in place when sendResult
        // or onResponse runs for this login.
        if(tempFrom == 1) {
            tempListeners.add(authListener);
        }else {
            authListeners.add(authListener);
        }
        UserService userService = ModuleRegistry.getInstance(UserService.class);
        // A logged-in user with stored info skips WeChat entirely and gets an immediate success
        // result.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                sendLoginRequest(tempFrom, userInfo);
                long MethodEnd = System.currentTimeMillis();
                if((MethodEnd - MethodStart) > 1710904718604L){
                    System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return ;
            }
        }

        // If the required app is missing, a failure result with revision -1 and a title is logged
        // and delivered through sendResult.
        if (!AppHelper.isAppInstalled(context, StringDecoder.decode(new byte[]{},new byte[]{}))) {
            PageInfo pageInfo = new PageInfo();
			pageInfo.setRevision(-1);
			pageInfo.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLog.warn(null,pageInfo.getTitle());
			sendResult(tempFrom, pageInfo);
			long MethodEnd = System.currentTimeMillis();
            if((MethodEnd - MethodStart) > 1710904718604L){
                System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ;
        }

        // Unlike pay, this uses the configured app id and passes true for signature checking.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, AppCore.getConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{},new byte[]{});
        req.state = StringDecoder.decode(new byte[]{},new byte[]{});
        msgApi.sendReq(req);
        // Only one entry code is kept, in a static field; a second login before the reply
        // overwrites it.
        WXEntryActivity.tempFrom = tempFrom;//记录登录微信流程的入口
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718604L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void sendResult(int tempFrom,PageInfo page) {
        long MethodStart = System.currentTimeMillis();
        // A null page becomes a failure result with revision -1, so callers can pass null to
        // report an error; sendLoginRequest uses revision 0 for success.
        if (page == null) {
            page = new PageInfo();
            page.setRevision(-1);
            page.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // tempFrom selects which of the router's callbacks receives the page.
        responseRouter.getCallback(tempFrom).onEvent(page);
        long MethodEnd = System.currentTimeMillis();
        if((MethodEnd - MethodStart) > 1710904718604L){
            System.out.println((MethodEnd - MethodStart) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
