// Stand-in for the content SDK module's BaiduInfoData (com.talratra.guang.content, not part of this project):
// one Baidu content-feed item around the SDK's IBasicCPUData. It answers from the CPU data where the
// IBasicCPUData stand-in has the value; the rest (hot list, kinds) is not had here: null / 0.
package com.talratra.guang.content.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoData {
    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData data) {
        this.mNative = data;
    }

    public IBasicCPUData getmNative() {
        return mNative;
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    public String getLabel() {
        return null;
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public boolean isAppDownload() {
        return mNative.isDownloadApp();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    public String getHotTitle() {
        return null;
    }

    public String getHotImage() {
        return null;
    }

    public long getHotCount() {
        return 0;
    }

    public InfoType getInfoType() {
        return null;
    }

    public ContentType getType() {
        return null;
    }

    public void onClick(View view) {
        mNative.handleClick(view);
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }
}
