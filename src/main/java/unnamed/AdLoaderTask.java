/*
 * Subclass of PlatformAdLoader that passes every constructor argument to the parent and adds
 * logging. Error messages are built from the class name, position id, priority and an ad
 * description, and each load start logs the source id at info level.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdLoaderTask extends PlatformAdLoader {

    public AdLoaderTask(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener listener, AdSlotState adSlotState, String sourceId) {
        super(context, urlHandler, positionConfigItem, listener, adSlotState, sourceId);
    }

    @Override
    public void logMessage(String message) {
        String adDesc = sourceId;
        // Falls back to the platform name when the source id is empty or equals the decoded
        // comparison string.
        if (TextUtils.isEmpty(adDesc) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adDesc)) {
            adDesc = adPlatform;
        }
        // Locale.CHINA keeps the formatting of the position id and priority the same whatever the
        // device locale is.
        message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderTask.class.getSimpleName(),
                positionId, getPriority(), adDesc);
        AppLog.error(logTag, message);
    }

    @Override
    public void startLoad() {
        // The parent load starts before the source id is logged.
        super.startLoad();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
