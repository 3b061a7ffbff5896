/*
 * Static helpers that read device, network, screen, locale and SIM facts from Android system
 * services and return them as plain values. Where a method guards its lookup, a missing or failing
 * service usually yields an empty or default value. Many methods fetch a system service by a name
 * produced through StringDecoder and cast it to the expected manager type. A name that resolves to
 * another service fails at the cast, which only some methods catch. Two results are kept in static
 * fields for the life of the process: the reflected status-bar height, which adjustViewHeight
 * reuses, and the IMEI.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoHelper {

    /**
     * -1 means not yet measured. getStatusBarHeightByReflection fills this once and then returns
     * it without touching resources again. If the reflective lookup fails, it stays -1 and the
     * next call retries.
     */
    private static int cachedStatusBarHeight = -1;
    /**
     * Holds the IMEI after the first successful read. It stays null while permission is missing or
     * the read gives null, so later calls try again.
     */
    private static String cachedImei;
    private static String cachedText = "";
    public static final int DEVICE_TYPE_1 = 1;
    public static final int DEVICE_TYPE_2 = 2;
    public static final int DEVICE_TYPE_3 = 3;
    public static final int DEVICE_TYPE_4 = 4;
    public static final int DEVICE_TYPE_5 = 5;
    public static final int DEVICE_TYPE_6 = 6;

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Resolves a resource id from a decoded name, type and package. getIdentifier gives 0 when
        // no such resource exists, and then 0 is returned instead of reading resource 0. Unlike
        // getStatusBarHeightByReflection, nothing is cached here.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId != 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public static String getNetworkType(Context context) {

        // Maps the active network to a label: one label for Wi-Fi, three mobile branches grouped
        // by subtype, and one label for any other transport, all taken from StringDecoder. With no
        // active network, or if anything throws, the result stays the empty string. For example, a
        // mobile connection reporting NETWORK_TYPE_HSPA takes the second mobile group.
        String netType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return netType;
            }
            int nType = info.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = info.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtypes not listed above land here, including those not named in either
                    // group, such as LTE.
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * 获取屏幕宽度
     * @param context
     * @return 宽度
     */
    public static int getScreenWidth(Context context) {
        // Width comes from Display.getWidth of the default display. There is no catch, so a null
        // or mis-typed service throws to the caller.
        return ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .getDefaultDisplay().getWidth();
    }

    /**
     * 获取SIM卡运营商
     * @param context
     */
    public static String getSimOperator4(Context context) {
        // The decoded default is returned when context is null or the telephony lookup throws.
        // Otherwise it is replaced by whatever getSimOperator reports, which may be empty.
        String operatorName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if(context!=null){
            try{
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operatorName = telephonyManager.getSimOperator();

            }catch (Throwable t){}
        }
        return operatorName;
    }


    /**
     * 复制到剪贴板
     * @param context
     * @param text
     */
    public static void copyToClipboard(Context context, String text){
        // Uses the text-only setText of the clipboard manager. There is no try, so a failed lookup
        // or cast reaches the caller.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cmb.setText(text);
    }
    /**
     * 获取剪贴板中的文本内容
     * @param context Android系统上下文
     */
    public static CharSequence getClipboardText(Context context) {
        // Null comes back both when the clipboard holds no text and when the lookup throws, so
        // callers cannot tell the two apart.
        CharSequence text = null;
        try {
            ClipboardManager cliboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            text = cliboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }


    /**
     * 获取状态栏高度单位px
     * @param context
     */
    public static int getStatusBarHeightByReflection(Context context) {
        // Any cached value other than -1, including 0, skips the reflection.
        if(cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            // Loads a class by decoded name, instantiates it and reads a public field, then parses
            // the field's value as a resource id. Any failure in these steps, such as a missing
            // class or a non-numeric value, leaves the cache at -1, and that -1 is returned.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int resId = Integer.parseInt(field.get(instance).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }


    /**
     * 设备类型：1、2 或 3
     */
    public static int getDeviceType(){
        // Starts at DEVICE_TYPE_1. The manufacturer check is tested first, so a device matching
        // both checks is reported as DEVICE_TYPE_2.
        int type = DEVICE_TYPE_1;
        if(DeviceRomDetector.isManufacturerMatch()){
            type = DEVICE_TYPE_2;
        }else if(DeviceRomDetector.isBrandKeywordMatchAlt()){
            type = DEVICE_TYPE_3;
        }
        return type;
    }

    /**
     * 获取时区
     */
    public static String getTimeZoneName(){
        // Short, non-daylight display name of the default zone, rendered in the default locale.
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }
    public static String getTimeZoneId(){
        // The zone ID does not vary with locale or daylight saving, unlike getTimeZoneName.
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }
    /**
     * 获取屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        // The default display's metrics are written into metric. The result is width, a decoded
        // separator, then height; a 1080 by 2340 display gives 1080, the separator, then 2340.
        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 宽度（PX）
        int height = metric.heightPixels;  // 高度（PX）

        return width+StringDecoder.decode(new byte[]{}, new byte[]{})+height;
    }

    /**
     * 国家编码
     * @param context
     */
    public static String getLocaleCode(Context context) {
        // Prefers the SIM country paired with the default locale's language, both lowercased and
        // combined through a decoded format. A failing telephony lookup is swallowed and falls
        // through to the locale path below.
        Locale loc = Locale.getDefault();
        String localeCode = null;
        try{
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(telephonyManager!=null){
                localeCode = telephonyManager.getSimCountryIso();
                if(localeCode!=null && !localeCode.equals(""))
                    localeCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), loc.getLanguage().toLowerCase(), localeCode.toLowerCase());
            }

        }catch (Throwable t){

        }
        // Reached when there is no SIM country, no telephony manager, or the lookup threw.
        // Locale.getCountry can itself be empty, so the country part of the result may be empty
        // too.
        if(localeCode==null || localeCode.equals("")){
            localeCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), loc.getLanguage().toLowerCase(), loc.getCountry().toLowerCase());
        }

        return localeCode==null?StringDecoder.decode(new byte[]{}, new byte[]{}):localeCode;
    }

    /**
     * 判断网络是否可用
     * @param context
     */

    public static boolean isNetworkAvailable(Context context) {
        // The lookup goes through the application context. The result is true only when an active
        // network exists and reports connected. Only NoSuchFieldError is caught, so other runtime
        // failures propagate.
        boolean networkable = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (connectivityManager != null) {
                    NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isConnected()) {
                        networkable = true;
                    }
                }
            } catch (NoSuchFieldError error) {
                error.printStackTrace();
            }

        }
        return networkable;

    }

    public static boolean isRiskyDevice(){
        // True if any of seven DeviceRomDetector checks matches, and || stops at the first match.
        // Both checks used by getDeviceType are included, so any device typed 2 or 3 is also
        // reported here.
        boolean result = DeviceRomDetector.isBrandContains()
                || DeviceRomDetector.isBrandKeywordMatch()
                || DeviceRomDetector.isBoardOrVersionMatch()
                || DeviceRomDetector.isBrandKeywordMatchAlt()
                || DeviceRomDetector.isModelKeywordB()
                || DeviceRomDetector.isModelKeywordA()
                || DeviceRomDetector.isManufacturerMatch();
        return result;
    }

    // Looks the value up reflectively; falls back to defValue on any failure.
    private static String getSystemProperty(String property, String defValue) {
        String r = defValue;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class});
            r = (String) get.invoke(c, new Object[]{property, defValue});
        } catch (Exception e) {
            r = defValue;
        }
        return r;
    }


    /**
     * 判断wifi 是否打开
     *
     */
    public static boolean isWifiConnected(Context context){
        // True only for an active, connected network whose type is TYPE_WIFI. A connected mobile
        // network gives false, and any exception is logged and treated as false.
        boolean result = false;
        if(context!=null){
            try{
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(connectivityManager!=null){
                    NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
                    if (networkinfo != null && networkinfo.isConnected()) {
                        if(networkinfo.getType() == ConnectivityManager.TYPE_WIFI){
                            result = true;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return result;
    }


    public static String getImei(Context context){
        // The IMEI is read only below API 29 and only while UserConfig reports no stored key;
        // otherwise the empty string is returned. On this path the result can be null when the
        // manager is missing or permission is not granted.
        if(Build.VERSION.SDK_INT < 29 && !UserConfig.getInstance().hasStoredKey()){
            //安卓Q版本后imei 为空
            if(cachedImei != null){
                return cachedImei;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(telephonyManager!=null){
                // Permission is checked on every uncached call, and getDeviceId runs only when the
                // decoded permission is granted.
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                    cachedImei = telephonyManager.getDeviceId();
                }
            }
            return cachedImei;
        }else {
            return "";
        }

    }


    public static void adjustViewHeight(Context context, View view) {
        // From API 19 the view's layout height is set to the cached reflected height. If that
        // lookup failed, the height becomes -1, the same value as
        // ViewGroup.LayoutParams.MATCH_PARENT. A view without layout params is left unchanged.
        if(Build.VERSION.SDK_INT>=19){
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            int h = getStatusBarHeightByReflection(context);
            if(lp!=null){
                lp.height = h;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 请求权限
     * @param activity
     */
    public static void requestPermissionIfNeeded(Activity activity) {
        // Acts only from API 23 (M), where runtime permissions exist, and only when the decoded
        // permission is not yet granted. Request code 0 is passed.
        if(activity!=null && Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }

    /**
     * 获取国家编码
     * @param context
     */
    public static String getCountryCode(Context context) {
        // Prefers the lowercased SIM country ISO. It falls back to the default locale's country
        // when that value is null, empty or the lookup throws. A null from getSimCountryIso throws
        // at toLowerCase, which the catch turns into the locale fallback.
        String cc = null;
        try{
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(telephonyManager!=null){
                cc = telephonyManager.getSimCountryIso().toLowerCase();
            }

        }catch (Throwable t){

        }
        if(cc==null || cc.equals("")){
            Locale loc = Locale.getDefault();
            cc = loc.getCountry().toLowerCase();
        }
        return cc;
    }

    public static String getChannelId(Context context){
        // Delegates to the context info provider held by ComponentManager's singleton.
        return ComponentManager.Companion.getInstance().getContextInfoProvider().getChannelId();
    }


    /** The system build this device runs. */
    public static String getBuildInfo() {
        return Build.FINGERPRINT;
    }

    /** The kernel (os) version under the system. */
    public static String getSystemInfo() {
        // Null if the runtime does not set the os.version property.
        return System.getProperty("os.version");
    }

    /** The device's OAID, as the device service got it from the MSA SDK ("" until it has one). */
    public static String getDeviceId(Context context) {
        IDeviceService deviceService = ComponentManager.Companion.getInstance().getDeviceService();
        // No device service, no MdidInfoBean or a null OAID each give the empty string, so callers
        // never receive null.
        MdidInfoBean mdidInfo = deviceService == null ? null : deviceService.getMdidInfo();
        return mdidInfo == null || mdidInfo.getOaid() == null ? "" : mdidInfo.getOaid();
    }
}
