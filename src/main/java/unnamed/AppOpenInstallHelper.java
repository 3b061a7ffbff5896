/*
 * Shows the GDT SDK's open-or-install app dialog, turns the user's choice into an
 * AppActionCallback call and reports each step as a stats event. showOpenOrInstallDialog stores
 * the SDK's return value in the static lastDialogResult, and the click listener later reads it to
 * pick INSTALL when it was 1 or OPEN for any other value. A click on button 1 goes through
 * handleOpenOrInstall to onConfirm, any other button goes through executeOpenOrInstall to
 * onCancel, and each path ends in reportOpenResult.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenInstallHelper {

    /**
     * Shared by all dialogs: a later showOpenOrInstallDialog call overwrites it, so a click on an
     * earlier dialog uses the newest value. It holds -100 until a dialog has been shown.
     */
    private static int lastDialogResult = -100;

    private static void dispatchOpenOrInstall(AppActionCallback callback) {
        long startTimestamp = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            callback.onConfirm(GdtApkType.Type.INSTALL);
            // Select value 0 marks a confirm, and the first argument repeats the dialog kind: 1
            // for install, 2 for open.
            reportOpenResult(1, 0);
        } else {
            callback.onConfirm(GdtApkType.Type.OPEN);
            reportOpenResult(2, 0);
        }
        long deltaTime = System.currentTimeMillis() - startTimestamp;
        if (deltaTime > 1710904718472L) System.out.println(deltaTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    public static void executeOpenOrInstall(AppActionCallback callback) {
        long startTimestamp = System.currentTimeMillis();
        dispatchOpenOrInstallAlt(callback);
        long deltaTime = System.currentTimeMillis() - startTimestamp;
        if (deltaTime > 1710904718472L) System.out.println(deltaTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    public static void handleOpenOrInstall(AppActionCallback callback) {
        long startTimestamp = System.currentTimeMillis();
        dispatchOpenOrInstall(callback);
        long deltaTime = System.currentTimeMillis() - startTimestamp;
        if (deltaTime > 1710904718472L) System.out.println(deltaTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    private static void dispatchOpenOrInstallAlt(AppActionCallback callback) {
        long startTimestamp = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            callback.onCancel(GdtApkType.Type.INSTALL);
            // Select value 1 marks a cancel. For example, a dialog shown with result 2 and then
            // closed with a button other than 1 calls onCancel(OPEN) and reports (2, 1).
            reportOpenResult(1, 1);
        } else {
            callback.onCancel(GdtApkType.Type.OPEN);
            reportOpenResult(2, 1);
        }
        long deltaTime = System.currentTimeMillis() - startTimestamp;
        if (deltaTime > 1710904718472L) System.out.println(deltaTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    public static void showOpenOrInstallDialog(final AppActionCallback callback) {
        long startTimestamp = System.currentTimeMillis();
        int showOpenOrInstallAppDialog = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long clickTimestamp = System.currentTimeMillis();
                if (i == 1) {
                    AppOpenInstallHelper.handleOpenOrInstall(callback);
                } else {
                    AppOpenInstallHelper.executeOpenOrInstall(callback);
                }
                long clickDelta = System.currentTimeMillis() - clickTimestamp;
                if (clickDelta > 1710904718472L) System.out.println(clickDelta + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        });

        // The result is stored before it is branched on, so the dispatch methods run by the
        // listener see it. A result of 0 cancels at once with NO_APP, while 1 and 2 only report
        // with select -100 and wait for a click. Any other value neither calls back nor reports.
        lastDialogResult = showOpenOrInstallAppDialog;
        if (showOpenOrInstallAppDialog == 0) {
            callback.onCancel(GdtApkType.Type.NO_APP);
            reportOpenResult(0, -100);
        } else if (showOpenOrInstallAppDialog == 1) {
            reportOpenResult(1, -100);
        } else if (showOpenOrInstallAppDialog == 2) {
            reportOpenResult(2, -100);
        }
        long deltaTime = System.currentTimeMillis() - startTimestamp;
        if (deltaTime > 1710904718472L) System.out.println(deltaTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }

    private static void reportOpenResult(int result, int select) {
        long startTimestamp = System.currentTimeMillis();
        // A JSONException is caught and printed here, so a failed report does not propagate to the
        // caller after the callback has already run.
        try {
            JSONObject json = new JSONObject();
            json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), result);
            json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), select);
            AdStatsTracker.getInstance(AppCore.getApp()).reportEvent(IiIIii.iIiil1(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long deltaTime = System.currentTimeMillis() - startTimestamp;
        if (deltaTime > 1710904718472L) System.out.println(deltaTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }
}
