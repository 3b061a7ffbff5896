/*
 * Asks for one runtime permission through PermissionUtils and, once it is granted, builds a list
 * of debug models and hands them to a DebugModelManager to show. If the permission is denied, a
 * toast appears instead, along with a dialog when some permissions were refused. The anonymous
 * callback keeps the host activity and uses it for every model it creates.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * Requests the needed permission and, once granted, builds and shows the debug panel.
 */
public class DebugPanelLauncher {
    /**
     * Returns at once; the panel is built later in the callback, after the user answers the
     * permission prompt.
     */
    public static void showDebugPanel(Activity host) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> deniedPermissions, List<String> deniedForever) {
                        // Only a non-empty denied list brings up the dialog; the toast below is
                        // shown in either case.
                        if (!deniedPermissions.isEmpty()) {
                            AppHelper2.showDialogWithFinish(host, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(host, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> granted) {
                        // The local names do not follow their sources: adRouteModel comes from
                        // InformationDisplay and adJumpModel from DebugCreateRoute. They are
                        // passed positionally, so keep the argument order in step with
                        // assembleAndRefresh.
                        DebugModel adRouteModel = generateRouteJumpModel();
                        DebugModel adJumpModel = generateAdJumpModel();
                        DebugModel hostAppModel = generateHostAppModel();
                        DebugModel moduleAdModel = generateModuleAdModel();
                        DebugModel moduleInfoModel = generateModuleInfoModel();

                        assembleAndRefresh(
                                adRouteModel,
                                adJumpModel,
                                hostAppModel,
                                moduleAdModel,
                                moduleInfoModel);
                    }

                    private DebugModel generateRouteJumpModel() {
                        return InformationDisplay.getDebugModel(host);
                    }

                    private DebugModel generateAdJumpModel() {
                        return new DebugCreateRoute().getDebugModel(host);
                    }

                    private DebugModel generateHostAppModel() {
                        return new DebugCreateJump().getDebugModel(host);
                    }

                    private DebugModel generateModuleAdModel() {
                        return new DebugCreateJumpAd().getDebugModel(host);
                    }

                    private DebugModel generateModuleInfoModel() {
                        return InformationEdit.getDebugModel(host);
                    }

                    private void assembleAndRefresh(
                            DebugModel routeJump,
                            DebugModel adJump,
                            DebugModel hostApp,
                            DebugModel moduleAd,
                            DebugModel moduleInfo) {

                        // The order of the add calls sets the order of the models in the panel:
                        // first a header model wrapping an edit item, then moduleAd, routeJump,
                        // adJump, hostApp and moduleInfo, and FunctionSwitch last.
                        DebugModelManager mainPanel = AdManagerProvider
                                .getAdManager(AppHelper2.getApplication())
                                .add(DebugModel.newDebugModel(AppHelper2.getApplication(),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createEditItem(host)))
                                .add(moduleAd)
                                .add(routeJump)
                                .add(adJump)
                                .add(hostApp)
                                .add(moduleInfo)
                                .add(FunctionSwitch.getDebugModel());

                        // This component model is optional. When present it goes after
                        // FunctionSwitch, and when it is null it is left out.
                        DebugModel componentModel = ComponentManager.Companion.getInstance().getDebugComponent().getDebugModel();
                        if (componentModel != null) {
                            mainPanel.add(componentModel);
                        }

                        // Called only after every add, so the refresh sees the full list.
                        mainPanel.refresh();
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
