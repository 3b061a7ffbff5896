/*
 * Gates one runtime permission behind a singleton that remembers, in preferences, when it last
 * opened settings and when it last asked. requestPermission runs onGranted at once if the
 * permission is already held. If the last ask was under a day ago, it runs onDenied and shows the
 * tip dialog instead. Otherwise it stores the ask time, schedules a tip through the controller,
 * and launches the PermissionUtils request, whose callback cancels that tip before reporting the
 * outcome. setPermissionMode separately picks an AppConfigManager state by platform level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Twenty-four hours in milliseconds: 24*60*60*1000 = 86,400,000, which still fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static PermissionManager instance;
    private PermissionTipController store;

    /**
     * Cached copies of two stored timestamps, loaded once in the constructor and kept in step by
     * saveTime; requestPermission reads lastDeniedTime from here rather than from preferences.
     */
    private long lastSettingsTime;
    private long lastDeniedTime;

    private PermissionManager() {
        PreferenceHelper prefs = new PreferenceHelper(AppCore.getApp(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSettingsTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = prefs.getLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        store = new PermissionTipController();
    }

    /**
     * Lazily creates the single instance, so the first call reads preferences on the calling
     * thread.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows PermissionTipDialog with the given message; its first action shows a toast, then
     * starts an Intent whose data Uri is built from this app's package name, with
     * FLAG_ACTIVITY_NEW_TASK added.
     */
    private void showTipDialog(final Activity activity,String message) {

        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(StringDecoder.decode(new byte[]{}, new byte[]{}),
                message,
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                activity.getPackageName(), null);
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {

                    }
                });
    }

    /**
     * Reads straight from preferences on every call, so it sees values for keys the cached fields
     * do not track.
     */
    public long getStoredTime(String key) {
        PreferenceHelper prefs = new PreferenceHelper(AppCore.getApp(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prefs.getLong(key);
    }

    /**
     * Stores the current time under key; the matching cached field is refreshed only when key
     * equals one of the two keys the constructor loaded, so other keys change preferences alone.
     */
    public void saveTime(String key) {
        long time = System.currentTimeMillis();
        PreferenceHelper prefs = new PreferenceHelper(AppCore.getApp(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putLong(key, time);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastSettingsTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(key)) {
            lastDeniedTime = time;
        }
    }

    public static void showSettingsDialog(PermissionManager permissionManager,Activity activity,String message) {
        permissionManager.showTipDialog(activity,message);
    }

    /**
     * Below API 23, where runtime permission requests do not exist, it logs and schedules state 1;
     * on API 23 and up it schedules state 2.
     */
    public void setPermissionMode(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppConfigManager.getInstance().scheduleStateChange(1);
        } else {
            AppConfigManager.getInstance().scheduleStateChange(2);
        }
    }

    public void requestPermission(Activity activity,
                                  String message,
                                  Runnable onGranted,
                                  Runnable onDenied) {

        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // A null or empty message falls back to a default tip text.
        String usageTip = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;

        // Already asked within the last day: do not prompt again, only show the tip dialog
        if (lastDeniedTime != 0 && (System.currentTimeMillis() - lastDeniedTime) < ONE_DAY_MILLIS) {
            // Example: an ask 10 hours ago gives 36,000,000 ms, below 86,400,000, so onDenied runs
            // before the dialog and no system prompt appears; a stored time of zero always falls
            // through to a fresh request.
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();

            showTipDialog(activity,usageTip);
            return;
        }

        // The time is stored before the request is launched, and the tip is scheduled while the
        // system prompt is pending; whichever callback fires cancels it through resetState.
        saveTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRequest(usageTip);

        // Captured before request() so the denial callback can measure how long the prompt stayed
        // up.
        final long requestStartTime = System.currentTimeMillis();
        final String msgCopy = usageTip;
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final UtilsTransActivity activity,
                                          final ShouldRequest shouldRequest) {
                        // The rationale step asks again at once without showing any explanation of
                        // its own.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Cancels the tip scheduled by recordRequest before the caller's callback
                        // runs.
                        resetState();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        resetState();
                        boolean isForever = deniedForever != null && deniedForever.size() > 0;
                        boolean isNormal = denied != null && denied.size() > 0;
                        // Example: a result after 300 ms with both lists non-empty opens the tip
                        // dialog and then runs onDenied; after 2,000 ms only onDenied runs.
                        long requestDuration = System.currentTimeMillis() - requestStartTime;
                        // Denied almost at once: point the user to the app settings
                        if (isForever && isNormal && requestDuration < 500) {
                            showSettingsDialog(PermissionManager.this,activity,msgCopy);
                        }
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Forwards the message to the tip controller; requestPermission pairs each call with a
     * resetState in the callback that fires.
     */
    public void recordRequest(String message) {
        this.store.scheduleTip(message);
    }

    /**
     * Cancels any tip scheduled by recordRequest.
     */
    public void resetState() {
        this.store.cancelTip();
    }
}
