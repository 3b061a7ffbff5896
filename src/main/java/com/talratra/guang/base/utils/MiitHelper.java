package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Fetches the device's OAID through the MIIT mdid SDK and answers it once: the id, or the SDK's error code
 * (1008611 manufacturer not supported, 1008612 device not supported, 1008613 config file not loaded,
 * 1008615 the SDK could not be called; 1008614 means the answer comes later through the listener).
 */
public class MiitHelper {
    public static final int ERROR_MANUFACTURER_NOSUPPORT = 1008611;
    public static final int ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int ERROR_LOAD_CONFIGFILE = 1008613;
    public static final int ERROR_RESULT_DELAY = 1008614;
    public static final int ERROR_HELPER_CALL = 1008615;

    public interface IdCallback {
        void onSuccess(@NonNull String oaid);

        void onFailure(int errorCode);
    }

    private final IdCallback callback;
    private boolean answered;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
                String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
                if (!TextUtils.isEmpty(oaid)) {
                    answer(oaid, 0);
                } else {
                    answer(null, ERROR_DEVICE_NOSUPPORT);
                }
            });
        } catch (Throwable e) {
            code = ERROR_HELPER_CALL;
        }
        if (code == ERROR_MANUFACTURER_NOSUPPORT || code == ERROR_DEVICE_NOSUPPORT
                || code == ERROR_LOAD_CONFIGFILE || code == ERROR_HELPER_CALL) {
            answer(null, code);
        }
    }

    private synchronized void answer(String oaid, int errorCode) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        if (oaid != null) {
            callback.onSuccess(oaid);
        } else {
            callback.onFailure(errorCode);
        }
    }
}
