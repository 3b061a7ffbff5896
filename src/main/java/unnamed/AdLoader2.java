/*
 * Turns the outcome of a position-config load into a single ad id delivered to a BaseAdCallback on
 * the main thread. On success, onLoaded takes the id of the first ad config entry. If the config
 * is empty or the load fails, the error is logged and notifyCallback falls back to any id stored
 * through setAdId, reporting failure only when no such id exists. For that fallback to apply,
 * setAdId has to be called before the failure is handled.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdLoader2 implements AdListener3 {
    /**
     * May be null. Both delivery paths check it first, so a loader without a callback still logs
     * and reports failures but delivers nothing.
     */
    private final BaseAdCallback callback;
    /**
     * Fallback id used only on the error paths. A successful load does not overwrite it.
     */
    private String adId;
    private final String tagPrefix;
    private String logTag;

    public AdLoader2(String tagPrefix, BaseAdCallback callback) {
        this.tagPrefix = tagPrefix;
        this.callback = callback;
    }

    public void setLogTag(String logTag) {
        long __start = System.currentTimeMillis();
        this.logTag = logTag;
        long __delta = System.currentTimeMillis() - __start;
        if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAdId(String adId) {
        long __start = System.currentTimeMillis();
        this.adId = adId;
        long __delta = System.currentTimeMillis() - __start;
        if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaded(PositionConfigBean config) {
        long __start = System.currentTimeMillis();
        // A null config, a null list, and an empty list are all handled as a failure with code -1.
        // This also guarantees that get(0) below has an element.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            AppLog.error(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallback(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __delta = System.currentTimeMillis() - __start;
            if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.debugChunkedShort(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry is used, even when the list holds several. This local shadows the
        // field, so the stored fallback id stays untouched.
        String adId = config.getAdConfig().get(0).getAdId();
        if (callback != null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long __start = System.currentTimeMillis();
                    callback.onAdIdReady(adId);
                    long __delta = System.currentTimeMillis() - __start;
                    if (__delta > 1710904718993L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long __delta = System.currentTimeMillis() - __start;
        if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFailed(int code, String msg) {
        long __start = System.currentTimeMillis();
        AppLog.error(logTag, tagPrefix + msg);
        // The failure is recorded with the stats tracker before the callback is notified. This
        // reporting happens only here and not on the empty-config path.
        AdStatsTracker.getInstance(AppCore.getApp()).reportCustomAd(3, tagPrefix, "", "", msg);
        notifyCallback(code, msg);
        long __delta = System.currentTimeMillis() - __start;
        if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Hands the stored ad id to the callback if one was set, otherwise the error.
    private void notifyCallback(final int code, final String msg) {
        long __start = System.currentTimeMillis();
        if (callback == null) {
            long __delta = System.currentTimeMillis() - __start;
            if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                long __start = System.currentTimeMillis();
                // The adId field is read when the Runnable runs on the main thread, not when it is
                // posted. A setAdId call in between therefore changes which callback method fires.
                // For example, with adId "x", an error gives onAdIdReady("x") rather than
                // onFailed.
                if (TextUtils.isEmpty(adId)) {
                    callback.onFailed(code, msg);
                } else {
                    callback.onAdIdReady(adId);
                }
                long __delta = System.currentTimeMillis() - __start;
                if (__delta > 1710904718993L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __delta = System.currentTimeMillis() - __start;
        if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Subclasses must implement onAdIdReady. Overriding onFailed is optional, since the default
     * does nothing but the timing check.
     */
    public static abstract class BaseAdCallback implements AdListener3 {
        public abstract void onAdIdReady(String adId);

        @Override
        public void onFailed(int code, String msg) {
            long __start = System.currentTimeMillis();
            long __delta = System.currentTimeMillis() - __start;
            if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        @Deprecated
        public final void onLoaded(PositionConfigBean bean) {
            long __start = System.currentTimeMillis();
            long __delta = System.currentTimeMillis() - __start;
            if (__delta > 1710904718994L) System.out.println(__delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
