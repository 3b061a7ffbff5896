/*
 * Writes debug log entries into dated folders on external storage, one file per entry. logJson and
 * logResponse filter by a key cut out of the tag, logResponse also filters by the response code,
 * and both write only in debug builds. logText and logMessage write unconditionally. Writing
 * happens off the caller's thread. The folder is named by the server date, and the file name joins
 * a prefix, the tag's key and the device time. Older entries of the log root beyond three are
 * pruned first, and getShared returns the one shared instance.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FileLogger {
    /**
     * Keys whose entries are never written. The set is filled once in the static block.
     */
    private static final Set<String> blockedKeys = new HashSet<>();
    /**
     * Response codes below this are not logged: 404 is skipped and 503 is logged.
     */
    public static final int MIN_LEVEL = 500;

    static {
        blockedKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private FileLogger() {
    }

    public void logJson(String logTag, String baseApiUrl, JSONObject jsonObject) {
        String key = extractKey(logTag);
        if (blockedKeys.contains(key)) {
            return;
        }
        if (DebugFlags.isDebug()) {
            logText(logTag,
                    String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, baseApiUrl, jsonObject.toString()));
        }
    }

    public void logResponse(String logTag, String baseApiUrl, JSONObject responseJson) {
        String key = extractKey(logTag);
        if (blockedKeys.contains(key)) {
            return;
        }
        int responseCode = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A response without the code field reads as 0, so it is skipped too.
        if (responseCode < MIN_LEVEL) {
            return;
        }
        if (DebugFlags.isDebug()) {
            logMessage(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, baseApiUrl, responseCode));
        }
    }

    public void logText(String logTag, String content) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag, content);
    }

    public void logMessage(String level, String message) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), level, message);
    }

    private String extractKey(String s) {
        // The key is the text starting 6 characters past the start marker's index and ending at
        // the end marker. It is null when either marker is missing.
        int startIdx = s.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endIdx = s.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIdx != -1 && endIdx != -1) {
            return s.substring(startIdx + 6, endIdx);
        } else {
            return null;
        }
    }

    private void writeAsync(String logTag, String tag, String message) {
        // Each entry is written by a task on a new cached pool, so the caller returns at once.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final String tagDetail = joinSectionFor(FileLogger.this, logTag, tag);
                // The folder date comes from the server clock, while the file name's time uses the
                // device clock, so the two can disagree.
                String todayString = DateUtils2.format(new Date(ServerClock.getServerTime()), DateStyle.YYYY_MM_DD);
                String logDir = createLogDir(FileLogger.this, todayString);
                // This is null only when the log root can't be listed, and then the entry is
                // dropped.
                if (logDir != null) {
                    String formattedInfo = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tagDetail, DateUtils2.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils2.writeText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logDir, sanitize(FileLogger.this, formattedInfo)), message, false);
                }
            }
        });
    }

    private String prepareLogDir(String dateText) {
        final int LOG_RETENTION_COUNT = 3;
        final String logRoot = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        final File logDir = new File(logRoot);
        if(!logDir.exists()) {
            logDir.mkdirs();
        }
        File[] existingLogs = logDir.listFiles();
        if (existingLogs == null) return null;
        // Sorts oldest first by modification time. Comparing by sign avoids casting a long
        // difference to int.
        Arrays.sort(existingLogs, new Comparator<File>() {
            @Override
            public int compare(File left, File right) {
                long difference = left.lastModified() - right.lastModified();
                return difference > 0 ? 1 : (difference == 0 ? 0 : -1);
            }
        });
        int totalLogs = existingLogs.length;
        // With 5 entries, the 2 oldest are deleted, leaving 3 before today's folder is added.
        if (totalLogs > LOG_RETENTION_COUNT) {
            int cleanupCount = totalLogs - LOG_RETENTION_COUNT;
            for (int i = 0; i < cleanupCount; i++) {
                File old = existingLogs[i];
                FileUtils2.deleteRecursively(old.getAbsolutePath());
            }
        }

        File logDirForDate = new File(logRoot + StringDecoder.decode(new byte[]{}, new byte[]{}) + dateText);
        // The path is returned whether or not the folder could be created.
        if (logDirForDate.exists()) return logDirForDate.getAbsolutePath();
        if (logDirForDate.mkdirs()) return logDirForDate.getAbsolutePath();
        return logDirForDate.getAbsolutePath();
    }

    public static String createLogDir(FileLogger logHelper, String dateText) {
        return logHelper.prepareLogDir(dateText);
    }

    public static String sanitize(FileLogger logHelper, String s) {
        return logHelper.normalize(s);
    }

    private String normalize(String s) {
        // Applied to the file name before writing, using a fixed pattern and replacement.
        return s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String joinSectionFor(FileLogger logHelper, String a, String b) {
        return logHelper.joinSection(a, b);
    }

    private String joinSection(String a, String b) {
        int templateStart = b.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int templateEnd = b.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String displayKey;
        if (templateStart != -1 && templateEnd != -1) {
            // Takes the text between the two markers, starting 5 characters past the start index.
            // The whole tag is used when either marker is missing.
            displayKey = b.substring(templateStart + 5, templateEnd);
        } else {
            displayKey = b;
        }
        return a + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey;
    }

    public static FileLogger getShared() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder class: the JVM's class initialization builds the instance once, on the first call to
     * getInstance.
     */
    public static class SingletonHolder {
        private static final FileLogger INSTANCE = new FileLogger();

        private SingletonHolder() {
        }

        public static FileLogger getInstance() {
            return INSTANCE;
        }
    }
}
