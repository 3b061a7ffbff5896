/*
 * Compile-time constants for the analytics setup: a debug switch, a numeric error code, and three
 * decoded strings for the server address, project token and channel name.
 */
package unnamed;

public final class AnalyticsConfig {
    public static final boolean DEBUG = false;
    public static final int ERROR_CODE = 30001;
    public static final String SERVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PROJECT_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

}
