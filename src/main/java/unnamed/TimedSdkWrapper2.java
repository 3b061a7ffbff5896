/*
 * Wraps a DailyFlagCache behind the BaseApplicationHolder interface: setApplication creates the
 * cache, and loadFlag and reset delegate to it. Each method measures its own wall-clock time in
 * milliseconds and prints it with a decoded suffix when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class TimedSdkWrapper2 extends BaseApplicationHolder implements ConfigConstants {

    /**
     * Null until setApplication runs, so loadFlag or reset called earlier would throw a
     * NullPointerException.
     */
    private DailyFlagCache core;

    @Override
    public void loadFlag(ResultCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        core.loadFlag(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application app) {
        long start = System.currentTimeMillis();
        // The base class records the application first, and only then is a fresh cache created;
        // each later call replaces the previous cache.
        super.setApplication(app);
        core = new DailyFlagCache();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long start = System.currentTimeMillis();
        // The context is passed to the cache unchanged; this wrapper adds only the timing around
        // the call.
        core.reset(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718604L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
