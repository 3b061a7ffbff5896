/*
 * Loads a splash ad for one position and, when a second position id is given, a second one in
 * parallel, then picks which to show and passes outcomes to an AdCallback. Each request's own
 * listener sets atomic flags and forwards to one shared AdEventListener built in load, which uses
 * those flags to decide when to report loaded, failed or timed out, while a lock keeps a load
 * report and a timeout report from both taking effect. The expected order is setCallback, load,
 * scheduleLoad to arm the deadlines, show once loaded, and destroy at the end. Both timer handlers
 * post to the main looper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FallbackAdLoader {
    public final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Holds the load deadlines posted by scheduleLoad; cancelTimeout clears every runnable on it
     * at once.
     */
    private Handler timeoutHandler;
    @Nullable
    private AdCallback callback;
    /**
     * Assigned only in load; onDualTimeout calls it only once dualMode is set, which needs a
     * secondary request that load started.
     */
    @NonNull
    private AdEventListener adListener;
    /**
     * -1 means not yet read; getTimeoutSeconds fills it on first use, so a configured value of -1
     * is read again on every call.
     */
    private int cachedTimeout = -1;
    @Nullable
    private AdTask primaryAd;
    /**
     * Stays -1 until a deadline fires, then holds that deadline in whole seconds; the secondary
     * listener compares it with calculateTimeoutMillis to learn whether the dual deadline has
     * passed.
     */
    private final AtomicInteger loadedSeconds = new AtomicInteger(-1);
    /**
     * Set right after callback.onAdLoaded, so loaded is reported at most once and a later
     * onLoadTimeout skips its timeout report.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    @Nullable
    private AdTask secondaryAd;
    /**
     * Set when the primary request loads; show uses it to make the primary ad the first candidate.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    /**
     * Set when the secondary request loads; show then treats the secondary ad as a candidate, and
     * onDualTimeout reports loaded only if it is set.
     */
    private final AtomicBoolean dualMode = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set by onLoadTimeout under the lock when nothing was reported yet; any later onAdLoaded then
     * returns without reporting.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Guards the check-then-set in onAdLoaded and onLoadTimeout, so a load after the timeout is
     * dropped and a timeout after a reported load is ignored.
     */
    private final Object lock = new Object();
    /**
     * True when load got a non-empty second position id; onAdFailed then waits for both requests
     * before reporting failure.
     */
    private final AtomicBoolean secondaryEnabled = new AtomicBoolean(false);
    @NonNull
    private final Handler fallbackHandler;
    @Nullable
    private AdTask currentAd;

    /**
     * Both handlers use the main looper, so timer runnables run on the UI thread whatever thread
     * built this object.
     */
    public FallbackAdLoader() {
        timeoutHandler = new Handler(Looper.getMainLooper());
        fallbackHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Releases and drops both tasks; timers, flags and currentAd are left as they are.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * Builds the shared listener first, because both per-request listeners forward into it, and
     * then starts the requests, which share one container.
     */
    public void load(@NonNull Context context, @NonNull String adPositionId, @Nullable String secondAdPositionId, @NonNull ViewGroup adContainer) {
        adListener = new AdEventListener() {
            public boolean clicked = false;

            // Forwards the focus, paused and state events to callback.onAdVisibilityChanged with
            // the flag unchanged.
            private void notifyVisibility(boolean visible) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onAdVisibilityChanged(visible);
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFocusChanged(boolean hasFocus) {
                notifyVisibility(hasFocus);
            }

            // The flag comes from a request listener's isMatchedGroup, passed through from that
            // ad's close event.
            @Override
            public void onAdPaused(boolean clicked) {
                notifyVisibility(clicked);
            }

            @Override
            public void onAdStateChanged(boolean clicked) {
                notifyVisibility(clicked);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdDismissed();
                }
            }

            @Override
            public void onAdSkipped() {
                if (callback != null) {
                    callback.onAdSkipped();
                }
            }

            // The request listener sets its failed flag before calling here. With a secondary
            // request, failure is reported only when both flags are set; if one failed but the
            // other already loaded, loaded is reported instead. Example: primary fails after the
            // secondary loaded, so dualMode is true and onAdLoaded runs. If the secondary fails
            // first while the primary is still pending, nothing happens yet. Without a secondary
            // request, only a primary failure reports.
            @Override
            public void onAdFailed(String error) {
                if (secondaryEnabled.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error;
                        cancelTimeout();
                        if (callback != null) {
                            callback.onAdFailed();
                        }
                    } else if (primaryLoaded.get() || dualMode.get()) {
                        onAdLoaded(); // its guards: once, and not after the timeout
                    }
                } else {
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error;
                        cancelTimeout();
                        if (callback != null) {
                            callback.onAdFailed();
                        }
                    }
                }
            }

            // Reached from the primary listener right away, from the secondary listener once the
            // dual deadline has passed, from onDualTimeout, and from onAdFailed.
            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    if (timedOut.get()) {
                        return;
                    }

                    // Clears both pending deadlines, so after a load no onTimeout and no repeat
                    // from onDualTimeout can follow.
                    cancelTimeout();

                    if (callback != null && !finished.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        callback.onAdLoaded();
                        finished.set(true);
                    }
                }
            }
        };

        // TextUtils.isEmpty treats null and "" the same, so either one leaves the secondary path
        // off.
        if (!TextUtils.isEmpty(secondAdPositionId)) {
            secondaryEnabled.set(true);
        }
        // secondaryEnabled is set before any request starts, because a failure callback reads it
        // to choose its branch.
        loadPrimaryAd(context, adPositionId, adContainer, adListener);

        if (secondaryEnabled.get()) {
            loadSecondaryAd(context, secondAdPositionId, adContainer, adListener);
        }
    }

    /**
     * Unlike the secondary one, this listener reports loaded at once without waiting for the dual
     * deadline.
     */
    private void loadPrimaryAd(Context context, String posId, ViewGroup container, @NonNull AdEventListener adListener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPositionId(posId);
        request.setContainer(container);
        request.setSplash(true);
        request.setLabel(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        request.setListener(new AdCallback4() {
            // False when the task or its ad info is missing; otherwise the provider's group match
            // on the ad's url.
            private boolean isMatchedGroup() {
                return primaryAd != null && primaryAd.getAdInfo() != null &&
                        ComponentManager.Companion.getInstance().getAdProvider().matchesGroup(primaryAd.getAdInfo().getUrl());
            }

            @Override
            public void onAdShowFailed(ValuePair error) {
                super.onAdShowFailed(error);
                fallbackHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                primaryLoaded.set(true);
                adListener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message;
                fallbackHandler.removeCallbacksAndMessages(null);
                primaryFailed.set(true);
                adListener.onAdFailed(message);
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClicked();
            }

            // A showed event is forwarded as onAdSkipped, which reaches callback.onAdSkipped.
            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdSkipped();
            }

            // The ad has already ended here, so the pending auto-hide is cancelled before the
            // visibility event goes out.
            @Override
            public void onAdClosed() {
                fallbackHandler.removeCallbacksAndMessages(null);
                adListener.onAdPaused(isMatchedGroup());
            }

            @Override
            public void onSkippedVideo() {
                fallbackHandler.removeCallbacksAndMessages(null);
                adListener.onAdStateChanged(isMatchedGroup());
            }

            @Override
            public void onAdComplete() {
                fallbackHandler.removeCallbacksAndMessages(null);
                adListener.onAdFocusChanged(isMatchedGroup());
            }
        });
        // primaryAd is assigned before loading starts, so isMatchedGroup can see the task from the
        // first callback on.
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(request);
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        showAd(primaryAd);
    }

    /**
     * Same request shape as the primary, but its callbacks never clear the auto-hide timer and its
     * load report waits for the dual deadline.
     */
    private void loadSecondaryAd(Context context, String posId, ViewGroup container, AdEventListener adListener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPositionId(posId);
        request.setContainer(container);
        request.setSplash(true);
        request.setLabel(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        request.setListener(new AdCallback4() {
            private boolean isMatchedGroup() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null &&
                        ComponentManager.Companion.getInstance().getAdProvider().matchesGroup(secondaryAd.getAdInfo().getUrl());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                dualMode.set(true);
                // Example: splash timeout 3 s and duration 5000 give 3000 ms. Loading before the
                // dual timer leaves loadedSeconds at -1, and -1000 >= 3000 is false, so
                // onDualTimeout reports later after setting 3. Loading after that timer gives 3000
                // >= 3000 and reports at once.
                if (loadedSeconds.get() * 1000 >= calculateTimeoutMillis()) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String messgae) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + messgae;
                secondaryFailed.set(true);
                adListener.onAdFailed(messgae);
            }

            @Override
            public void onAdClicked() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adListener.onAdSkipped();
            }

            @Override
            public void onAdClosed() {
                adListener.onAdPaused(isMatchedGroup());
            }

            @Override
            public void onSkippedVideo() {
                adListener.onAdStateChanged(isMatchedGroup());
            }

            @Override
            public void onAdComplete() {
                adListener.onAdFocusChanged(isMatchedGroup());
            }
        });
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(request);
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId;
        showAd(secondaryAd);
    }

    /**
     * Reports the request to statistics, then starts loading the task; nothing is displayed here.
     */
    private void showAd(AdTask task) {
        SensorsMustangAD.getInstance().reportAdEvent(task, task.getRequest().getPositionId());
        task.load();
    }

    /**
     * Picks the ad to display from what has loaded. Only the secondary loaded gives the secondary;
     * both loaded compares eCPM, e.g. 2.0 against 3.5 picks the secondary, while equal prices keep
     * the primary.
     */
    public void show(Activity activity) {
        currentAd = null;
        if (primaryLoaded.get()) {
            currentAd = primaryAd;
        }
        if (dualMode.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + calculateTimeoutMillis()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                // Prefer the secondary ad when its value is higher
                double primaryPrice = currentAd.getAdInfo().getEcpm();
                double secondaryPrice = secondaryAd.getAdInfo().getEcpm();
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            SensorsMustangAD.getInstance().reportShow(currentAd);
            currentAd.show(activity);

            String currentAdName = currentAd.getAdInfo() != null ? currentAd.getAdInfo().getName() : "";
            String log = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + currentAdName;
            // -1 means no auto-hide; any other value is seconds, e.g. 5 hides the ad after 5000
            // ms. Old timers are removed first, so repeated show calls keep at most one.
            int timeout = ConfigCache.getInstance().getTimeout();
            if (timeout != -1) {
                final int timeoutPeriod = timeout;
                fallbackHandler.removeCallbacksAndMessages(null);
                fallbackHandler.postDelayed(() -> onFallbackExpired(timeoutPeriod), timeoutPeriod * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // With nothing to display, any earlier auto-hide is cancelled and currentAd stays
            // null.
            fallbackHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private void onFallbackExpired(final int timeoutPeriod) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutPeriod + StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (currentAd != null) {
            currentAd.hide();
        }
    }

    /**
     * Reads the splash timeout in seconds once and caches it in cachedTimeout.
     */
    public int getTimeoutSeconds() {
        if (cachedTimeout == -1) {
            cachedTimeout = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeout;
    }

    /**
     * Arms two deadlines on timeoutHandler after clearing old ones, so repeated calls do not
     * stack. The duration is in milliseconds, as it is the post delay. Example: splash 3 s,
     * duration 5000 posts the dual deadline at 2990 ms and the load timeout at 5000 ms. A result
     * of 0 or less skips the dual deadline.
     */
    public void scheduleLoad() {
        cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        int reportedTimeout = ConfigCache.getInstance().getDuration();
        int timeoutMillis = calculateTimeoutMillis();
        if (timeoutMillis > 0) {
            timeoutHandler.postDelayed(() -> onDualTimeout(timeoutMillis), timeoutMillis - 10);
        }
        timeoutHandler.postDelayed(() -> onLoadTimeout(reportedTimeout), reportedTimeout);
    }

    /**
     * Records the elapsed seconds, e.g. 5000 ms gives 5, then reports onTimeout only if no load
     * was reported first.
     */
    private void onLoadTimeout(int reportedTimeout) {
        loadedSeconds.set(reportedTimeout / 1000);
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + loadedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            if (!finished.get()) {
                timedOut.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }

    /**
     * Does not set finished itself; onAdLoaded's guards decide whether the report goes through.
     */
    private void onDualTimeout(int timeoutMillis) {
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + timeoutMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        loadedSeconds.set(timeoutMillis / 1000);
        if (dualMode.get()) {
            adListener.onAdLoaded();
        }
    }

    public void cancelTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The smaller of the splash timeout in milliseconds and the configured duration, e.g. min(3 *
     * 1000, 5000) = 3000.
     */
    private int calculateTimeoutMillis() {
        int splashTimeout = getTimeoutSeconds();
        int configuredTimeout = ConfigCache.getInstance().getDuration();
        return Math.min(splashTimeout * 1000, configuredTimeout);
    }

    /**
     * Outgoing events; every call site checks for a null callback first.
     */
    public interface AdCallback {
        void onAdFailed();

        void onAdDismissed();

        void onAdSkipped();

        void onAdVisibilityChanged(boolean visible);

        void onTimeout();

        void onAdLoaded();
    }

    /**
     * The field is read when each event fires, so the callback may be set at any time before the
     * events it should receive; null silences them.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Internal funnel that both request listeners forward into; its one instance is built in load.
     */
    public interface AdEventListener {
        void onAdStateChanged(boolean hasFocus);

        void onAdClosed();

        void onAdSkipped();

        void onAdPaused(boolean clicked);

        void onAdFocusChanged(boolean hasFocus);

        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();
    }

    /**
     * Null before show and after a show that found no loaded ad.
     */
    @Nullable
    public AdTask getCurrentAd() {
        return currentAd;
    }

    /**
     * JSON-mapped settings whose fields are bound to the keys timeout and userGroup.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Null when userGroup is absent; otherwise split on the decoded separator, which
         * String.split treats as a regular expression.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
