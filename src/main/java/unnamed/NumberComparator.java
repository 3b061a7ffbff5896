/*
 * Compares two doubles in descending order. compare2 returns 0 when they are equal, -1 when the
 * first is larger and 1 otherwise, so sorting with it puts larger values first.
 */
package unnamed;

public class NumberComparator {

    public int compare2(double d1, double d2) {
        long startTime = System.currentTimeMillis();
        int comparison = 0;
        if (d1 == d2) {
            comparison = 0;
            long endTime = System.currentTimeMillis();
            long largeStep = endTime - startTime;
            if (largeStep > 1710904718871L) {
                System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return comparison;
        }
        if (d1 > d2) {
            comparison = -1;
        } else {
            comparison = 1;
        }
        long endTime = System.currentTimeMillis();
        long largeStep = endTime - startTime;
        if (largeStep > 1710904718871L) {
            System.out.println(largeStep + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return comparison;
    }
}
