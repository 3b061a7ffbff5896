package unnamed;

/** Decoder of hidden strings: like {@link StringDecoder}, it answers an empty string. */
public final class Mofun {
    private Mofun() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
