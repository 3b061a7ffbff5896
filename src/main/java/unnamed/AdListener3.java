package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

// The answer to a position-config request (AdConfigLoader): the config, or an error code and message.
public interface AdListener3 {
    void onLoaded(PositionConfigBean bean);

    void onFailed(int code, String message);
}
