/*
 * Passes one string to StringCipher.decode and returns its result unchanged, printing the elapsed
 * time only when it exceeds a fixed threshold.
 */
package unnamed;

public class StringDecoder2 {
    public static String decode(String input) {
        long startTime = System.currentTimeMillis();
        String decoded = StringCipher.decode(input);
        long endTime = System.currentTimeMillis(); if ((endTime - startTime) > 1710904718539L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return decoded;
    }
}
