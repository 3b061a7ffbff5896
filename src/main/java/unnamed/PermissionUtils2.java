/*
 * Runs two runtime-permission flows, storage and phone state, for a MustCheckPermissionActivity
 * using PermissionsDispatcher helpers. Each request method first checks whether the permissions
 * are already held, then whether a rationale should be shown, and only otherwise asks the system
 * with its own request code. onRequestPermissionsResult routes the system's answer by that code to
 * the activity's granted, denied or never-ask-again callbacks. The two rationale classes let the
 * activity resume or abandon a request after it has shown its explanation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class PermissionUtils2 {

    /**
     * These codes tie each ActivityCompat.requestPermissions call to its branch in
     * onRequestPermissionsResult, so the two values must stay distinct.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_PHONE_STATE = 1;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private PermissionUtils2() {
    }

    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StorageRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    /**
     * This returns the shared array itself, so a caller that writes into it changes what every
     * later phone-state request asks for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * This also returns the shared array, not a copy, so the same caveat applies to storage
     * requests.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * The activity must pass its permission result callback here. Otherwise a request started in
     * this class never reaches the target's callbacks. Request codes other than the two here are
     * ignored.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity target,
                                                  int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    // 用户拒绝了同时勾选了不再询问
                    target.onStorageNeverAskAgain();
                } else {
                    //用户点了拒绝但是没有勾选不再询问，仅仅拒绝
                    target.onStorageDenied();
                }
                break;
            case REQUEST_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {// 允许权限
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                    // This is the same three-way split as for storage. A denial with no rationale
                    // to show is reported as never-ask-again.
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
            default:
                break;
        }
    }

    public static void requestPhoneStatePermission(@NonNull MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(target));
        } else {
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, REQUEST_PHONE_STATE);
        }
    }

    /**
     * The activity receives this object while it shows its rationale. It holds only a weak
     * reference, so it does not keep a finished activity alive. Both methods do nothing once the
     * activity has been collected.
     */
    public static final class StorageRationale implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> weakTarget;

        private StorageRationale(@NonNull MustCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // This asks the system directly without checking the rationale again. The answer comes
            // back under REQUEST_STORAGE.
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Cancelling is reported as a plain denial, never as never-ask-again.
            target.onStorageDenied();
        }
    }

    /**
     * This follows the same pattern as StorageRationale, but resolves to REQUEST_PHONE_STATE and
     * onStorageNotPhoneStateDenied.
     */
    public static final class PhoneStateRationale implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> weakTarget;

        private PhoneStateRationale(@NonNull MustCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), REQUEST_PHONE_STATE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }
    }

}
