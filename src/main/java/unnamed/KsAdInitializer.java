package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/** The Kuaishou source's SDK plugin (as AppInitializer is Baidu's): starts KsAdSDK with the config's app id. */
public class KsAdInitializer extends AbstractUrlHandler {

    @Override
    public String getUrl() {
        // the source's name never shows (the other plugins read it through StringDecoder)
        return "";
    }

    @Override
    public void performLoad(Context context, AdConfig config) {
        String appId = config.getAppIdFromConfig();
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, getUrl());
            return;
        }
        KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder().appId(appId).debug(DebugFlags.isDebug()).build());
        start();
    }
}
