/*
 * Orders ad snapshots by their ecpm values, delegating the numeric comparison to compare2 from
 * NumberComparator. The raw Comparator entry point casts both arguments and forwards to the typed
 * method. Both methods time themselves and print only past a fixed threshold, without affecting
 * the result.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator extends NumberComparator implements Comparator {

    /**
     * Reads both ecpm values first, so a null snapshot throws NullPointerException before the
     * identity check. The same reference on both sides returns 0 without calling compare2.
     */
    public int compareItems(AdSnapshot adSnapshot, AdSnapshot adSnapshot2) {
        long startTime = System.currentTimeMillis();
        double i2 = adSnapshot.ecpm;
        double i1 = adSnapshot2.ecpm;
        if (adSnapshot==adSnapshot2){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(i2,i1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object adSnapshot, Object t1) {
        long startTime = System.currentTimeMillis();
        int result = compareItems((AdSnapshot) adSnapshot, (AdSnapshot) t1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
