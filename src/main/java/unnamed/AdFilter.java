package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

// Decides whether an ad source of a position config may enter the waterfall.
public interface AdFilter {
    boolean accept(PositionConfigBean.PositionConfigItem item);
}
