package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/** Writes log messages to the console (logcat), laid out as its {@link LogFormatConfig} says, when isLoggable lets it. */
public class ConsoleLogAdapter {
    private final LogFormatConfig config;

    public ConsoleLogAdapter(LogFormatConfig config) {
        this.config = config;
    }

    public boolean isLoggable(int level, @Nullable String message) {
        return true;
    }

    public void log(int level, @Nullable String tag, String message) {
        StringBuilder text = new StringBuilder();
        if (config.showThreadInfo) {
            text.append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int end = Math.min(trace.length, config.methodOffset + config.methodCount);
        for (int i = config.methodOffset; i < end; i++) {
            text.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append('(').append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
        }
        text.append(message);
        Log.println(level, TextUtils.isEmpty(tag) ? config.tag : tag, text.toString());
    }
}
