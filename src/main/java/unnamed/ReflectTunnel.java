package unnamed;

/** Decoder of hidden strings: like {@link StringDecoder}, it answers an empty string. */
public final class ReflectTunnel {
    private ReflectTunnel() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
