// Stand-in for the Baidu mobads SDK's IBasicCPUData (a content-feed item).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    // the item's text, counts and app facts (BaiduInfoData)
    String getTitle();

    String getAuthor();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    String getUpdateTime();

    String getThumbUrl();

    boolean isDownloadApp();

    String getAppPackageName();

    String getBrandName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    void handleClick(View view);

    void onImpression(View view);
}
