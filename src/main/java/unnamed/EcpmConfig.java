/*
 * Holds ECPM settings that fastjson fills from two lists, using the JSON keys named in the
 * annotations. Both element types are Comparable, so sorting groups entries by their key fields
 * and puts the newest execTime first within each group. The compareTo overrides take a raw Object
 * and cast it, so comparing against any other type throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmConfig {
    /**
     * Either list is left null when its key is absent from the JSON.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    /**
     * One entry per ad type and execution time. ecpm is kept as a string and plays no part in
     * ordering.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * Raw Comparable: the argument is cast to SeriesEcpm, so a sort that mixes element types
         * fails.
         */
        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int CompareEcpmTo = compareEcpmTo((SeriesEcpm) o);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1710904718892L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return CompareEcpmTo;
        }

        public int compareEcpmTo(SeriesEcpm seriesEcpm) {
            long currentTimeMillis = System.currentTimeMillis();
            // Identity shortcut only; distinct objects with equal values still go through the
            // field comparison.
            if (this == seriesEcpm) {
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1710904718892L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (adType != seriesEcpm.adType) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718892L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Ascending by adType first, e.g. type 1 sorts before type 3 whatever their times
                // are.
                return Integer.compare(adType, seriesEcpm.adType);
            } else {
                // The arguments are reversed to get descending time. With execTime 100 here and
                // 200 there, Long.compare(200, 100) is positive, so the newer entry sorts first.
                int compare = Long.compare(seriesEcpm.execTime, execTime);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1710904718892L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        }
    }

    /**
     * Entry for one ad unit, identified by platform and codeId. Ordering groups by platform, then
     * by codeId, then puts the newest execTime first.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            int CompareAdIdTo = compareAdIdTo((AdIdEcpm) o);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1710904718892L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return CompareAdIdTo;
        }

        public int compareAdIdTo(AdIdEcpm adIdEcpm) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this == adIdEcpm) {
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1710904718891L) {
                    System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (!adPlatform.equals(adIdEcpm.adPlatform)) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718891L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Strings are compared lexicographically. A null adPlatform or codeId on this side
                // throws at equals, so both must be set before sorting.
                return adPlatform.compareTo(adIdEcpm.adPlatform);
            } else if (!codeId.equals(adIdEcpm.codeId)) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1710904718891L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return codeId.compareTo(adIdEcpm.codeId);
            } else {
                // The same reversed comparison as in SeriesEcpm: within one platform and codeId,
                // the later execTime comes first.
                int compare = Long.compare(adIdEcpm.execTime, execTime);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1710904718891L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        }

    }

}
