/*
 * Message-digest and hex-encoding helpers that use an algorithm named by a decoded string.
 * hashString digests the bytes of a string and hex-encodes the result through bytesToHex, which
 * calls byteToHex for each byte. hashFile memory-maps a file, digests it, and formats the digest
 * as zero-padded hex through BigInteger. Both methods catch every Exception, print its stack trace
 * and return whatever ret holds at that point.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils2 {

    private static final String[] hexDigits = {};

    private static String byteToHex(byte b) {
        long tStartTime = System.currentTimeMillis();
        // Maps a signed byte into the range 0 to 255: for example, -1 becomes 255, which gives d1
        // = 15 and d2 = 15.
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        // Splits the byte into its high nibble and its low nibble, and each one indexes the
        // hexDigits table.
        int d1 = n / 16;
        int d2 = n % 16;

        String ret = hexDigits[d1] + hexDigits[d2];

        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904718740L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return ret;
    }

    public static String bytesToHex(byte[] b) {
        long tStartTime = System.currentTimeMillis();
        StringBuffer buf = new StringBuffer();
        // An empty array skips the loop and returns an empty string.
        for (int i = 0; i < b.length; i++) {
            buf.append(byteToHex(b[i]));
        }

        String ret = buf.toString();
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904718740L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return ret;
    }

    public static String hashString(String s) {
        long tStartTime = System.currentTimeMillis();
        String ret = null;
        try {
            // ret takes the copy before the digest is looked up, so if getInstance fails the
            // method returns the input text rather than null; a null s throws here, is caught, and
            // gives null.
            ret = new String(s);

            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // getBytes() uses the platform default charset, so hashes of non-ASCII text can differ
            // between platforms.
            messageDigest.update(ret.getBytes());
            byte[] m = messageDigest.digest();
            ret = bytesToHex(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904718740L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return ret;
    }

    public static String hashFile(File file) {
        long tStartTime = System.currentTimeMillis();
        String ret = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Maps the whole file read-only; a zero-length file maps an empty buffer, and the
            // digest of empty input is returned.
            MappedByteBuffer buf = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messagedigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            messagedigest.update(buf);
            // Signum 1 keeps the value non-negative, but leading zero bytes of the digest are
            // lost, which is why the format pads the width.
            BigInteger bi = new BigInteger(1, messagedigest.digest());
            // For example, a 16-byte digest produces the format "%032x", which pads the value to
            // 32 hex characters.
            ret = String.format("%0" + (messagedigest.getDigestLength() * 2) + "x", bi);
            // The stream is closed here only on success; on failure the catch block closes it,
            // including when this close is the call that threw.
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904718740L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return ret;
    }
}
