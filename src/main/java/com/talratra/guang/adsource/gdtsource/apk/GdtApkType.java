package com.talratra.guang.adsource.gdtsource.apk;

/** What GDT's open-or-install dialog offered for the downloaded app (AppOpenInstallHelper). */
public class GdtApkType {

    public enum Type {
        /** a downloaded app is waiting to be installed */
        INSTALL,
        /** an installed app is waiting to be opened */
        OPEN,
        /** no app to open or install: no dialog */
        NO_APP
    }
}
