/*
 * Decides, for each position config item, whether its ad platform has been switched off in an
 * MMKV-backed store, and logs a block of warnings when it has. accept reads the item's platform
 * name and passes it to isPlatformBlocked, then returns that answer unchanged, so true here means
 * the item's platform is disabled.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionFilter implements AdFilter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Returns true when the given ad platform is switched off in the stored config
    private boolean isPlatformBlocked(String platform) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and empty names as empty, so an item without a
        // platform is reported as not blocked.
        if (TextUtils.isEmpty(platform)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710904719024L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The key is the upper-cased platform name, and a missing key defaults to true (enabled),
        // so only an explicit stored false blocks. For example, platform "abc" reads key "ABC",
        // and a stored false there makes this method return true.
        boolean b = !MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1710904719024L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem entity) {
        long start = System.currentTimeMillis();
        String file = entity.getAdPlatform();
        boolean shield = isPlatformBlocked(file);
        // The warnings are written only for a blocked item, and the third one carries the platform
        // name and the ad id.
        if (shield) {
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file + StringDecoder.decode(new byte[]{}, new byte[]{}) + entity.getAdId());
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710904719024L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shield;
    }
}
