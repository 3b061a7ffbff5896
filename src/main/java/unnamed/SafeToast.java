/*
 * Uses reflection to replace the handler inside a Toast's internal object with a TimedHandler that
 * wraps the original handler. The static block resolves both fields once per process. If that
 * lookup fails, the fields stay null, and hookToastHandler's catch prints a stack trace and leaves
 * the toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {

  private static Field toastTnField;
  private static Field tnHandlerField;

  public SafeToast(Context context) {
    super(context);
  }

  static {
    try {
      toastTnField = Toast.class.getDeclaredField(Decode.dec(new byte[]{}, new byte[]{}));
      toastTnField.setAccessible(true);

      tnHandlerField = toastTnField.getType().getDeclaredField(Decode.dec(new byte[]{}, new byte[]{}));
      tnHandlerField.setAccessible(true);
    } catch (Exception ignore) {
    }
  }

  public static void hookToastHandler(Toast toast) {
    long startTime = System.currentTimeMillis();
    try {
      Object tn = toastTnField.get(toast);
      Handler preHandler = (Handler) tnHandlerField.get(tn);
      // The handler that was there before is passed to the TimedHandler constructor, and the
      // wrapper is stored back into the same field.
      tnHandlerField.set(tn, new TimedHandler(preHandler));
    } catch (Exception e) {
      e.printStackTrace();
    }
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904718745L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
  }

}
