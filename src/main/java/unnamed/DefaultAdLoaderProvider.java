/*
 * Builds an ad loader for a slot by comparing the handler's URL, case-insensitively, against one
 * expected value and calling AdLoaderFactory only on a match. Each path logs under a tag built
 * around the caller's tag and times its own run.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderProvider implements AdLoaderProvider {
    private static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public DefaultAdLoaderProvider() {
    }

    @Override
    public AdLoader createLoader(Context context, AbstractUrlHandler handler, PositionConfigBean.PositionConfigItem itemBean, AdListener listener, AdSlotState state, String tag) {
        // Start time for the elapsed-time checks made just before each return.
        long f = System.currentTimeMillis();
        // A null handler gives an empty URL and a null item bean leaves the ad type at -1, so the
        // logging and comparison below never dereference null.
        String url = handler != null ? handler.getUrl() : "";
        int adType = -1;
        if (itemBean != null) {
            adType = itemBean.getAdType();
        }

        String logtag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(logtag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Any URL that does not match is rejected with null, and the factory is never called.
        if (!url.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(logtag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long createLoader_time = System.currentTimeMillis() - f;
            if (createLoader_time > 1710904718620L) {
                System.out.println(createLoader_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            AdLoader loader = AdLoaderFactory.createLoader(context, handler, itemBean, listener, state, tag);
            // The factory may return null; this is logged as a warning with the ad type and passed
            // back to the caller unchanged.
            if (loader != null) {
                AppLog.info(logtag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
            } else {
                AppLog.warn(logtag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long other_createLoader_time = System.currentTimeMillis() - f;
            if (other_createLoader_time > 1710904718620L) {
                System.out.println(other_createLoader_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        }
    }
}
