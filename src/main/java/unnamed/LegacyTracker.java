/*
 * Hands out one lazily created, process-wide LegacyTracker through double-checked locking. Its
 * track and flush methods contain only the elapsed-time check, so calling them records or sends
 * nothing.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class LegacyTracker {

    /**
     * volatile makes the instance written inside the synchronized block visible, fully
     * constructed, to threads that read it on the unlocked fast path.
     */
    private static volatile LegacyTracker instance;

    private LegacyTracker(Context context) {
    }

    public static LegacyTracker getInstance(Context context) {
        long _bt = System.currentTimeMillis();
        // Only the context from the first call reaches the constructor; contexts passed to later
        // calls are not used.
        if (instance == null) {
            synchronized (LegacyTracker.class) {
                if (instance == null) {
                    instance = new LegacyTracker(context);
                }
            }
        }
        LegacyTracker val = instance;
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718889L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public void track(String msg) {
        long _bt = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718889L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long _bt = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718889L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
