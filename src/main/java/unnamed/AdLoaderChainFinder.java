/*
 * Detects a loop in a chain of AdLoader objects linked by getNext(), stepping a slow pointer one
 * link and a fast pointer two links per round; it returns a linked pair of nodes when the pointers
 * meet and null when the fast pointer reaches the end.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChainFinder {

    /**
     * 查询循环链的节点对 <前一节点, 被其指向的节点>，无环时返回 null
     */
    public static AdLoader[] findCyclePair(AdLoader head) {
        long l = System.currentTimeMillis();
        // 无子链
        if (head == null || head.getNext() == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710904719180L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader[] cyclePair = null;
        AdLoader slow = head;
        AdLoader slowNext = slow.getNext();
        // For an acyclic A→B, fast is null here, so the loop is skipped and null is returned.
        AdLoader fast = head.getNext().getNext();
        while (fast != null && fast.getNext() != null) {
            // Both returns below keep result[0].getNext() == result[1].
            if (fast == slowNext || fast.getNext() == slowNext) {
                // 有环
                if (fast.getNext() == slowNext) {
                    cyclePair = new AdLoader[] { fast, slowNext };
                    long l3 = System.currentTimeMillis() - l;
                    if (l3 > 1710904719180L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cyclePair;
                }
                cyclePair = new AdLoader[] { slow, slowNext };
                long l4 = System.currentTimeMillis() - l;
                if (l4 > 1710904719180L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cyclePair;
            }
            slow = slowNext;
            slowNext = slowNext.getNext();
            fast = fast.getNext().getNext();
        }
        long l5 = System.currentTimeMillis() - l;
        if (l5 > 1710904719180L) {
            System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
