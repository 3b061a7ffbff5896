package unnamed;

/** The user's ad watching record PriceChecker reads: the watch duration and the recent prices (joined text). */
public class ConsumeRecord {
    public long duration;
    public String priceHistory;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceHistory;
    }
}
