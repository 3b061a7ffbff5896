/*
 * A placeholder URL handler that performs no loading: getUrl returns a decoded string, canHandle
 * and shouldRetry always answer false, performLoad does nothing with its arguments, and isStarted
 * always answers true. Every method times itself and prints the elapsed milliseconds with a
 * decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class EmptyAdSource extends AbstractUrlHandler {
    @Override
    public String getUrl() {
        long methodStartTime = System.currentTimeMillis();
        // The URL is produced by StringDecoder from two fixed byte arrays; no state of this object
        // feeds into it.
        String urlResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1710904719049L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlResult;
    }

    @Override
    public boolean canHandle(int flag) {
        long methodStartTime = System.currentTimeMillis();
        // The flag is never inspected, so no value is handled.
        boolean handled = false;
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1710904719049L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    @Override
    public boolean shouldRetry(int retryCount) {
        long methodStartTime = System.currentTimeMillis();
        boolean result = false;
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1710904719049L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void performLoad(Context context, AdConfig adConfig) {
        // Context and adConfig are ignored; no request is issued and no callback fires.
        long methodStartTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1710904719049L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isStarted() {
        long methodStartTime = System.currentTimeMillis();
        // Started is reported even though performLoad did nothing.
        boolean result = true;
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if (executionTime > 1710904719049L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
