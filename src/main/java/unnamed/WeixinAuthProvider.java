package unnamed;

import android.content.Context;

/** WeChat sign-in (LoginManager): the WeChat user's profile, a cancel or an error. */
public interface WeixinAuthProvider {
    void loginByWeixin(Context context, ResponseCallback responseCallback);

    void loginByAlipay(Context context, ResponseCallback responseCallback);
}
