/*
 * Creates and caches Volley request queues that send requests through OkHttp. getContextQueue and
 * getAppQueue each build their queue once under the class lock and return the same instance
 * afterwards. createQueue sets up a disk cache directory, the OkHttp-backed network, the thread
 * count and result delivery, then starts the queue.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueHolder {
    private static RequestQueue contextQueue;
    private static RequestQueue appQueue;
    private static RequestQueue cachedQueue;

    private RequestQueueHolder() {
    }

    public static synchronized RequestQueue getContextQueue(Context context) {
        int cores = Runtime.getRuntime().availableProcessors();
        // Only the first caller's context is used; later contexts are ignored. The pool has at
        // least 6 threads: 8 cores give max(6, 7) = 7, and 4 cores give 6.
        if (contextQueue == null) {
            contextQueue = createQueue(context, Math.max(6, cores - 1));
        }
        return contextQueue;
    }

    public static synchronized RequestQueue getAppQueue() {
        int cores = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            Application application = AppHelper2.getApplication();
            // Capped at 4 threads: 8 cores give min(4, 7) = 4, and 3 cores give 2.
            appQueue = createQueue(application, Math.min(4, cores - 1));
        }
        return appQueue;
    }

    /**
     * Not synchronized and not cached, so each direct call builds and starts a new queue with its
     * own dispatcher threads.
     */
    public static RequestQueue createQueue(Context context, int poolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient client = new OkHttpClient.Builder().build();

        VolleyOkHttpStack okHttpStack = new VolleyOkHttpStack(client);
        BasicNetwork network = new BasicNetwork(okHttpStack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
                network,
                poolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }
}
