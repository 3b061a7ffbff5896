/*
 * A process-wide event sink that forwards tracked events to a JSON-backed store unless a filter
 * rejects them, and flushes that store when the app goes to the background. getInstance lazily
 * builds the single instance around a JsonEventStore. setFilter stores the filter and registers
 * activity lifecycle callbacks on the Application taken from ModuleRegistry. Those callbacks count
 * started activities and call flush once the count drops to zero or below. track dereferences the
 * filter, so setFilter has to run before the first track call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsTracker implements EventSink {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    private static volatile AnalyticsTracker instance;

    /**
     * Built once in the constructor; receives every event the filter lets through and every flush.
     */
    private final EventSink delegate;
    /**
     * Not final and null until setFilter assigns it.
     */
    private AdLoadable filter;

    /**
     * The context is used only by the call that creates the instance; later calls ignore their
     * argument and return the existing tracker.
     */
    public static AnalyticsTracker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The unsynchronized check skips locking once the instance exists; the second check
            // inside the lock stops two racing threads from each constructing one.
            if (instance == null) {
                synchronized (AnalyticsTracker.class) {
                    if (instance == null) {
                        instance = new AnalyticsTracker(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718527L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AnalyticsTracker(Context context) {
        delegate = new JsonEventStore(context);
    }

    public void setFilter(AdLoadable filter) {
        long startTime = System.currentTimeMillis();
        this.filter = filter;

        // The Application comes from the module registered under ApplicationHolder, not from the
        // tracker's own context.
        Application application = ModuleRegistry.getInstance(ApplicationHolder.class).getApplication();
        // Each setFilter call registers another callback with its own counter, so repeated calls
        // lead to repeated flushes on the same background transition.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities seen since registration. Example: A starts (1), B
            // starts (2), A stops (1, no flush), B stops (0, flush).
            private int activeActivities = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long startTime = System.currentTimeMillis();
                // Paired with the decrement in onActivityStopped; no other callback changes the
                // count.
                activeActivities++;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long startTime = System.currentTimeMillis();
                activeActivities--;
                // Runs after the decrement so the check sees the count without the activity that
                // just stopped.
                flushIfBackground();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes once no activity of the app is started anymore
            private void flushIfBackground() {
                long startTime = System.currentTimeMillis();
                // A count at or below zero flushes. If an activity started before registration
                // later stops, the count drops to -1, which also flushes.
                if (activeActivities > 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710904718527L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                flush();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710904718527L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // Flush is passed straight to the JSON store; the tracker keeps no buffer of its own.
        delegate.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Events matched by the filter are logged instead of being passed on
    @Override
    public void track(String name, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        // A true result from the filter drops the event; false forwards it unchanged to the store.
        if (!filter.filter(name, properties)) {
            delegate.track(name, properties);
        } else {
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
