/*
 * Computes hexadecimal message digests of strings and files. toHex converts each byte through
 * byteToHex into two characters looked up in hexDigits. digest hashes a string's bytes, and
 * shortDigest keeps the middle 16 characters of such a hash. fileDigest memory-maps a file and
 * formats its hash through BigInteger. Failures are printed: digest and fileDigest then return
 * null, while shortDigest returns its input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    /**
     * byteToHex indexes this table with values from 0 to 15.
     */
    private static final String[] hexDigits = {};

    public static String toHex(byte[] bytes) {
        StringBuffer hexBuffer = new StringBuffer();
        // 字节数组转换为 十六进制 数
        for (int i = 0; i < bytes.length; i++) {
            hexBuffer.append(byteToHex(bytes[i]));
        }
        return hexBuffer.toString();
    }

    /**
     * 取摘要十六进制串的中间16位，失败时返回原串
     */
    public static String shortDigest(String text) {
        String instance = null;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the same text can hash differently
            // across charsets. A null text throws inside the try, which makes the method return
            // null.
            byte[] digest = md.digest(text.getBytes());
            instance = toHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a 32-character hex string, meaning a 16-byte digest, is shortened. substring(8, 24)
        // keeps characters 8 through 23, 16 in all; any other length returns the input unchanged.
        if (instance != null && instance.length() == 32) {
            instance = instance.substring(8, 24);
        } else {
            instance = text;
        }
        return instance;
    }

    /**
     * 计算字符串摘要的十六进制串
     */
    public static String digest(String msg) {
        String instance = null;
        try {
            // A null msg throws inside the try and the method returns null.
            instance = new String(msg);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] digest = md.digest(instance.getBytes());
            instance = toHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    public static String fileDigest(File file) {
        MappedByteBuffer byteBuffer;
        FileInputStream in = null;

        String value = null;

        try {
            in = new FileInputStream(file);
            FileChannel fc = in.getChannel();
            // Maps the whole file read-only, from offset 0 to its current length.
            byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md.update(byteBuffer);
            // Signum 1 forces a positive value, and the width is two characters per digest byte. A
            // 16-byte digest gives "%032x", so leading zero bytes still appear as "00".
            BigInteger bi = new BigInteger(1, md.digest());
            value = String.format("%0" + (md.getDigestLength() * 2) + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Closing in finally releases the stream whether hashing succeeded or threw.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * 字节转换为 十六进制 字符串
     */
    private static String byteToHex(byte b) {
        // Java bytes are signed, so negatives are shifted into 0 to 255. For example, -86 becomes
        // 170, which gives d1 = 10 and d2 = 10.
        int n = b;
        if (n < 0){
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

}
