package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/** The settings of one download (JsBridgeApi): where the file goes, how it is checked, who hears the progress, who installs it. */
public class DownloadSettings {
    public CacheFileProvider fileProvider;
    public BaseFileCheck fileChecker;
    public NotificationFeature downloadListener;
    public NotificationInstallCreator installCreator;

    public static DownloadSettings create() {
        return new DownloadSettings();
    }

    public DownloadSettings setFileProvider(CacheFileProvider fileProvider) {
        this.fileProvider = fileProvider;
        return this;
    }

    public DownloadSettings setFileChecker(BaseFileCheck fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public DownloadSettings setDownloadListener(NotificationFeature downloadListener) {
        this.downloadListener = downloadListener;
        downloadListener.downloadSettings = this;
        return this;
    }

    public DownloadSettings setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    // who opens the finished file (DownloadNotifications, once the download is done)
    public NotificationInstallCreator getNotifyTarget() {
        return installCreator;
    }
}
