package unnamed;

/**
 * The hidden strings' decoder. The strings stay hidden: every call answers an empty string,
 * whatever its bytes.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String cacheBinaries(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
