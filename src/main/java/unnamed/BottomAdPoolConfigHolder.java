/*
 * Holds one bottom ad pool config item fixed at construction and hands it back unchanged on every
 * call. Nothing here copies or checks the item, so a null passed to the constructor is returned as
 * null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem configItem;

    public BottomAdPoolConfigHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.configItem = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfigItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = configItem;
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904719075L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomAdPoolConfigItem;
    }
}
