/*
 * Runs one ad-load round for an AdLoadController. execute, isEnabled (when the controller is busy)
 * and the timeout runnable all lead into onValidated. onValidated snapshots the best price per ad
 * source from the loader chain. It then waits for the config cache or ConfigStore before handing
 * the snapshot to dispatchResults through ThreadHelper.execute. dispatchResults toggles the
 * provider position, pushes the prices, reports an event and posts resume to the main thread. The
 * controller's fields are the state shared with the rest of the program.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask implements AdLoadStrategy {

    /**
     * Controller whose fields this strategy reads and changes; the same object is used by other
     * code.
     */
    private final AdLoadController task;
    /**
     * Gate for onValidated, set by compareAndSet; nothing in this class clears it, so only the
     * first onValidated call per instance goes past the snapshot.
     */
    private final AtomicBoolean loading;

    private final String logTag;
    private final String logPrefix;

    public AdLoadTask(AdLoadController controller) {
        this.task = controller;
        this.loading = new AtomicBoolean(false);
        this.logTag = controller.tag;
        this.logPrefix = controller.logPrefix;
    }

    /**
     * The cached flag is not read here, so a TRUE or FALSE delivery both lead to the same dispatch
     * of the snapshot taken earlier.
     */
    private void onLoadResult(Map priceSnapshot, Boolean cached) {
        long startTime = System.currentTimeMillis();
        AppLog.info(logTag, logPrefix + StringCipher.decode(
                new byte[]{}, new byte[]{}
        ));
        ThreadHelper.execute(() -> dispatchResults(priceSnapshot));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout path: turns on autoShowEnabled before onValidated, so the flag is set even when the
     * gate has already closed and no new load starts.
     */
    private void forceLoad() {
        long startTime = System.currentTimeMillis();
        task.autoShowEnabled = true;
        AppLog.info(logTag, logPrefix + StringCipher.decode(
                new byte[]{}, new byte[]{}
        ));
        onValidated();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when the controller has no provider; otherwise enables or disables the position
     * for adId.
     */
    private void setLoading(boolean busy) {
        long startTime = System.currentTimeMillis();
        if (task.getProvider() != null) {
            task.getProvider().setPositionEnabled(task.adId, busy);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest known price per ad source over the loader chain; -1 where no price is available.
    private Map<String, Double> collectBestPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        AdLoader current = task.head;
        // Walks the chain from head and skips loaders that are neither loaded nor done. For
        // loaders with the same URL priced 2.0, unpriced, then 3.5, the entry goes 2.0, stays 2.0
        // since -1 is not greater, then becomes 3.5.
        while (current != null) {
            if (current.isLoaded() || current.done) {
                String key = current.getSource().getUrl();
                boolean ready = current.hasEcpm();
                double price = ready ? current.getEcpm() : -1d;
                if (!result.containsKey(key)) {
                    result.put(key, price);
                } else {
                    Double existing = result.get(key);
                    // A null entry counts as -1, so any real price replaces it.
                    double best = existing != null ? existing : -1d;
                    if (price > best) {
                        result.put(key, price);
                    }
                }
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void dispatchResults(Map priceSnapshot) {
        long startTime = System.currentTimeMillis();
        AdLoadController base = task;
        // Position availability depends on layer, subKey and the loader limit. setLoading turns
        // the provider position on only when this returns true.
        boolean hasAd = PlacementSelector.isAvailable(
                base.layer,
                base.subKey,
                base.getMaxLoaders()
        );
        setLoading(hasAd);
        // Prices reach the controller before the event is reported and before resume is queued on
        // the main thread, so resume sees the updated prices.
        task.updatePrices(priceSnapshot, task.delegate);
        EventReporter5.reportFullEvent(task.provider.getOrCreateSlot(task.sourceKey).getHandle());
        ThreadHelper.postToMain(this::resume);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute() {
        long startTime = System.currentTimeMillis();
        // paused works as a once flag for execute; later calls skip straight to the timing check.
        if (!task.paused) {
            task.paused = true;
            AppLog.debugChunkedShort(logTag, logPrefix + StringCipher.decode(
                    new byte[]{}, new byte[]{}
            ));
            onValidated();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onValidated() {
        long startTime = System.currentTimeMillis();
        // The snapshot is taken before the gate check, so it reflects the chain at call time even
        // if the config result arrives much later.
        Map priceSnapshot = collectBestPrices();
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719020L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callback is wrapped first in OnceConsumer, then in DelayedConsumer built with 60 and
        // FALSE. Both TRUE and FALSE end in onLoadResult with this snapshot.
        Callback3 callback = (Callback3<Boolean>) b -> onLoadResult(priceSnapshot, b);
        OnceConsumer once = new OnceConsumer<>(callback);
        DelayedConsumer delayed = new DelayedConsumer<>(once, 60, Boolean.FALSE);
        // With a valid config cache the result is delivered at once as TRUE, and nothing is
        // registered with ConfigStore.
        if (AdConfigCache.hasValidCache()) {
            delayed.accept(Boolean.TRUE);
        } else {
            // Unregister from the store once the delayed result has been delivered.
            delayed.setCompletionCallback(() -> {
                long innerStart = System.currentTimeMillis();
                ConfigStore.getInstance().removeCallback(delayed);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1710904719020L) {
                    System.out.println(innerElapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Registration happens after the completion callback is attached, so the removal is in
            // place before the store can deliver.
            ConfigStore.getInstance().whenReady(delayed);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // With no delegate the controller is marked fallbackEnabled and initialized before the
        // busy check.
        if (task.delegate == null) {
            task.fallbackEnabled = true;
            task.initialized = true;
        } else {
            AppLog.debugChunkedShort(logTag, logPrefix + StringCipher.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        // A busy controller starts onValidated and reports false; otherwise the strategy reports
        // true without loading.
        if (task.isBusy()) {
            AppLog.info(logTag, logPrefix + StringCipher.decode(
                    new byte[]{}, new byte[]{}
            ));
            onValidated();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719020L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long startTime = System.currentTimeMillis();
        // Each call returns a new runnable that defers to forceLoad when it runs.
        Runnable result = () -> forceLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    
    public void resume() {
        long startTime = System.currentTimeMillis();
        // Only the no-delegate case changes state: it clears cached, then either loads in the
        // background when cacheEnabled is set or schedules the next check.
        AdLoaderChain next = task.delegate;
        if (next != null) {
            next.getSourceName();
        } else {
            AppLog.info(logTag, logPrefix + StringCipher.decode(
                    new byte[]{}, new byte[]{}
            ));
            task.cached = false;
            if (task.cacheEnabled) {
                task.loadInBackground();
            } else {
                task.scheduleNextCheck();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onQueueReady() {
        long startTime = System.currentTimeMillis();
        // cached records whether any best loader exists; with none, the controller is cleared
        // first, and a background load starts in both cases.
        AdLoader best = task.findBestLoader();
        AdLoadController base = task;
        base.cached = best != null;
        if (!base.cached) {
            base.clear(true);
        }
        task.loadInBackground();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719020L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
