package unnamed;

import android.app.Activity;

/** Makes the progress listener of a download (DownloadNotifications: a notification; CallbackDownloadListener: the page's callback). */
public abstract class NotificationFeature {
    // the download's settings, set when this is handed to DownloadSettings.setDownloadListener
    public DownloadSettings downloadSettings;

    public abstract ProgressNotifier createNotifier(DownloadTask2 task, Activity activity);
}
