/*
 * Static helpers that read facts about the device, the installed app and its network, mostly
 * through system services fetched with getSystemService, and bundle some of them into three JSON
 * objects. All callers share two pieces of static state. The first is channel, which setChannel
 * fills only while it is still empty and getChannel reads. The second is the tablet answer, which
 * isTablet works out once from the screen layout and then returns from its cache. Many readers
 * catch failures and fall back to an empty string, zero, false or null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfoUtils {
    /**
     * Written only by setChannel, and only while it is empty; until then getChannel reports an
     * empty string.
     */
    private static String channel;

    private static boolean tablet;
    /**
     * Becomes true once isTablet has filled tablet; before that, tablet's default false carries no
     * meaning.
     */
    private static boolean tabletChecked;

    /**
     * Fixed when the class loads, from the SDK level of the running system (API 19 and up).
     */
    public static final boolean kitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public static String getChannel(Context context) {
        // Null and empty are both mapped to an empty string, so callers never get null back.
        if(TextUtils.isEmpty(channel)){
            return "";
        }
        return channel;
    }

    private static boolean isLargeScreen(Context context) {
        // The size bits of screenLayout are masked out and compared as an ordered value, so large
        // and xlarge count as a tablet while small and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }



    public static int getVersionCode(Context context) {
        // The default of 0 stays when the package lookup throws.
        int versionCode = 0; // 版本号
        try {
            versionCode = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {

            // Only NoSuchFieldError is caught here, so other exceptions reach the caller.
            try {
                ConnectivityManager cmgr = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cmgr != null) {
                    NetworkInfo networkInfo = cmgr
                            .getActiveNetworkInfo();
                    // No active network, or one that is not yet connected, gives false.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        return true;
                    }
                }



            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static String getVersionName(Context context) {
        // The empty default stays if the lookup throws.
        String versionName = "";
        try {
            versionName = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isTablet(Context context) {
        if (tabletChecked) {
            return tablet;
        }
        // 只计算一次，之后使用缓存结果
        tabletChecked = true;
        // The context given on the first call decides the answer for the rest of the process;
        // later changes to the configuration are not seen.
        tablet = isLargeScreen(context);
        return tablet;
    }

    public static String getDeviceId2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceId = telephonyManager.getDeviceId();// 获取智能设备唯一编号
        return deviceId;
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels taken from the resources' display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network the method returns an empty string before any classification.
            if (networkInfo == null) {
                return "";
            }
            // Wi-Fi and mobile each get their own label; any other type falls through to the last
            // branch.
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is one of TelephonyManager's NETWORK_TYPE values. 1, 2, 4, 7 and 11
                // are GPRS, EDGE, CDMA, 1xRTT and iDEN. The second group covers UMTS, the EVDO and
                // HSPA variants, eHRPD and HSPA+. 13 is LTE. Any other value, including newer
                // types, takes the default label.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            // A failure leaves whatever label was already set, normally the empty starting value.
            e.printStackTrace();
        }
        return netType;
    }

    public static String getSimOperator2(Context context) {

        // This decoded default is returned when the context is null or the lookup throws.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {

                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = telephonyManager.getSimOperator();
            } catch (Throwable error) {

            }
        }

        return simOperator;
    }

    public static String getScreenSize(Context activity) {
        // Sizes come from the default display of the WindowManager; the width and the height are
        // joined by a decoded separator, width first.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        return w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
    }

    public static String getMacAddress() {
        NetworkInterface iface;
        try {
            // The interface is looked up through the first address accepted by
            // getLocalInetAddress. If that address is null, or the interface has no hardware
            // address, the exception that follows is swallowed and null is returned.
            iface = NetworkInterface
                    .getByInetAddress(getLocalInetAddress());
            byte[] mac = iface.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masking with 0xFF turns the signed byte into 0..255 before the hex conversion,
                // so byte -1 gives ff instead of ffffffff.
                String s = Integer.toHexString(mac[i] & 0xFF);
                // 0 + s is string concatenation that pads one-digit values, so 0x0a gives 0a and
                // not a; with the upper-casing below, bytes 0a and 1b give 0A:1B.
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static String getCountryCode(Context context) {

        // The default locale always supplies the language, and it supplies the country too when
        // the SIM reports none.
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try {

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
                // A non-empty SIM country is combined with the lower-cased locale language through
                // a decoded format string.
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(),
                            countryCode.toLowerCase());
                }
            }
        } catch (Throwable e) {

        }

        // Reached when there is no manager, when the SIM country is null or empty, or when the
        // lookup threw.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }

        return countryCode == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : countryCode;
    }

    public static boolean isWifiConnected(Context mContext) {
        if (mContext != null) {

            try {
                ConnectivityManager cmgr = (ConnectivityManager) mContext
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cmgr != null) {

                    NetworkInfo networkInfo = cmgr.getActiveNetworkInfo();
                    // All three conditions must hold, so a connected mobile network gives false.
                    if (networkInfo != null
                            && networkInfo.isConnected()
                            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        // Returns the first address that is not loopback and whose host address lacks a decoded
        // substring, or null if no address qualifies or listing the interfaces throws
        // SocketException.
        try {
            // 列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface
                    .getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {// 是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();// 得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();// 得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // A rejected address resets ip to null, so an inner loop that runs out leaves
                    // null and the outer loop moves on to the next interface.
                    if (!ip.isLoopbackAddress()
                            && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1)
                        break;
                    else
                        ip = null;
                }

                // The inner break leaves only the address loop; this check also stops the
                // interface loop once an address has been found.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static void setChannel(String ads) {
        // Only the first non-empty value is kept and later calls are ignored; a null or empty
        // argument leaves the slot open for the next call.
        if(TextUtils.isEmpty(channel)){
            channel = ads;
        }
    }


    public static String getSimCountry(Context context) {
        // Uses the same SIM-then-locale fallback as getCountryCode, but returns only the
        // lower-cased country, with no language.
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable e) {

        }

        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }

    public static String getPhoneNumber(Context context) {
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The result of getLine1Number is passed straight through and may be null or empty.
            return telephonyManager.getLine1Number();
        }
        return "";
    }

    public static String getAndroidId(Context context) {
        String aid = null;
        if(context != null){
            // A null context gives null; the settings key comes from a decoded name.
            aid = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aid;
    }

    /** The facts that stay the same on this device: brand, model, tablet or not, Android id. */
    public static org.json.JSONObject getFixedInfo(Context context) {
        // Keys come from decoded strings, and the tablet flag reuses isTablet's cached answer.
        org.json.JSONObject info = new org.json.JSONObject();
        try {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTablet(context));
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAndroidId(context));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /** The facts of the moment: network connected, country, time. */
    public static org.json.JSONObject getLiveInfo(Context context) {
        // The object is built fresh on each call, so the time is the current epoch milliseconds.
        org.json.JSONObject info = new org.json.JSONObject();
        try {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isNetworkConnected(context));
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /** The app's state on the device: version code and name, channel. */
    public static org.json.JSONObject getStatusInfo(Context context) {
        org.json.JSONObject info = new org.json.JSONObject();
        try {
            // getVersionCode gives 0 and getChannel gives an empty string on failure, so these
            // entries still get values.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getVersionCode(context));
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getVersionName(context));
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getChannel(context));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    // ---- the device facts StatsReporter uploads (firstInstallTime is AppHelper's; the web view's user agent is
    // the one WebViewUtils stores with setChannel, read by getChannel) ----

    /** The HTTP user agent of the runtime (not the web view's). */
    public static String getUserAgent() {
        // Null when the system property is not set.
        return System.getProperty("http.agent");
    }

    /** Latitude and longitude of the newest last-known location, null without a location permission or fix. */
    @android.annotation.SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED, so the method gives up only when neither fine
        // nor coarse location access is granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != 0
                && androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            return null;
        }
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        android.location.Location best = null;
        // Only enabled providers are asked, and the fix with the latest time wins; for example, a
        // fix stamped 5000 beats one stamped 3000.
        for (String provider : manager.getProviders(true)) {
            android.location.Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // Returned as latitude first, then longitude.
        return best == null ? null : new double[]{best.getLatitude(), best.getLongitude()};
    }

    /** The developer options are switched on. */
    public static boolean isDevelopmentEnabled(Context context) {
        // A missing setting reads as the default 0, meaning off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** USB debugging is switched on. */
    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /** A SIM card is in the device. */
    public static boolean hasSimCard() {
        // Uses the object from AppCore.getApp() instead of a context from the caller.
        TelephonyManager manager = (TelephonyManager) AppCore.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return false;
        }
        int state = manager.getSimState();
        // Absent and unknown states count as no SIM; any other state, such as locked or ready,
        // counts as a SIM present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
