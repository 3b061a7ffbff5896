/*
 * Appends log lines to a named file in the app's files directory, on an IO thread. The constructor
 * fixes the file name, falling back to a decoded default when the name is null or empty. writeLog
 * queues a task that resolves the application through ModuleRegistry and drops the message when
 * there is none. Otherwise the task deletes the file once it has grown past 256 MB, then appends
 * the message with a newline. writeLog returns before the write happens, and the task's callbacks
 * only time themselves.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter2 {
    /**
     * 1024 × 1024 × 256 = 268,435,456 bytes, computed in int arithmetic and still below
     * Integer.MAX_VALUE.
     */
    private static final long MAX_CACHE_BYTES = 1024 * 1024 * 256;

    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    public LogFileWriter2(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        this.fileName = fileName;
    }

    /**
     * Static accessor that the anonymous task uses to read the outer writer's fileName.
     */
    public static String getFileName(LogFileWriter2 writer) {
        long startAt = System.currentTimeMillis();
        String name = writer.fileName;
        long consume = System.currentTimeMillis() - startAt;
        if (consume > 1710904718741L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void writeLog(String message) {
        long startAt = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startAt = System.currentTimeMillis();
                Application application = ModuleRegistry.getInstance(ApplicationHolder.class).getApplication();
                // Without an application no directory can be resolved, so this message is dropped.
                if (application == null) {
                    long consume = System.currentTimeMillis() - startAt;
                    if (consume > 1710904718741L) {
                        System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File logFile = new File(FileUtils4.getExternalOrInternalFilesDir(application,
                        StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFileWriter2.this));
                // The size is checked before appending, so the file may pass the cap by one
                // message. For example, at 256 MB plus one byte the next call deletes it, and the
                // append starts a new file holding only that message.
                long fileSize = FileUtils4.getFileSize(logFile);
                if (logFile.exists() && fileSize > MAX_CACHE_BYTES) {
                    FileUtils4.deleteFile(logFile.getPath());
                }
                // Append mode adds to the end of the file and creates it when it is missing or was
                // just deleted.
                FileIOUtils.writeFileFromString(logFile, message + "\n", true);
                long consume = System.currentTimeMillis() - startAt;
                if (consume > 1710904718741L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long startAt = System.currentTimeMillis();
                long consume = System.currentTimeMillis() - startAt;
                if (consume > 1710904718741L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long startAt = System.currentTimeMillis();
                long consume = System.currentTimeMillis() - startAt;
                if (consume > 1710904718741L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startAt = System.currentTimeMillis();
                long consume = System.currentTimeMillis() - startAt;
                if (consume > 1710904718741L) {
                    System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long consume = System.currentTimeMillis() - startAt;
        if (consume > 1710904718741L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
