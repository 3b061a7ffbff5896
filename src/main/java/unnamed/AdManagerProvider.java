/*
 * Gets the DebugModelManager instance for a context, calls clear on it and returns whatever clear
 * returns, so callers always get the result of a fresh clear.
 */
package unnamed;

import android.content.Context;

public class AdManagerProvider {
    public static DebugModelManager getAdManager(Context context) {
        long startTime = System.currentTimeMillis();
        DebugModelManager manager = DebugModelManager.getInstance((context)).clear();
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904719636L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return manager;
    }
}
