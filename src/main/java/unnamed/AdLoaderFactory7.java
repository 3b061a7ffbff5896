/*
 * Chooses and builds the ad adapter for one ad position from the handler's URL and the position's
 * numeric ad type, giving each adapter the same six constructor arguments. The result is null when
 * no adapter fits: the URL does not match, the type is not one of the eleven handled codes, or the
 * position item is null. Callers must check for null before using the returned loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {

    /**
     * Every branch passes context, handler, position item, listener, slot state and parent alias
     * through unchanged, so all adapters share one constructor shape and a new type needs only a
     * new case with the same arguments.
     */
    public static AdLoader createLoader(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener l, AdSlotState adSlotState, String parentAlias) {
        long start = System.currentTimeMillis();
        BaseRewardVideoAdapter drawfeedLoader;
        // A null handler becomes a URL string and a null position item becomes type -1, which
        // falls to the default case, so missing inputs give a null loader rather than an
        // exception.
        String url = urlHandler != null ? urlHandler.getUrl() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The adapter switch runs only when the URL equals this decoded constant; any other URL
        // gives null whatever the ad type.
        if (url.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each code maps to exactly one adapter, for example type 22 builds SplashAdLoader2
            // and type 7 builds GdtNativeFeedAd; unlisted codes such as 1 or -1 give null.
            switch (adType) {
                case 6:
                    drawfeedLoader = new RewardVideoAdapter3(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 12:
                    drawfeedLoader = new GdtInterstitialAdapter(context, urlHandler, positionConfigItem, l, adSlotState,
                            parentAlias);
                    break;
                case 8:
                    drawfeedLoader = new SplashAdAdapter(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 9:
                    drawfeedLoader = new InterstitialAdWrapper(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 23:
                    drawfeedLoader = new InterstitialAdAdapter(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 22:
                    drawfeedLoader = new SplashAdLoader2(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 13:
                    drawfeedLoader = new RewardVideoSource(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 3:
                    drawfeedLoader = new GdtNativeExpressAd(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 7:
                    drawfeedLoader = new GdtNativeFeedAd(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 11:
                    drawfeedLoader = new GdtNativeAd(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                case 10:
                    drawfeedLoader = new UnifiedBannerAdWrapper(context, urlHandler, positionConfigItem, l, adSlotState, parentAlias);
                    break;
                default:
                    drawfeedLoader = null;
                    break;
            }
        } else {
            drawfeedLoader = null;
        }

        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1710904718473L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawfeedLoader;
    }
}
