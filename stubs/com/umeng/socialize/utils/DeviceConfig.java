// Stand-in for Umeng share's DeviceConfig: the device's Android id and Wi-Fi MAC address ("" when none).
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;

public class DeviceConfig {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMac(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
