/*
 * Obtains a device fingerprint token from the TDRisk SDK and hands it to callers. init starts two
 * fetches on a worker thread: an asynchronous getBlackBox callback and a synchronous getBlackBox
 * call. Each fetch stores its result in a static Pair and passes it to deliverToken. requestToken
 * answers a caller at once from an in-memory result or from a persisted token under seven days
 * old; otherwise it queues the callback in pendingCallbacks until a non-empty delivery or a
 * delayed flush answers it. The shared ready flag stops one queued batch from being answered
 * twice, and cachedToken keeps the last token handed out for getToken.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * BlackBox 指纹采集管理器。
 * 同时发起直接回调和 SDK 回调两路获取，以最先返回可用值为准。
 */
public class BlackBoxManager {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 结果来源：直接调用
     */
    public static final int SOURCE_DIRECT = 1;
    /**
     * 结果来源：SDK 回调
     */
    public static final int SOURCE_CALLBACK = 0;
    /**
     * 结果来源：无
     */
    public static final int SOURCE_NONE = -1;

    /**
     * SDK 回调返回的结果
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * 直接调用返回的结果
     */
    public static Pair<String, Integer> directResult;

    /**
     * 初始化开始时间戳
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * 待定回调队列
     */
    private static final List<Callback2> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * 是否已经回调
     */
    private static final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * 是否已经记录过首次结果事件
     */
    private static final AtomicBoolean requested = new AtomicBoolean(false);

    /**
     * 缓存时间
     *
     * @param toCacheTime 缓存时间
     */
    public static void updateCacheTime(long toCacheTime) {
        // The value is persisted through MmkvStore.setCount; requestToken reads it back with
        // getCount and uses it both as the delay passed to postBackgroundDelayed and as a switch,
        // where zero means a caller is never queued.
        final long __enter = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + toCacheTime);
        MmkvStore.setCount(toCacheTime);
        final long __elapsed = System.currentTimeMillis() - __enter;
        if (__elapsed > 1710904719172L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronously picks the best available result (callback wins over direct).
     */
    private static String pickResult() {
        long enterMs = System.currentTimeMillis();
        // The callback result is checked first, so it wins whenever both Pairs exist. Each hit
        // logs success with the Pair's source code and the time since startTime. A non-null Pair
        // holding an empty string still returns that empty string and ends the lookup.
        if (callbackResult != null) {
            EventLogger.logAll(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = callbackResult.first;
            long __elapsed = System.currentTimeMillis() - enterMs;
            if (__elapsed > 1710904719172L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (directResult != null) {
            EventLogger.logAll(true, directResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = directResult.first;
            long __elapsed = System.currentTimeMillis() - enterMs;
            if (__elapsed > 1710904719172L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long __elapsed = System.currentTimeMillis() - enterMs;
        if (__elapsed > 1710904719172L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Empty rather than null when neither fetch has finished, which requestToken detects
        // through TextUtils.isEmpty.
        return "";
    }

    /**
     * 最终结果
     */
    private static String cachedToken;

    /**
     * 获取已缓存的 token（同步）。
     */
    public static String getToken() {
        long __enter = System.currentTimeMillis();
        // Null until a delivery, a flush or requestToken's immediate branch has assigned
        // cachedToken.
        String token = cachedToken;
        long __elapsed = System.currentTimeMillis() - __enter;
        if (__elapsed > 1710904719172L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Delivers the result to waiting callbacks and logs events.
     */
    private static void deliverToken(String token, int source, long startTime) {
        long __enter = System.currentTimeMillis();
        // The work runs on the main thread, the same thread as requestToken's delayed flush, so
        // the ready check here and the ready set there run one after the other.
        ThreadHelper.postToMain(() -> {
            long __inner = System.currentTimeMillis();
            // Delivers only when the token is non-empty, at least one caller is queued and the
            // current batch is not yet answered. An empty token from one fetch leaves the queue
            // for the other fetch or for the timed flush.
            if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0 && !ready.get()) {
                ready.set(true);
                cachedToken = token;
                for (Callback2 cb : pendingCallbacks) {
                    cb.onToken(token);
                }
                // Emptying the queue after the loop lets the next queued request start a fresh
                // batch.
                pendingCallbacks.clear();
                EventLogger.logAll(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - startTime);
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            // requested makes the first-result event fire once per process. The first delivery
            // from either fetch logs it through logLong, whether or not callers were waiting.
            if (requested.get()) {
                long __elapsed = System.currentTimeMillis() - __inner;
                if (__elapsed > 1710904719173L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            requested.set(true);
            EventLogger.logLong(false, SystemClock.elapsedRealtime() - startTime, source);
            long __elapsed = System.currentTimeMillis() - __inner;
            if (__elapsed > 1710904719173L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __elapsed = System.currentTimeMillis() - __enter;
        if (__elapsed > 1710904719172L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知token
     *
     * @param token     token
     * @param source    来源
     * @param startTime 开始时间
     */
    public static void notifyToken(String token, int source, long startTime) {
        // Public entry that forwards its arguments unchanged to deliverToken.
        long __enter = System.currentTimeMillis();
        deliverToken(token, source, startTime);
        long __elapsed = System.currentTimeMillis() - __enter;
        if (__elapsed > 1710904719173L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化
     *
     * @param context Context
     */
    public static void init(Context context) {
        long __enter = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resetting startTime makes later elapsed times count from init. The class-load value is
        // used only when a request comes before init.
        startTime = SystemClock.elapsedRealtime();

        // The builder is configured on the calling thread, with installed-package-list and sensor
        // collection disabled.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // SDK init and both fetches run off the calling thread, so init returns right after
        // scheduling them.
        ThreadHelper.execute(() -> {
            long __inner = System.currentTimeMillis();
            // An init failure is logged, with a toast only in debug builds, and the fetches below
            // are still attempted.
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppCore.isDebug()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String token) {
                    long __innerInner = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + token);

                    // The Pair is stored before notifying, so a pickResult that runs alongside the
                    // delivery already sees this value.
                    callbackResult = new Pair<>(token, SOURCE_CALLBACK);
                    notifyToken(token, SOURCE_CALLBACK, startTime);
                    // Only non-empty tokens are persisted, so an empty callback never overwrites
                    // the stored fallback that requestToken reads.
                    if (!TextUtils.isEmpty(token)) {
                        MmkvStore.setText(token);
                    }

                    // The token is posted on every callback, including an empty one.
                    new RemoteApiClient(context).postJson(token, null, null);
                    long __elapsedInner = System.currentTimeMillis() - __innerInner;
                    if (__elapsedInner > 1710904719172L) {
                        System.out.println(__elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            try {
                // This call can return before the callback fires. Its exceptions are caught so
                // that the worker task still finishes.
                final String directToken = TDRisk.getBlackBox();
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + directToken);

                // Goes through deliverToken directly; notifyToken would give the same effect.
                directResult = new Pair<>(directToken, SOURCE_DIRECT);
                deliverToken(directToken, SOURCE_DIRECT, startTime);

            } catch (Exception e) {
                e.printStackTrace();
            }
            long __elapsedInner = System.currentTimeMillis() - __inner;
            if (__elapsedInner > 1710904719173L) {
                System.out.println(__elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __elapsed = System.currentTimeMillis() - __enter;
        if (__elapsed > 1710904719172L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether the token is ready.
     */
    public static boolean isReady() {
        long __enter = System.currentTimeMillis();
        // Reflects only the latest batch, because requestToken resets the flag to false on entry.
        boolean isReady = ready.get();
        long __elapsed = System.currentTimeMillis() - __enter;
        if (__elapsed > 1710904719172L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * Callback interface for delivering the resolved token.
     */
    public interface Callback2 {
        /**
         * Queued callbacks are invoked on the main thread, but requestToken's immediate branch
         * invokes its callback on the caller's thread.
         */
        void onToken(String token);
    }

    /**
     * Requests the token; falls back to the stored one, or waits for a result when none is available.
     */
    public static void requestToken(Callback2 callback) {
        long __enter = System.currentTimeMillis();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Clearing ready lets each request open a new batch even after an earlier one was
        // answered. A null callback just sets ready again and returns.
        ready.set(false);
        if (callback == null) {
            ready.set(true);
            long __elapsed = System.currentTimeMillis() - __enter;
            if (__elapsed > 1710904719172L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The in-memory results come first; the persisted token is consulted only when both are
        // missing or empty.
        String bestToken = pickResult();
        if (TextUtils.isEmpty(bestToken)) {
            long sTime = MmkvStore.getTimestamp();
            // stored token is used for up to 7 days
            if ((System.currentTimeMillis() - sTime) < 604800000L) {
                bestToken = MmkvStore.getText();
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestToken);
            } else {
                AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // This is the value written by updateCacheTime; it is logged and then used as the delay
        // below.
        final long __enterMe = MmkvStore.getCount();
        AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + __enterMe);
        // A caller waits only when there is no token and the stored count is non-zero. With a
        // count of 0, the else branch answers at once with a possibly empty token.
        if (TextUtils.isEmpty(bestToken) && !(__enterMe == 0)) {
            pendingCallbacks.add(callback);
            ThreadHelper.postBackgroundDelayed(() -> {
                long __inner = System.currentTimeMillis();
                // The timed task does nothing when a delivery has already answered the batch or
                // when the queue is empty.
                if (ready.get()) {
                    long __elapsed = System.currentTimeMillis() - __inner;
                    if (__elapsed > 1710904719172L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (pendingCallbacks.size() < 1) {
                    long __elapsed = System.currentTimeMillis() - __inner;
                    if (__elapsed > 1710904719172L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ThreadHelper.postToMain(() -> {
                    long __innerInner = System.currentTimeMillis();
                    // The flush marks the batch ready and gives every queued callback whatever
                    // pickResult returns now, which may be empty. The logged success flag follows
                    // that value.
                    ready.set(true);
                    String finalToken = pickResult();
                    cachedToken = finalToken;
                    for (Callback2 cb : pendingCallbacks) {
                        cb.onToken(finalToken);
                    }
                    // The queue size is logged before the clear, so it counts the callbacks just
                    // answered.
                    AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                    pendingCallbacks.clear();

                    EventLogger.logAll(!TextUtils.isEmpty(finalToken), -1, SystemClock.elapsedRealtime() - startTime);
                    long __elapsedInner = System.currentTimeMillis() - __innerInner;
                    if (__elapsedInner > 1710904719173L) {
                        System.out.println(__elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long __elapsedInner = System.currentTimeMillis() - __inner;
                if (__elapsedInner > 1710904719173L) {
                    System.out.println(__elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, __enterMe);
        } else {
            // The immediate branch answers only this callback. Callers queued by earlier requests
            // stay in pendingCallbacks until a delivery or their own timed flush.
            ready.set(true);
            cachedToken = bestToken;
            callback.onToken(bestToken);
            EventLogger.logAll(!TextUtils.isEmpty(bestToken), -1, SystemClock.elapsedRealtime() - startTime);
            AppLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestToken);
        }
        long __elapsed = System.currentTimeMillis() - __enter;
        if (__elapsed > 1710904719172L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
