/*
 * Accepts a loader request only when the schema URL matches one fixed value ignoring case, then
 * hands construction entirely to AdLoaderFactory7.createLoader with the same six arguments,
 * logging which loader class came back or a warning with the ad type if none did. A missing schema
 * or config is read as an empty URL or ad type -1 rather than dereferenced.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AltAdLoaderFactory implements AdLoaderProvider {
    @Override
    public AdLoader createLoader(Context context, AbstractUrlHandler schema, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdSlotState state, String posId) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = schema != null ? schema.getUrl() : "";
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Rejection logs an error and returns null before the delegate is called, so
        // AdLoaderFactory7 only sees requests that passed this gate.
        if (!url.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904718457L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = AdLoaderFactory7.createLoader(context, schema, positionConfig, listener, state, posId);
        // A null from the delegate is returned to the caller unchanged after the warning is
        // logged.
        if (loader != null) {
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710904718457L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
