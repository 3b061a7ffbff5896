/*
 * Returns the text after a start marker, cut at an end marker lying past the content start, or
 * null when the start marker is absent.
 */
package unnamed;

public class SubstringUtil {

    public static String extractBetween(String str) {
        int startIndex = str.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (startIndex == -1) {
            return null;
        }

        int endIndex = str.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (endIndex != -1) {
            // the content starts 6 characters after the start marker
            int contentStart = startIndex + 6;
            if (contentStart < endIndex) {
                return str.substring(contentStart, endIndex);
            }
            // If the first end match sits before the content, the last match is tried: start 4,
            // content 10, first end 7, last end 20 gives substring(10, 20).
            int lastEndIndex = str.lastIndexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (lastEndIndex != -1 && contentStart < lastEndIndex) {
                return str.substring(contentStart, lastEndIndex);
            }
        }

        return str.substring(startIndex + 6);
    }
}
