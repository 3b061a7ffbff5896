/*
 * Base class for handlers that name a URL through the abstract getUrl and do their work in the
 * abstract performLoad. load runs performLoad on the calling thread and then reports success to an
 * optional ResultCallback. start and stop flip a shared volatile running flag that isStarted
 * reads. Most other methods return fixed defaults that subclasses can override: isAvailable and
 * shouldRetry give false, canHandle gives true, getTag gives null and getPriority gives 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AbstractUrlHandler {

    /**
     * Volatile, so a start or stop on one thread is seen by isStarted on another without locking.
     */
    private volatile boolean running;

    public boolean enabled = true;

    public AbstractUrlHandler() {
    }

    /**
     * The base answer is false; a subclass must override this to report itself available.
     */
    public boolean isAvailable() {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The warning text is getUrl() followed by a fixed suffix, so getUrl must be callable here;
     * AppLog.warn gets null as its first argument.
     */
    public void sendReport(boolean available) {
        long id = System.currentTimeMillis();
        AppLog.warn(null, this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getUrl();

    @Deprecated
    public boolean shouldRetry(int r) {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Delegates to getUrl, so it returns whatever the subclass supplies, null included.
     */
    public String resolveUrl() {
        long id = System.currentTimeMillis();
        String resultId = this.getUrl();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1710904719049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultId;
    }

    /**
     * The argument is not stored by the base class, so getUrl and resolveUrl keep returning the
     * subclass's value.
     */
    public void setUrl(String url) {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * performLoad runs first and synchronously; the callback gets (true, null) only after it
     * returns, and if performLoad throws, the exception propagates and the callback is never
     * called.
     */
    public void load(Context context, AdConfig adset, ResultCallback callback) {
        long id = System.currentTimeMillis();
        this.performLoad(context, adset);
        // A null callback is allowed; the load still runs.
        if (callback != null) {
            callback.onResult(true, null);
        }

        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStarted() {
        long id = System.currentTimeMillis();
        // False until start has been called, and false again after stop.
        boolean resultId = this.running;
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1710904719049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultId;
    }

    /**
     * Hook called by load on the caller's thread; load reports success as soon as this returns.
     */
    public abstract void performLoad(Context context, AdConfig config);

    @Deprecated
    public boolean canHandle(int type) {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getTag() {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No tag by default, so callers must handle null.
        return null;
    }

    public void start() {
        long id = System.currentTimeMillis();
        this.running = true;
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stop() {
        long id = System.currentTimeMillis();
        this.running = false;
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindActivity(Activity activity) {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long id = System.currentTimeMillis();
        long resultId = System.currentTimeMillis() - id;
        if (resultId > 1710904719049L) {
            System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Default priority is 0 for any handler that does not override it.
        return 0;
    }

    /**
     * load always calls this with success true and a null message, so implementations must accept
     * a null message.
     */
    public interface ResultCallback {
        void onResult(boolean success, String message);
    }

    // the source's name (its initializer's key: the one getUrl answers)
    public String getSourceType() {
        return getUrl();
    }
}
