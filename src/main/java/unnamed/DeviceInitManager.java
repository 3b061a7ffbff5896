/*
 * Sets up the device-identifier flow: `init` checks the app key, restores a saved account from
 * preferences, initializes the `Main` SDK and asks it for a query id. `Main` delivers the query id
 * asynchronously to `handleQueryId`. A failed id triggers one extra request. A valid id goes to
 * `updateAccount`, which stores it in `AppCore` and binds it through `UserService`, or parks it in
 * `pendingAccount` until `flushPendingAccount` runs. A successful bind persists the account via
 * `handleResponse`. The singleton's `appContext`, `pendingAccount` and `retryCount` are shared
 * across these calls, and `init` must run first because only it sets `appContext`.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 设备初始化管理器
 * 
 * - 初始化数盟SDK并请求设备QueryId
 * - QueryId有效时更新账号并绑定到用户信息
 * - QueryId无效时最多重试一次
 * 
 */
public class DeviceInitManager {

    /**
     * Declared `volatile` so that the double-checked locking in `getInstance` never hands out a
     * partly constructed instance.
     */
    private static volatile DeviceInitManager instance;

    /**
     * Assigned only after the app key check in `init` passes; every later step reads it and
     * assumes `init` has already run.
     */
    private Context appContext;

    /**
     * Holds only the most recent deferred query id: a later deferral overwrites it, and
     * `flushPendingAccount` clears it.
     */
    private String pendingAccount;

    /**
     * Counts failed query id results for the instance's whole life and is never reset, so at most
     * one extra request is ever made.
     */
    private int retryCount = 0;

    public static DeviceInitManager getInstance() {

        long startTime = System.currentTimeMillis();
        // The second null check inside the lock stops two racing threads from each creating an
        // instance.
        if (instance == null) {
            synchronized (DeviceInitManager.class) {
                if (instance == null) {
                    instance = new DeviceInitManager();
                }
            }
        }

        // Reads the volatile field once, so the value returned is the one that was checked.
        DeviceInitManager localReference = instance;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localReference;
    }

    /**
     * 账号绑定成功后保存账号
     */
    private void handleResponse(String userId, JSONObject response) {

        long startTime = System.currentTimeMillis();
        final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The response body is ignored; reaching the success callback is enough to persist the
        // bound account.
        PreferenceHelper prefs = new PreferenceHelper(appContext, PREFS_NAME);
        final String PREFS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        prefs.putString(PREFS_KEY, userId);

        final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(LOG_TAG, LOG_MESSAGE);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定账号到用户信息
     */
    private void bindAccount(String account) {

        long startTime = System.currentTimeMillis();
        final UserService userService = ModuleRegistry.getInstance(UserService.class);

        // The request is asynchronous: this call returns before either callback runs, and only the
        // success callback saves the account.
        userService.postJson(account,

                (JSONObject response) -> {

                    handleResponse(account, response);
                },

                (VolleyError volleyError) -> {

                    long errorStartTime = System.currentTimeMillis();
                    final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // In Volley, `networkResponse` is null when no HTTP response came back, so the
                    // logged text can end in "null".
                    AppLog.info(LOG_TAG, LOG_MESSAGE + volleyError.networkResponse);
                    long errorExecutionTime = System.currentTimeMillis() - errorStartTime;
                    if (errorExecutionTime > 1710904719170L) {
                        System.out.println(errorExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求QueryId
     */
    private void requestQueryId() {

        long startTime = System.currentTimeMillis();
        // Both the first request from `init` and the single retry go through here; the answer
        // arrives only through the callback.
        Main.getQueryID(

                appContext,

                DeviceInfoUtils.getChannel(appContext),

                null,

                1,

                (String queryId) -> {

                    handleQueryId(queryId);
                }
        );

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理QueryId响应，空或全为'0'视为失败
     */
    private void handleQueryId(String queryId) {

        long startTime = System.currentTimeMillis();
        boolean isFailed;
        if (TextUtils.isEmpty(queryId)) {

            isFailed = true;
        }
        else {

            // Failure is assumed until a character other than '0' appears. For example, "0000"
            // stays failed, while " 00a0 " clears the flag at 'a'. A string of spaces is not empty
            // to `isEmpty`, but it trims to no characters and so also stays failed.
            isFailed = true;

            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {

                if (c != '0') {

                    isFailed = false;
                    break;
                }
            }
        }

        final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The untrimmed value is logged and, on success, passed to `updateAccount` unchanged.
        AppLog.info(LOG_TAG, LOG_MESSAGE + queryId);

        if (isFailed) {

            final String ERROR_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

            final String ERROR_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

            AppLog.error(ERROR_TAG, ERROR_MESSAGE);

            // The toast is shown only in debug builds with a network connection; the error is
            // logged either way.
            boolean isDebug = AppCore.isDebug();
            if (isDebug) {

                boolean isConnected = DeviceInfoUtils.isNetworkConnected(appContext);
                if (isConnected) {

                    ToastHelper.showToastWithDuration(appContext, ERROR_MESSAGE, true);
                }
            }

            //若请求失败，最多补充请求一次
            ++retryCount;
            // On the first failure the counter goes from 0 to 1 and a retry is made. On a second
            // failure it reaches 2, and the code falls through to report failure.
            if (retryCount <= 1) {

                requestQueryId();
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1710904719170L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here skips the listener and status logging, so callers hear only the
                // outcome after the retry.
                return;
            }
        }
        else {

            final String SUCCESS_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

            final String SUCCESS_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

            AppLog.info(SUCCESS_TAG, SUCCESS_MESSAGE);

            updateAccount(queryId);
        }

        {
            // The listener gets `AppCore`'s current account. On failure this can be one restored
            // from preferences in `init`, or whatever was set before.
            AdListener5 listener = AppCore.getConfig().getAdListener();
            if (listener != null) {

                String account = AppCore.getAccount();
                listener.onResult(!isFailed, account);
            }
        }

        //补充记录账号状态
        AdDiagnostics.logUserStatus(!isFailed);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新账号信息
     */
    private void updateAccount(String account) {

        long startTime = System.currentTimeMillis();
        final String accountCache = AppCore.getAccount();
        // If the id matches the cached account, no rebind is attempted; only a warning is logged.
        if (!account.equals(accountCache)) {

            // The account is set before the user-info check, so a deferred id is already visible
            // through `AppCore` while it waits.
            AppCore.setAccount(account);

            // 用户信息尚未初始化时先记录账号，待 flushPendingAccount 调用时再绑定
            final UserService userService = ModuleRegistry.getInstance(UserService.class);
            if (userService.getUserInfo() == null) {

                pendingAccount = account;

                final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.warn(LOG_TAG, LOG_MESSAGE);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1710904719170L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            bindAccount(account);
        }
        else {

            final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.warn(LOG_TAG, LOG_MESSAGE);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新待处理账号
     */
    public void flushPendingAccount() {

        long startTime = System.currentTimeMillis();
        // `isEmpty` also covers null. The field is cleared after binding, so a repeated call does
        // not bind again.
        if (!TextUtils.isEmpty(pendingAccount)) {

            bindAccount(pendingAccount);
            pendingAccount = null;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化设备信息
     */
    public void init(Application app, AdConfig config) {

        long startTime = System.currentTimeMillis();
        String appSecret = config.getAppKey();
        // With no app key, the listener is told of failure with a null account. The method returns
        // before `appContext` is set, the SDK is initialized, or any request is made.
        if (TextUtils.isEmpty(appSecret)) {

            AdListener5 listener = config.getAdListener();
            if (listener != null) {

                listener.onResult(false, null);
            }

            final String LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.warn(null, LOG_MESSAGE);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1710904719170L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        appContext = app;

        final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        PreferenceHelper store = new PreferenceHelper(app, PREFS_NAME);
        final String PREFS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A previously bound account is restored into `AppCore` before any query id arrives, so
        // the listener can report it even if the query fails.
        String account = store.getString(PREFS_KEY);
        if (!TextUtils.isEmpty(account)) {

            AppCore.setAccount(account);
        }

        //1.初始化SDK服务
        Main.init(app, appSecret);
        // Both config entries are applied after `Main.init` and before `requestQueryId`, so the
        // query runs with them in place.
        final String CONFIG_KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String CONFIG_VALUE_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        Main.setConfig(CONFIG_KEY_FIRST, CONFIG_VALUE_FIRST);
        final String CONFIG_KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String CONFIG_VALUE_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        Main.setConfig(CONFIG_KEY_SECOND, CONFIG_VALUE_SECOND);

        // Starts the asynchronous chain; `init` returns before any query id result is handled.
        requestQueryId();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1710904719170L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
