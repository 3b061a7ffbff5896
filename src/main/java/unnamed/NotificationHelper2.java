package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/** The settings of one download (JsBridgeApi): where the file goes, how it is checked, who hears the progress, who installs it. */
public class NotificationHelper2 {
    public CacheFileProvider fileProvider;
    public BaseFileCheck fileChecker;
    public NotificationFeature downloadListener;
    public NotificationInstallCreator installCreator;

    public static NotificationHelper2 create() {
        return new NotificationHelper2();
    }

    public NotificationHelper2 setFileProvider(CacheFileProvider fileProvider) {
        this.fileProvider = fileProvider;
        return this;
    }

    public NotificationHelper2 setFileChecker(BaseFileCheck fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public NotificationHelper2 setDownloadListener(NotificationFeature downloadListener) {
        this.downloadListener = downloadListener;
        downloadListener.notificationHelper = this;
        return this;
    }

    public NotificationHelper2 setInstallCreator(NotificationInstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    // who opens the finished file (DownloadNotifications, once the download is done)
    public NotificationInstallCreator getNotifyTarget() {
        return installCreator;
    }
}
