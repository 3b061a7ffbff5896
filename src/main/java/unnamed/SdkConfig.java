/*
 * Build constants: debugging is off, three string values are decoded once at class load, and a
 * numeric version code.
 */
package unnamed;

public final class SdkConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 3020000;
}
