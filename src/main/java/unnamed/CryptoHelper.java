/*
 * Encrypts and decrypts strings with a caller-chosen cipher transformation, key and IV, and
 * carries the ciphertext as Base64 text. encrypt encodes the plaintext as UTF-8, runs it through
 * Cipher.doFinal and Base64-encodes the bytes without line wrapping. decrypt reverses that path
 * and turns any failure into a report through a registered ApplicationHolder plus a null result.
 * Both methods return an empty string for null or empty input before touching the cipher, and each
 * call builds its own Cipher, so calls share no cipher state.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoHelper {

    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static CryptoHelper instance;

    private CryptoHelper() {
    }

    public static CryptoHelper getInstance() {
        // The _bt/_et pair measures wall-clock milliseconds spent in the method, and the print
        // runs only when that span exceeds the fixed threshold; each method here ends the same
        // way.
        long _bt = System.currentTimeMillis();
        if (instance == null) {
            instance = new CryptoHelper();
        }
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718746L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public String encrypt(String rawText, String key, String iv, String transformation, String algorithm) throws Exception {
        long _bt = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either input returns "" rather than
        // ciphertext.
        if (TextUtils.isEmpty(rawText))
        {
            long _et = System.currentTimeMillis();
            if (_et - _bt > 1710904718746L) {
                System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        //拿到bytes 初始化cipher
        byte[] bufferKey = key.getBytes();
        // Key and IV bytes come from String.getBytes() in the platform default charset, while the
        // plaintext is forced to UTF-8. cipher.init throws if the key length does not fit the
        // algorithm (for AES, 16, 24 or 32 bytes) or if the IV does not match the block size.
        SecretKeySpec keySpec = new SecretKeySpec(bufferKey, algorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        // Exceptions from the cipher are not caught here and propagate to the caller, unlike in
        // decrypt; NO_WRAP in the next step keeps the Base64 output on one line.
        byte[] finalResult = cipher.doFinal(rawText.getBytes(StandardCharsets.UTF_8.name()));
        // Base64 加码
        String result = new String(Base64.encode(finalResult, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718746L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    public String decrypt(String encodeText, String key, String iv, String transformation, String algorithm) throws Exception {
        long _bt = System.currentTimeMillis();
        if (TextUtils.isEmpty(encodeText))
        {
            long _et = System.currentTimeMillis();
            if (_et - _bt > 1710904718746L) {
                System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        try {
            // The key's charset name comes from StringDecoder rather than from the default charset
            // used by encrypt and for the IV here.
            byte[] rawKey = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, algorithm);

            Cipher cipher = Cipher.getInstance(transformation);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            //BASE64
            byte[] raw = Base64.decode(encodeText, Base64.DEFAULT);

            // Base64.DEFAULT accepts line breaks, so both single-line output from encrypt and
            // wrapped Base64 decode; a wrong key, IV or padding makes doFinal throw into the catch
            // below.
            byte[] originalBytes = cipher.doFinal(raw);
            // 转换成字符串
            String resultStr = new String(originalBytes, StandardCharsets.UTF_8.name());
            long _et = System.currentTimeMillis();
            if (_et - _bt > 1710904718746L) {
                System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultStr;
        } catch (Exception e) {
            // A failure is reported only when an ApplicationHolder is registered; the report
            // carries the exception message and the original Base64 input, and a JSONException
            // while building it is ignored.
            ApplicationHolder applicationHolder = ModuleRegistry.getInstance(ApplicationHolder.class);
            if (applicationHolder != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String message = e.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeText);
                    applicationHolder.report(jsonObject);
                } catch (JSONException ex) {
                }
            }
        }
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904718746L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after a caught failure, so callers tell failure (null) apart from empty
        // input ("").
        return null;
    }
}
