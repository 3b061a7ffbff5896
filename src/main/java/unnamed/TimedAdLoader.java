package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The type-1 loader of the one ad source AdLoaderFactory4 knows by name. That source's SDK is not part of this
 * app (no initializer, no loader factory), so the load fails and the chain goes on to its next loader.
 */
public class TimedAdLoader extends AdLoader {

    public TimedAdLoader(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String adSourceType) {
        super(context, urlHandler, positionConfigItem, adListener, adSlotState, adSourceType);
    }

    @Override
    public void startLoad() {
        setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyFailed();
    }
}
