/*
 * Wraps a callback so that, after delayMs, it receives immediateValue on the main thread unless a
 * real result reaches accept first; accept asks ThreadHelper to cancel the posted delivery before
 * forwarding the result to the delegate.
 */
package unnamed;

public class DelayedConsumer<T> implements Callback3<T> {

    private final Runnable delayedDelivery;
    private final Callback3<T> delegate;
    private Runnable completionCallback;

    public DelayedConsumer(Callback3<T> delegate, int delayMs, T immediateValue) {
        this.delegate = delegate;
        this.delayedDelivery = () -> deliver(immediateValue);
        ThreadHelper.postMainDelayed(delayedDelivery, delayMs);
    }

    /**
     * This is the delayed path only: it forwards the preset value through accept and then runs the
     * completion callback if one was set.
     */
    private void deliver(Object value) {
        accept((T)value);
        if (completionCallback != null) {
            completionCallback.run();
        }
    }

    @Override
    public void accept(T result) {
        ThreadHelper.cancelMain(delayedDelivery);
        if (delegate != null) {
            delegate.accept(result);
        }
    }

    public void setCompletionCallback(Runnable callback) {
        this.completionCallback = callback;
    }
}
