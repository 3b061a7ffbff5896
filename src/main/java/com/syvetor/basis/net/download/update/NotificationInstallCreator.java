package com.syvetor.basis.net.download.update;

import android.app.Activity;

import java.io.File;

import unnamed.AppHelper2;

/** Installs a downloaded APK (FileDownloader hands it the file; JsBridgeApi.installApkInBackground). */
public class NotificationInstallCreator {
    private File file;

    public void setFile(File file) {
        this.file = file;
    }

    // opens the system installer for the downloaded file
    public void openNotifications(Activity activity) {
        if (file != null && activity != null) {
            AppHelper2.installApk(file.getAbsolutePath(), activity);
        }
    }
}
