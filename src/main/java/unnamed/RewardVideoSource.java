/*
 * Ad source for rewarded video. It passes every constructor argument unchanged to
 * RewardVideoAdapter3 and reports its own type as AdSourceType.REWARD_VIDEO, which is the only
 * behaviour it adds.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoSource extends RewardVideoAdapter3 {

    public RewardVideoSource(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdSlotState adSlotState, String key) {
        super(context, urlHandler, positionConfig, adListener, adSlotState, key);
    }

    @Override
    public AdSourceType getAdSourceType(){
        final long origStartTime = System.currentTimeMillis();
        // Constant result: every instance reports REWARD_VIDEO, whatever its position config or
        // key.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718463L) {
            System.out.println(useTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
