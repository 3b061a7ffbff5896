package com.talratra.guang.adcore.ad.data;

import java.util.List;

// The start-up preload config (parsed from JSON by AdConfigLoader): how many positions load at once and the positions in order.
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    // one position to preload: its ad position id and virtual position id
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
