/*
 * Runs a login flow and a payment flow through the Alipay SDK's AuthTask and PayTask, and reports
 * each outcome as a tracked event. For login, authorize either answers at once from a logged-in
 * UserService or goes requestLogin → fetchConfig → handleLoginResponse → runAuth → authAndNotify.
 * The user id and auth code from authV2 are then sent with postEvent, which ends in
 * onLoginSucceeded or onLoginFailed. For payment, startAuth runs startPay on AsyncExecutor,
 * answers a LoginListener, and passes a failed result's data to parseAuthResult. setApplication
 * must run first, because it is the only place loginService is assigned.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRouteB extends BaseApplicationHolder implements ActivityRouteA {
    
    /**
     * Tag for the log line written when requestLogin drops a repeated call.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Built in setApplication and used for every network call here (fetchConfig, postEvent,
     * postLog), so it is null until setApplication has run.
     */
    private AdRequestClient loginService;
    /**
     * Wall-clock time of the last call that reached fetchConfig; 0 means no call yet, which
     * requestLogin always lets through.
     */
    private long lastRequestTime;
    
    /**
     * 处理并推送支付结果
     */
    private void parseAuthResult(String response, String source) {
        long _perfStart = System.currentTimeMillis();
        // Null and empty responses are skipped by TextUtils.isEmpty. Otherwise the response is
        // read as JSON and a code is taken from a nested object. The raw response goes to postLog
        // with its source only when that code differs from one decoded value.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // getJSONObject and getString throw JSONException when the nested object or field
                // is absent, so such a response lands in the catch and nothing is posted.
                String code = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    // 解析完成，推送日志
                    loginService.postLog(response, source);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Timing is printed only when the elapsed milliseconds exceed this threshold; the other
        // methods repeat the same measure around their bodies.
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 发送埋点信息
     */
    private void sendStatusEvent(int authCode, String errorMsg, String alipayUserId, String alipayAuthCode) {
        long _perfStart = System.currentTimeMillis();
        // The payload always holds the numeric code, the message and one fixed decoded pair. The
        // user id and auth code are added only when non-empty, so both null and "" are left out.
        JSONObject object = new JSONObject();
        try {
            // Codes used in this class: 1 is sent just before authV2 starts, 2 when the auth
            // status matches success, and 3 for failures sent through reportStatus or
            // completeWithError.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(alipayUserId)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserId);
            }
            if (!TextUtils.isEmpty(alipayAuthCode)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthCode);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the payload built so far is still reported
            // below.
            e.printStackTrace();
        }
        AdStatsTracker.getInstance(AppCore.getApp()).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 执行登录授权
     */
    private void runAuth(final Activity activity, final String authString, final ResultCallback<ValueHolder2> callback) {
        long _perfStart = System.currentTimeMillis();
        // authV2 returns its result synchronously, so the whole flow runs on AsyncExecutor and
        // this method returns at once; the callback is answered later from authAndNotify.
        AsyncExecutor.execute(() -> authAndNotify(activity, authString, callback));
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 支付宝登录
     */
    private void authAndNotify(final Activity activity, final String authString, final ResultCallback<ValueHolder2> callback) {
        long _perfStart = System.currentTimeMillis();
        try {
            // A decoded class name is loaded first. If it cannot be loaded, ClassNotFoundException
            // skips the SDK call and the catch branch reports failure instead.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The start event (code 1) carries one of two messages, chosen by whether
            // AppHelper.canResolveViewIntent succeeds for the application context.
            if (AppHelper.canResolveViewIntent(activity.getApplicationContext())) {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            else {
                sendStatusEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            // This blocks the worker thread until a result map comes back; the Runnable below
            // captures that map.
            final Map<String, String> authResult = new AuthTask(activity).authV2(authString, true);
            // Result handling is posted through ThreadHelper.postToMain, so the callback and the
            // reporting do not run on the worker.
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long _perfStart = System.currentTimeMillis();
                    // ConfigBundle wraps the result map. getAppId gives the status, getUserId and
                    // getSessionToken give the user id and auth code, and getDeviceKey adds text
                    // to the failure message.
                    ConfigBundle aliAuthResult = new ConfigBundle(authResult, true);
                    String resultStatus = aliAuthResult.getAppId();
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                    // Only an exact match with the decoded success status goes on to the server.
                    // Any other status, including null, takes the failure branch.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        // 1. 登录成功
                        final String userId = aliAuthResult.getUserId();
                        final String authCode = aliAuthResult.getSessionToken();
                        // 埋点上报
                        reportStatus(ActivityRouteB.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), userId, authCode);
                        // The callback is not answered here. postEvent's success listener finishes
                        // through onLoginSucceeded and its error listener through onLoginFailed,
                        // and each sends the result event.
                        getLoginService(ActivityRouteB.this).postEvent(userId, authCode, object -> onLoginSucceeded(userId, callback, authCode, object), error -> onLoginFailed(callback, userId, authCode, error));
                    }
                    else {
                        // 2. 登录失败
                        final String loginStatus = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, aliAuthResult.getDeviceKey());
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        // 埋点上报
                        reportStatus(ActivityRouteB.this, 3, loginStatus, null, null);
                    }
                    long _perfElapsed = System.currentTimeMillis() - _perfStart;
                    if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } catch (ClassNotFoundException e) {
            // Failure is still posted through postToMain, so the callback is answered the same way
            // as for any other result.
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long _perfStart = System.currentTimeMillis();
                    final String errorStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onFailure(errorStatus);
                    reportStatus(ActivityRouteB.this, 3, errorStatus, null, null);
                    long _perfElapsed = System.currentTimeMillis() - _perfStart;
                    if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 支付
     */
    private void startPay(final Activity activity, final String orderInfo, final LoginListener listener, final String source) {
        long _perfStart = System.currentTimeMillis();
        try {
            // The same class check as in authAndNotify; if it fails, the flow ends in onFail(501,
            // ...) posted through postToMain.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 支付逻辑
            PayTask alipay = new PayTask(activity);
            // payV2 returns synchronously, which is why startAuth runs this method on
            // AsyncExecutor.
            final Map<String, String> payResult = alipay.payV2(orderInfo, true);
            // 支付结果回调
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long _perfStart = System.currentTimeMillis();
                    // 支付结果解析
                    if (payResult != null) {
                        final String resultCode = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final String memo = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Success is an exact match of the result code with one decoded value;
                        // every other code, null included, is a failure.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                            listener.onSuccess();
                        }
                        else {
                            // The result code becomes the error code when it parses as an int. A
                            // null or non-numeric code makes parseInt throw, and 500 with a fixed
                            // message is sent instead: "123" gives onFail(123, memo), "abc" gives
                            // onFail(500, ...).
                            try {
                                int errorCode = Integer.parseInt(resultCode);
                                listener.onFail(errorCode, memo);
                            }
                            catch (Exception e) {
                                listener.onFail(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // After the listener is told, another field of the result goes to
                            // parseAuthResult through processResult. Any exception there is
                            // swallowed, so it cannot disturb the failure already delivered.
                            try {
                                String result = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                processResult(ActivityRouteB.this, result, source);
                            }
                            catch (Exception e) {
                            }
                        }
                    }
                    else {
                        // 返回结果为空
                        listener.onFail(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long _perfElapsed = System.currentTimeMillis() - _perfStart;
                    if (_perfElapsed > 1710904718601L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } catch (ClassNotFoundException e) {
            ThreadHelper.postToMain(() -> listener.onFail(501, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 处理 Volley 错误响应
     */
    private void reportVolleyError(ResultCallback<ValueHolder2> callback, VolleyError volleyError) {
        long _perfStart = System.currentTimeMillis();
        // The VolleyError is not inspected. Every fetchConfig failure gives the same decoded
        // message through completeWithError.
        completeWithError(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 授权结果提交失败
     */
    private void onLoginFailed(final ResultCallback<ValueHolder2> callback, final String userId, final String authCode, final VolleyError error) {
        long _perfStart = System.currentTimeMillis();
        // The message is a decoded prefix followed by error.toString(), so the log, the callback
        // and the result event all carry the error text.
        final String errorStatus = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errorStatus);
        callback.onFailure(errorStatus);
        // The result event is marked false and still carries the user id and auth code that were
        // sent to the server.
        reportResult(ActivityRouteB.this,false, errorStatus, userId, authCode);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 授权成功
     */
    private void onLoginSucceeded(final String userId, final ResultCallback<ValueHolder2> callback, final String authCode, JSONObject object) {
        long _perfStart = System.currentTimeMillis();
        // updateToken is called with the user id before callback.onSuccess, and the caller
        // receives that same user id in the ValueHolder2.
        UserService instance = ModuleRegistry.getInstance(UserService.class);
        instance.updateToken(userId);
        ValueHolder2 value2 = new ValueHolder2();
        value2.setValue(userId);
        callback.onSuccess(value2);
        String successStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), successStatus);
        reportResult(ActivityRouteB.this,true, successStatus, userId, authCode);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * 处理登录流程的错误，统一处理错误回调和事件上报
     */
    private void completeWithError(final String errorMessage, final ResultCallback<ValueHolder2> callback) {
        long _perfStart = System.currentTimeMillis();
        // Used for failures before authV2 is reached: a config fetch error, or an auth field that
        // is missing or unreadable. The callback is answered first, then a code 3 status event is
        // sent.
        callback.onFailure(errorMessage);
        sendStatusEvent(3, errorMessage, null, null);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Static pass-throughs like this one let the anonymous Runnables call private methods, with
     * ActivityRouteB.this as the explicit target.
     */
    public static void processResult(final ActivityRouteB activityRouteB, final String response, final String source) {
        long _perfStart = System.currentTimeMillis();
        activityRouteB.parseAuthResult(response, source);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Forwards to sendStatusEvent; the auth result handler uses it for codes 2 and 3.
     */
    public static void reportStatus(final ActivityRouteB activityRouteB, final int code, final String errorMsg, final String alipayUserId, final String alipayAuthCode) {
        long _perfStart = System.currentTimeMillis();
        activityRouteB.sendStatusEvent(code, errorMsg, alipayUserId, alipayAuthCode);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Returns the field as it stands, so it is null if setApplication has not run.
     */
    public static AdRequestClient getLoginService(final ActivityRouteB activityRouteB) {
        long _perfStart = System.currentTimeMillis();
        AdRequestClient service = activityRouteB.loginService;
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return service;
    }
    /**
     * Forwards to sendResultEvent; onLoginSucceeded calls it with true and onLoginFailed with
     * false.
     */
    public static void reportResult(final ActivityRouteB activityRouteB, final boolean isSuccess, final String result, final String userId, final String authCode) {
        long _perfStart = System.currentTimeMillis();
        activityRouteB.sendResultEvent(isSuccess, result, userId, authCode);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    private void requestLogin(final Activity activity, final boolean z, final ResultCallback<ValueHolder2> callback) {
        long _perfStart = System.currentTimeMillis();
        // A call goes through when no request has been made yet, or when at least 1000 ms have
        // passed since the last call that went through. With calls at 5000 and 5999 ms, the second
        // is only logged; a call at 6000 ms passes. A dropped call never answers its callback.
        if (lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime >= 1000) {
            // The time is stored when the request starts, not when it ends, so a slow fetchConfig
            // does not block a new call one second later.
            lastRequestTime = System.currentTimeMillis();
            // On success the response goes to handleLoginResponse together with z; on error it
            // goes to reportVolleyError.
            loginService.fetchConfig(object -> handleLoginResponse(z, activity, callback, object), error -> reportVolleyError(callback, error));
        }
        else {
            // 1 秒内重复请求，忽略
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    private void sendResultEvent(boolean isSuccess, String result, String userId, String authCode) {
        long _perfStart = System.currentTimeMillis();
        // Uses the same payload scheme as sendStatusEvent, but with a boolean outcome in place of
        // the numeric code.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            if (!TextUtils.isEmpty(userId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatsTracker.getInstance(AppCore.getApp()).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 从配置响应中取出授权串，按 z 追加参数后发起授权
     */
    private void handleLoginResponse(final boolean z, final Activity activity, final ResultCallback<ValueHolder2> callback, final JSONObject object) {
        long _perfStart = System.currentTimeMillis();
        try {
            // A null response, or one without the decoded field, fails with a fixed message and
            // never reaches runAuth.
            if (object == null || !object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                completeWithError(msg, callback);
            }
            else {
                // The field's value is run through StringCodec.decodeString before it is used.
                final String authInfo = StringCodec.decodeString(object.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String auth = authInfo;
                // A suffix is added only when the string lacks a decoded marker, and z picks which
                // of two decoded suffixes is used. A string that already has the marker is used
                // unchanged, whatever z is.
                if (!auth.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (z) {
                        auth += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    else {
                        auth += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                runAuth(activity, auth, callback);
            }
        } catch (JSONException e) {
            // A JSONException while reading the field also ends in completeWithError, so a
            // malformed response still answers the callback.
            e.printStackTrace();
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            completeWithError(msg, callback);
        }
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718603L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void setApplication(Application application) {
        long _perfStart = System.currentTimeMillis();
        // The client is built from the inherited application field after super.setApplication has
        // run.
        super.setApplication(application);
        loginService = new AdRequestClient(this.application);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void authorize(Activity activity, boolean z, ResultCallback<ValueHolder2> callback) {
        long _perfStart = System.currentTimeMillis();
        UserService instance = ModuleRegistry.getInstance(UserService.class);
        // A logged-in user skips the network flow: a true result event is sent, the stored ali
        // user id is returned at once, and z is ignored.
        if (instance.isLoggedIn()) {
            // 埋点上报
            sendResultEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), instance.getUserInfo().getAliUserId(), null);
            ValueHolder2 value2 = new ValueHolder2();
            value2.setValue(instance.getUserInfo().getAliUserId());
            callback.onSuccess(value2);
            long _perfElapsed = System.currentTimeMillis() - _perfStart;
            if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        requestLogin(activity, z, callback);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void startAuth(final Activity activity, final String orderInfo, final String source, final LoginListener listener) {
        long _perfStart = System.currentTimeMillis();
        // Returns at once. payV2 blocks, so startPay runs on AsyncExecutor and the listener is
        // answered later through postToMain.
        AsyncExecutor.execute(() -> startPay(activity, orderInfo, listener, source));
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public void openUrl(Context context, String url) {
        long _perfStart = System.currentTimeMillis();
        Uri webUri = Uri.parse(url);
        // The intent pairs a decoded action with the parsed URI.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), webUri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
        // Activity, such as an Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long _perfElapsed = System.currentTimeMillis() - _perfStart;
        if (_perfElapsed > 1710904718602L) System.out.println(_perfElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
