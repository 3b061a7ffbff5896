package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Told the user's answer to GDT's open-or-install dialog (AppOpenInstallHelper): confirmed, or cancelled / no dialog. */
public interface AppActionCallback {
    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
