package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Resource downloader with:
 *   1. Concurrent de-duplication — same key is never downloaded twice at the same time
 *   2. Prefetch cooldown — each key is only prefetched once every 5 minutes
 *   3. Transparent caching via {@link AdStrategyCache}
 *
 * Callbacks for network downloads run on an OkHttp background thread —
 * callers must post to the main thread themselves when touching UI.
 */
public class ResourceDownloader {

    private final AdStrategyCache store;
    private final Set<String> pendingKeys;

    public static final int EXPIRY_MILLIS = 5 * 60 * 1000; // 5 minutes
    private final Map<String, Long> lastRequestTimes;


    public ResourceDownloader(AdStrategyCache store) {
        this.store           = store;
        this.pendingKeys     = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Downloads a file and writes it to the cache, then calls back with the absolute path.
     *
     * @param key        Unique cache key for this resource.
     * @param url        URL of the resource.
     */
    private void fetchFromNetwork(final String key, String url,final ResultCallback<String> callback) {

        Request request = new Request.Builder().url(url).build();

        ApiClient.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    if (callback != null) callback.onFailure(String.valueOf(response.code()));
                    return;
                }
                File target = store.getCacheFile(key);

                AppLog.debugChunkedShort(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                target.getAbsolutePath()
                );

                boolean success = false;
                String error = null;

                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(target));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;

                } catch (Exception e) {
                    e.printStackTrace();
                    error = e.getMessage();

                } finally {
                    if (sink != null) sink.close();
                }

                if (callback != null) {
                    if (success) {
                        callback.onSuccess(target.getAbsolutePath());
                    } else {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                    }
                }
            }
        });
    }



    /**
     * Returns the cached file immediately if available.
     * If not found, fetches from the network and caches the result before calling back.
     * Duplicate concurrent requests for the same key are silently dropped:
     * only the first request will receive a callback.
     *
     * @param key        Unique cache key.
     * @param url        URL to fetch from if cache misses.
     */
    public void download(String key, String url, final ResultCallback<String> callback) {

        File cached = store.getReadableCacheFile(key);

        if (cached != null) {

            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            callback.onSuccess(cached.getAbsolutePath());
            return;
        }

        if (pendingKeys.contains(key)) {
            AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }

        pendingKeys.add(key);


        fetchFromNetwork(key, url, new ResultCallback() {
            public void handleSuccess(String object) {
                pendingKeys.remove(key);
                if (callback != null) callback.onSuccess(object);
            }

            @Override
            public void onFailure(String error) {
                pendingKeys.remove(key);
                if (callback != null) callback.onFailure(error);
            }

            @Override
            public void onSuccess(Object object) {
                handleSuccess((String) object);
            }

        });
    }

    /**
     * Silently pre-fetches a resource by replacing any existing cache entry.
     * Will not re-fetch the same key within {@link #EXPIRY_MILLIS} (5 minutes).
     * No callback is invoked — the call is fire-and-forget.
     *
     * @param key        Unique cache key.
     * @param url        URL to download.
     */
    public void prefetch(String key, String url) {

        if (pendingKeys.contains(key)) {
            return;
        }

        Long lastTime = lastRequestTimes.get(key);
        long lastRequestTime = lastTime != null ? lastTime : 0L;
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastRequestTime;

        // Skip if already prefetched within the cooldown window
        if (elapsedTime < EXPIRY_MILLIS) {
            return;
        }

        lastRequestTimes.put(key, currentTime);
        pendingKeys.add(key);

        File existing = store.getReadableCacheFile(key);
        if (existing != null) {
            store.deleteFile(existing);
        }

        fetchFromNetwork(key, url, new ResultCallback() {
            public void handleSuccess(String object) {
                pendingKeys.remove(key);
            }

            @Override
            public void onFailure(String error) {
                pendingKeys.remove(key);
            }

            @Override
            public void onSuccess(Object object) {
                handleSuccess((String) object);
            }
        });
    }
}
