/*
 * Wraps a Callback3 so that only the first accept call, even across threads, reaches the delegate,
 * and every later call is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceConsumer<T> implements Callback3<T> {

    private final Callback3<T> delegate;
    private final AtomicBoolean consumed;

    public OnceConsumer(Callback3<T> delegate) {
        this.delegate = delegate;
        consumed = new AtomicBoolean(false);
    }

    @Override
    public void accept(T t) {
        long tStartTime = System.currentTimeMillis();
        // compareAndSet is evaluated first, so the single chance is used up even when the delegate
        // is null.
        if (consumed.compareAndSet(false, true) && delegate != null) {
            delegate.accept(t);
        }
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719082L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }
}
