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

    // the timing of a config request, reported with EventReporter5.reportBean
    private long startTime;
    private long loadTimestamp;
    private int showLimit;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLoadTimestamp() {
        return loadTimestamp;
    }

    public void setLoadTimestamp(long loadTimestamp) {
        this.loadTimestamp = loadTimestamp;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }
}
