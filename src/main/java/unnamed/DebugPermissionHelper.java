/*
 * Requests one runtime permission for a host activity. Once it is granted, registers two debug
 * entries with the application's ad manager, one built by InformationDisplay and one whose action
 * opens the SDK information screen, and then refreshes the manager. A rationale prompt always
 * re-requests. A denial shows a toast, preceded by a dialog on the host when any permission was
 * denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {

    public static void requestDebugPermissions(Activity hostActivity) {
        // The theme callback makes the request screen full screen, and the rationale handler asks
        // again each time instead of showing an explanation.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModel = InformationDisplay.getDebugModel(hostActivity);
                        // The second model's action runs only when triggered and shows SDK
                        // information for the same host activity.
                        DebugModel debugModel2 = DebugModel.newDebugModel(hostActivity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> SdkInformationDisplay.showSdkInformation(hostActivity));
                        // Both models are added before a single refresh, which covers them both.
                        AdManagerProvider.getAdManager(AppHelper2.getApplication())
                                .add(debugModel)
                                .add(debugModel2)
                                .refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper2.showDialogWithFinish(hostActivity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    false);
                        }
                        // The toast runs on every denial, including after the dialog in the
                        // permanent case.
                        ToastHelper.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }).theme(ScreenUtils::setFullScreen).request();
    }
}
