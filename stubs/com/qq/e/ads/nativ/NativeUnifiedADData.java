// Stand-in for the GDT SDK's NativeUnifiedADData (a self-rendered ad).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData extends IBidding {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();

    boolean isAppAd();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void resume();

    void destroy();
}
