package com.talratra.guang.pack.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.talratra.guang.R;

/** Asks before the consent to the privacy policy is withdrawn (which signs out and closes the app). */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_revoke_title)
                .setMessage(R.string.privacy_policy_revoke_message)
                .setNegativeButton(R.string.privacy_policy_cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(R.string.privacy_policy_revoke_confirm, (dialog, which) -> onConfirm.run())
                .show();
    }
}
