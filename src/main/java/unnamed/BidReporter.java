package unnamed;

// the outcome of a loader's bid (won or lost, at the price in cents), sent with its stat bean like the other reports
public class BidReporter {

    public static void report(Object statBean, boolean win, int priceCents) {
        EventReporter5.reportEvent(statBean, priceCents, String.valueOf(win));
    }
}
