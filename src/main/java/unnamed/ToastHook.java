/*
 * Uses reflection to reach a private field of Toast and, inside the object that field holds, a
 * Handler field, then swaps that Handler for a TimedHandler built around the original. The fields
 * are looked up once in the static block and reused for every toast passed to hookToast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {
    private static Field toastTnField;
    private static Field handlerField;

    static {
        // If either lookup fails, the exception is ignored and the fields stay null, so hookToast
        // then throws inside its try block and only prints the trace.
        try {
            toastTnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public ToastHook(Context context) {
        super(context);
    }

    // Wraps the toast's internal handler so it can be guarded
    public static void hookToast(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new TimedHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
