/*
 * Reports an ad loader's revenue when an ad loads. For the two qualifying ad types, loadAd hands
 * the loader's eCPM to the shared AdRevenueStats instance, whose callback logs the ad id and value
 * and passes the value as a string to the caller's Callback2. setCallback keeps nothing, and
 * getEventType always returns 7. Each method prints its elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdLoadReporter implements AdLoadCallback {

    /**
     * Tag used by both debug log lines inside the revenue callback.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void loadAd(AdLoader loader, Callback2 callback2) {
        long start = System.currentTimeMillis();
        // A null loader ends the call early, so no type or eCPM is read from it.
        if (loader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710904719079L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // only ad types 6 and 4 report their revenue
        int type = loader.getAdType();
        if (type == 6 || type == 4) {
            AdRevenueStats.getInstance().dispatchRevenue(loader.getEcpm(),
                    (BigDecimal value) -> {
                        long start2 = System.currentTimeMillis();
                        String id = loader.getAdId();
                        AppLog.debugChunkedShort(LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                        AppLog.debugChunkedShort(LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + value.toString());
                        callback2.onResult(value.toString());
                        long duration = System.currentTimeMillis() - start2;
                        if (duration > 1710904719079L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        }
        // Other ad types reach this line without contacting AdRevenueStats or callback2.
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719079L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(Callback2 callback2) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719079L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getEventType() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719079L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }
}
