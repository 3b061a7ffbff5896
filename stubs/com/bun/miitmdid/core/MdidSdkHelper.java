// Stand-in for the MIIT mdid SDK (MdidSdkHelper). With no vendor id service, the OAID is an anonymous
// id made once per install and kept in the app's SharedPreferences; InitSdk answers it through the listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("mdid_stand_in", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        final String id = oaid;
        listener.OnSupport(true, () -> id);
        return 0;
    }
}
