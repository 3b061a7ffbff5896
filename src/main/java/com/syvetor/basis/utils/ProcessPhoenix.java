package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

/** Restarts the app after a crash: opens its launcher Activity in a new task, then ends this process. */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void triggerRebirth(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
        }
        Runtime.getRuntime().exit(0);
    }
}
