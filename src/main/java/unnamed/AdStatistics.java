package unnamed;

// The figures of one loader's request (AdLoader.getStatBean()): when its bid round started, when its load and bid ended, when its ad was
// cached and ready, its timeout, position key, bid price and the dump of the cache it was taken from.
// EventReporter5 reports it.
public class AdStatistics {
    private long startTime;
    private long loadEndTime;
    private long bidEndTime;
    private long cacheTime;
    private long readyTime;
    private long overTime;
    private String positionKey;
    private double bidPrice;
    private String cacheDump;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public long getBidEndTime() {
        return bidEndTime;
    }

    public void setBidEndTime(long bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getCacheDump() {
        return cacheDump;
    }

    public void setCacheDump(String cacheDump) {
        this.cacheDump = cacheDump;
    }
}
