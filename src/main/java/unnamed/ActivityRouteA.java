package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** Alipay module (ActivityRouteB, registered by ClassLoadWarmer): sign-in, payment, opening a link. */
public interface ActivityRouteA extends ApplicationProvider {
    void setApplication(Application application);

    // Alipay sign-in: the Alipay user id, or the failure message
    void authorize(Activity activity, boolean z, ResultCallback<ValueHolder2> callback);

    // Alipay payment of an order
    void startAuth(Activity activity, String orderInfo, String source, LoginListener listener);

    void openUrl(Context context, String url);
}
