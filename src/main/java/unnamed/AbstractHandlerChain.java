/*
 * Implements a chain of responsibility for URLs. Each link first tries canHandleLocally, and if
 * that declines it forwards the same context and URL to the link stored in next. A request
 * therefore walks the chain until one link returns true or the chain ends. Links are joined with
 * setNext before handle is called on the head.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractHandlerChain implements HandlerChain2 {

    public HandlerChain2 next;

    /**
     * Subclasses decide here whether this link consumes the URL, and returning true stops the walk
     * at this link.
     */
    public abstract boolean canHandleLocally(Context context, String url);

    @Override
    public HandlerChain2 getNext() {
        long start = System.currentTimeMillis();
        HandlerChain2 result = next;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719081L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNext(HandlerChain2 next) {
        long start = System.currentTimeMillis();
        this.next = next;
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719081L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean handle(Context context, String url) {
        long start = System.currentTimeMillis();
        if (canHandleLocally(context, url)) {
            long useTime = System.currentTimeMillis() - start;
            if (useTime > 1710904719081L) {
                System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With no next link the result is false, so a URL that no link accepts reports failure at
        // the tail rather than throwing.
        boolean result = next != null && next.handle(context, url);
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719081L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
