package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

// The risk centre's answer (RiskAdFilter): per ad platform, the ad ids and position types it flags (a hidden
// wildcard id, position type -99 for all), the price above which a cached ad counts, and whether bid ads count.
public class AbnormalParamResp {
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    public static class AbnormalParam {
        private String platform;
        private List<String> adIds = new ArrayList<>();
        private List<Integer> adPosTypes = new ArrayList<>();
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
