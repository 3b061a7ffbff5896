/*
 * Holds one shared constant, a decoded key for analytics data.
 */
package unnamed;

public interface AnalyticsConstants {
    String DATA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
