/*
 * Wraps android.util.Log in static methods. Each logging method first asks the shared LogGate
 * whether its level may be logged, and only then builds a tag and forwards to the matching Log
 * call. Overloads taking an Object prefix the tag with that object's class name and the calling
 * method's name. Overloads without one, or given null, use only the fixed prefix plus the tag.
 * isLoggable, println's return value and getStackTrace2 work with the platform Log class directly.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具类，提供格式化的日志输出功能
 */
public final class LogHelper {
    /**
     * These mirror Log's priority values, so they can be passed straight to println or isLoggable.
     */
    public static final int ASSERT_LEVEL = Log.ASSERT;
    public static final int DEBUG_LEVEL = Log.DEBUG;
    public static final int ERROR_LEVEL = Log.ERROR;
    public static final int INFO_LEVEL = Log.INFO;
    public static final int VERBOSE_LEVEL = Log.VERBOSE;
    public static final int WARN_LEVEL = Log.WARN;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * One gate instance serves every logging method, so its state controls filtering across the
     * whole class.
     */
    private static LogGate logGate = new LogGate();

    public static final boolean isEnabled() {
        return logGate.isEnabled();
    }

    /**
     * Reports the gate's verbose setting under a trace name; it does not check VERBOSE_LEVEL
     * itself.
     */
    public static final boolean isTraceEnabled() {
        return logGate.isVerbose();
    }

    public static final void debug(String tag, String msg, Object cls) {
        // The gate is checked before buildTag, so a filtered call never pays for the stack walk.
        if (logGate.isLoggable(DEBUG_LEVEL)) {
            tag = buildTag(tag, cls);
            Log.d(tag, msg);
        }
    }

    /**
     * Unlike the logging methods, this skips the gate and buildTag and asks the platform about the
     * raw tag as given.
     */
    public static final boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    public static final void warn(String tag, String msg, Object cls) {
        if (logGate.isLoggable(WARN_LEVEL)) {
            tag = buildTag(tag, cls);
            Log.w(tag, msg);
        }
    }

    public static final void debug(String tag, String msg) {
        if (logGate.isLoggable(DEBUG_LEVEL)) {
            tag = buildTag(tag, null);
            Log.d(tag, msg);
        }
    }

    /**
     * Returns -1 when the gate rejects the priority. Otherwise it returns Log.println's result,
     * which is the number of bytes written.
     */
    public static final int println(int priority, String tag, String msg) {
        int result = -1;

        if (logGate.isLoggable(priority))
            result = Log.println(priority, buildTag(tag, null), msg);

        return result;
    }

    public static final void error(String tag, String msg, Throwable throwable) {
        if (logGate.isLoggable(ERROR_LEVEL)) {
            tag = buildTag(tag, null);
            Log.e(tag, msg, throwable);
        }
    }

    public static final void warn(String tag, String msg, Throwable throwable) {
        if (logGate.isLoggable(WARN_LEVEL)) {
            tag = buildTag(tag, null);
            Log.w(tag, msg, throwable);
        }
    }

    public static final void info(String tag, String msg, Throwable throwable) {
        if (logGate.isLoggable(INFO_LEVEL)) {
            tag = buildTag(tag, null);
            Log.i(tag, msg, throwable);
        }
    }

    /**
     * The result is the fixed prefix, then the class name, separator, caller method and separator
     * when sourceObject is non-null, and finally the tag. For example, debug(tag, msg, "x") called
     * from a method named load yields prefix + "java.lang.String" + sep + "load" + sep + tag.
     */
    private static final String buildTag(String tag, Object sourceObject) {
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Any exception here, such as a too-short stack trace, is swallowed and the partly built
        // string returned, so tag building never makes a log call throw.
        try {
            if (sourceObject != null) {
                result += sourceObject.getClass().getName();
                result += StringDecoder.decode(new byte[]{}, new byte[]{});

                // [0] is this method, [1] the logging method, [2] its caller
                StackTraceElement[] elements = new Exception().getStackTrace();
                // Index 2 holds only while buildTag is called directly from a public logging
                // method; adding another layer between them would name the wrong method.
                result += elements[2].getMethodName();
                result += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            result += tag;
        } catch (Exception ex) {

        }

        return result;
    }

    public static final void error(String tag, String msg) {
        if (logGate.isLoggable(ERROR_LEVEL)) {
            tag = buildTag(tag, null);
            Log.e(tag, msg);
        }
    }

    public static final void error(String tag, String msg, Object cls) {
        if (logGate.isLoggable(ERROR_LEVEL)) {
            tag = buildTag(tag, cls);
            Log.e(tag, msg);
        }
    }

    public static final void info(String tag, String msg) {
        if (logGate.isLoggable(INFO_LEVEL)) {
            tag = buildTag(tag, null);
            Log.i(tag, msg);
        }
    }

    public static final void verbose(String tag, String msg, Object cls) {
        if (logGate.isLoggable(VERBOSE_LEVEL)) {
            tag = buildTag(tag, cls);
            Log.v(tag, msg);
        }
    }

    public static final void verbose(String tag, String msg) {
        if (logGate.isLoggable(VERBOSE_LEVEL)) {
            tag = buildTag(tag, null);
            Log.v(tag, msg);
        }
    }

    /**
     * Formats the throwable regardless of the gate, so this works even when logging is disabled.
     */
    public static final String getStackTrace2(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static final void warn(String tag, String msg) {
        if (logGate.isLoggable(WARN_LEVEL)) {
            tag = buildTag(tag, null);
            Log.w(tag, msg);
        }
    }

    public static final void verbose(String tag, String msg, Throwable tr) {
        if (logGate.isLoggable(VERBOSE_LEVEL)) {
            tag = buildTag(tag, null);
            Log.v(tag, msg, tr);
        }
    }

    public static final void info(String tag, String msg, Object cls) {
        if (logGate.isLoggable(INFO_LEVEL)) {
            tag = buildTag(tag, cls);
            Log.i(tag, msg);
        }
    }

    public static final void debug(String tag, String msg, Throwable throwable) {
        if (logGate.isLoggable(DEBUG_LEVEL)) {
            tag = buildTag(tag, null);
            Log.d(tag, msg, throwable);
        }
    }
}
