/*
 * Turns an exception into a short toast message and reports whether it was a Volley network error.
 * showError and showException both funnel into showErrorMessage, which picks the text, falls back
 * to a default when the text is null or blank, and shows the toast on the main thread, posting
 * there when called from any other thread.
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
import com.syvetor.basis.net.CommonServerError;

public class ErrorToastUtil {

    /**
     * Any argument that is not an Exception, including null, is passed on as null, so only the
     * default text is shown and false is returned.
     */
    public static boolean showError(Context context, Object error) {
        return showErrorMessage(context, (error == null || !(error instanceof Exception)) ? null : (Exception) error, null);
    }

    public static boolean showErrorMessage(Context context, Exception e, String message) {
        boolean isVolleyError;
        // Without a context no toast is shown and false is returned, even for a Volley error.
        if (context == null) {
            return false;
        }
        if (e == null || !(e instanceof VolleyError)) {
            isVolleyError = false;
        } else {
            // For any Volley error the caller-supplied message is discarded; the branches are
            // tested in order, so a type matching several of them gets the first text.
            if (e instanceof CommonServerError) {
                message = ((CommonServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            isVolleyError = true;
        }
        // Example: showException(ctx, new IllegalStateException()) reaches here with message null,
        // gets the default text, and later returns false.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Off the main thread the text is copied into a final local so the posted Runnable can
        // capture it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.createToast(context, message, Toast.LENGTH_SHORT).show();
        } else {
            final String finalMessage = message;
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    Context toastContext = context;
                    if (toastContext != null) {
                        ToastHelper.createToast(toastContext, finalMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // True only when e was a VolleyError.
        return isVolleyError;
    }

    public static boolean showException(Context context, Exception e) {
        return showErrorMessage(context, e, null);
    }
}
