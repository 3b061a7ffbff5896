/*
 * Obtains a device identifier through the cn.shuzilm Main SDK and passes it to an IdCallback, or
 * passes a failure code if no usable id arrives in time. start arms a 3000 ms timeout on the main
 * looper and initialises Main. After 200 ms, a task posted through ThreadHelper requests the open
 * id, and also the HMS id when DeviceRomDetector.isManufacturerMatch() holds. Each listener stores
 * its id in the shared fields and calls completeFetch, whose deliverResult waits until every
 * requested id is present, then cancels the timeout and reports. If the timer fires first,
 * onTimeout reports TIMEOUT_CODE and drops the callback, so any later delivery reaches no
 * callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * Fetches the device ID through the shuzilm SDK, with a timeout.
 */
public class DeviceIdFetcher{

    /**
     * Passed to onFailure when the id chosen by deliverResult fails isInvalidId.
     */
    public static final int FAILURE_CODE = -1;

    /**
     * Passed to onFailure by onTimeout, that is, when TIMEOUT_MS passes before deliverResult has
     * cancelled the timer.
     */
    public static final int TIMEOUT_CODE = 500;
    /**
     * Delay before onTimeout runs, counted from the call to start.
     */
    private static final long TIMEOUT_MS = 3000L;
    public static final int  START_DELAY_MS= 200;

    /**
     * Set in the background task before any id is requested; when true, deliverResult also waits
     * for hmsId, not only deviceId.
     */
    private boolean hmsSupported = false;
    /**
     * Sentinel meaning "not received yet"; deliverResult compares deviceId and hmsId against it to
     * decide whether to keep waiting.
     */
    private static final String NO_ID_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cleared by onTimeout, so a result that arrives after the timeout finds no callback and
     * reports nothing.
     */
    private IdCallback callback;
    /**
     * Non-null only between start and the first full delivery; deliverResult uses it to remove the
     * pending timeout and then clears it.
     */
    private Handler mainHandler;
    private Runnable timeoutRunnable;

    /**
     * Receives either the chosen id or one of FAILURE_CODE and TIMEOUT_CODE.
     */
    public interface IdCallback {
        void onSuccess(@NonNull String id);
        void onFailure(int errCode);
    }

    public DeviceIdFetcher(IdCallback callback) {
        this.callback = callback;
    }

    /**
     * Static setter used from the anonymous listeners; it returns its argument unchanged.
     */
    public static boolean setHmsSupported(DeviceIdFetcher fetcher, boolean supported) {
        long tmp_time_begin = System.currentTimeMillis();
        fetcher.hmsSupported = supported;
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Stores the HMS-side id and returns it unchanged; deliverResult prefers this id whenever it
     * is present and valid.
     */
    public static String setHmsId(DeviceIdFetcher fetcher, String id) {
        long tmp_time_begin = System.currentTimeMillis();
        fetcher.hmsId = id;
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null id is invalid, as is an empty id or one
     * equal to any of the three decoded reject values.
     */
    private boolean isInvalidId(String id) {
        long tmp_time_begin = System.currentTimeMillis();
        boolean tmp_result_return = TextUtils.isEmpty(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp_result_return;
    }

    /**
     * Stores the open id and returns it unchanged; it is the fallback whenever the HMS id is
     * absent or invalid.
     */
    public static String setDeviceId(DeviceIdFetcher fetcher, String id) {
        long tmp_time_begin = System.currentTimeMillis();
        fetcher.deviceId = id;
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Called after each listener result, so it must do nothing until every requested id has been
     * stored.
     */
    private void deliverResult() {
        long tmp_time_begin = System.currentTimeMillis();
        // The open id has not arrived yet; a later listener call will run this method again.
        if (NO_ID_VALUE.equals(deviceId)) {
            long tmp_time_end = System.currentTimeMillis();
            long tmp_time_cost = tmp_time_end - tmp_time_begin;
            if (tmp_time_cost > 1710904719090L) {
                System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On HMS devices both ids are requested, so if the open id came first this returns and
        // delivery waits for the HMS listener.
        if (hmsSupported && NO_ID_VALUE.equals(hmsId)) {
            long tmp_time_end = System.currentTimeMillis();
            long tmp_time_cost = tmp_time_end - tmp_time_begin;
            if (tmp_time_cost > 1710904719090L) {
                System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: hmsId "Y" valid gives "Y"; hmsId still NO_ID_VALUE or failing isInvalidId gives
        // deviceId instead.
        String resultId = NO_ID_VALUE.equals(hmsId) || isInvalidId(hmsId) ? deviceId : hmsId;
        // Removing the queued onTimeout before reporting keeps the callback from receiving
        // TIMEOUT_CODE after a result.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            mainHandler = null;
        }

        // The fallback deviceId can itself be invalid, so this leads to onFailure(FAILURE_CODE)
        // rather than onSuccess.
        if (isInvalidId(resultId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultId);
            IdCallback currentCallback = callback;
            if (currentCallback != null) {
                currentCallback.onFailure(FAILURE_CODE);
            }
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultId);
            IdCallback currentCallback = callback;
            if (currentCallback != null) {
                currentCallback.onSuccess(resultId);
            }
        }
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main looper TIMEOUT_MS after start, unless deliverResult removed it first.
     */
    private void onTimeout() {
        long tmp_time_begin = System.currentTimeMillis();
        IdCallback currentCallback = callback;
        if (currentCallback == null) {
            long tmp_time_end = System.currentTimeMillis();
            long tmp_time_cost = tmp_time_end - tmp_time_begin;
            if (tmp_time_cost > 1710904719090L) {
                System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        currentCallback.onFailure(TIMEOUT_CODE);
        AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Dropping the callback here makes any deliverResult call that arrives later skip both
        // onSuccess and onFailure.
        callback = null;
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timeout is armed before Main.init and the id requests, so a slow or blocking SDK step
     * still counts toward the 3000 ms.
     */
    public void start(Context context, String appId) {
        long tmp_time_begin = System.currentTimeMillis();
        // A main-looper handler means onTimeout always runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = this::onTimeout;
        mainHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        // Main is initialised and configured here, before the delayed task issues any id request.
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id requests run 200 ms later on a background task; the timeout clock is already
        // running during that delay.
        ThreadHelper.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long tmp_time_begin = System.currentTimeMillis();
                // Both ids are reset before any request is issued, so deliverResult judges only
                // values written by this run's listeners.
                setDeviceId(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsId(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // hmsSupported must be set before the open-id request below, because that listener
                // may call deliverResult, which reads the flag.
                if (DeviceRomDetector.isManufacturerMatch()) {
                    setHmsSupported(DeviceIdFetcher.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long tmp_time_begin = System.currentTimeMillis();
                            setHmsId(DeviceIdFetcher.this, id);
                            // May run before or after the open-id listener; deliverResult reports
                            // only once both ids are present.
                            completeFetch(DeviceIdFetcher.this);
                            long tmp_time_end = System.currentTimeMillis();
                            long tmp_time_cost = tmp_time_end - tmp_time_begin;
                            if (tmp_time_cost > 1710904719089L) {
                                System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    setHmsSupported(DeviceIdFetcher.this, false);
                }

                // Requested on every device; on non-HMS devices this listener alone triggers the
                // report.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long tmp_time_begin = System.currentTimeMillis();
                        setDeviceId(DeviceIdFetcher.this, id);
                        completeFetch(DeviceIdFetcher.this);
                        long tmp_time_end = System.currentTimeMillis();
                        long tmp_time_cost = tmp_time_end - tmp_time_begin;
                        if (tmp_time_cost > 1710904719089L) {
                            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long tmp_time_end = System.currentTimeMillis();
                long tmp_time_cost = tmp_time_end - tmp_time_begin;
                if (tmp_time_cost > 1710904719089L) {
                    System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 200L);
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by both listeners; it forwards to deliverResult on the fetcher
     * passed in.
     */
    public static void completeFetch(DeviceIdFetcher fetcher) {
        long tmp_time_begin = System.currentTimeMillis();
        fetcher.deliverResult();
        long tmp_time_end = System.currentTimeMillis();
        long tmp_time_cost = tmp_time_end - tmp_time_begin;
        if (tmp_time_cost > 1710904719090L) {
            System.out.println(tmp_time_cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
