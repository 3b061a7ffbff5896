package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

public class ErrorToastUtil {

    public static boolean showError(Context context, Object obj) {
        return showErrorMessage(context, (obj == null || !(obj instanceof Exception)) ? null : (Exception) obj, null);
    }

    public static boolean showErrorMessage(Context context, Exception e, String str) {
        boolean isVolleyError;
        if (context == null) {
            return false;
        }
        if (e == null || !(e instanceof VolleyError)) {
            isVolleyError = false;
        } else {
            if (e instanceof CommonServerError) {
                str = ((CommonServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            isVolleyError = true;
        }
        if (str == null || TextUtils.isEmpty(str.trim())) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.createToast(context, str, 0).show();
        } else {
            final String finalMessage = str;
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    Context toastContext = context;
                    if (toastContext != null) {
                        ToastHelper.createToast(toastContext, finalMessage, 0).show();
                    }
                }
            });
        }
        return isVolleyError;
    }

    public static boolean showException(Context context, Exception e) {
        return showErrorMessage(context, e, null);
    }
}
