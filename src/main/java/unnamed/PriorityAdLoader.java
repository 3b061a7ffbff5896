/*
 * Wraps an AdLoader so sorted collections order loaders by descending priority, with ties broken
 * by creation order. Each wrapper takes a sequence number from a shared counter when it is built.
 * compareTo casts its argument and delegates to compareLoaders, which returns 0 for the same
 * loader, compares the priority doubles, and otherwise falls back to the sequence numbers.
 * toString joins the loader's source, position, ad type, name and load state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

public class PriorityAdLoader implements Comparable {

    public final AdLoader adLoader;

    // the order the loaders are wrapped in: equal priorities keep it
    private static final AtomicLong nextOrder = new AtomicLong();
    /**
     * Taken at construction, so among equal priorities a wrapper built earlier sorts first;
     * AtomicLong keeps numbers unique across threads.
     */
    private final long order = nextOrder.getAndIncrement();

    public PriorityAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        long startAt = System.currentTimeMillis();
        // Throws ClassCastException when o is not a PriorityAdLoader.
        int compareLoaders = compareLoaders((PriorityAdLoader) o);
        long consume = System.currentTimeMillis() - startAt;
        if (consume > 1710904719038L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareLoaders;
    }

    /**
     * 按照优先级排序，降序排列
     */
    public int compareLoaders(PriorityAdLoader o) {
        long startAt = System.currentTimeMillis();
        // Identity check: two wrappers around the same loader compare equal, so a TreeSet keeps
        // only one of them.
        if (adLoader == o.adLoader) {
            long consume = System.currentTimeMillis() - startAt;
            if (consume > 1710904719038L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // A NaN priority is neither greater nor less than anything, so it falls through to the
        // order tiebreak.
        double priority1 = adLoader.getPriority();
        double priority2 = o.adLoader.getPriority();
        // Higher priority returns -1 so it sorts earlier; priorities 5.0 against 2.0 give -1, and
        // 2.0 against 5.0 give 1 below.
        if (priority1 > priority2) {
            long consume = System.currentTimeMillis() - startAt;
            if (consume > 1710904719038L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (priority1 < priority2) {
            long consume = System.currentTimeMillis() - startAt;
            if (consume > 1710904719038L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long consume = System.currentTimeMillis() - startAt;
        if (consume > 1710904719038L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 优先级相同时，继续向右排列
        return Long.compare(order, o.order);
    }

    @Override
    public String toString() {
        long startAt = System.currentTimeMillis();
        String description = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoader.getAdType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoader.getName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adLoader.isLoaded() +
                "}";
        long consume = System.currentTimeMillis() - startAt;
        if (consume > 1710904719038L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }
}
