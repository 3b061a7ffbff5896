/*
 * Vibration helpers that look up the vibrator system service on every call.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
    /**
     * Passes -1 when repeat is false, which Vibrator reads as play once; otherwise the pattern
     * repeats from repeatIndex.
     */
    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, repeat ? repeatIndex : -1);
    }

    public static void vibrate(Context context, long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }

}
