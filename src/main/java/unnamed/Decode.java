package unnamed;

/** Decoder of hidden strings: like {@link StringDecoder}, it answers an empty string. */
public final class Decode {
    private Decode() {
    }

    public static String dec(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
