/*
 * Shared constants: three strings decoded once at class initialization, a fixed version code and a
 * debug flag that is off.
 */
package unnamed;

/**
 * 常量合集
 */
public final class AppConstants4 {
    public static final String TEXT_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int VERSION_CODE = 30002;
    public static final boolean DEBUG = false;
}
