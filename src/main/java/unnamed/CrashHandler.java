/*
 * Records uncaught exceptions as crash reports on external storage and afterwards either passes
 * the crash to the previous default handler or restarts the process. init installs the singleton
 * as the default handler, and uncaughtException runs handleException. handleException fills the
 * shared mCrashProperties with package and device data, custom parameters and the stack trace,
 * then saveCrashInfoToFile writes them as key=value lines through storeProperties. The suppression
 * flags set during saving decide whether showToast is called. Helpers list and delete report files
 * and keep the target URI and context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Not read anywhere in this class.
     */
    private static final int DEFAULT_LIMIT = 5;

    private static Uri reportUri;

    private static CrashHandler mInstance;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Property keys under which collectCrashDeviceInfo and handleException store values in
     * mCrashProperties; each key holds one value, overwritten on every report.
     */
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_RESERVED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_FILE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_PHONE_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_ANDROID_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_CUSTOM_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Markers searched for in the stack trace: finding both of the first two sets
     * mSuppressedByPair, otherwise finding the third sets mSuppressedBySingle.
     */
    private static final String SUPPRESS_MARKER_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String SUPPRESS_MARKER_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String SUPPRESS_MARKER_ALONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_MEMORY_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PUBLIC_RESERVED = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Once reportSilently puts this key it stays in mCrashProperties for every later report from
     * this instance, because this class never removes it.
     */
    public static final String IS_SILENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Prepended to the file name of reports saved while IS_SILENT_KEY is present;
     * containsOnlySilentReports tests bare file names against it.
     */
    public static final String SILENT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String REPORT_FILE_EXTENSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PUBLIC_RESERVED_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Handler that was the default before init; uncaughtException delegates to it in SILENT mode.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private Context mContext;

    /**
     * Shared across reports, so keys from an earlier crash persist unless overwritten by the next
     * collection.
     */
    private Properties mCrashProperties = new Properties();

    public Map<String, String> mCustomParameters = new HashMap<>();

    private ReportingInteractionMode mReportingInteractionMode = ReportingInteractionMode.SILENT;

    private Bundle mExtras = new Bundle();

    /**
     * Cached by getReportDirectory on first use, so later changes to the app directory name are
     * not picked up.
     */
    private String mReportDirPath = null;

    // Set while saving a report when the stack trace contains the suppressing markers
    private boolean mSuppressedByPair = false;

    /**
     * Set only when the pair check fails and the single marker is found, so the pair takes
     * precedence.
     */
    private boolean mSuppressedBySingle = false;

    /**
     * Casting both factors to long before multiplying avoids int overflow, e.g. 4096-byte blocks
     * times 1,000,000 blocks is 4,096,000,000, above the int maximum of 2,147,483,647.
     */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return ((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks());
    }

    /**
     * Synchronized lazy creation so concurrent first calls share one instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CrashHandler();
        }
        return mInstance;
    }

    public static void invokeLogMessage(CrashHandler handler, Context context, String message) {
        handler.logMessage(context, message);
    }

    /**
     * Any exception is logged and swallowed, leaving whatever properties were put before the
     * failure in place.
     */
    private void collectCrashDeviceInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                // A null versionName is replaced by a fixed fallback string so the Properties
                // entry is never null.
                mCrashProperties.put(KEY_VERSION_NAME, packageInfo.versionName == null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) : packageInfo.versionName);
                mCrashProperties.put(KEY_VERSION_CODE, "" + packageInfo.versionCode);
            } else {
                mCrashProperties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Set unconditionally, so the package name key always ends up holding
            // context.getPackageName() when this line is reached.
            mCrashProperties.put(KEY_PACKAGE_NAME, context.getPackageName());
            mCrashProperties.put(KEY_PHONE_MODEL, Build.MODEL);
            mCrashProperties.put(KEY_ANDROID_VERSION, Build.VERSION.RELEASE);
            mCrashProperties.put(KEY_BOARD, Build.BOARD);
            mCrashProperties.put(KEY_BRAND, Build.BRAND);
            mCrashProperties.put(KEY_DEVICE, Build.DEVICE);
            mCrashProperties.put(KEY_DISPLAY, Build.DISPLAY);
            mCrashProperties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            mCrashProperties.put(KEY_HOST, Build.HOST);
            mCrashProperties.put(KEY_ID, Build.ID);
            mCrashProperties.put(KEY_MODEL, Build.MODEL);
            // The version code from AppUtils2 is appended to Build.PRODUCT after two fixed
            // separators.
            int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
            mCrashProperties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);
            mCrashProperties.put(KEY_TAGS, Build.TAGS);
            mCrashProperties.put(KEY_TIME, "" + Build.TIME);
            mCrashProperties.put(KEY_TYPE, Build.TYPE);
            mCrashProperties.put(KEY_USER, Build.USER);
            mCrashProperties.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            mCrashProperties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            mCrashProperties.put(KEY_FILE_PATH, context.getFilesDir().getAbsolutePath());
            String memoryInfo = new MemoryMonitor(mContext).getMemoryInfoString();
            if (memoryInfo != null) {
                mCrashProperties.put(KEY_MEMORY_INFO, memoryInfo);
            } else {
                mCrashProperties.put(KEY_MEMORY_INFO, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            mCrashProperties.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // Converts bytes to whole megabytes, e.g. a maxMemory of 268,435,456 becomes 256,
            // followed by a fixed unit suffix.
            mCrashProperties.put(KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L))
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    public static Context setContext(CrashHandler handler, Context context) {
        handler.mContext = context;
        return context;
    }

    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return ((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount());
    }

    /**
     * Writes the current mCrashProperties to a timestamped file and returns its path, or null if
     * anything throws. The stack trace property must already be set, which handleException does
     * just before calling this.
     */
    private String saveCrashInfoToFile() {
        try {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            String isSilent = mCrashProperties.getProperty(IS_SILENT_KEY);
            String reportDir = getReportDirectory();
            // Path is directory, optional silent prefix, a fixed infix, the current millisecond
            // timestamp and the extension, so reports written in different milliseconds get
            // distinct names.
            String fileName = reportDir + (isSilent != null ? SILENT_PREFIX : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + REPORT_FILE_EXTENSION;
            File file = new File(fileName);
            // Opened in append mode, so a name collision within the same millisecond adds to the
            // existing file.
            FileOutputStream stream = new FileOutputStream(file, true);
            LogHelper.info(TAG, fileName, this);
            String stackTrace = mCrashProperties.getProperty(KEY_STACK_TRACE);
            if (stackTrace.contains(SUPPRESS_MARKER_FIRST) && stackTrace.contains(SUPPRESS_MARKER_SECOND)) {
                mSuppressedByPair = true;
            } else if (stackTrace.contains(SUPPRESS_MARKER_ALONE)) {
                mSuppressedBySingle = true;
            }
            // The first argument of replaceAll is a regular expression; each match becomes a
            // newline before the trace is stored back and written.
            String formattedTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            mCrashProperties.setProperty(KEY_STACK_TRACE, formattedTrace);
            storeProperties(stream, mCrashProperties);
            stream.flush();
            stream.close();
            return fileName;
        } catch (Exception e) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    public static Context getContext(CrashHandler handler) {
        return handler.mContext;
    }

    /**
     * Adds three fixed form fields to the given properties, then posts them as a form to the
     * static reportUri, which setReportUri must have set first.
     */
    private static void sendReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL url = new URL(reportUri.toString());
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        HttpFormPoster.postForm(properties, url);
    }

    /**
     * Builds the path once from external storage, a fixed segment, AdConfigKeys2.appDirName and
     * two fixed segments, then creates the directories if absent. The result of mkdirs is not
     * checked.
     */
    private String getReportDirectory() {
        if (mReportDirPath == null) {
            mReportDirPath = Environment.getExternalStorageDirectory()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            String appDirName = AdConfigKeys2.appDirName;
            mReportDirPath = mReportDirPath + appDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            mReportDirPath = mReportDirPath + StringDecoder.decode(new byte[]{}, new byte[]{});
            File dir = new File(mReportDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return mReportDirPath;
    }

    /**
     * Passes the message to FileUtils3.readFile and FileUtils3.getLastPathSegment and discards
     * both results.
     */
    private void logMessage(Context context, String message) {
        FileUtils3.readFile(message);
        FileUtils3.getLastPathSegment(message);
    }

    /**
     * Produces one key, separator, value and newline line per custom parameter in HashMap
     * iteration order, which is unspecified. An empty map yields an empty string.
     */
    private String createCustomInfoString() {
        String customInfo = "";
        for (Map.Entry<String, String> entry : mCustomParameters.entrySet()) {
            customInfo = customInfo + entry.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + entry.getValue() + "\n";
        }
        return customInfo;
    }

    /**
     * Returns null when no context has been set through init or setContext. Otherwise it returns
     * the bare file names (not full paths) that end with the fixed suffix, or null if File.list
     * fails.
     */
    public String[] listReportFiles() {
        Context context = mContext;
        if (context == null) {
            return null;
        }
        File reportDir = new File(getReportDirectory());
        return reportDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name != null) {
                    return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
    }

    public void setExtras(Bundle bundle) {
        mExtras = bundle;
    }

    /**
     * Returns true for an empty array. The names must be bare file names as returned by
     * listReportFiles, because the prefix is matched at the start of the string.
     */
    public boolean containsOnlySilentReports(String[] reportFileNames) {
        for (String reportFileName : reportFileNames) {
            if (!reportFileName.startsWith(SILENT_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts back the handler saved by init, so an exception thrown while a crash is being reported
     * reaches the previous handler rather than this one.
     */
    public void restoreDefaultHandler() {
        Thread.UncaughtExceptionHandler defaultHandler = mDefaultHandler;
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * Unlike Properties.store, it does no escaping, so multi-line values such as the formatted
     * stack trace span several output lines. Keys and values are cast to String, and a non-String
     * entry throws ClassCastException. The writer is flushed but not closed, leaving the stream to
     * the caller.
     */
    public synchronized void storeProperties(OutputStream stream, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // Reads the line separator from a system property and falls back to a newline when it is
        // absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder builder = new StringBuilder(200);
        // Encodes with the charset whose name is given by the fixed string.
        OutputStreamWriter writer = new OutputStreamWriter(stream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            builder.append((String) entry.getKey());
            builder.append('=');
            builder.append((String) entry.getValue());
            builder.append(lineSeparator);
            writer.write(builder.toString());
            builder.setLength(0);
        }
        // The flush moves the writer's buffered characters into the stream before the caller
        // closes it; without it the tail of the report could be lost.
        writer.flush();
    }

    public void startReportSender() {
        new ReportSenderThread().start();
    }

    public synchronized void setReportUri(Uri uri) {
        CrashHandler.reportUri = uri;
    }

    /**
     * Null arguments are replaced with the configured mode and a placeholder exception. The
     * suppression flags are cleared just before saving, so only markers in this report's trace can
     * suppress the toast. Only SILENT or TOAST mode leads to showToast.
     */
    public void handleException(Throwable ex, ReportingInteractionMode reportingInteractionMode) {
        if (reportingInteractionMode == null) {
            reportingInteractionMode = mReportingInteractionMode;
        }
        if (ex == null) {
            ex = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        collectCrashDeviceInfo(mContext);
        mCrashProperties.put(KEY_CUSTOM_DATA, createCustomInfoString());
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // A null message is appended as the text "null" by PrintWriter.
        printWriter.append(ex.getMessage());
        ex.printStackTrace(printWriter);
        LogHelper.getStackTrace2(ex);
        // Prints each cause's trace separately after the main trace, so causes can appear twice.
        for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        mCrashProperties.put(KEY_STACK_TRACE, result.toString());
        printWriter.close();
        mSuppressedByPair = false;
        mSuppressedBySingle = false;
        String reportFileName = saveCrashInfoToFile();
        LogHelper.info(TAG, reportFileName, this);
        if (!mSuppressedByPair && !mSuppressedBySingle) {
            if (reportingInteractionMode == ReportingInteractionMode.SILENT || reportingInteractionMode == ReportingInteractionMode.TOAST) {
                showToast(mContext, null);
            } else if (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION) {
            }
        }
    }

    public void handleException(Throwable ex) {
        handleException(ex, mReportingInteractionMode);
    }

    /**
     * Must run before crashes are expected: it saves the current default handler before replacing
     * it, and it supplies the context that collection, file listing and restart rely on.
     */
    public void init(Context context) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = context;
    }

    public void setReportingInteractionMode(ReportingInteractionMode reportingInteractionMode) {
        mReportingInteractionMode = reportingInteractionMode;
    }

    /**
     * Marks the report silent, which adds the silent prefix to the file name, and forces SILENT
     * mode for this call only.
     */
    public void reportSilently(Throwable th) {
        mCrashProperties.put(IS_SILENT_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(th, ReportingInteractionMode.SILENT);
    }

    /**
     * Deletes every listed report and ignores each delete result. It does nothing when listing
     * returns null.
     */
    public void deleteReportFiles() {
        String[] reportFiles = listReportFiles();
        if (reportFiles != null) {
            for (String reportFile : reportFiles) {
                new File(getReportDirectory(), reportFile).delete();
            }
        }
    }

    public void putCustomData(String key, String value) {
        mCustomParameters.put(key, value);
    }

    /**
     * Restores the previous handler first, records the crash, then waits 4 seconds in TOAST mode.
     * In SILENT mode it delegates to the saved handler. In any other mode it logs the app label
     * and message, then calls ProcessPhoenix.triggerRebirth in a finally block, so the restart
     * runs even if the label lookup fails.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            restoreDefaultHandler();
            handleException(e);
        } catch (Exception ignored) {
            // Reporting failures must not stop the handling below
        }
        if (mReportingInteractionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException e1) {
                LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            }
        }
        if (mReportingInteractionMode == ReportingInteractionMode.SILENT) {
            mDefaultHandler.uncaughtException(thread, e);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                CharSequence appLabel = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(), 0).loadLabel(mContext.getPackageManager());
                LogHelper.error(TAG, appLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);
            } catch (PackageManager.NameNotFoundException e1) {
                LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
            } finally {
                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.triggerRebirth(mContext);
            }
        }
    }

    public void showToast(Context context, String message) {
    }

    /**
     * Inner thread bound to its enclosing handler, whose run passes mFilePath to logMessage.
     */
    public final class ReportSenderThread extends Thread {
        private String mReportFileName = null;

        private String mFilePath = null;

        /**
         * Sets the outer handler's context only when it is still null, keeping a context already
         * set by init.
         */
        public void setContextIfMissing(Context context) {
            if (CrashHandler.getContext(CrashHandler.this) == null) {
                CrashHandler.setContext(CrashHandler.this, context);
            }
        }

        public void setReportFileName(String reportFileName) {
            this.mReportFileName = reportFileName;
        }

        public void setFilePath(String filePath) {
            this.mFilePath = filePath;
        }

        /**
         * Any exception is caught and logged as a warning, so the thread ends without rethrowing.
         */
        @Override
        public void run() {
            try {
                CrashHandler handler = CrashHandler.this;
                CrashHandler.invokeLogMessage(handler, CrashHandler.getContext(handler), mFilePath);
            } catch (Exception e) {
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

}
