/*
 * Finds the device's IPv4 address as a dotted string, or returns null when no active network is
 * connected. getDeviceIp picks the route by network type. On mobile it scans the network
 * interfaces through getMobileIp; on Wi-Fi it converts the integer address from WifiManager with
 * intToIp. Both read system services from the application returned by AppHelper2.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkAddressUtil {

    /**
     * 转换整型为ip
     */
    public static String intToIp(int ipAddress) {
        // Emits the low byte first, e.g. 0x0100A8C0 gives 192, 168, 0, 1 in that order. The & 0xFF
        // on the top byte is needed because >> sign-extends, so a first octet above 127 would
        // otherwise print as negative.
        return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (ipAddress >> 24 & 0xFF);
    }

    /**
     * 获取手机ip
     */
    public static String getMobileIp() {

        // The service name comes from a decoded string, and the result is cast to
        // ConnectivityManager.
        ConnectivityManager conMan = (ConnectivityManager) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo netInfo = conMan
                .getActiveNetworkInfo();
        // Only a connected mobile network is scanned; every other state returns null.
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            // Returns the first non-loopback IPv4 address in enumeration order;
                            // IPv6 addresses are skipped.
                            if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    // A SocketException during enumeration is printed, and the method falls
                    // through to null.
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 获取设备ip
     */
    public static String getDeviceIp() {
        ConnectivityManager cm = (ConnectivityManager) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            // Only mobile and Wi-Fi are handled; any other connected type, such as Ethernet,
            // returns null.
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //移动网络
                String currentIp = getMobileIp();
                return currentIp;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //Wifi
                WifiManager wifiManager = (WifiManager) AppHelper2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo.getIpAddress packs the address low byte first, the order intToIp reads.
                return intToIp(wifiInfo.getIpAddress());
            }
        }
        return null;
    }

}
