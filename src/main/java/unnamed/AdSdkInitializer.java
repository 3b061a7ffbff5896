/*
 * Sets up the TTAdSdk ad library for a URL-handler framework and reports each setup outcome to
 * callers. load() uses the initializing flag so that only one setup runs at a time. The caller
 * that wins reads an app id from AdConfig, then configures and starts the SDK. Callers that arrive
 * meanwhile either get an immediate success, when the handler is already started, or are queued in
 * pendingCallbacks. Every path that ends an attempt goes through notifyInitResult(), which clears
 * the flag and answers both the direct callback and the queued ones. sendReport() pushes a consent
 * flag into the SDK config, bindActivity() asks for missing runtime permissions, and most methods
 * time themselves with reportTimeTask().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

// 广告 SDK 初始化器
public class AdSdkInitializer extends AbstractUrlHandler {

    /**
     * 将开关状态写入广告配置
     */
    @Override
    public void sendReport(final boolean isConsent) {
        long tsLong = System.currentTimeMillis();

        // Builds a one-element JSON array whose object holds two entries, the second chosen by
        // isConsent, and hands it to the SDK as config data. If a put throws, the object is never
        // added to the array, so "[]" is sent instead.
        JSONArray data = new JSONArray();
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    isConsent ? StringDecoder.decode(new byte[]{6}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{7}, new byte[]{}));
            data.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = data.toString();
        TTAdConfig ttAdConfig = new TTAdConfig.Builder().data(json).build();
        TTAdSdk.updateAdConfig(ttAdConfig);
        AppLog.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (isConsent));
        reportTimeTask(tsLong);
    }

    @Override
    public String getUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds callbacks from load() calls that arrived while an attempt was in flight and the
     * handler was not yet started. Access is guarded by synchronizing on the set itself, and
     * notifyInitResult() empties it.
     */
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment a load() call wins the compareAndSet until notifyInitResult() runs.
     * This keeps two concurrent calls from both reaching TTAdSdk.init.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    @Override
    public void load(final Context context, final AdConfig adProxy, final ResultCallback callback) {
        long tsLong = System.currentTimeMillis();
        // Losing the compareAndSet means an attempt is already running. A null callback is simply
        // dropped here. Otherwise isStarted() decides between answering success at once and
        // queueing the callback for notifyInitResult().
        if (!initializing.compareAndSet(false, true)) {
            if (callback != null) {
                if (isStarted()) {
                    callback.onResult(true, null);
                    AppLog.debugChunkedShort(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AppLog.debugChunkedShort(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            reportTimeTask(tsLong);
            return;
        }
        AppLog.debugChunkedShort(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from getAppId() first. Only when that is empty is the first value of
        // the extra-params list stored under the decoded key used. An absent or empty list leaves
        // the id empty.
        String token = adProxy.getAppId();
        if (TextUtils.isEmpty(token)) {
            List<String> keys = adProxy.getExtraParams().get(appId);
            if (keys != null && keys.size() > 0) token = keys.get(0);
        }
        // With no id, the attempt ends through notifyInitResult(false), which also clears
        // initializing so that a later load() can try again.
        if (TextUtils.isEmpty(token)) {
            AppLog.error(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            notifyInitResult(false,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    callback);
            reportTimeTask(tsLong);
            return;
        }
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(token)
                .useTextureView(true)
                .appName(adProxy.getFallbackName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adProxy.isTestMode())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // The controller answers the device-identifier queries the SDK makes. It is built from the
        // caller's context but keeps only the application context.
        builder.customController(new DeviceInfoController(context));
        TTAdSdk.init(context, builder.build());
        // start() answers asynchronously, so load() can return before either branch runs. The
        // callback captured here is notified when it does, together with any queued ones.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                long tsLong = System.currentTimeMillis();
                // The SDK's code and msg are formatted into the decoded pattern with Locale.CHINA.
                // The same text goes to the log and to every waiting callback.
                String error = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        code, msg);
                AppLog.error(null, error);
                notifyInitResult(false, error, callback);
                reportTimeTask(tsLong, 1710904718382L);
            }

            @Override
            public void success() {
                long tsLong = System.currentTimeMillis();
                // start() runs before notifyInitResult(), so the inherited started state is
                // already set when the callbacks fire.
                AdSdkInitializer.this.start();
                AppLog.debugChunkedShort(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                notifyInitResult(true, null, callback);
                reportTimeTask(tsLong, 1710904718382L);
            }
        });
        reportTimeTask(tsLong);
    }

    @Override
    public void performLoad(final Context context, final AdConfig adProxy) {
        long tsLong = System.currentTimeMillis();
        AppLog.debugChunkedShort(null,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Passing a null callback means this caller never hears the outcome; only callbacks from
        // other load() calls are notified.
        load(context, adProxy, null);
        reportTimeTask(tsLong);
    }

    @Override
    public void bindActivity(Activity activity) {
        long tsLong = System.currentTimeMillis();
        super.bindActivity(activity);
        // Permissions are requested only while enabled is true and on API 23 or later, where
        // checkSelfPermission and requestPermissions exist. enabled is then cleared regardless of
        // the outcome, so later binds skip the request.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list2Request = new ArrayList<>();
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                list2Request.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                list2Request.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                list2Request.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                list2Request.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only permissions not yet granted are collected. 1025 is the request code the
            // activity receives back with the result.
            if (list2Request.size() > 0) {
                String[] array = new String[list2Request.size()];
                list2Request.toArray(array);
                activity.requestPermissions(array, 1025);
            }
        }
        this.enabled = false;
        reportTimeTask(tsLong);
    }

    public final void notifyInitResult(boolean result, String error, ResultCallback callback) {
        long tsLong = System.currentTimeMillis();
        // Clearing the flag before calling out means a load() made from inside a callback starts a
        // fresh attempt instead of being queued.
        initializing.set(false);
        if (callback != null)
            callback.onResult(result, error);
        // Queued callbacks get the same result and error as the direct one. The set is then
        // emptied, so each callback is told only once.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (AbstractUrlHandler.ResultCallback cb : pendingCallbacks) {
                    cb.onResult(result, error);
                }
                pendingCallbacks.clear();
            }
        }
        reportTimeTask(tsLong);
    }

    /**
     * Answers the SDK's device-information queries: phone-state use and alist both report false.
     * The IMEI and OAID come from DeviceInfoHelper and DeviceInfo2, queried with the stored
     * application context.
     */
    public static final class DeviceInfoController extends TTCustomController {
        public Context appContext;

        public DeviceInfoController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            long tsLong = System.currentTimeMillis();
            boolean decodeInfo = false;
            reportTimeTask(tsLong, 1710904718397L);
            return decodeInfo;
        }

        @Override
        public String getDevImei() {
            long tsLong = System.currentTimeMillis();
            String decodeInfo = DeviceInfoHelper.getImei(appContext);
            reportTimeTask(tsLong, 1710904718397L);
            return decodeInfo;
        }

        @Override
        public boolean alist() {
            long tsLong = System.currentTimeMillis();
            boolean decodeInfo = false;
            reportTimeTask(tsLong, 1710904718397L);
            return decodeInfo;
        }

        @Override
        public String getDevOaid() {
            long tsLong = System.currentTimeMillis();
            String decodeInfo = DeviceInfo2.getDeviceOaid(appContext);
            reportTimeTask(tsLong, 1710904718397L);
            return decodeInfo;
        }
    }

    @Override
    public boolean isAvailable() {
        long tsLong = System.currentTimeMillis();
        // Always reports the handler as available; there is no condition under which it returns
        // false.
        boolean decodeInfo = true;
        reportTimeTask(tsLong);
        return decodeInfo;
    }

    @Override
    public boolean shouldRetry(int errorCode) {
        long tsLong = System.currentTimeMillis();
        // Only error codes 2 and 5 count as retryable; for example, shouldRetry(5) is true and
        // shouldRetry(3) is false.
        boolean decodeInfo = errorCode == 2 || errorCode == 5;
        reportTimeTask(tsLong);
        return decodeInfo;
    }

    @Override
    public boolean canHandle(int platformId) {
        long tsLong = System.currentTimeMillis();
        // Accepts exactly five platform ids: canHandle(8) is true, while canHandle(10) is false.
        boolean decodeInfo = (platformId == 2 || platformId == 4 || platformId == 6 || platformId == 8 || platformId == 12);
        reportTimeTask(tsLong);
        return decodeInfo;
    }

    /**
     * The one-argument form uses a fixed default threshold; the SDK callbacks and
     * DeviceInfoController pass their own values.
     */
    private static void reportTimeTask(long tsLong) {
        reportTimeTask(tsLong, 1710904718381L + 17L);
    }

    // 耗时超过阈值时输出
    private static void reportTimeTask(long tsLong, long threshold) {
        // tsLong is reused to hold the elapsed milliseconds. A line is printed only when that
        // value strictly exceeds threshold, and nothing here changes the caller's result.
        tsLong = System.currentTimeMillis() - tsLong;
        if (tsLong > threshold) {
            System.out.println(tsLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
