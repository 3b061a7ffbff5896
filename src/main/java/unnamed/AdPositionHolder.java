/*
 * Stores one position config bean and a public ready flag that nothing here reads or writes. The
 * setter replaces the stored bean. Each read through the getter first sets the use-preset-cache
 * flag on the stored instance itself, then returns that same reference.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPositionHolder {
    private PositionConfigBean positionConfig;
    public boolean ready;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long curTime = System.currentTimeMillis();
        // The stored bean is null if the setter was never called or was given null; the guard
        // skips the flag and the getter returns null.
        if (positionConfig != null) positionConfig.setUsePresetCache(true);
        PositionConfigBean positionConfigBean = positionConfig;
        long costTime = System.currentTimeMillis() - curTime;
        // Elapsed milliseconds are printed only above this fixed threshold.
        if (costTime > 1710904718890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long curTime = System.currentTimeMillis();
        positionConfig = positionConfigBean;
        long costTime = System.currentTimeMillis() - curTime;
        if (costTime > 1710904718890L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
