/*
 * Maps the network type reported by NetworkUtils to one decoded description string and times the
 * lookup against the wall clock. Each call queries the type again, and nothing is cached between
 * calls.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkDescriber {
    public static String describe(Context context) {
        long time = System.currentTimeMillis();
        String desc;
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_NO:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_WIFI:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_ETHERNET:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_4G:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_3G:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_2G:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case NETWORK_UNKNOWN:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            // Any enum value without its own case lands here, so a description is always assigned.
            default:
                desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        long cost = System.currentTimeMillis() - time;
        // The elapsed milliseconds are printed only when they exceed this constant; otherwise the
        // description is returned with no output.
        if (cost > 1710904719177L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
