/*
 * Acts as a loader that reports success without fetching anything: startLoad logs the source id
 * and platform, then calls notifyLoaded at once. The constructor stores the handler's URL as
 * sourceId and puts an EmptyAdSource in place of a null handler, so adConfig starts non-null.
 * getAdSourceType reports ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public String sourceId;
    public String adPlatform;
    public AbstractUrlHandler adConfig;

    public PlatformAdLoader(Context context, AbstractUrlHandler adInfo,
                            PositionConfigBean.PositionConfigItem positionConfigBean,
                            AdListener callback, AdSlotState adSlotState, String positionId) {
        super(context, adInfo, positionConfigBean, callback, adSlotState, positionId);
        // sourceId falls back to an empty string when adInfo is null.
        this.sourceId = (adInfo != null) ? adInfo.getUrl() : "";
        // positionConfigBean is dereferenced here without a check, so callers must pass a non-null
        // item.
        this.adPlatform = positionConfigBean.getAdPlatform();
        // The superclass still receives the raw adInfo; only this field gets the substitute, and
        // getAdInfo returns this field.
        this.adConfig = (adInfo == null) ? new EmptyAdSource() : adInfo;
    }

    @Override
    public AbstractUrlHandler getAdInfo() {
        long startTime = System.currentTimeMillis();
        AbstractUrlHandler result = adConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        // 耗时超过阈值时输出日志
        if (elapsed > 1710904719026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix);
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Success is signalled directly after logging; nothing is requested or awaited in between.
        notifyLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Resuming does nothing beyond the timing block.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is fixed at ERROR, whatever platform is configured.
        AdSourceType result = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719026L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
