/*
 * Picks and builds the ad loader for one ad slot from two inputs: the URL reported by the slot's
 * URL handler and the numeric ad type in its position config. A single static method compares the
 * URL against one decoded string and, only on a match, maps ad types 2 through 15 to fourteen
 * loader classes. Every loader receives the same six arguments unchanged. Any other input yields
 * null, so callers must check the result before use.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * Builds a new loader on each call and keeps no state between calls. The result is null when
     * the URL does not match, when the config item is null, or when the ad type falls outside
     * 2..15.
     */
    public static AdLoader createLoader(Context context, AbstractUrlHandler abstractUrlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adslotSate, String positionKey) {
        long m = System.currentTimeMillis();


        AdLoader baseAdLoader = null;
        // Starts as an empty string, so a null handler skips the getUrl call instead of throwing,
        // and the comparison below still runs on a non-null value.
        String urlSource = "";
        if (abstractUrlHandler != null) {
            urlSource = abstractUrlHandler.getUrl();
        }
        // Minus one stands for a missing config item; no case below matches it, so a null item
        // always ends in a null loader.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // The URL check gates the whole switch: a handler whose URL differs skips every ad type,
        // even a valid one.
        if (urlSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each type maps to exactly one class, and unlisted values such as 1 or 16 fall
            // through without a default, leaving the loader null.
            switch (adType) {
                case 2:
                    baseAdLoader = new BaiduSplashLoader(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 3:
                    baseAdLoader = new BaiduFeedAd(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 4:
                    baseAdLoader = new BaiduExpressAd(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 5:
                    baseAdLoader = new RewardVideoAdapter(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 6:
                    baseAdLoader = new BaiduFeedAd2(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 7:
                    baseAdLoader = new BaiduFeedAd3(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 8:
                    baseAdLoader = new BaiduFeedAd4(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 9:
                    baseAdLoader = new BaiduFeedAd5(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 10:
                    baseAdLoader = new BaiduInterstitialLoader(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 11:
                    baseAdLoader = new BaiduFeedAdLoader(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 12:
                    baseAdLoader = new RewardVideoAdWrapper(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 13:
                    baseAdLoader = new FullScreenVideoAdImpl(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 14:
                    baseAdLoader = new SplashAdSource(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
                case 15:
                    baseAdLoader = new BaiduAdLoader(context, abstractUrlHandler, positionConfigItem, adListener, adslotSate, positionKey);
                    break;
            }
        }

        long n = System.currentTimeMillis() - m;
        if (n > 1710904718628L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null, as traced above; the caller owns the returned loader.
        return baseAdLoader;
    }
}
