/*
 * Routes login requests to third-party auth helpers after resolving an Activity from the given
 * context, through one shared instance. login goes through loginByWeixin and maps its success,
 * cancel and error onto the simpler LoginCallback, with success reported as the WEIXIN style. Each
 * loginBy method falls back to the top Activity of ActivityStack when the context yields none.
 * When neither exists, or the context is null, it returns without calling back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginProvider, WeixinAuthProvider, AlipayAuthProvider {

    private LoginManager() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialisation
     * creates INSTANCE once, even across threads.
     */
    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void login(String phoneNumber, Context context, @Nullable final LoginCallback loginCallback) {
        // When this check fails, login returns without calling loginCallback at all.
        if (AppHelper2.checkOverlayPermission(context)) {
            loginByWeixin(context, new ResponseCallbackAdapter() {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);
                    // loginCallback is @Nullable, so each path checks it; cancel and error both
                    // map to onError.
                    if (loginCallback != null) {
                        loginCallback.onSuccess(LoginCallback.LOGIN_STYLE.WEIXIN);
                    }
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void loginByWeixin(Context context, ResponseCallback responseCallback) {
        if (context == null) {
            return;
        }
        // Gets the Activity behind the context; a context with no Activity falls back to the
        // stack's top Activity.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // The permission is checked again here because loginByWeixin can be called directly, not
        // only through login. responseCallback must be non-null, since it is called without a
        // check.
        if (!AppHelper2.checkOverlayPermission(activity)) {
            responseCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        SocialAuthHelper.fetchWeixinUserInfo(activity, responseCallback);
    }

    @Override
    public void loginByAlipay(Context context, ResponseCallback responseCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Unlike loginByWeixin, no permission check is made before the helper call.
        SocialAuthHelper.deleteWeixinOauth(activity, responseCallback);
    }

    @Override
    public void loginByQq(Context context, AlipayAuthCallback alipayAuthCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // This check takes no argument, unlike checkOverlayPermission above, and a failure goes to
        // alipayAuthCallback.onError.
        if (!AppHelper2.canDrawOverlays()) {
            alipayAuthCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.startAlipayAuth(activity, alipayAuthCallback);
    }

    @Override
    public void cancelLogin(Context context, AlipayAuthCallback alipayAuthCallback) {

    }
}
