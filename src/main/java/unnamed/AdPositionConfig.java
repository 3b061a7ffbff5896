package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionConfig {
    public boolean forceRefresh;
    public boolean adEnabled;
    public List<AdPosition> positions;

    public static class AdPosition {
        public List<String> keywords;
        public PositionConfigBean config;
        public int positionType;

        public AdPosition() {
        }

        public AdPositionHolder createRequest(boolean ready) {
            long t = System.currentTimeMillis();
            AdPositionHolder r = new AdPositionHolder();
            r.setPositionConfig(config);
            config.setAdPositionType(positionType);
            r.ready = ready;
            long c = System.currentTimeMillis() - t;
            long s = 1710904718890L; if (c > s) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }

        @Override
        public String toString() {
            long t = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + config + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + keywords + StringDecoder.decode(new byte[]{}, new byte[]{});
            long c = System.currentTimeMillis() - t;
            long th = 1710904718890L; if (c > th) System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return s;
        }
    }

    // a failed position-config request, as AdWaterfallTask reports it (EventReporter5.reportSession)
    public int queueLimit;
    public String adPositionTypeName;
    public String positionId;
    public long startTime;
    public long loadTimestamp;
    public String subtitle2;
    public int showLimit;
    public String label;
    public String locale;
    public String flagsBinary;
    public int level2;

    public void setQueueLimit(int queueLimit) {
        this.queueLimit = queueLimit;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLoadTimestamp(long loadTimestamp) {
        this.loadTimestamp = loadTimestamp;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLoadTimestamp() {
        return loadTimestamp;
    }

    public int getShowLimit() {
        return showLimit;
    }
}
