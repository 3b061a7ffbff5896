package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.talratra.guang.R;

/** Tells the user the privacy policy has a new version, with the address of the notice. */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String noticeUrl) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_changed_title)
                .setMessage(noticeUrl)
                .setPositiveButton(R.string.privacy_policy_ok, null)
                .show();
    }
}
