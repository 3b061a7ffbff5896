/*
 * Static helpers that check, hide and show the soft keyboard through the InputMethodManager system
 * service taken from the given Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {
    public static boolean isSoftInputActive(Context context) {
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false when the service is not available, instead of failing.
        return systemService != null && systemService.isActive();
    }

    /**
     * Hides the keyboard only when an input method is reported active.
     */
    public static void hideSoftInputIfActive(Context context, View view) {
        if (isSoftInputActive(context)) {
            hideSoftInput(context, view);
        }
    }

    /**
     * Hiding needs the view's window token. Flag 0 asks for no extra hide options.
     */
    public static void hideSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Flag 0 requests showing with no extra options.
     */
    public static void showSoftInput2(Context context, View view) {
        ((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).showSoftInput(view, 0);
    }
}
