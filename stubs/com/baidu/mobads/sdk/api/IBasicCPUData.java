// Stand-in for the Baidu mobads SDK's IBasicCPUData (a content-feed item).
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();
}
