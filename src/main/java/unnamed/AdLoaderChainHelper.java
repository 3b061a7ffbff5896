/*
 * Tags ad loaders whose source URL equals one fixed string with a shared cache id and a
 * per-instance random code. assignCacheInfo takes loaders one at a time. It remembers the ad id of
 * the first match and stamps it, with the code, onto that loader and each later match.
 * propagateInfo walks a linked chain from its head through getNext and stamps every matching
 * loader with whatever id is held at that moment. If assignCacheInfo has not yet seen a match, it
 * therefore writes null ids.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChainHelper {
    /**
     * Stays null until the first matching loader reaches assignCacheInfo, and is never replaced
     * after that.
     */
    private String adId = null;
    /**
     * Drawn once per helper, so every loader tagged by the same helper carries the same code
     * string.
     */
    private int sortIndex = IdGenerator.randomCode();

    /**
     * Logs the given text with this helper's code; the text is not stored.
     */
    public AdLoaderChainHelper(String str) {
        AppLog.debugChunkedShort(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + str + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sortIndex);
    }

    // The first matching loader's id is shared with every later matching loader
    public void assignCacheInfo(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710904719022L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders with any other source URL are left untouched.
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(adLoader.getSource().getUrl())) {
            if (adId == null) {
                adId = adLoader.getAdId();
                String logId = null;
                AppLog.debugChunkedShort(logId, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sortIndex + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adId);
            }
            // Set on every matching loader, including the first, so a loader seen twice is
            // overwritten with the same values.
            adLoader.cacheAdId = adId;
            adLoader.cacheCode = String.valueOf(sortIndex);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710904719022L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void propagateInfo(AdLoaderChain chain, String str) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunkedShort(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortIndex + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adId);
        // A null chain gives a null head, so the loop ends on its first pass.
        AdLoader adLoader = chain != null ? chain.head : null;
        while (true) {
            AdLoader adLoader2 = adLoader;
            if (adLoader2 == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710904719022L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // Loaders with no source give a null code and never match.
            String psCode = adLoader2.getSource() != null ? adLoader2.getSource().getUrl() : null;
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(psCode)) {
                adLoader2.cacheAdId = adId;
                adLoader2.cacheCode = String.valueOf(sortIndex);
            }
            // The walk ends only when getNext returns null.
            adLoader = adLoader2.getNext();
        }
    }
}
