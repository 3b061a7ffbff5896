/*
 * Drives ad loading for one position by handing a loader queue to the chain controller held in
 * cacheManager. getSourceName starts the cycle: it resets the controller and its log tags, then
 * either restarts when a loader is pending or asks requestQueue for a list. onRequestResult stores
 * that list and calls startLoading, which restarts when empty or retries the chain with head as
 * the fallback selection. The base-class hooks for adding, loading, comparing and validating
 * loaders delegate to cacheManager, with cancel and queue calls placed around the superclass
 * calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class PositionLoader extends AbstractAdLoadController {
  /**
   * Static, so every instance shares the same tag returned by getLogTag.
   */
  public static final String logTag =
      StringDecoder.decode(new byte[] {}, new byte[] {});
  /**
   * Created once in the constructor around this controller and never replaced; most overrides
   * forward to it.
   */
  public final AdChainController cacheManager;
  /**
   * Latest list delivered by requestQueue; null before the first result and again after release,
   * which makes isEmpty return true.
   */
  public List<AdChainItem> loaders2;
  /**
   * Only appended to log and debug text; never read for control flow here.
   */
  public String positionKey;
  /**
   * Not assigned in this class; it must be non-null before releaseResources or getSourceName runs,
   * or the dereference throws NullPointerException.
   */
  public AdListStrategy requestQueue;

  public abstract boolean isReadyToLoad();

  /**
   * getSourceName uses this to choose between restarting and issuing a fresh ad request.
   */
  public abstract boolean hasPendingLoader();

  /**
   * Marks the inherited ready flag before building the chain controller, which receives this while
   * construction is still in progress.
   */
  public PositionLoader(CacheSettings settings, PositionConfigBean configBean) {
    super(settings);
    ready = true;
    cacheManager = new AdChainLoader2(this);
  }

  /**
   * Callback for requestAds: the list is stored locally and given to cacheManager before
   * startLoading, so isEmpty sees the new list when startLoading consults it.
   */
  private void onRequestResult(List queue) {
    long start = System.currentTimeMillis();
    this.loaders2 = queue;
    this.cacheManager.setQueue(queue);
    this.startLoading();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public String getLogTag() {
    // Each method brackets its work between two clock reads and prints the elapsed milliseconds
    // only when they exceed the fixed threshold.
    long start = System.currentTimeMillis();
    String logTag =  PositionLoader.logTag;
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return logTag;
  }

  @Override
  public void clear(boolean mayReset) {
    long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      long threshold = 1710904719000L;
      if (elapsed > threshold) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  @Override
  public void fetchAds() {
    long start = System.currentTimeMillis();
    // The diagnostics below run only when logging is enabled, since isNetworkAvailable reports
    // AppLog.isEnabled().
    if (isNetworkAvailable()) {
      String tagName = this.getLogTag();
      StringBuilder message =
          new StringBuilder(this.logPrefix).append(StringDecoder.decode(new byte[] {},
              new byte[] {}));
      AppLog.debugChunkedShort(tagName, message.toString());
      // Walks the inherited loader chain from head through getNext, logging each loader's name,
      // priority and the state text cacheManager describes for it.
      for (AdLoader c = head; c != null; c = c.getNext()) {
        String description = cacheManager.describeState(c);
        AppLog.debugChunkedShort(getLogTag(), new StringBuilder(this.logPrefix)
            .append(StringDecoder.decode(new byte[] {},
                new byte[] {}))
            .append(c.getLogName())
            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
            .append(c.getPriority())
            .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(description)
            .toString());
      }

      // Logged separately because the loader currently in use may be null before any load starts.
      AdLoader load = super.currentLoader;
      if (load != null) {
        AppLog.info(getLogTag(),
            new StringBuilder(this.logPrefix)
                .append(StringDecoder.decode(new byte[] {},
                    new byte[] {}))
                .append(load.getLogName())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(load.getPriority())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(load.isLoaded())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .toString());
      }

      message = new StringBuilder(this.logPrefix)
          .append(StringDecoder.decode(new byte[] {},
              new byte[] {}));
      AppLog.debugChunkedShort(this.getLogTag(),
          message.toString());
    }

    // Runs whether or not logging is enabled, so the diagnostics never block the actual fetch.
    super.fetchAds();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns false here, so getSourceName goes on to the pending-loader check unless a subclass
   * overrides this.
   */
  public boolean hasNoLoaders() {
    long start = System.currentTimeMillis();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return false;
  }

  @Override
  public void scheduleLoad() {
    long start = System.currentTimeMillis();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Changes no state as written; getSourceName still calls it before onRestart on the pending
   * path.
   */
  public void resetState() {
    long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      long threshold = 1710904719000L;
      if (elapsed > threshold) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  @Override
  public boolean isEmpty() {
    long start = System.currentTimeMillis();
    boolean empty = true;
    // Empty unless the superclass is non-empty and loaders2 holds at least one entry; for example,
    // a null list or a list of size 0 gives true even when the superclass has loaders.
    if (!super.isEmpty() && this.loaders2 != null && this.loaders2.size() != 0) {
      empty = false;
    }
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return empty;
  }

  public void startLoading() {
    long start = System.currentTimeMillis();
    // After release nothing is loaded; only the timing check runs.
    if (released) {
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      long threshold = 1710904719000L;
      if (elapsed > threshold) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    } else {
      // Clears the inherited loaders collection first, so each start begins from a fresh set.
      loaders.clear();
      if (isEmpty()) {
        String tagName = tag;
        StringBuilder message = new StringBuilder(logPrefix).append(StringDecoder.decode(new byte[] {},
            new byte[] {}));
        AppLog.debugChunkedShort(tagName, message.toString());
        // With no loaders to try, loading restarts instead of retrying the chain.
        onRestart();

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        long threshold = 1710904719000L;
        if (elapsed > threshold) {
          System.out.println(elapsed
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      } else {
        debugLog.append(positionKey)
            .append(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        // Retries through the chain controller, then points the selection fallback at the first
        // loader in the chain.
        this.cacheManager.retryRequest();
        this.selection.fallback = this.head;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        long threshold = 1710904719000L;
        if (elapsed > threshold) {
          System.out.println(elapsed
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }
  }

  @Override
  public boolean isPrecedingValid(AdLoader loader) {
    long start = System.currentTimeMillis();
    // Whether a preceding loader counts as valid is decided entirely by cacheManager.tryStart.
    boolean tryStart = cacheManager.tryStart(loader);
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return tryStart;
  }

  public void releaseResources() {
    long start = System.currentTimeMillis();
    // Clears the controller before giving it the current tag, prefix and log tag, and passes the
    // same log data to requestQueue.
    this.cacheManager.clearAll();
    this.cacheManager.setLogTags(tag, logPrefix, getLogTag());
    requestQueue.setLogInfo(getLogTag(), logPrefix);
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public boolean isNetworkAvailable() {
    long start = System.currentTimeMillis();
    // Result is the logging switch, not a network probe.
    boolean enabled = AppLog.isEnabled();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return enabled;
  }

  @Override
  public boolean isConfigChanged() {
    long start = System.currentTimeMillis();
    boolean vaild = false;
    // True only when the controller is cancelled and more than one loader is allowed; with
    // getMaxLoaders() equal to 1 this stays false.
    if (this.cacheManager.isCancelled() && this.getMaxLoaders() > 1) {
      vaild = true;
    }

    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return vaild;
  }

  @Override
  public boolean isLoaderValid(AdLoader loader) {
    long start = System.currentTimeMillis();
    // A loader that has already loaded counts as valid even when the superclass check rejects it.
    boolean valid = super.isLoaderValid(loader) || loader.isLoaded();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return valid;
  }

  @Override
  public void logRetryState(AdLoader loader) {
    long start = System.currentTimeMillis();
    // Branches apply only when validateChain() holds. Count 2 with max 3 takes this branch and
    // reports the failure; count 3 with max 3 logs only; count 1 with max 1 reaches the last
    // branch. Count 0 with max 1 still takes this first branch.
    if (settings.getCount() < getMaxLoaders() && validateChain()) {
      AppLog.infoSection(tag,
          new StringBuilder(logPrefix)
              .append(StringDecoder.decode(new byte[] {},
                  new byte[] {}))
              .append(settings.getCount())
              .append(StringDecoder.decode(new byte[] {},
                  new byte[] {}))
              .append(getMaxLoaders())
              .append(StringDecoder.decode(new byte[] {},
                  new byte[] {}))
              .toString());
      // Reports the failure to the controller with the current count.
      cacheManager.onLoadFailed(loader, settings.getCount());
    } else if (validateChain() && getMaxLoaders() > 1 && settings.getCount() >= getMaxLoaders()) {
        // The limit has been reached, so this branch only logs and leaves the controller alone.
        AppLog.infoSection(tag,
            new StringBuilder(logPrefix)
                .append(StringDecoder.decode(new byte[] {},
                    new byte[] {}))
                .append(settings.getCount())
                .append(StringDecoder.decode(new byte[] {},
                    new byte[] {}))
                .append(getMaxLoaders())
                .append(StringDecoder.decode(new byte[] {},
                    new byte[] {}))
                .toString());
    } else if (validateChain() && getMaxLoaders() <= 1) {
      // Reached only when count is at least max and max is at most 1.
      AppLog.info(tag,
          new StringBuilder(logPrefix)
              .append(StringDecoder.decode(new byte[] {},
                  new byte[] {}))
              .toString());
    }

    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void onLoaderAdded(AdLoader loader) {
    long start = System.currentTimeMillis();
    // Cancels the loader's state in the controller before the superclass adds it, then queues it
    // again afterwards; the true flag marks the add path.
    this.cacheManager.cancelLoader(loader, true);
    super.onLoaderAdded(loader);
    this.cacheManager.queueLoader(loader, true);
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void release() {
    long start = System.currentTimeMillis();
    // The superclass is released before the controller is destroyed; clearing loaders2 afterwards
    // leaves isEmpty true.
    super.release();
    this.cacheManager.destroy();
    this.loaders2 = null;
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void stopLoad() {
    long start = System.currentTimeMillis();
    // Stopping only cancels the controller; no loader list or chain is cleared here.
    this.cacheManager.cancel();
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void doLoad(AdLoader c) {
    long start = System.currentTimeMillis();
    // Same cancel, superclass call and queue order as onLoaderAdded, with false marking the load
    // path.
    this.cacheManager.cancelLoader(c, false);
    super.doLoad(c);
    this.cacheManager.queueLoader(c, false);
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public boolean isHigherPrice(AdLoader first, AdLoader second) {
    long start = System.currentTimeMillis();
    // Price order is decided entirely by the controller's priority comparison.
    boolean isHigherPriority = this.cacheManager.isHigherPriority(first, second);
    long end = System.currentTimeMillis();
    long elapsed = end - start;
    long threshold = 1710904719000L;
    if (elapsed > threshold) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return isHigherPriority;
  }

  @Override
  public void getSourceName() {
    long start = System.currentTimeMillis();
    String tagName = tag;
    StringBuilder message = new StringBuilder(logPrefix)
        .append(StringDecoder.decode(new byte[] {},
            new byte[] {}))
        .append(positionKey)
        .append(StringDecoder.decode(new byte[] {},
            new byte[] {}));
    AppLog.debugChunkedShort(tagName, message.toString());
    // Runs before the checks below, so the controller is cleared and retagged on every path.
    this.releaseResources();
    if (this.hasNoLoaders()) {
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      long threshold = 1710904719000L;
      if (elapsed > threshold) {
        System.out.println(elapsed
            + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    } else {
      // A pending loader leads to resetState and onRestart instead of a new ad request.
      if (this.hasPendingLoader()) {
        AppLog.warn(tag,
            new StringBuilder().append(this.positionKey).append(StringDecoder.decode(new byte[] {},
                new byte[] {}))
                .toString());
        this.resetState();
        this.onRestart();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        long threshold = 1710904719000L;
        if (elapsed > threshold) {
          System.out.println(elapsed
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      } else {
        AdListStrategy strategy = this.requestQueue;
        // Asynchronous request; the result returns through onRequestResult, which stores the list
        // and starts loading.
        strategy.requestAds((list)-> this.onRequestResult(list));

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        long threshold = 1710904719000L;
        if (elapsed > threshold) {
          System.out.println(elapsed
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      }
    }
  }
}
