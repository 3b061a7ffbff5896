/*
 * Resolves a status string from the device prefix and requests a single runtime permission. When
 * granted, it registers a debug model whose edit item is built from the held activity; when
 * denied, it shows a toast, plus a dialog if the denial is permanent. The activity given to the
 * constructor is the only state, and the permission callbacks reach it through the static
 * accessor.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper2 {
    /**
     * Activity used as the context for the edit item, the dialog and the toast inside the
     * permission callbacks.
     */
    private Activity activity;

    public DebugPermissionHelper2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares the prefix from DeviceInfo2.getPrefix(true) with each candidate in turn, and the
     * first match decides the returned string; a prefix matching none of them yields the empty
     * string.
     */
    public static String resolveDebugStatus() {
        String prefix = DeviceInfo2.getPrefix(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(prefix)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (SdkConstants.DEFAULT_PREFIX.equals(prefix)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(prefix)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(prefix)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    /**
     * Static accessor that lets the anonymous callback reach the activity held by the enclosing
     * helper.
     */
    public static Activity getActivity(DebugPermissionHelper2 helper) {
        return helper.activity;
    }

    public void requestDebugPermission() {
        // Whenever a rationale is offered the request is repeated, and the permission screen is
        // themed full screen before request() starts the flow.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Builds a debug model for the application, appends an edit item tied to
                        // the held activity, adds the model to the ad manager and then refreshes
                        // it.
                        AdManagerProvider.getAdManager(AppHelper2.getApplication()).add(
                                DebugModel.newDebugModel(AppHelper2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createEditItem(getActivity(DebugPermissionHelper2.this)))).refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanently denied permission also opens a dialog with the false flag
                        // before the toast.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper2.showDialogWithFinish(DebugPermissionHelper2.getActivity(DebugPermissionHelper2.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        // The toast appears on every denial, whether or not the permission was
                        // denied forever.
                        ToastHelper.showToast(DebugPermissionHelper2.getActivity(DebugPermissionHelper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
