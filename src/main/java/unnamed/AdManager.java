/*
 * Keeps one shared instance that requests ad data through AdRequester, persists results in an MMKV
 * store and tracks a refresh countdown. A successful fetch goes through handleSuccess, which saves
 * the request URL under dataKey, and getCachedData and hasCachedData later read that URL back. A
 * successful refresh instead saves SystemClock.elapsedRealtime under timestampKey, and
 * getRemainingSeconds turns that into the seconds left of a 60 second window. Fetch and refresh
 * failures both go through handleError, so every listener gets a single onResult call with a
 * success flag, code, message and JSON payload.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class AdManager {
    /**
     * MMKV key for the URL saved by handleSuccess; the key on the next line holds the
     * elapsedRealtime of the last successful refresh that computeRemainingTime reads.
     */
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The instance is created when SingletonHolder is first initialized, so it is built lazily on
     * the first call, and JVM class initialization keeps creation to one instance across threads.
     */
    public static AdManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdManager adManager = SingletonHolder.get();
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adManager;
    }

    // 请求广告数据
    public void fetchData(String bxmAdUrl, String appId, AdCallback3.Listener2 callback) {
        // The request is asynchronous: this method can return before either lambda runs, and
        // results reach the listener only through handleSuccess or reportRequestError.
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new AdRequester on the application object, so no requester state is
        // shared between fetches.
        new AdRequester(AppCore.getApp()).request(bxmAdUrl, appId, data -> {
             handleSuccess(bxmAdUrl, callback, data);
        }, error -> reportRequestError(callback, error));
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取缓存的广告数据
    public String getCachedData() {
        long currentTimeMillis = System.currentTimeMillis();
        // The empty default means a missing key reads as "", which hasCachedData treats as no
        // data.
        String decodeString = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(dataKey, "");
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeString;
    }

    // 刷新广告数据
    public void refreshData(String bxmAdUrl, AdCallback3.Listener2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A refresh success never touches dataKey; it only restarts the countdown and hands the
        // raw response to the listener.
        new AdRequester(AppCore.getApp()).requestRefresh(bxmAdUrl, data -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            // 刷新成功后重置倒计时时间戳
            MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                // Success is reported with fixed code and message strings, and the refresh
                // response is passed through unchanged.
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis1;
            if (elapsed > 1710904719178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> onRefreshFailed(callback, error));
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed2 = currentTimeMillis3 - currentTimeMillis;
        if (elapsed2 > 1710904719178L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取剩余秒数（从存储的时间戳计算）
    public long getRemainingSeconds() {
        long currentTimeMillis = System.currentTimeMillis();
        // The window is fixed at 60 seconds, so the result always lies between 0 and 60.
        long computeRemainingTime = computeRemainingTime(60L);
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computeRemainingTime;
    }

    // 判断是否有缓存数据
    public boolean hasCachedData() {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null or "", so any non-empty saved URL counts as cached
        // data.
        boolean isEmpty = TextUtils.isEmpty(getCachedData());
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !isEmpty;
    }

    /**
     * Private, so instances come only from SingletonHolder through getInstance.
     */
    private AdManager() {
    }

    // 计算剩余倒计时
    private long computeRemainingTime(long refreshInterval) {
        long currentTimeMillis = System.currentTimeMillis();
        // Falls back to 60 for zero or negative input; getRemainingSeconds always passes 60, so
        // that caller never reaches this branch.
        if (refreshInterval <= 0) {
            refreshInterval = 60L; // 默认60秒
        }
        long decodeLong = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0L);
        // Zero is the stored default, meaning no refresh has been recorded yet, so no countdown is
        // running.
        if (decodeLong == 0L) {
            long currentTimeMillis1 = System.currentTimeMillis();
            long elapsed = currentTimeMillis1 - currentTimeMillis;
            if (elapsed > 1710904719178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - decodeLong;
        // A non-positive difference means the stored timestamp is not before the current uptime,
        // for example after a reboot resets elapsedRealtime, and it is treated as an expired
        // countdown.
        if (elapsedRealtime <= 0) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed2 = currentTimeMillis2 - currentTimeMillis;
            if (elapsed2 > 1710904719178L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // With interval 60 and 12,300 ms elapsed: (60000 - 12300) / 1000 = 47.7, and ceil gives
        // 48. With 61,000 ms elapsed the value is -1.0, so ceil gives -1, which the next check
        // clamps to 0.
        long ceil = (long) Math.ceil(((refreshInterval * 1000.0d) - elapsedRealtime) / 1000.0d);
        if (ceil < 0) {
            ceil = 0;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed3 = currentTimeMillis3 - currentTimeMillis;
        if (elapsed3 > 1710904719178L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ceil;
    }

    // 请求失败回调
    private void reportRequestError(AdCallback3.Listener2 callback, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // Fetch failures and refresh failures take the same path, so listeners cannot tell them
        // apart by code alone.
        handleError(error, callback);
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 刷新失败回调
    private void onRefreshFailed(AdCallback3.Listener2 callback, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        handleError(error, callback);
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 错误处理
    private void handleError(VolleyError error, AdCallback3.Listener2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // These fixed defaults are reported for any error that is not a YGServerError, such as
        // timeouts or connection failures.
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            code = String.valueOf(serverError.getErrorCode());
            message = serverError.getMessage();
        }
        if (callback != null) {
            // Failures always carry a new empty JSONObject rather than null, so listeners can read
            // the payload without a null check.
            callback.onResult(false, code, message, new JSONObject());
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        long elapsed = currentTimeMillis1 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 请求成功回调
    private void handleSuccess(String bxmAdUrl, AdCallback3.Listener2 callback, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // verifyCode receives the request URL, but the saving and listener call below do not wait
        // for its outcome or depend on it.
        ModuleRegistry.getInstance(ConfigKeys.class).verifyCode(bxmAdUrl, new Callback4() {
            public void onLoaded(String value) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = currentTimeMillis2 - currentTimeMillis;
                if (elapsed > 1710904719178L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object object) {
                long currentTimeMillis = System.currentTimeMillis();
                // The success value is cast to String, so a non-String result would throw
                // ClassCastException here.
                onLoaded((String) object);
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = currentTimeMillis2 - currentTimeMillis;
                if (elapsed > 1710904719178L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, new ErrorCallback() {
            @Override
            public void onError(ApiError error) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = currentTimeMillis2 - currentTimeMillis;
                if (elapsed > 1710904719178L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 保存请求地址
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(dataKey, bxmAdUrl);
        // The listener is optional; with null the URL is still saved.
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1710904719178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the nested class is initialized, and instance created, only when get is first
     * called.
     */
    public static final class SingletonHolder {
        private static final AdManager instance = new AdManager();

        private SingletonHolder() {
        }

        public static AdManager get() {
            long currentTimeMillis = System.currentTimeMillis();
            AdManager adManager = AdManager.SingletonHolder.instance;
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1710904719178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adManager;
        }


    }


}
