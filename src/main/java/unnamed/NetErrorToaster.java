/*
 * Turns a network exception into a short toast message and reports whether the exception was a
 * Volley error. showError and showException are thin entry points into showToast. showToast picks
 * a localized string by error type, falls back to the hint and then to a generic network-error
 * string, and shows the toast on the main thread, posting to it when called from another thread.
 * Each method times itself and prints the cost only above a fixed millisecond threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetErrorToaster {

    public static boolean showError(Context context, Object error) {
        long st = System.currentTimeMillis();
        // Anything null or not an Exception is passed as a null error with no hint, so the generic
        // network-error text is shown and false is returned.
        boolean result = showToast(context, (error == null || !(error instanceof Exception)) ? null : (Exception) error, null);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710904718712L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns true only for a VolleyError; a null context returns false without showing anything,
     * while any other context shows a toast even when the result is false.
     */
    public static boolean showToast(Context context, Exception error, String hint) {
        long st = System.currentTimeMillis();
        if (context == null) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1710904718712L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        String content = hint;
        boolean result = false;
        if (error != null && error instanceof VolleyError) {
            result = true;
            // Branches are tested in order, so an error matching more than one of these types
            // takes the first match.
            if (error instanceof YGServerError) {
                content = ((YGServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                content = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                content = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                content = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                content = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                content = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                content = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Catches a null or whitespace-only hint and a YGServerError with an empty message, so the
        // toast never shows blank text.
        if (content == null || TextUtils.isEmpty(content.trim())) {
            content = context.getString(R.string.yg_sdk_net_work_error);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.createToast(context, content, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local so the anonymous Runnable can capture it; the method
            // returns before the posted toast appears.
            final String finalContent = content;
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long st = System.currentTimeMillis();
                    if (context != null) {
                        ToastHelper.createToast(context, finalContent, Toast.LENGTH_SHORT).show();
                    }
                    long cost = System.currentTimeMillis() - st;
                    if (cost > 1710904718712L) {
                        System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        }

        long cost = System.currentTimeMillis() - st;
        if (cost > 1710904718712L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    public static boolean showException(Context context, Exception error) {
        long st = System.currentTimeMillis();
        boolean result = showToast(context, error, null);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1710904718712L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
