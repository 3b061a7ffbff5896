/*
 * Holds a disabled logging flag and two string constants decoded once, when the class initializes,
 * through StringDecoder.decode.
 */
package unnamed;

public final class AppConstants6 {

    public static final boolean ENABLE_LOGGING = false;
    public static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VALUE
            = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
