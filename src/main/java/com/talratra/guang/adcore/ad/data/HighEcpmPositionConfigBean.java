package com.talratra.guang.adcore.ad.data;

import java.util.List;

// The high-eCPM pool config: the positions kept loaded in the pool (and those refused), and the bottom pool's.
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    // one pool position: how long to wait between loads (minDuration..maxDuration seconds over stepCount
    // steps), how many ads to keep, the lowest eCPM a bid may show at
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        public int minCacheCount;
        public Double bidLimitEcpm;
        public String errorMsg;

        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
