package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Alipay sign-in for LoginManager: runs the Alipay module's authorize (ActivityRouteA, registered by
 * ClassLoadWarmer) and answers the Alipay user id as an AlipayAuthBean, or the failure message.
 */
public class AlipayAuthHelper {

    public static void startAlipayAuth(Activity activity, final AlipayAuthCallback callback) {
        ActivityRouteA alipay = ModuleRegistry.getInstance(ActivityRouteA.class);
        if (alipay == null) {
            callback.onError("");
            return;
        }
        alipay.authorize(activity, false, new ResultCallback<ValueHolder2>() {
            @Override
            public void onSuccess(ValueHolder2 value) {
                AlipayAuthBean bean = new AlipayAuthBean();
                bean.aliUserId = value.getValue();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }
        });
    }
}
