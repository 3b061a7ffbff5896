/*
 * Decides whether a price passes either of two thresholds taken from the record returned by
 * ConsumeHistoryManager. The first test finds the time range that contains the record's duration
 * and passes if the price is at least that range's ecpm. The second test averages the latest
 * recentTimes entries of the price history and scales the average by beyondPercent and a decoded
 * factor. The method returns false when there is no record or when neither test passes. The debug
 * branches build strings and then discard them.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class PriceChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null timeInfoList or percentRecord skips only its own test. An unparsable price string is
     * caught in each try block, so that test simply fails.
     */
    public static boolean checkPriceThreshold(List<VideoTimeInfo> timeInfoList, BeyondPercentRecord percentRecord, String price) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (timeInfoList != null) {
                timeInfoList.toString();
            }
            if (percentRecord != null) {
                percentRecord.toString();
            }
        }
        ConsumeRecord record = ConsumeHistoryManager.getRecord();
        if (record != null) {
            String recordText = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString();
            if (timeInfoList != null) {
                long duration = record.duration;
                // only the first range containing the duration is checked
                VideoTimeInfo matched = null;
                for (VideoTimeInfo timeInfo : timeInfoList) {
                    // Both ends are inclusive. With a duration of 30 and ranges [0,30] and
                    // [30,60], only [0,30] is checked because of the break.
                    if (timeInfo.startVideoTimes <= duration && duration <= timeInfo.endVideoTimes) {
                        matched = timeInfo;
                        break;
                    }
                }
                if (matched != null) {
                    if (DebugFlags.isDebug()) {
                        String matchedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + matched.toString();
                    }
                    try {
                        // If the price is below the matched ecpm, or the parse throws, control
                        // falls through to the percentage test.
                        if (new BigDecimal(price).compareTo(new BigDecimal(matched.ecpm)) >= 0) {
                            if (DebugFlags.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (DebugFlags.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (percentRecord != null) {
                String priceHistory = record.priceHistory;
                if (priceHistory != null) {
                    List<String> prices = Arrays.asList(priceHistory.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int count = percentRecord.recentTimes;
                    if (DebugFlags.isDebug()) {
                        String sizeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + prices.size();
                    }
                    // For example, a history of 5 entries with recentTimes 3 keeps the last 3
                    // entries, while a history of 2 entries skips the test.
                    if (prices.size() >= count) {
                        if (DebugFlags.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // keep only the latest entries
                        int size = prices.size();
                        if (size > count) {
                            prices = prices.subList(size - count, prices.size());
                        }
                        // The history entries are parsed outside the try block, so a non-numeric
                        // entry throws out of this method.
                        BigDecimal sum = new BigDecimal(0);
                        for (String item : prices) {
                            sum = sum.add(new BigDecimal(item));
                        }
                        // divide keeps the scale of sum, so integer entries lose their fractions:
                        // a sum of 7 over 3 entries gives 2, not 2.33. If recentTimes is 0, the
                        // list is empty and division by zero throws ArithmeticException, which is
                        // caught here, so the test fails.
                        try {
                            // average of the recent prices scaled by the configured percentage
                            BigDecimal threshold = sum.divide(new BigDecimal(prices.size()), RoundingMode.HALF_UP)
                                    .multiply(new BigDecimal(percentRecord.beyondPercent)
                                            .multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugFlags.isDebug()) {
                                String thresholdText = StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold.toString();
                            }
                            if (new BigDecimal(price).compareTo(threshold) >= 0) {
                                if (DebugFlags.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached when there is no record, or when both tests fail or are skipped.
        return false;
    }
}
