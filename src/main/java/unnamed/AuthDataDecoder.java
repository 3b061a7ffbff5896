package unnamed;

import com.talratra.guang.convert.Convert;

import java.nio.charset.StandardCharsets;

/** Encrypts the payload bytes of the ad servers' requests (mode 3: the framework's AES, Convert.aEn1). */
public class AuthDataDecoder {
    // mode: the callers pass 3 (AES), the only mode written
    public static byte[] encrypt(byte[] data, int mode) throws Exception {
        return Convert.aEn1(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
    }
}
