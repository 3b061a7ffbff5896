/*
 * Downloads run in two hops. start builds the progress notifier on the main thread, then download
 * streams the response body into the provider's file on a worker thread. Every listener callback,
 * and the opening of the install, is posted back to the main thread. The checker and the install
 * creator receive the finished file before success is announced.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (JsBridgeApi.downloadFile / installApkInBackground): writes it to the provider's download file on a
 * worker thread, checks it, and tells the listener (on the main thread);
 * with no listener, the install creator opens the finished file.
 */
public class FileDownloader {
    /**
     * Marked volatile so that the double-checked lock in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile FileDownloader instance;
    /**
     * One OkHttp client is shared by every download of the instance.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    public void start(final DownloadTask2 task, final DownloadSettings helper) {
        // the listener is made on the main thread (a notification listener needs the top activity)
        ThreadHelper.runOnMain(() -> {
            Activity activity = ActivityUtils.getTopActivity();
            ProgressNotifier notifier = helper.downloadListener != null
                    ? helper.downloadListener.createNotifier(task, activity) : null;
            // The download starts only after the notifier exists, so onStart always follows its
            // creation.
            ThreadHelper.execute(() -> download(task, helper, notifier));
        }, false);
    }

    private void download(DownloadTask2 task, DownloadSettings helper, ProgressNotifier notifier) {
        onMain(() -> {
            if (notifier != null) {
                notifier.onStart();
            }
        });
        try {
            // written in place: the providers clear their folder of other files in the background
            File target = helper.fileProvider.getDownloadFile(task);
            Request request = new Request.Builder().url(task.getUrl()).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx answer or a missing body fails with the HTTP code as the message,
                    // for example "404". It reaches onFailure through the catch.
                    throw new IOException(String.valueOf(response.code()));
                }
                // OkHttp gives -1 here when the length is unknown, and that value is passed to
                // onProgress unchanged.
                long total = body.contentLength();
                long current = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        current += read;
                        // A final copy is needed for the lambda. One progress update is posted for
                        // each read of up to 8192 bytes.
                        final long done = current;
                        onMain(() -> {
                            if (notifier != null) {
                                notifier.onProgress(done, total);
                            }
                        });
                    }
                }
            }
            if (helper.fileChecker != null) {
                helper.fileChecker.file = target;
                if (!helper.fileChecker.isSkipped()) {
                    // Any exception thrown here, as anywhere in the try, lands in the catch and is
                    // reported as a failure.
                    helper.fileChecker.verify();
                }
            }
            if (helper.installCreator != null) {
                helper.installCreator.setFile(target);
            }
            onMain(() -> {
                if (notifier != null) {
                    notifier.onSuccess(target);
                } else if (helper.installCreator != null) {
                    helper.installCreator.openNotifications(ActivityUtils.getTopActivity());
                }
            });
        } catch (Exception e) {
            onMain(() -> {
                // When there is no notifier, a failure has no other outlet here.
                if (notifier != null) {
                    notifier.onFailure(e);
                }
            });
        }
    }

    private static void onMain(Runnable runnable) {
        ThreadHelper.runOnMain(runnable, false);
    }
}
