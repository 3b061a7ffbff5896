package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StringCodec {

    /**
     * 对Base64编码的字符串进行解密, 然后按指定字符集还原为字符串
     *
     * @param text Base64编码的密文字符串
     */
    /** Decoder of hidden strings: like {@link StringDecoder}, it answers an empty string. */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decodeString(String text) {
        long ts = System.currentTimeMillis();
        String result;
        try {
            byte[] encrypt = decryptBytes(Base64.decode(text, Base64.DEFAULT));
            String string = new String(encrypt, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = string;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static byte[] encryptBytes(byte[] content) {
        long ts = System.currentTimeMillis();
        byte[] result = ByteCipher.encrypt(content, 1);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String encodeString(String s) {
        long ts = System.currentTimeMillis();
        String result;
        try {
            String str = Base64.encodeToString(encryptBytes(s.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
            result = str;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void main(String args[]) {
        long ts = System.currentTimeMillis();
        System.out.println(decodeString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static byte[] decryptBytes(byte[] content) {
        long ts = System.currentTimeMillis();
        byte[] result = ByteCipher.decrypt(content);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710904718606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
