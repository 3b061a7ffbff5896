/*
 * Gives each download task a file in a folder under the app's external cache directory, or under
 * the internal cache directory when no external one is available. getDownloadFile and getCacheFile
 * build the file name from the task key with two different prefixes. Each call to either method
 * schedules a background pass that deletes every other plain file in that folder.
 */
package unnamed;

import java.io.File;

public class FileCacheProvider extends CacheFileProvider {
    private final String dirName;

    public FileCacheProvider(String dirName) {
        this.dirName = dirName;
    }

    /**
     * Returns the folder without creating it, so the callers call mkdirs. The cleanup runs on
     * another thread, so it can still be running after this method returns. Subdirectories are
     * never deleted.
     */
    private File prepareDir(final String fileName) {
        final File prepareDir = FileCacheProvider.getCacheFile(this.dirName);
        // remove every other cached file in the background
        ThreadHelper.execute(() -> {
            File[] listFiles = prepareDir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (!file.isDirectory() && !file.getName().equals(fileName)) {
                        file.delete();
                    }
                }
            }
        });
        return prepareDir;
    }

    public static String addCacheKeyTag(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
    }

    public static String addCacheKeyPrefix(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
    }

    /**
     * getExternalCacheDir returns null when shared storage is unavailable, which is why the
     * internal cache directory is used as the fallback.
     */
    public static File getCacheFile(String folderName) {
        File externalCacheDir = AppHelper2.getApplication().getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = AppHelper2.getApplication().getCacheDir();
        }
        File file = new File(externalCacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), folderName);
        return file;
    }

    @Override
    public File getDownloadFile(DownloadTask2 task) {
        // Both getters share dirName, so this call schedules deletion of the file getCacheFile
        // named for the same key, unless the two prefixed names happen to be equal.
        File prepareDir = prepareDir(FileCacheProvider.addCacheKeyPrefix(task.getKey()));
        prepareDir.mkdirs();
        File file = new File(prepareDir, FileCacheProvider.addCacheKeyPrefix(task.getKey()));
        return file;
    }

    @Override
    public File getCacheFile(DownloadTask2 downloadTask) {
        File prepareDir = prepareDir(FileCacheProvider.addCacheKeyTag(downloadTask.getKey()));
        prepareDir.mkdirs();
        File file = new File(prepareDir, FileCacheProvider.addCacheKeyTag(downloadTask.getKey()));
        return file;
    }
}
