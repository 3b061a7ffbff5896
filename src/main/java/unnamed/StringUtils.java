/*
 * Returns the given string, or an empty string in place of null, so callers can use the result
 * without a null check.
 */
package unnamed;

public class StringUtils {

    public static String nullToEmpty(String s) {
        long start = System.currentTimeMillis();
        if (s == null) {
            s = "";
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }
}
