/*
 * Sorts cached ad entries by their loader's eCPM, highest first. compare casts both arguments and
 * delegates to comparePrice.
 */
package unnamed;

import java.util.Comparator;

public class PriceComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        long b = System.currentTimeMillis();
        // This is a raw Comparator, so any argument that is not an AdCacheEntry throws
        // ClassCastException here.
        int r = comparePrice((AdCacheEntry) first, (AdCacheEntry) second);
        long c = System.currentTimeMillis() - b;
        if (c > 1710904718877L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public int comparePrice(AdCacheEntry o1, AdCacheEntry o2) {
        long b = System.currentTimeMillis();
        // The arguments to Double.compare are swapped. With v1 = 2.0 and v2 = 5.0 it returns a
        // positive value, so o1 sorts after o2. A NaN eCPM sorts first.
        double v1 = o1.adLoader.getEcpm();
        double v2 = o2.adLoader.getEcpm();

        // 按价格从高到低排序
        int c = Double.compare(v2, v1);
        long c2 = System.currentTimeMillis() - b;
        if (c2 > 1710904718877L) {
            System.out.println(c2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }
}
