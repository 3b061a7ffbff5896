/*
 * Keeps one process-wide set of image download tasks keyed by URL, using a file store that maps
 * each URL to a final cache file and a temporary file. preload moves work onto a worker thread,
 * where the synchronized addTask checks the disk and starts a download. pauseAll and resumeAll
 * flip the shared active flag and cancel or restart the stored tasks. cancel, cancelAndGetPath and
 * clearAll remove tasks from the map.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCacheManager {
    /**
     * Created lazily by getInstance with the application context.
     */
    private static ImageCacheManager instance;
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private ImageFileStore fileStore;
    /**
     * Downloads are handed to this single-thread executor. The disk checks in addTask run on
     * taskExecutor, so preload returns without touching the disk.
     */
    private ExecutorService downloadExecutor;
    private ExecutorService taskExecutor;
    /**
     * isCached treats a temporary file of at least 2 * 1024 * 1024 = 2,097,152 bytes as cached.
     */
    public final int minFileSize = 2 * 1024 * 1024;
    /**
     * resumeAll restarts tasks in insertion order. A repeated URL replaces the stored task but
     * keeps its first position.
     */
    private LinkedHashMap<String, DownloadTask> tasks;
    private boolean active;

    private ImageCacheManager(Context context) {
        downloadExecutor = Executors.newSingleThreadExecutor();
        taskExecutor = Executors.newSingleThreadExecutor();
        tasks = new LinkedHashMap<>();
        active = true;
        fileStore = CacheUtils.getInstance(context);
    }


    public static ImageCacheManager getInstance() {
        if (instance == null) {
            synchronized (ImageCacheManager.class) {
                if (instance == null) {
                    instance = new ImageCacheManager(AppHelper2.getApplication());
                }
            }
        }
        return instance;
    }


    /**
     * A final file under 1024 bytes, or a directory at that path, is deleted and reported as not
     * cached. With no final file, a 1 MB temp file returns false and a 3 MB one returns true.
     */
    private boolean isCached(String url) {
        File cacheFile = fileStore.getCacheFile(url);
        if (cacheFile.exists()) {
            if (cacheFile.length() < 1024 || cacheFile.isDirectory()) {
                cacheFile.delete();
                return false;
            }
            return true;
        }

        File tmp = fileStore.getTempFile(url);
        if (tmp.exists()) {
            return tmp.length() >= minFileSize;
        }

        return false;
    }

    private synchronized void addTask(String url, int taskId) {
        if (isCached(url)) {
            return;
        }

        DownloadTask task = new DownloadTask();
        task.url = url;
        task.taskId = taskId;
        task.urlResolver = fileStore;

        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url;

        // The task is stored even while paused, so resumeAll can start it later.
        tasks.put(url,task);
        if (active) {
            task.execute(downloadExecutor);
        }
    }

    public String getLocalPath(String url) {
        return fileStore.getCachePath(url);
    }

    public synchronized void resumeAll() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        active = true;
        // Tasks whose file became cached in the meantime are skipped.
        for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
            DownloadTask task = entry.getValue();
            if (!isCached(task.url)) {
                task.execute(downloadExecutor);
            }
        }
    }

    public void preload(String url, int taskId) {
        taskExecutor.execute(() -> addTask(url, taskId));
    }

    public synchronized void clearAll() {
        // Removing through the iterator avoids a ConcurrentModificationException during the loop.
        for (Iterator<Map.Entry<String, DownloadTask>> iterator = tasks.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, DownloadTask> entry = iterator.next();
            DownloadTask task = entry.getValue();
            task.cancel();
            iterator.remove();
        }
    }

    public synchronized void pauseAll() {
        DebugLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancelled tasks stay in the map so resumeAll can restart them.
        active = false;
        for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
            DownloadTask task = entry.getValue();
            task.cancel();
        }
    }

    public synchronized void cancel(String url) {
        DownloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }

    /**
     * The path is returned whether or not a task existed for the URL.
     */
    public synchronized String cancelAndGetPath(String url) {
        DownloadTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
        return fileStore.getCachePath(url);
    }
}
