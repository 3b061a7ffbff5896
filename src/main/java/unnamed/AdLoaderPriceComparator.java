/*
 * Orders ad loaders by their eCPM so a list of loaders can be sorted by price, with a null loader
 * treated as having a price of -1.0.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderPriceComparator extends NumberComparator implements Comparator {
    public int compareByPrice(AdLoader loader1, AdLoader loader2) {
        long entryTime = System.currentTimeMillis();
        double price1 = loader1 != null ? loader1.getEcpm() : -1.0d;
        double price2 = loader2 != null ? loader2.getEcpm() : -1.0d;

        // Identical references, including two nulls, compare as equal without calling compare2,
        // though both prices have already been read above.
        if (loader1 == loader2) {
            long exitTime = System.currentTimeMillis() - entryTime;
            if (exitTime > 1710904718871L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            return 0;
        }

        int cmp = compare2(price1, price2);
        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904718871L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        return cmp;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long entryTime = System.currentTimeMillis();
        int result = compareByPrice((AdLoader) o1, (AdLoader) o2);
        long exitTime = System.currentTimeMillis() - entryTime;
        if (exitTime > 1710904718871L) System.out.println(exitTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        return result;
    }

}
