/*
 * Holds three static configuration constants: a debug flag fixed to false, a version code, and
 * three key strings decoded from byte arrays.
 */
package unnamed;

public final class AdConfig6 {

    public static final boolean DEBUG_ENABLED = false;

    public static final int VERSION_CODE = 5010308;

    public static final String NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
