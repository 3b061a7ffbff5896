/*
 * Static helpers behind a JavaScript bridge: many read fields from a JSONObject sent by the page,
 * perform a platform action (routing, toasts, loading dialogs, vibration, downloads, key-value
 * storage, network probing) and answer either with a return value or through a dsbridge
 * CompletionHandler. All JSON keys, service names and labels come from StringDecoder.decode calls.
 * Asynchronous work such as logout, downloads and the downloaded-file check replies later through
 * the handler; downloads stream interim JSON with setProgressData and finish with one complete
 * call. getNetworkType builds on isEthernetConnected and getActiveNetworkInfo, while showLoading
 * returns a dialog that the caller keeps and later passes to dismissLoading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * describe JS 方法管理
 */
public final class JsBridgeApi {

    /**
     * Returns true only when params is non-null, the decoded key holds a non-empty package name,
     * and AppUtils2 reports that package as installed for the application context.
     */
    public static boolean hasEthernetAccess(JSONObject params) {
        if (params == null) {
            return false;
        }
        String applicationId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(applicationId)) {
            return false;
        }
        return AppUtils2.isPackageInstalled(AppHelper2.getApplication(), applicationId);
    }

    /**
     * The window scale from WindowUtils is converted to a double by DisplayUtils so it can be
     * returned across the bridge as a number.
     */
    public static double getActivityScale(Activity activity) {
        return DisplayUtils.toDouble(WindowUtils.getScale(activity));
    }

    /**
     * Null params or an empty route string make this a no-op.
     */
    public static void navigateToRoute(JSONObject params, NavCallback callback) {

        if (params == null) {
            return;
        }

        String startPath = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasCheckInstall = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(startPath)) {
            return;
        }

        try {
            // The route string is parsed as a Uri and turned into an ARouter Postcard. Any
            // exception from parsing or routing is printed and swallowed, so the page receives no
            // error.
            Postcard postcard = ARouter.getInstance().build(Uri.parse(startPath));
            // When the decoded flag is true, the callback-aware overload is used with a null
            // context so the caller learns the routing outcome; otherwise navigation is
            // fire-and-forget and the callback is ignored.
            if (hasCheckInstall) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logoutUser(Context context, CompletionHandler handler) {
        // The handler is completed with an empty JSON object only when the login provider runs its
        // logout callback, so the page hears back only after logout has finished.
        ComponentManager.Companion.getInstance().getLoginProvider().logout(context, () -> handler.complete(new JSONObject().toString()));
    }

    public static boolean isEthernetConnected() {
        // The ConnectivityManager is looked up with a decoded service name. A missing manager,
        // ethernet info or state each yields false.
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return false;
        }
        NetworkInfo.State state;
        NetworkInfo netWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (netWorkInfo == null) {
            return false;
        }
        state = netWorkInfo.getState();
        if (state == null) {
            return false;
        }
        // CONNECTING counts as well as CONNECTED, so a link that is still coming up already
        // reports true.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * 某个应用是否安装
     *
     * @param context  context
     * @param data     data
     * @param callBack callBack
     */
    public static void isAppInstalled(Context context, final JSONObject data, final CompletionHandler callBack) {
        String packageName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The reply always uses the same decoded key, with true or false. If put throws, the error
        // is only printed and the handler still receives whatever the object holds, possibly an
        // empty object.
        JSONObject object = new JSONObject();
        try {
            boolean isAppInstalled = AppUtils2.isPackageInstalled(context, packageName);
            if (isAppInstalled) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBack.complete(object.toString());
    }

    /**
     * 下载文件
     *
     * @param callBack callBack
     */
    public static void downloadFile(final JSONObject data, final CompletionHandler callBack) {
        // url defaults to empty, fileName falls back to the url itself, and the format falls back
        // to another decoded string.
        String url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String fmt = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With an empty url nothing is started and the handler is never completed.
        if (!TextUtils.isEmpty(url)) {
            DownloadTask2 downloadTask = new DownloadTask2();
            downloadTask.setBackground(false);
            downloadTask.setUrl(url);
            downloadTask.setFileName(fileName);

            DownloadSettings downloadSettings = DownloadSettings.create();
            // The cache location is derived from the format; checkDownloadedFiles later finds
            // files through FileCacheProvider.getCacheFile with the same format, so both calls
            // must be given matching format values.
            downloadSettings.setFileProvider(new FileCacheProvider(fmt));
            downloadSettings.setFileChecker(new FileExistsCheck());
            // Reply protocol: onStart sends status 0 and onProgress sends status 1 with byte
            // counts, both through setProgressData; onSuccess completes with status 2 and
            // onFailure completes with -1. Only these two final callbacks call complete.
            downloadSettings.setDownloadListener(new CallbackDownloadListener(new ProgressNotifier() {
                @Override
                public void onProgress(long currentBytes, long totalBytes) {
                    JSONObject callData = new JSONObject();
                    // For example, 512 of 1024 bytes gives 0.5, which is formatted from 50.0 and
                    // then suffixed. A ratio above 1, for instance when currentBytes exceeds
                    // totalBytes or a zero total produces Infinity, is replaced by a fixed decoded
                    // string.
                    double percent = currentBytes * 1.0 / totalBytes;
                    String percentStr;
                    if (percent > 1) {
                        percentStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        percentStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent * 100) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    try {
                        callData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentBytes);
                        callData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalBytes);
                        callData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), percentStr);
                        callData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    callBack.setProgressData(callData.toString());

                }

                @Override
                public void onSuccess(File apk) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.complete(object.toString());
                }

                @Override
                public void onStart() {
                    JSONObject callData = new JSONObject();
                    try {
                        callData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    callBack.setProgressData(callData.toString());
                }

                @Override
                public void onFailure(Throwable error) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.complete(object.toString());
                }
            }));

            // Everything is attached to the settings before start is called; this method then
            // returns at once, and results arrive only through the listener.
            FileDownloader.getInstance().start(downloadTask, downloadSettings);
        }
    }

    public static void showToast(JSONObject data) {

        if (data == null) {
            return;
        }

        // Null data or empty text is ignored. The toast is posted through ThreadHelper.runOnMain
        // because bridge calls may arrive off the main thread, and it uses the application context
        // rather than an activity.
        String toast = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(toast)) {
            return;
        }

        ThreadHelper.runOnMain(() -> ToastHelper.createToast(AppHelper2.getApplication(), toast, Toast.LENGTH_SHORT).show(), false);
    }

    public static void dismissLoading(LoadingV2Dialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingDialog, JSONObject data) {
        // A dialog passed in is reused. Otherwise one is created on the activity resolved from the
        // context, falling back to ActivityStack's top activity; if neither exists, null is
        // returned and nothing is shown.
        if (loadingDialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityStack.getInstance().getTopActivity();
            }
            if (activity != null) {
                loadingDialog = new LoadingV2Dialog(activity);
            }
        }
        if (loadingDialog != null) {
            // Options are applied only when data is non-null, so a reused dialog otherwise keeps
            // its earlier image and cancelable setting.
            if (data != null) {
                String imageUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean isHideBack = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingDialog.setImageUrl(imageUrl);
                // The decoded flag goes straight to setCancelable with a default of false, so the
                // dialog cannot be cancelled unless the page sets it to true.
                loadingDialog.setCancelable(isHideBack);
            }
            loadingDialog.show();
        }
        // The caller must keep this instance and hand it to dismissLoading and to later
        // showLoading calls, or dialogs will pile up.
        return loadingDialog;
    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return null;
        }
        // The result is null when there is no manager, and the active network info can itself be
        // null when no network is active.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isEnabled(JSONObject data) {
        // isEnabled, getAppInfo and setStorage all delegate to MmkvJsonStore and therefore share
        // one store: this one checks for a key, getAppInfo reads a value and setStorage writes
        // one.
        return MmkvJsonStore.containsKey(data);
    }

    public static void installApkInBackground(JSONObject data) {
        boolean isBackground = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String fileUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // When no file name is given, the current time in milliseconds, as a string, is used as
        // the name.
        String fileName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        DownloadTask2 downloadTask = new DownloadTask2();
        downloadTask.setBackground(isBackground);
        downloadTask.setUrl(fileUrl);
        downloadTask.setFileName(fileName);

        DownloadSettings downloadSettings = DownloadSettings.create();
        // Files go to ExternalCacheFileProvider rather than the format-based cache used by
        // downloadFile, so checkDownloadedFiles does not see these downloads.
        downloadSettings.setFileProvider(new ExternalCacheFileProvider());
        // Progress notifications are attached only in foreground mode, while the
        // NotificationInstallCreator is set in both modes.
        if (!isBackground) {
            downloadSettings.setDownloadListener(new DownloadNotifications());
        }
        downloadSettings.setInstallCreator(new NotificationInstallCreator());
        downloadSettings.setFileChecker(new FileExistsCheck());

        FileDownloader.getInstance().start(downloadTask, downloadSettings);
    }

    /**
     * 用户信息序列化JSON
     *
     * @return string
     */
    public static String getUserInfoJson() {
        Object userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
        // Whatever object the user provider returns is serialized as-is with fastjson.
        return JSON.toJSONString(userInfo);
    }

    public static String getAppInfo(JSONObject data) {
        return MmkvJsonStore.getValue(data);
    }

    public static String encryptPayload(JSONObject data) {
        try {
            // The caller's object is modified by adding a decoded timestamp key before the object
            // is serialized.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // The JSON text, in the platform default charset, goes to AuthDataDecoder.encrypt
            // together with a Base64 flag combination. The result is Base64-encoded again without
            // line wrapping.
            byte[] gzipData = AuthDataDecoder.encrypt(data.toString().getBytes(), Base64.NO_WRAP | Base64.NO_PADDING);
            return new String(Base64.encode(gzipData, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception the plain JSON text is returned instead, and it includes the timestamp
        // if that put had succeeded.
        return data.toString();
    }

    public static void vibrate(JSONObject object) {
        // The duration in milliseconds defaults to 500. The vibrator is looked up with a decoded
        // service name and used only if the device reports that it has one.
        int duration = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        android.os.Vibrator vibrator = (Vibrator) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }

    public static void setStorage(JSONObject data) {
        MmkvJsonStore.saveValue(data);
    }

    /**
     * 获取下载完的【本地】文件
     *
     * @param data     参数
     * @param callBack 回调
     */
    public static void checkDownloadedFiles(JSONObject data, CompletionHandler callBack) {
        // 下载完成的数据
        JSONArray downloadFileArray = data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the array, the method returns and the handler is never completed.
        if (downloadFileArray == null) {
            return;
        }
        int mLength = downloadFileArray.length();

        // The length is read before the scan moves off the calling thread through
        // ThreadHelper.execute.
        ThreadHelper.execute(() -> {
            try {

                JSONArray downloadArray = new JSONArray();
                // Each entry is kept in input order only if its format's cache directory holds a
                // child whose name equals the prefixed file name and that child passes
                // AppUtils2.isApkValid. Directories with that name are skipped, and the search
                // stops at the first regular file that matches, whether or not it is valid.
                for (int i = 0; i < mLength; i++) {
                    JSONObject fileObj = downloadFileArray.getJSONObject(i);
                    // 下载地址
                    String fileUrl = fileObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // 文件名
                    String fileName = fileObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), fileUrl);
                    // 文件格式
                    String fileFormat = fileObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    File cacheFile = FileCacheProvider.getCacheFile(fileFormat);
                    // listFiles returns null when the directory is missing or unreadable; that
                    // entry is then left out.
                    File[] childFiles = cacheFile.listFiles();
                    if (childFiles != null) {
                        // 获取到文件缓存的文件路径
                        for (File childFile : childFiles) {
                            if (childFile.getName().equals(FileCacheProvider.addCacheKeyPrefix(fileName))) {
                                if (!childFile.isDirectory()) {
                                    if (AppUtils2.isApkValid(AppHelper2.getApplication(), childFile.getAbsolutePath())) {
                                        downloadArray.put(fileObj);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadArray);
                // The reply wraps the kept entries under one decoded key; with no matches it
                // carries an empty array.
                callBack.complete(object.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取当前网络类型
     *
     * @return JSON 字符串
     */
    public static String getNetworkType() {
        // This initial label remains when a network is connected but the active info is null or
        // unavailable; with no connection at all, the empty string is used instead.
        String networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            // Ethernet is checked first, so it takes priority over whatever the active network
            // reports.
            if (isEthernetConnected()) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 按移动网络子类型区分
                        switch (info.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 13:
                            case 18:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 20:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default: {
                                // Subtypes not listed above are labelled by comparing
                                // getSubtypeName, ignoring case, against three decoded names: a
                                // match gives one label, and anything else gives another.
                                String subtypeName = info.getSubtypeName();
                                if (!subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        && !subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                            }
                        }
                    } else {
                        // Transports that are neither Wi-Fi nor mobile get one shared decoded
                        // label.
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            networkType = "";
        }
        // The label is returned as a JSON string under a decoded key; a put failure is only
        // printed and then yields an empty object.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
