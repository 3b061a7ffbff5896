package unnamed;

import android.app.Activity;

/** Hands a download's progress to the given listener (JsBridgeApi.downloadFile reports it to the page). */
public class CallbackDownloadListener extends NotificationFeature {
    private final ProgressNotifier notifier;

    public CallbackDownloadListener(ProgressNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public ProgressNotifier createNotifier(DownloadTask2 task, Activity activity) {
        return notifier;
    }
}
