/*
 * Decides whether the logout tip should be shown: a stored flag in preferences answers at once,
 * otherwise a feed request fetches the switches, stores them and reports the logout flag. One
 * process-wide instance owns a FeedRequestLoader built on the application context. showLogoutTip
 * chains a policy dispatch through SessionManager2 into checkLogout and starts LogoutTipActivity
 * on a true result. Each method records its start time and prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile LogoutManager instance;
    private final FeedRequestLoader configFetcher;
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface BooleanCallback {
        void onResult(boolean isLogout);
    }

    private LogoutManager(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity passed by
        // the first caller.
        this.configFetcher = new FeedRequestLoader(context.getApplicationContext());
    }

    /**
     * The context is used only when the instance is first created; later calls return the existing
     * instance whatever context they pass.
     */
    public static LogoutManager getInstance(Context context) {
        long e = System.currentTimeMillis();
        if (instance == null) {
            synchronized(LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }

        long f = System.currentTimeMillis() - e;
        if (f > 1710904718878L) {
            System.out.println(f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public boolean isLogoutEnabled() {
        long e = System.currentTimeMillis();
        // Reads the stored flag with false as the default, so an absent value reports logout as
        // disabled.
        boolean result = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long f = System.currentTimeMillis() - e;
        if (f > 1710904718878L) {
            System.out.println(f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void checkLogout(BooleanCallback callback) {
        long f = System.currentTimeMillis();
        PreferenceHelper prefs = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored true answers synchronously on the caller's thread without a request. Otherwise
        // the answer arrives later through handleResponse, which is reached only from the success
        // listener because no error listener is passed.
        if (prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {

            callback.onResult(true);
        } else {

            this.configFetcher.requestPrimary((jsonObject) -> this.handleResponse(callback, jsonObject), null);
        }

        long g = System.currentTimeMillis() - f;
        if (g > 1710904718878L) {
            System.out.println(g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void handleResponse(BooleanCallback callback, JSONObject jsonObject) {
        long e = System.currentTimeMillis();
        // Missing fields read as false. The load time is kept only when the logout flag is set;
        // otherwise 0 is stored.
        boolean isLogout = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean isShow = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long loadTime = isLogout ? jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        // The switches are saved before the callback runs, so anything the callback reads from
        // these preferences already reflects this response.
        this.saveSwitches(isLogout, isShow, loadTime);
        callback.onResult(isLogout);
        long f = System.currentTimeMillis() - e;
        if (f > 1710904718878L) {
            System.out.println(f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes both listeners straight to the secondary request; nothing from this response is
     * parsed or stored here.
     */
    public void fetchConfig(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        long e = System.currentTimeMillis();
        this.configFetcher.requestSecondary(successCallback, errorListener);
        long f = System.currentTimeMillis() - e;
        if (f > 1710904718878L) {
            System.out.println(f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void showLogoutTip(Activity activity) {
        long f = System.currentTimeMillis();
        SessionManager2.getInstance().dispatch(new PolicyListener() {
            @Override
            public void onResult(boolean showPolicy) {
                long onResult_time = System.currentTimeMillis();
                // The logout check runs only when the policy result is false; a true result and
                // onDismiss do nothing beyond timing.
                if (!showPolicy) {
                    LogoutManager.this.checkLogout((showTip) -> {
                        long BooleanCallback_time = System.currentTimeMillis();
                        // The activity captured from showLogoutTip is started only on a true
                        // logout result, which may arrive after a network round trip.
                        if (showTip) {
                            LogoutTipActivity.start(activity);
                        }

                        long g = System.currentTimeMillis() - BooleanCallback_time;
                        if (g > 1710904718878L) {
                            System.out.println(g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    });
                }

                long h = System.currentTimeMillis() - onResult_time;
                if (h > 1710904718878L) {
                    System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDismiss() {
                long onDismiss_time = System.currentTimeMillis();
                long f = System.currentTimeMillis() - onDismiss_time;
                if (f > 1710904718878L) {
                    System.out.println(f + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long g = System.currentTimeMillis() - f;
        if (g > 1710904718878L) {
            System.out.println(g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Public so the switches can be set without a request; handleResponse calls it with the values
     * parsed from the response.
     */
    public void saveSwitches(boolean logout, boolean shown, long loadTime) {
        long f = System.currentTimeMillis();
        PreferenceHelper prefs = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logout);
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), shown);
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), loadTime);
        long g = System.currentTimeMillis() - f;
        if (g > 1710904718878L) {
            System.out.println(g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
