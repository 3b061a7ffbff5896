package com.syvetor.main.debug;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.talratra.guang.adcore.ad.loader.AdVersion;

/** Shows the ad sources and the SDK version each one needs, in a dialog. */
public class SdkInformationDisplay {

    public static void showSdkInformation(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (AdVersion version : AdVersion.values()) {
            text.append(version.name()).append(' ').append(version.getTargetName()).append('\n');
        }
        new AlertDialog.Builder(activity)
                .setMessage(text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
