/*
 * Picks an ad loader for one slot: a TimedAdLoader only when the handler's URL matches a decoded
 * string and the item's ad type is 1, otherwise null, and it prints the call's elapsed time when
 * that exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    public static AdLoader createAdLoader(
            Context context,
            AbstractUrlHandler urlHandler,
            PositionConfigBean.PositionConfigItem mPositionConfigItem,
            AdListener adListener,
            AdSlotState adSlotState,
            String adSourceType
    ) {
        long startTime = System.currentTimeMillis();
        // A null handler gives an empty URL and a null item gives type -1, which fails the type
        // check, so the result is null.
        String url = urlHandler != null ? urlHandler.getUrl() : "";
        int adType = mPositionConfigItem != null ? mPositionConfigItem.getAdType() : -1;
        AdLoader result = null;

        // The hash test rejects most URLs before decode and equals run; equal strings always share
        // a hash, so equals alone decides a match.
        if (url.hashCode() == -2123480495 && url.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && adType == 1) {
            result = new TimedAdLoader(context, urlHandler, mPositionConfigItem, adListener, adSlotState, adSourceType);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710904719074L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
