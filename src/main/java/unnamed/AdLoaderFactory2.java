/*
 * Builds the ad loader for one ad position. The URL handler's URL is compared with the string
 * returned by StringDecoder.decode, and only when they match does the position's ad type pick one
 * of nine loader classes. Each loader class gets the same six arguments. Any other URL or type
 * yields null. Nothing is cached here, so each call builds a new instance that the caller owns.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * describe：广告加载器的工厂, 实例化广告加载器
 */
public class AdLoaderFactory2 {

    /**
     * Returns null when no loader applies, so callers must check the result before use. All six
     * arguments go unchanged to the chosen constructor.
     */
    public static AdLoader createLoader(Context context, AbstractUrlHandler urlHandler,
                                        PositionConfigBean.PositionConfigItem adPositionConfig, AdListener adListener,
                                        AdSlotState adRequestState, String tkPlacementId) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;

        // A null handler becomes an empty string rather than throwing, so the comparison below
        // still runs.
        String sourceType = (urlHandler == null) ? "" : urlHandler.getUrl();
        // A null config maps to -1, which matches no case below, so the method returns null for
        // it.
        int adType = (adPositionConfig == null) ? -1 : adPositionConfig.getAdType();
        if (sourceType.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // Types 6 and 8, and any value below 1 or above 11, fall through to default and leave
            // adLoader null. For example, adType 6 returns null even when the URL matches.
            switch (adType) {
                case 1:
                    adLoader = new SplashAdWrapper(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 2:
                    adLoader = new DrawAdPresenter(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 3:
                    adLoader = new RewardVideoAdImpl(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 4:
                    adLoader = new KsFeedAdLoader(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 5:
                    adLoader = new KsFullScreenAd(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 7:
                    adLoader = new KsNativeAdProvider(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 9:
                    adLoader = new InteractiveAdLoader(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 10:
                    adLoader = new KsInterstitialAdapter(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                case 11:
                    adLoader = new AdLoaderType11(context, urlHandler, adPositionConfig, adListener, adRequestState, tkPlacementId);
                    break;
                default:
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here means either the URL did not match or the type had no case.
        return adLoader;
    }
}
