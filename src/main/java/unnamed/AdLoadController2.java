/*
 * Implements the AdLoadStrategy callbacks by reading and changing flags on one shared
 * AdLoadController and calling its loading methods. execute starts one background load when the
 * controller is not paused and not all loaders are ready, and sets paused so later calls skip it.
 * isEnabled switches to fallback when there is no delegate chain; when the controller is busy it
 * clears the cache flag and restarts through onQueueReady, then returns false. The runnable from
 * getTimeoutRunnable runs startLoading, which turns on auto-show and uses cacheEnabled to choose
 * between a background load and a scheduled check.
 */
package unnamed;

public class AdLoadController2 implements AdLoadStrategy {
    /**
     * The controller every callback here changes; it is set once in the constructor and never
     * replaced.
     */
    private final AdLoadController slot;

    public AdLoadController2(AdLoadController adLoadController) {
        this.slot = adLoadController;
    }

    /**
     * Reached only through the runnable built in getTimeoutRunnable. With caching on, cached
     * becomes true when findBestLoader returns a loader and a background load starts; with caching
     * off, cached copies hasCachedAd and the next check is scheduled.
     */
    private void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController adLoadController = this.slot;
        // Set before either branch runs, so work started by loadInBackground or scheduleNextCheck
        // already sees auto-show turned on.
        adLoadController.autoShowEnabled = true;
        AppLog.infoOptionalFile(adLoadController.tag, this.slot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.tag, this.slot.pending);
        AdLoadController adLoadController2 = this.slot;
        if (adLoadController2.cacheEnabled) {
            adLoadController2.cached = adLoadController2.findBestLoader() != null;
            this.slot.loadInBackground();
        } else {
            AdLoadController adLoadController3 = this.slot;
            adLoadController3.cached = adLoadController3.hasCachedAd();
            this.slot.scheduleNextCheck();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719020L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController adLoadController = this.slot;
        // The paused check makes this fire once: the first call that finds loaders not all ready
        // sets paused, so repeated execute calls start no further background loads until paused is
        // cleared elsewhere.
        if (!adLoadController.paused && !adLoadController.allLoadersReady()) {
            this.slot.paused = true;
            AppLog.debugChunkedShort(this.slot.tag, this.slot.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.slot.loadInBackground();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719020L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onValidated() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719020L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController adLoadController = this.slot;
        AdLoaderChain adLoaderChain = adLoadController.delegate;
        // With a delegate chain present, getSourceName is called and its result discarded; without
        // one, the controller is marked for fallback and as initialized.
        if (adLoaderChain != null) {
            adLoaderChain.getSourceName();
        } else {
            adLoadController.fallbackEnabled = true;
            adLoadController.initialized = true;
        }
        // A busy controller is reported as not enabled, and onQueueReady first clears cached and
        // then starts a load or schedules a check.
        if (this.slot.isBusy()) {
            onQueueReady();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904719020L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710904719020L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long currentTimeMillis = System.currentTimeMillis();
        // The lambda captures this, so startLoading runs against the same controller whenever the
        // caller fires it; nothing loads at this point.
        Runnable runnable = () -> startLoading();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719020L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onQueueReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController adLoadController = this.slot;
        // Clearing cached first means the flag stays false until a later startLoading computes it
        // again.
        adLoadController.cached = false;
        if (adLoadController.cacheEnabled) {
            adLoadController.loadInBackground();
        } else {
            adLoadController.scheduleNextCheck();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719020L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * stopLoad runs before onQueueReady, so a cancel is followed at once by a new background load
     * or a scheduled check, depending on cacheEnabled.
     */
    public void cancelLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        this.slot.stopLoad();
        onQueueReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904719020L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
