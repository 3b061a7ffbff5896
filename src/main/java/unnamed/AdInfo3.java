/*
 * Holds one ad's fixed id with a mutable price and controller reference, plus four shared string
 * constants.
 */
package unnamed;

public class AdInfo3 {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_COUNT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TIME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Fixed at construction; price stays 0.0 and extra stays null until assigned.
     */
    public final String adId;
    public AbstractAdLoadController extra;
    public double price;

    public AdInfo3(String adId) {
        this.adId = adId;
    }
}
