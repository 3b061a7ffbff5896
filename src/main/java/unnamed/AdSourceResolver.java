/*
 * Maps an ad to an AdSourceType through a two-level table: the ad source's URL picks an inner
 * table, and the ad's integer type picks the value within it. The static initializer fills the
 * table once at class load, adding twelve inner tables, each under a decoded string key.
 * resolveSourceType falls back to OTHER whenever a level has no match, so it never returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {

    /**
     * The outer key is matched against the ad source's getUrl() result and the inner key against
     * getAdType(); a later put under an equal outer key replaces the earlier inner table.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        Map<Integer, AdSourceType> firstMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstMap);

        // Several ad types may share one AdSourceType, such as 3, 5 and 7 all mapping to FEED
        // here; types absent from a table, such as 4 here, resolve to OTHER.
        firstMap.put(3, AdSourceType.FEED);
        firstMap.put(5, AdSourceType.FEED);
        firstMap.put(6, AdSourceType.REWARD_VIDEO);
        firstMap.put(7, AdSourceType.FEED);
        firstMap.put(8, AdSourceType.SPLASH);
        firstMap.put(9, AdSourceType.INTERACTION);
        firstMap.put(10, AdSourceType.BANNER);
        firstMap.put(11, AdSourceType.INTERACTION);
        firstMap.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> secondMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondMap);

        secondMap.put(1, AdSourceType.INTERACTION);
        secondMap.put(2, AdSourceType.REWARD_VIDEO);
        secondMap.put(4, AdSourceType.FEED);
        secondMap.put(5, AdSourceType.FULL_VIDEO);
        secondMap.put(6, AdSourceType.INTERACTION);
        secondMap.put(7, AdSourceType.SPLASH);
        secondMap.put(8, AdSourceType.FEED);
        secondMap.put(12, AdSourceType.INTERACTION);
        secondMap.put(15, AdSourceType.INTERACTION);
        secondMap.put(16, AdSourceType.FEED);
        secondMap.put(17, AdSourceType.FEED);
        secondMap.put(20, AdSourceType.BANNER);
        secondMap.put(21, AdSourceType.BANNER);
        secondMap.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdMap);

        thirdMap.put(2, AdSourceType.SPLASH);
        thirdMap.put(3, AdSourceType.FEED);
        thirdMap.put(9, AdSourceType.FEED);
        thirdMap.put(4, AdSourceType.FEED);
        thirdMap.put(5, AdSourceType.FEED);
        thirdMap.put(6, AdSourceType.REWARD_VIDEO);
        thirdMap.put(7, AdSourceType.BANNER);
        thirdMap.put(8, AdSourceType.INTERACTION);
        thirdMap.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthMap);

        fourthMap.put(1, AdSourceType.REWARD_VIDEO);
        fourthMap.put(2, AdSourceType.FEED);
        fourthMap.put(3, AdSourceType.INTERACTION);
        fourthMap.put(4, AdSourceType.BANNER);
        fourthMap.put(5, AdSourceType.FULL_VIDEO);
        fourthMap.put(6, AdSourceType.SPLASH);
        fourthMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthMap);

        // This table has a single entry, so any type other than 1 under this key resolves to
        // OTHER.
        fifthMap.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthMap);

        sixthMap.put(1, AdSourceType.FEED);
        sixthMap.put(2, AdSourceType.INTERACTION);
        sixthMap.put(3, AdSourceType.FEED);
        sixthMap.put(4, AdSourceType.SPLASH);
        sixthMap.put(5, AdSourceType.REWARD_VIDEO);
        sixthMap.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhMap);

        seventhMap.put(1, AdSourceType.REWARD_VIDEO);
        seventhMap.put(2, AdSourceType.FULL_VIDEO);
        seventhMap.put(3, AdSourceType.FEED);
        seventhMap.put(4, AdSourceType.FEED);
        seventhMap.put(5, AdSourceType.FEED);
        // OTHER is stored explicitly for type 6, giving the same result as an unlisted type.
        seventhMap.put(6, AdSourceType.OTHER);
        seventhMap.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthMap);

        eighthMap.put(1, AdSourceType.REWARD_VIDEO);
        eighthMap.put(2, AdSourceType.INTERACTION);
        eighthMap.put(3, AdSourceType.FEED);
        eighthMap.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthMap);

        ninthMap.put(1, AdSourceType.SPLASH);
        ninthMap.put(2, AdSourceType.REWARD_VIDEO);
        ninthMap.put(3, AdSourceType.FULL_VIDEO);
        ninthMap.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthMap);

        tenthMap.put(1, AdSourceType.SPLASH);
        tenthMap.put(2, AdSourceType.REWARD_VIDEO);
        tenthMap.put(3, AdSourceType.FULL_VIDEO);
        tenthMap.put(4, AdSourceType.INTERACTION);
        tenthMap.put(5, AdSourceType.BANNER);
        tenthMap.put(6, AdSourceType.FEED);
        tenthMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhMap);

        eleventhMap.put(1, AdSourceType.SPLASH);
        eleventhMap.put(2, AdSourceType.REWARD_VIDEO);
        eleventhMap.put(4, AdSourceType.INTERACTION);
        eleventhMap.put(5, AdSourceType.BANNER);
        eleventhMap.put(8, AdSourceType.FEED);

        // This table is added with no entries, so a source matching this key resolves every ad to
        // OTHER.
        Map<Integer, AdSourceType> twelfthMap = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthMap);

    }

    /**
     * 解析广告来源
     */
    public static AdSourceType resolveSourceType(AdLoader ad) {
        long l = System.currentTimeMillis();
        // A null ad throws a NullPointerException here.
        AbstractUrlHandler urlHandler = ad.getSource();
        AdSourceType sourceType = null;
        // Sources with no handler, or with an EmptyAdSource, skip the lookup and end as OTHER.
        if (urlHandler != null && !(urlHandler instanceof EmptyAdSource)) {
            Map<Integer, AdSourceType> map = sourceTypeMap.get(ad.getSource().getUrl());
            if (map != null) {
                // Example: if the URL selects firstMap and getAdType() returns 6, the result is
                // REWARD_VIDEO; with 4 it is null and becomes OTHER below.
                sourceType = map.get(ad.getAdType());
            }
        }
        // Null covers three cases: no usable source, an unknown URL, or an unlisted ad type.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        // The elapsed time is printed only when it exceeds a fixed threshold.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710904719018L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
