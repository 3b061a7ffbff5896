/*
 * Loads ads through the BaiduInterstitialLoader path, and the constructor passes every argument
 * straight to it. The class overrides only getAdSourceType, which reports SPLASH, so these ads are
 * tagged as splash while loading as the parent does.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BaiduInterstitialLoader {
    public SplashAdSource(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String postId) {
        super(context, abstractUrlHandler, positionConfigItem, adListener, adSlotState, postId);
    }
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();


        AdSourceType type = AdSourceType.SPLASH;

        long executeTime = System.currentTimeMillis() - start;
        if (executeTime > 1710904718629L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
