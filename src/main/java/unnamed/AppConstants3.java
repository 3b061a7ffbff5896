/*
 * Holds fixed values for the rest of the program: a debug switch, a numeric code, and three
 * strings that static initializer blocks fill from StringDecoder.decode, running in declaration
 * order at first class initialization.
 */
package unnamed;

@SuppressWarnings("unused")
public final class AppConstants3 {

    /**
     * A compile-time constant, so callers copy the value into their own code and must be
     * recompiled to see a change.
     */
    public static final boolean debugFlag = false;

    /** Code number */
    public static final int codeNumber = 30042;

    /** Encoded string A */
    public static final String encodedNameA;
    static {
        byte[] key = {};
        byte[] data = {};
        encodedNameA = StringDecoder.decode(data, key);
    }

    /** Encoded string B */
    public static final String encodedNameB;
    static {
        byte[] key = {};
        byte[] data = {};
        encodedNameB = StringDecoder.decode(data, key);
    }

    /** Encoded string C */
    public static final String encodedNameC;
    static {
        byte[] key = {};
        byte[] data = {};
        encodedNameC = StringDecoder.decode(data, key);
    }
}
