/*
 * Wraps android.util.Log behind a global switch and a per-tag filter: the logging methods pass the
 * tag through isLoggable, prefix it with withTagPrefix, drop null messages and then write.
 * infoOptionalFile, verbose and the two debugChunked methods split long messages into
 * MAX_CHUNK_LENGTH pieces, cap how many pieces they emit, and log whatever is left in one final
 * call. info and error delegate to the OptionalFile variants with file output off, while those
 * variants can also pass the tagged line to FileUtils4.writeFileAsync. Nothing is logged until
 * setEnabled(true) is called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Utility for logging in (usually) android app.
 */
public class AppLog {
	/**
	 * Longest piece, in chars, that the chunking methods pass to a single Log call.
	 */
	public static final int MAX_CHUNK_LENGTH = 4000;
	/**
	 * Caps the chunking loops: the short variants emit at most MAX_CHUNK_COUNT + 1 = 5 full pieces
	 * and debugChunked at most 2 * MAX_CHUNK_COUNT + 1 = 9, before logging the rest.
	 */
	public static final int MAX_CHUNK_COUNT = 4;
	
	/**
	 * Starts false and is read by every isLoggable check, so all tagged output stays off until
	 * setEnabled(true).
	 */
	private static boolean loggingEnabled = false;
	
	// 公用TAG前缀
	private static final String TAG_PREFIX = IiIIii.iIiil1(new byte[]{}, new byte[]{});

	/**
	 * 强制开启关闭日志输出
	 */
	public static void setEnabled(boolean isEnable) {
		loggingEnabled = isEnable;
	}

	public static boolean isEnabled() {
		return loggingEnabled;
	}
	
	/**
	 * 获取带公用前缀的TAG
	 */
	private static String withTagPrefix(String tag) {
		// A null or empty tag is replaced by a fixed tag from the helper instead of being
		// prefixed.
		if (TextUtils.isEmpty(tag)) {
			return IiIIii.iIiil1(new byte[]{}, new byte[]{});
		}

		// An already prefixed tag is returned as is, so the prefix is not doubled.
		if (tag.startsWith(TAG_PREFIX)) {
			return tag;
		}

		return IiIIii.iIiil1(new byte[]{}, new byte[]{}) + tag;
	}
	
	/**
	 * 可在指定tag禁止输出日志
	 */
	private static boolean isLoggable(String tag) {
		if (!loggingEnabled) {
			return false;
		}

		// A tag that the AdLogFilter reports suppresses output even while logging is enabled.
		return !AdLogFilter.getInstance().containsEnabledTag(tag);
	}
	
	/**
	 * Neither the switch nor the filter is checked here; the writer is created regardless.
	 */
	public static LogFileWriter2 newLogger(@Nullable String tag) {
		return new LogFileWriter2(tag);
	}

	public static void debug(String tag, String msg, Throwable e) {
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			// The null check runs only after the loggability check and prefixing, so a null
			// message is dropped silently.
			if (msg == null) {
				return;
			}
			Log.d(tag, msg, e);
		}
	}
	
	public static void info(String tag, String msg) {
		AppLog.infoOptionalFile(tag, msg, false);
	}
	
	/**
	 * Emits five separate info lines with content in the middle one; each line goes through the
	 * filter and chunking on its own.
	 */
	public static void infoSection(String tag, String content) {
		info(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
		info(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
		info(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + content);
		info(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
		info(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
	}

	public static void warn(String tag, String msg) {
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (msg == null) {
				return;
			}
			Log.w(tag, msg);
		}
	}
	
	public static void warnSection(String tag, String content) {
		warn(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
		warn(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
		warn(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + content);
		warn(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
		warn(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
	}

	public static void error(String tag, String msg) {
		AppLog.errorOptionalFile(tag, msg, false);
	}

	public static void debugChunked(String tag, String msg) {
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (msg == null) {
				return;
			}

			// Example: 10000 chars are logged as 4000, 4000 and a final 2000. After nine full
			// pieces the loop stops and the remainder goes out in one call of whatever length.
			if (msg.length() > MAX_CHUNK_LENGTH) {
				int chunk = 0;
				while (msg.length() > MAX_CHUNK_LENGTH && chunk <= MAX_CHUNK_COUNT * 2) {
					Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
					msg = msg.substring(MAX_CHUNK_LENGTH);
					chunk++;
				}
			}
			Log.d(tag, msg);
		}
	}

	public static void debugChunkedShort(String tag, String msg) {
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (msg == null) {
				return;
			}

			if (msg.length() > MAX_CHUNK_LENGTH) {
				int chunk = 0;
				// Stops after five full pieces (20000 chars), so a longer tail is logged in one
				// final call.
				while (msg.length() > MAX_CHUNK_LENGTH && chunk <= MAX_CHUNK_COUNT) {
					Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
					msg = msg.substring(MAX_CHUNK_LENGTH);
					chunk++;
				}
			}
			Log.d(tag, msg);
		}
	}

	public static void logException(String tag, Throwable t) {
		if (isLoggable(tag)) {
			// With no message, the stack trace goes to standard error instead of the tagged log.
			// Otherwise only the message is logged, without the trace.
			String msg = t.getMessage();
			if (msg == null) {
				t.printStackTrace();
				return;
			}
			AppLog.error(tag, msg);
		}
	}

	public static void verbose(String tag, String msg) {
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (msg == null) {
				return;
			}

			if (msg.length() > MAX_CHUNK_LENGTH) {
				int chunk = 0;
				while (msg.length() > MAX_CHUNK_LENGTH && chunk <= MAX_CHUNK_COUNT) {
					Log.v(tag, msg.substring(0, MAX_CHUNK_LENGTH));
					msg = msg.substring(MAX_CHUNK_LENGTH);
					chunk++;
				}
			}
			Log.v(tag, msg);
		}
	}

	public static void errorOptionalFile(String tag, String msg, boolean printFile) {
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (msg == null) {
				return;
			}
			Log.e(tag, msg);
			// The file line is built from the prefixed tag and the message and ends in CRLF.
			if (printFile) {
				FileUtils4.writeFileAsync(((AppEnv.Dirs) null).packageRoot,
						IiIIii.iIiil1(new byte[]{}, new byte[]{}) + tag
						+ IiIIii.iIiil1(new byte[]{}, new byte[]{}) + msg + "\r\n");
			}
		}
	}

	public static void infoOptionalFile(String tag, String msg, boolean writeFile) {
		if (isLoggable(tag)) {
			tag = withTagPrefix(tag);
			if (msg == null) {
				return;
			}

			if (msg.length() > MAX_CHUNK_LENGTH) {
				int chunk = 0;
				while (msg.length() > MAX_CHUNK_LENGTH && chunk <= MAX_CHUNK_COUNT) {
					Log.i(tag, msg.substring(0, MAX_CHUNK_LENGTH));
					msg = msg.substring(MAX_CHUNK_LENGTH);
					chunk++;
				}
			}
			Log.i(tag, msg);
			// msg has been reassigned during chunking, so for a long message only the last piece
			// reaches the file.
			if (writeFile) {
				FileUtils4.writeFileAsync(((AppEnv.Dirs) null).packageRoot,
						IiIIii.iIiil1(new byte[]{}, new byte[]{}) + tag
						+ IiIIii.iIiil1(new byte[]{}, new byte[]{}) + msg + "\r\n");
			}
		}
	}
}
