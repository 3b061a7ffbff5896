package com.talratra.guang.standard;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.talratra.guang.R;

/** The debug integration checklist: lists the start-up steps the app has not gone through yet. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.check_standard_title)
                .setMessage(items)
                .setPositiveButton(R.string.privacy_policy_ok, null)
                .show();
    }
}
