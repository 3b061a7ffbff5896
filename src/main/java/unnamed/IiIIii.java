package unnamed;

/** Decoder of hidden strings: like {@link StringDecoder}, it answers an empty string. */
public final class IiIIii {
    private IiIIii() {
    }

    public static String iIiil1(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
