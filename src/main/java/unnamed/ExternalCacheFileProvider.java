/*
 * Gives each download task a file path inside a subfolder of the app's external cache directory,
 * or of the internal cache directory when no external one is available. Both getters delete and
 * recreate that subfolder before returning the path, so any file left there by an earlier task is
 * gone once the next path is requested.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 外部文件
 */
public class ExternalCacheFileProvider extends CacheFileProvider {


    private File cacheFolder() {
        Context context = AppContextHolder.getInstance().getContext();
        File cacheFolder = context.getExternalCacheDir();
        if (null == cacheFolder) {
            cacheFolder = context.getCacheDir();
        }
        return new File(cacheFolder, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getDownloadFile(DownloadTask2 task) {
        File folder = cacheFolder();
        FileUtils2.deleteRecursively(cacheFolder().getAbsolutePath());
        folder.mkdirs();
        return new File(folder, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getFileName());
    }

    @Override
    public File getCacheFile(DownloadTask2 task) {
        File folder = cacheFolder();
        FileUtils2.deleteRecursively(cacheFolder().getAbsolutePath());
        folder.mkdirs();
        return new File(folder, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getFileName());
    }
}
