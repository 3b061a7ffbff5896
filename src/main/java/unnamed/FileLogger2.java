/*
 * Registers a crash-report callback that, in debug builds, saves each crash's details to a new
 * timestamped log file on shared storage. submitReport hands the callback to
 * CrashReportHelper.initBugly. When crash handling starts, the callback joins the exception type,
 * error and message, then picks writeToDownloads on API 29+ or writeToExternalStorage below it.
 * Both paths write a decoded header, the current date, a line break and the text. Every exception
 * is swallowed, so logging can never break crash handling.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class FileLogger2 {

    private static final int MAX_FILE_SIZE = 524288;

    /**
     * The debug flag is checked again inside the callback, so the choice to write a file is made
     * at crash time. The callback returns null whether or not it wrote.
     */
    public void submitReport(String threadInfo, String exceptionMsg, String exceptionStacktrace) {
        CrashReportHelper.initBugly(AppHelper2.getApplication(),
                threadInfo,
                DeviceInfoHelper.getChannelId(AppHelper2.getApplication()),
                Build.MODEL,
                exceptionMsg,
                exceptionStacktrace,
                DebugFlags.isDebug(),
                new CrashReportHelper.CrashCallback() {
                    @Override
                    public Map<String, String> onCrashHandleStart2(int crashType, String exceptionType, String err, String msg) {
                        if (DebugFlags.isDebug()) {
                            // For example, type "E", err "a" and msg "b" give "E\na\nb\n".
                            String content = exceptionType + "\n" + err + "\n" + msg + "\n";
                            // Android 10+ writes through MediaStore into Downloads
                            if (Build.VERSION.SDK_INT >= 29) {
                                FileLogger2.writeDownloadLog(FileLogger2.this, content);
                            } else {
                                FileLogger2.writeExternalLog(FileLogger2.this, content);
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * Returns the single instance held by InstanceHolder, created once when that class is first
     * initialized.
     */
    public static FileLogger2 getInstance() {
        return FileLogger2.InstanceHolder.getInstance();
    }

    /**
     * Static bridge that lets the anonymous callback reach the private writer.
     */
    public static void writeExternalLog(FileLogger2 fileLogger2, String content) {
        fileLogger2.writeToExternalStorage(content);
    }


    /**
     * Null content writes nothing. The writer is only flushed, not closed, so the caller still
     * owns the stream and must close it.
     */
    private void writeEntry(OutputStream outputStream, String content) throws IOException {
        if (content == null) {
            return;
        }

        // Takes the line separator from a system property, falling back to "\n" when that property
        // is unset.
        String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (separator == null) {
            separator = "\n";
        }

        OutputStreamWriter writer = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Date now = new Date();
        writer.write(now.toString());

        writer.write(separator);
        writer.write(content);
        writer.flush();
    }


    public static void writeDownloadLog(FileLogger2 fileLogger2, String content) {
        fileLogger2.writeToDownloads(content);
    }


    private void writeToExternalStorage(String content) {
        try {
            // Adding currentTimeMillis to the name gives each crash its own file, so opening in
            // append mode normally starts from an empty file.
            String path = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + AdConfigKeys2.appDirName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            FileUtils.createOrExistsFile(file);
            FileOutputStream out = new FileOutputStream(file, true);
            // Each match of the decoded pattern is replaced by a newline. A null content throws
            // here and is swallowed, leaving only the created file.
            writeEntry(out, content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            out.flush();
            out.close();
        } catch (Exception e) {

        }
    }

    /**
     * Writes through a MediaStore Uri under Downloads instead of a raw path. It always uses UTF-8
     * and "\n", not the system separator.
     */
    @RequiresApi(api = 29)
    private void writeToDownloads(String content) {
        String fileName = null;
        OutputStreamWriter outputStreamWriter = null;
        String path = Environment.DIRECTORY_DOWNLOADS + File.separator + AdConfigKeys2.appDirName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            Uri uri = MediaUriHelper.getOrInsertDownload(fileName, fileName, path, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null Uri means no entry could be found or inserted, so nothing is written.
            if (uri != null) {
                OutputStream os = AppHelper2.getApplication().getContentResolver().openOutputStream(uri);
                outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(os), StandardCharsets.UTF_8);
                outputStreamWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Date now = new Date();
                outputStreamWriter.write(now.toString());
                outputStreamWriter.write("\n");
                outputStreamWriter.write(content);
                outputStreamWriter.flush();
            }
        } catch (Exception e) {

        } finally {
            // Closing the writer also closes the buffered stream and the resolver stream beneath
            // it.
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (Exception e) {

                }
            }
        }
    }

    public static class InstanceHolder {
        private static final FileLogger2 instance = new FileLogger2();

        private InstanceHolder() {
        }

        public static FileLogger2 getInstance() {
            return instance;
        }
    }

}
