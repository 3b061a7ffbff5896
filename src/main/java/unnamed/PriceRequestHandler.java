/*
 * Reports the eCPM of type-5 ad loaders through AdRevenueStats and hands the resulting amount, as
 * a string, to the callback passed with each loadAd call. For null loaders and other types the
 * method returns without invoking the callback. setCallback stores nothing, and getEventType
 * always reports 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PriceRequestHandler implements AdLoadCallback {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void loadAd(AdLoader adLoader, Callback2 callback2) {
        long b = System.currentTimeMillis();
        if (adLoader == null) {
            long c = System.currentTimeMillis() - b;
            if (c > 1710904719078L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int type = adLoader.getAdType();
        // 仅对类型 5 的加载器上报价格
        if (type == 5) {
            String name = adLoader.getName();
            // name is read before dispatch so the inner callback can log it. onResult runs only
            // when AdRevenueStats calls onDecimal, so its timing depends on dispatchRevenue and
            // not on loadAd.
            AdRevenueStats.getInstance().dispatchRevenue(adLoader.getEcpm(), new AdRevenueStats.DecimalCallback() {
                @Override
                public void onDecimal(BigDecimal amount) {
                    long b1 = System.currentTimeMillis();
                    AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                    AppLog.debugChunkedShort(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + amount.toString());
                    // The BigDecimal is converted with toString, so callback2 receives the same
                    // text that was logged just above.
                    callback2.onResult(amount.toString());
                    long c = System.currentTimeMillis() - b1;
                    if (c > 1710904719078L) {
                        System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719078L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(Callback2 callback2) {
        // Stores nothing, because loadAd uses the callback passed with each call rather than one
        // set here.
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719078L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getEventType() {
        long b = System.currentTimeMillis();
        long c = System.currentTimeMillis() - b;
        if (c > 1710904719078L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

}
