package unnamed;

import android.content.Context;

/** Alipay sign-in (LoginManager): the Alipay user, a cancel or an error. */
public interface AlipayAuthProvider {
    void loginByQq(Context context, AlipayAuthCallback alipayAuthCallback);

    void cancelLogin(Context context, AlipayAuthCallback alipayAuthCallback);
}
