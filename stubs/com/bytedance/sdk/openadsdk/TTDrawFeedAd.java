// Stand-in for the CSJ (Pangle) SDK's TTDrawFeedAd.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {
    void setActivityForDownloadApp(Activity activity);

    void setCanInterruptVideoPlay(boolean can);
}
