/*
 * Encrypts and decrypts strings with a symmetric cipher whose key algorithm and transformation
 * names are decoded at runtime. Both directions first fit the key and IV strings to 16 characters
 * through padOrTrimKey, so the same raw key and IV strings must reach encrypt and decrypt for a
 * round trip to succeed. The ciphertext travels as Base64 text.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * Target length, in characters, for both the key and the IV after fitting.
     */
    private static final int AES_BLOCK_SIZE = 16;

    // 加密
    public static String encrypt(String text, String key, String iv) throws Exception {

        // 若密钥位数不足16位,则填充满,超出则截取16位
        String ivTemp = padOrTrimKey(iv);
        // getBytes uses the platform default charset, so the byte length is 16 only when each of
        // the 16 characters encodes to a single byte.
        byte[] keyBytes = padOrTrimKey(key).getBytes();

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivTemp.getBytes());

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        byte[] encryptedBytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        String ret = new String(
                Base64.encode(encryptedBytes, Base64.NO_WRAP),
                StandardCharsets.UTF_8);
        // trim掉所有的空格与\n
        return ret.trim();
    }

    // 解密
    public static String decrypt(String encryptedText, String key, String iv) throws Exception {

        // 若密钥位数不足16位,则填充满,超出则截取16位
        String ivTemp = padOrTrimKey(iv);
        byte[] keyBytes = padOrTrimKey(key).getBytes();

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivTemp.getBytes());

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        // Reverses the Base64 text that encrypt produces, and any cipher or padding failure
        // surfaces as an exception from doFinal.
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * 若密钥位数不足16位,则填充满,超出则截取16位
     */
    private static String padOrTrimKey(String key) {

        // A negative value means the key is that many characters short, and a positive one means
        // it is too long. For example, a 10-character key gives -6 and gets six padding units
        // prepended, while a 20-character key gives 4 and keeps its first 16 characters. A null
        // key throws NullPointerException here.
        int paddingLength = key.length() - AES_BLOCK_SIZE;
        if (paddingLength < 0) {
            StringBuilder paddedData = new StringBuilder("");
            for (int i = 0; i < -paddingLength; i++) {
                paddedData.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            paddedData.append(key);
            return paddedData.toString();
        }else if(paddingLength >0){
            return key.substring(0,AES_BLOCK_SIZE);
        }else{
            return key;
        }
    }

}
