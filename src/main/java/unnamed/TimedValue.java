/*
 * Holds a string and a long timestamp, both set once by the constructor and returned unchanged by
 * the two getters.
 */
package unnamed;

/**
 * A string value paired with a timestamp.
 */
public class TimedValue {
    private String value;
    private long timestamp;

    public TimedValue(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public String getValue() {
        long _bt = System.currentTimeMillis();
        // Each getter reads the field first, runs the elapsed-time check, and then returns the
        // value it read.
        String val = value;
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904719059L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public long getTimestamp() {
        long _bt = System.currentTimeMillis();
        long val = timestamp;
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904719059L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }
}
