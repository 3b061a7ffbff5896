/*
 * Holds a fixed version code, a debug flag set off, and three key-name strings computed once when
 * the class is initialized.
 */
package unnamed;

public final class SdkConfig2 {
    public static final int VERSION_CODE = 30042;
    public static final boolean DEBUG_MODE = false;
    public static final String sdkNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkChannelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
