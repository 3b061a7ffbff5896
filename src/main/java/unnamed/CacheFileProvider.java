package unnamed;

import java.io.File;

/** Where a download goes (FileDownloader writes the download file), and the provider's cache file for it. */
public abstract class CacheFileProvider {
    // the finished file
    public abstract File getDownloadFile(DownloadTask2 task);

    // the provider's cache file of the task
    public abstract File getCacheFile(DownloadTask2 task);
}
