/*
 * Maps a position's configuration to a concrete ad loader. createLoader accepts only a schema
 * whose URL matches one fixed value, ignoring case, then switches on the configured ad type to
 * build one of several loader classes, each constructed with the same six arguments. Every outcome
 * is logged, and null is returned for a rejected URL or an unmapped type. A null schema or
 * position config is read as an empty URL or ad type -1, so neither is dereferenced.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory8 implements AdLoaderProvider {
    /**
     * Builds a new loader on each call with no caching; only the ad type picks the class, while
     * context, schema, config, listener, slot state and position id are passed through unchanged.
     */
    @Override
    public AdLoader createLoader(Context context, AbstractUrlHandler schema, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdSlotState state, String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = schema != null ? schema.getUrl() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        // The log tag wraps the position id between two fixed pieces, so all lines logged for one
        // call share a tag per position.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        BiddingAd adLoader = null;
        // First gate: the URL must equal the expected value ignoring case; otherwise an error
        // naming the URL is logged and null is returned before any loader is built.
        if (!url.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904718370L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // URL and type are read again here; the next check uses case-sensitive equals, unlike the
        // first gate, and if it fails adLoader stays null and the warning branch below runs.
        String url2 = schema != null ? schema.getUrl() : "";
        int adType2 = positionConfig != null ? positionConfig.getAdType() : -1;
        if (url2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Unlisted codes (0, 3, 9 to 11, 13, 14, 18, 19, 24, anything above 27, and negatives
            // such as the -1 used for a missing config) leave adLoader null. Codes 12 and 26 build
            // the same class, as do 20 and 23.
            switch (adType2) {
                case 1:
                    adLoader = new BiddingAdapter(context, schema, positionConfig, listener, state, posId);
                    break;
                case 2:
                    adLoader = new RewardVideoAdapter2(context, schema, positionConfig, listener, state, posId);
                    break;
                case 4:
                    adLoader = new FeedAdLoader(context, schema, positionConfig, listener, state, posId);
                    break;
                case 5:
                    adLoader = new PangleFullScreenVideoAd(context, schema, positionConfig, listener, state, posId);
                    break;
                case 6:
                    adLoader = new NativeAdLoader2(context, schema, positionConfig, listener, state, posId);
                    break;
                case 7:
                    adLoader = new SplashAd2(context, schema, positionConfig, listener, state, posId);
                    break;
                case 8:
                    adLoader = new DrawFeedAdWrapper(context, schema, positionConfig, listener, state, posId);
                    break;
                case 12:
                    adLoader = new TtFullScreenVideoWrapper(context, schema, positionConfig, listener, state, posId);
                    break;
                case 15:
                    adLoader = new ExpressFeedAd(context, schema, positionConfig, listener, state, posId);
                    break;
                case 16:
                    adLoader = new NativeExpressAdLoader(context, schema, positionConfig, listener, state, posId);
                    break;
                case 17:
                    adLoader = new ExpressFeedAdLoader(context, schema, positionConfig, listener, state, posId);
                    break;
                case 20:
                    adLoader = new NativeExpressAdLoader2(context, schema, positionConfig, listener, state, posId);
                    break;
                case 21:
                    adLoader = new NativeAdLoader(context, schema, positionConfig, listener, state, posId);
                    break;
                case 22:
                    adLoader = new SplashAd3(context, schema, positionConfig, listener, state, posId);
                    break;
                case 23:
                    adLoader = new NativeExpressAdLoader2(context, schema, positionConfig, listener, state, posId);
                    break;
                case 25:
                    adLoader = new TtFullScreenAdapter(context, schema, positionConfig, listener, state, posId);
                    break;
                case 26:
                    adLoader = new TtFullScreenVideoWrapper(context, schema, positionConfig, listener, state, posId);
                    break;
                case 27:
                    adLoader = new FullScreenVideoAdAdapter(context, schema, positionConfig, listener, state, posId);
                    break;
                default:
                    break;
            }
        }
        // On success the chosen loader's simple class name is logged; otherwise a warning carries
        // the ad type read at entry, and null goes back to the caller.
        if (adLoader != null) {
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds since entry are printed only when they exceed this fixed threshold;
        // the rejection path above does the same before returning.
        if (currentTimeMillis3 > 1710904718370L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
