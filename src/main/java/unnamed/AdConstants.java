/*
 * Holds fixed SDK values: a version code of 30002, a DEBUG flag fixed at false, and several
 * strings that StringDecoder.decode builds once, from pairs of byte arrays, when the class is
 * first initialized.
 */
package unnamed;

public final class AdConstants {
    public static final int SDK_VERSION_CODE = 30002;

    /**
     * Each string constant is computed at class initialization rather than inlined, so any failure
     * in StringDecoder.decode surfaces the first time AdConstants is touched.
     */
    public static final String CONFIG_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    public static final String encodedValueOne = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String encodedValueTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueThree = StringDecoder.decode(new byte[]{}, new byte[]{});
}
