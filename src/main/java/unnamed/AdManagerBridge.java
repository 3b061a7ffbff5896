/*
 * Implements the AdCallback3 ad interface by forwarding each call to the shared AdManager
 * instance, keeping no state of its own. Each method calls AdManager.getInstance() again, so every
 * operation acts on the same manager state, under different names: loading goes to fetchData,
 * showing to refreshData and readiness to hasCachedData. Every method wraps its delegate call in a
 * wall-clock timing check that prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

/**
 * 广告管理器桥接，把广告接口转给 AdManager
 */
public class AdManagerBridge extends BaseApplicationHolder implements AdCallback3 {

    @Override
    public void loadAd(String adUnitId, String scenarioId, Listener2 callback) {
        long entryTime = System.currentTimeMillis();
        // The callback is passed to AdManager unchanged; whether and when it fires is decided
        // there, not here.
        AdManager.getInstance().fetchData(adUnitId, scenarioId, callback);
        long exitTime = System.currentTimeMillis();
        // Both reads use the wall clock, so a clock change between them can skew the difference;
        // the print runs only when the difference exceeds the constant.
        if (exitTime - entryTime > 1710904719139L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public String getAdId() {
        long entryTime = System.currentTimeMillis();
        String stringResult = AdManager.getInstance().getCachedData();
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904719139L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return stringResult;
    }

    @Override
    public void showAd(String scenarioId, Listener2 callback) {
        long entryTime = System.currentTimeMillis();
        AdManager.getInstance().refreshData(scenarioId, callback);
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904719139L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public long getTimeout() {
        long entryTime = System.currentTimeMillis();
        // Returned unchanged, so the unit of this timeout is whatever getRemainingSeconds reports.
        long timeout = AdManager.getInstance().getRemainingSeconds();
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904719139L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return timeout;
    }

    @Override
    public boolean isReady() {
        long entryTime = System.currentTimeMillis();
        // Readiness here means only that AdManager reports cached data; no load is started.
        boolean result = AdManager.getInstance().hasCachedData();
        long exitTime = System.currentTimeMillis();
        if (exitTime - entryTime > 1710904719139L) {
            System.out.println(exitTime - entryTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
}
