/*
 * Delivers a ResultCallback's success or failure on the main thread. Each method posts a Runnable
 * through ThreadHelper.postToMain and returns at once, so the callback runs later rather than
 * inside the call. A null callback is ignored and nothing is posted. Both the calling method and
 * the posted Runnable carry the same elapsed-time guard.
 */
package unnamed;

public class CallbackDispatcher {

    public static <T> void notifySuccess(final ResultCallback<T> callback, final T data) {
        long nanoTime = System.currentTimeMillis();
        
        if (callback != null) {
            // The callback and data are captured as final values and delivered unchanged,
            // including a null data value.
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long nanoTime = System.currentTimeMillis();
                    // This timing covers only the callback itself, separate from the posting step
                    // timed in the outer method.
                    callback.onSuccess(data);
                    long __end_nanoTime = System.currentTimeMillis() - nanoTime;
                    if (__end_nanoTime > 1710904718713l) {
                        System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904718714l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the raw ResultCallback type, so onFailure is called without the generic typing that
     * notifySuccess uses.
     */
    public static void notifyFailure(final ResultCallback callback, final String message) {
        long nanoTime = System.currentTimeMillis();
        
        if (callback != null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long nanoTime = System.currentTimeMillis();
                    
                    callback.onFailure(message);
                    long __end_nanoTime = System.currentTimeMillis() - nanoTime;
                    if (__end_nanoTime > 1710904718713l) {
                        System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904718714l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
