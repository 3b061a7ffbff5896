package unnamed;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// AES over bytes (StringCodec). Like Convert, the framework's key never shows in the code: this class
// holds a key of its own, made when the class loads, so it reads back only what it wrote itself.
public final class ByteCipher {
    private static final byte[] KEY = new byte[16];

    static {
        new SecureRandom().nextBytes(KEY);
    }

    private ByteCipher() {
    }

    // version: the format of the sealed bytes; only the one format is known
    public static byte[] encrypt(byte[] content, int version) {
        return run(Cipher.ENCRYPT_MODE, content);
    }

    public static byte[] decrypt(byte[] content) {
        return run(Cipher.DECRYPT_MODE, content);
    }

    private static byte[] run(int mode, byte[] content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(content);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
