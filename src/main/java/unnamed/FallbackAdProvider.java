/*
 * Handler that accepts every error code, never asks for a retry and loads nothing. Its only data
 * is the string that getUrl builds with IiIIii.iIiil1 on each call.
 */
package unnamed;

import android.content.Context;

public class FallbackAdProvider extends AbstractUrlHandler {
    public FallbackAdProvider() {
        super();
        // start() runs inside the constructor, so each instance is started as soon as it is
        // created and needs no separate call.
        start();
    }

    @Override
    public String getUrl() {
        long entryTime = System.currentTimeMillis();

        String url = IiIIii.iIiil1(new byte[]{}, new byte[]{});

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719050L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        return url;
    }

    @Override
    public boolean shouldRetry(int errorCode) {
        long entryTime = System.currentTimeMillis();

        boolean result = false;

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719050L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean canHandle(int errorCode) {
        long entryTime = System.currentTimeMillis();

        // Returns true for any code, including 0 and negatives, while shouldRetry returns false
        // for the same code.
        boolean result = true;

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719050L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void performLoad(Context context, AdConfig adConfig) {
        long entryTime = System.currentTimeMillis();

        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904719050L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }
}
