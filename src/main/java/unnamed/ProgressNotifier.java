package unnamed;

import java.io.File;

/** Hears one download's progress (FileDownloader calls it on the main thread). */
public interface ProgressNotifier {
    default void onStart() {
    }

    void onProgress(long currentBytes, long totalBytes);

    void onSuccess(File file);

    void onFailure(Throwable error);

    default void showNotification() {
    }
}
