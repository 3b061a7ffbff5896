/*
 * Turns a device identifier into a short code and checks codes against the current device.
 * buildCode joins a checksum from the identifier's last character with a page number from its last
 * three characters. decodeCode turns the page back into a block of 41 integers and picks one whose
 * last hex digit gives the same checksum. isCodeValid compares the current device's checksum with
 * each piece of a code.
 */
package unnamed;

import android.text.TextUtils;

public class CodeUtils {

    public static final int INVALID_CODE = -1;

    /**
     * The result is checksum, separator, page. An empty or null identifier gives 777 and page 1,
     * so a code is still returned.
     */
    public static String buildCode(String deviceOaid) {
        int checksum = getChecksum(deviceOaid);
        int page = pageOf(deviceOaid);
        String str = StringFog.decrypt(new byte[]{}, new byte[]{});
        return checksum + str + page;
    }

    public static int pageOf(String deviceOaid) {
        int page = 1;
        try {
            if (!TextUtils.isEmpty(deviceOaid) && deviceOaid.length() >= 3) {
                char charLast3 = deviceOaid.charAt(deviceOaid.length() - 3);
                char charLast2 = deviceOaid.charAt(deviceOaid.length() - 2);
                char charLast1 = deviceOaid.charAt(deviceOaid.length() - 1);
                // 256,16,1
                int value = hexDigitValue(charLast3) * 256 + hexDigitValue(charLast2) * 16 + hexDigitValue(charLast1);
                // For an identifier ending in "a3f": 10*256 + 3*16 + 15 = 2623, and 2623 / 41 + 1
                // = 64. Each digit value is 0..15, so the value spans 0..4095 and pages run
                // 1..100.
                page = value / 41 + 1;
            }
        } catch (Exception e) {
        }
        return page;
    }

    /**
     * Maps a character to a checksum value in the range 1..8.
     */
    public static int charChecksum(char c) {
        int value = c;
        // Characters from 'a' upward lose 87. So 'f' (102) becomes 15 and gives 1 + 7 = 8, while
        // '0' (48) gives 1 + 0 = 1.
        if (value >= 97) {
            value = value - 87;
        }
        int v = 1;
        try {
            v = 1 + value % 8;
        } catch (Exception e) {

        }
        return v;
    }

    public static String decodeCode(String code) {
        String result = "";
        try {
            String split = StringFog.decrypt(new byte[]{}, new byte[]{});
            String[] array = code.split(split);
            int checksum = Integer.parseInt(array[0]);
            int page = Integer.parseInt(array[1]);
            // Page 64 covers 2583..2623. Any 41 consecutive integers end in every hex digit, and
            // '0'..'9' and 'a'..'f' together give every checksum from 1 to 8. So every checksum in
            // that range finds a match, while 777 never does.
            int start = (page - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String hexStr = Integer.toHexString(i);
                char c = hexStr.charAt(hexStr.length() - 1);
                int value = charChecksum(c);
                if (value == checksum) {
                    // 命中了
                    result = System.currentTimeMillis() + "" + hexStr;
                    break;
                }
            }
        } catch (Exception e) {

        }
        // A null code, fewer than two pieces or a non-numeric piece is caught here and returns "".
        return result;
    }

    public static int currentChecksum() {
        // -1 equals INVALID_CODE and is never produced by charChecksum, so it matches no code's
        // checksum.
        int checksum = -1;
        String oaid = DeviceInfo2.getDeviceOaid(AppHelper2.getApplication());
        if (!TextUtils.isEmpty(oaid) && oaid.length() >= 1) {
            char c = oaid.charAt(oaid.length() - 1);
            checksum = charChecksum(c);
        }
        return checksum;
    }

    public static int getChecksum(String deviceOaid) {
        int checksum = 777;
        if (!TextUtils.isEmpty(deviceOaid) && deviceOaid.length() >= 1) {
            char c = deviceOaid.charAt(deviceOaid.length() - 1);
            checksum = charChecksum(c);
        }
        return checksum;
    }

    public static boolean isCodeValid(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        String curChecksum = String.valueOf(currentChecksum());
        boolean status = false;
        try {
            String split = StringFog.decrypt(new byte[]{}, new byte[]{});
            String[] array = code.split(split);
            // Every piece is compared, so a page number equal to the current checksum also counts
            // as a match.
            for (String checksum : array) {
                if (curChecksum.equals(checksum)) {
                    status = true;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return status;
    }

    /**
     * Convert a character to its hex digit value.
     */
    public static int hexDigitValue(char c) {
        int value = c;
        // Characters from 'a' upward lose 87, so 'a'..'f' become 10..15. Digits keep their char
        // code, and % 16 turns '0'..'9' (48..57) into 0..9, so the result is always 0..15.
        if (value >= 97) {
            value = c - 87;
        }
        int v = 1;
        try {
            v = value % 16;
        } catch (Exception e) {
        }
        return v;
    }
}
