/*
 * Wraps ARouter navigation by path. Both navigate methods send routes that cannot be found to
 * onLostRoute, which reports them to Sensors analytics outside debug builds. Both also turn
 * exceptions thrown while navigating into a toast: the exception message in debug builds,
 * otherwise a text from StringFog.decrypt. getFragment and navigateWithParams navigate without a
 * callback, so their lost routes are not reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterUtils {

    public static void navigate(final String path, final Context context) {
        DebugFlags.isDebug();
        // A null or empty path returns without navigating and without any toast.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            ARouter.getInstance()
                    .build(Uri.parse(path))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        // A route that cannot be found does not throw; it arrives here.
                        // super.onLost runs first, then the shared tracking.
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onLostRoute(postcard);
                        }
                    });
        } catch (final Exception e) {
            // Only exceptions thrown directly by building or navigating reach this block. The
            // toast is handed to AsyncExecutor instead of being shown inline.
            e.printStackTrace();
            if (DebugFlags.isDebug()) {
                AsyncExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                AsyncExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    public static void navigateWithTransition(final String path, final Activity context, int enterAnim, int exitAnim) {
        DebugFlags.isDebug();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            ARouter.getInstance()
                    .build(Uri.parse(path))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onLostRoute(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            // The runnables capture the application context, so they hold no reference to the
            // Activity itself.
            final Context appContext = context.getApplicationContext();
            if (DebugFlags.isDebug()) {
                AsyncExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(appContext, e.getMessage());
                    }
                });
            } else {
                AsyncExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(appContext, StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Both navigate callbacks share this single entry point, so changes to lost-route handling go
     * here once.
     */
    public static void onLostRoute(Postcard postcard) {
        trackLostRoute(postcard);
    }

    public static Fragment getFragment(String fragmentPath) {
        // This navigates without a context or callback. If the route resolves to an object that is
        // not a Fragment, the cast throws ClassCastException.
        return (Fragment) ARouter.getInstance().build(fragmentPath).navigation();
    }

    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Lost routes are never tracked in debug builds or when the postcard carries no URI.
        if (DebugFlags.isDebug() || uri == null) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();
            // The event carries the lost URI plus one fixed property. The event name and keys come
            // from StringFog.decrypt, and a JSONException is only printed.
            properties.put(StringFog.decrypt(new byte[]{}, new byte[]{}), uri.toString());
            properties.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringFog.decrypt(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void navigateWithParams(String value, String referrer) {
        // Builds a fixed route carrying the referrer, a true flag and the value under keys from
        // StringFog.decrypt. It then navigates with no context or callback, so onLostRoute is
        // never called for it.
        ARouter.getInstance().build(StringFog.decrypt(new byte[]{}, new byte[]{})).withString(StringFog.decrypt(new byte[]{}, new byte[]{}), referrer)
                .withBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true)
                .withString(StringFog.decrypt(new byte[]{}, new byte[]{}), value).navigation();
    }
}
