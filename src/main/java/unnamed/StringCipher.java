package unnamed;

/** Decoder of hidden strings: like {@link StringDecoder}, it answers an empty string. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String input) {
        return "";
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
