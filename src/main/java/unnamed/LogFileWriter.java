/*
 * Appends formatted debug log lines to a per-run text file under the public Downloads directory,
 * and does nothing unless debug mode is on. Each write is queued on one lazily created
 * single-thread executor, so lines land in call order and never concurrently. On API 29 and above
 * the file is reached through a content Uri and rewritten whole each time. The old contents are
 * read into memory, the file is reopened for writing, and old text plus the new line go back. On
 * older versions the file is addressed by path and the line is appended, after the file is deleted
 * once it passes the size limit.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * 512 MiB, that is 536,870,912 bytes; the int product stays below 2^31, so it does not
     * overflow.
     */
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024;
    /**
     * Copy buffer of 524,288 chars, used when old contents are written back.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * Built once when the class loads and embeds the millisecond time of that moment, so all lines
     * of one process run share a file and a new run starts a new one.
     */
    private static final String sessionFileName =
            StringDecoder.decode(new byte[]{}, new byte[]{})
                    + System.currentTimeMillis() +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
    private static final String logDirectoryPath = Environment.DIRECTORY_DOWNLOADS +
            File.separator + AdConfigKeys2.cfgStr42 +
            File.separator + StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Created on first write and then reused; its single thread orders all file access.
     */
    private static ExecutorService executor;

    /**
     * Returns -1 when the path is missing or is not a regular file, so the size check in the
     * older-version branch never deletes in that case.
     */
    private static long safeFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }

        return file.length();
    }

    private static String currentTimestamp() {
        long millis = System.currentTimeMillis();
        // Values with fewer than 13 digits are taken as seconds and scaled, e.g. 1,000,000,000
        // becomes 1,000,000,000,000; a current millisecond clock reading already has 13 digits and
        // passes unchanged.
        if (String.valueOf(millis).length() < 13) {
            millis *= 1000;
        }

        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return sdf.format(new Date(millis));
    }

    public static void write(String tag, String message) {
        // With debug mode off the message is dropped before anything is queued.
        if (!DebugFlags.isDebug()) {
            return;
        }

        writeAsync(StringDecoder.decode(new byte[]{},
                new byte[]{}), tag, message);
    }

    private static void writeAsync(String level, String tag, String message) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(() -> {
            // API 29 and above go through a content Uri from the resolver; lower levels write to a
            // File path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = MediaUriHelper.getOrInsertDownload(sessionFileName, sessionFileName, logDirectoryPath, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Without a Uri the line is discarded silently.
                if (uri == null) {
                    return;
                }

                ContentResolver resolver = AppHelper2.getApplication().getContentResolver();

                InputStreamReader reader = null;
                OutputStreamWriter writer = null;
                try {
                    InputStream inputStream = resolver.openInputStream(uri);

                    // Existing contents are only carried over while below the size limit; they are read
                    // whole here, as opening the file for writing below empties it
                    if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                        reader = new InputStreamReader(new ByteArrayInputStream(ConvertUtils.inputStream2Bytes(inputStream)), StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Opened only after the old contents are fully buffered, since writing through
                    // this stream replaces what was there.
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);
                } catch (Exception ignored) {
                }

                // If the file cannot be opened for writing, the line is dropped.
                if (writer == null) {
                    return;
                }

                // The pattern takes four arguments: timestamp, level, tag, then message.
                String newLog = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), currentTimestamp(),
                        level, tag, message);

                try {
                    char[] buffer = new char[BUFFER_SIZE];

                    // A null reader, from a failed read or a file at or over the size limit, means
                    // no old text is copied back and the file restarts with just the new line.
                    if (reader != null) {
                        int charsRead;
                        while ((charsRead = reader.read(buffer)) != -1) {
                            writer.write(buffer, 0, charsRead);
                        }
                    }

                    writer.write(newLog);
                } catch (IOException ignored) {
                } finally {
                    try {
                        // Closing flushes the BufferedOutputStream, so text written before an
                        // IOException in the copy still reaches the file.
                        writer.close();
                    } catch (IOException ignored) {
                    }

                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                // The same folder as logDirectoryPath, rooted at external storage, with the
                // session file name appended.
                File file = new File(Environment.getExternalStorageDirectory() +
                        File.separator + Environment.DIRECTORY_DOWNLOADS +
                        File.separator + AdConfigKeys2.cfgStr42 +
                        File.separator + sessionFileName);

                boolean exists = file.exists();

                // Once the file exceeds 512 MiB it is deleted, and the append below recreates it
                // holding only the new line.
                if (exists && safeFileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }

                String newLog = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), currentTimestamp(),
                        level, tag, message);

                // Append mode keeps the existing content and adds the line at the end.
                FileIOUtils.writeFileFromString(file, newLog, true);
            }
        });
    }
}
