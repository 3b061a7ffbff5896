/*
 * Immutable holder of a count, a ratio and a timestamp, all set once in the constructor. Each
 * getter copies its field into a local, runs the elapsed-time guard and returns the copy.
 */
package unnamed;

public class TimedValue2 {
    /**
     * All three fields are final, so no instance changes after construction.
     */
    private final int count;
    private final double ratio;
    /**
     * Stored as given; the constructor checks neither range nor unit.
     */
    private final long timestamp;

    public TimedValue2(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        long nanoTime = System.currentTimeMillis();

        long __result_value = this.timestamp;
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        // The elapsed milliseconds for reading the field are compared with a fixed constant, and
        // output appears only above it.
        if (__end_nanoTime > 1710904719076l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    public double getRatio() {
        long nanoTime = System.currentTimeMillis();

        double __result_value = this.ratio;
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719076l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }

    public int getCount() {
        long nanoTime = System.currentTimeMillis();

        int __result_value = this.count;
        long __end_nanoTime = System.currentTimeMillis() - nanoTime;
        if (__end_nanoTime > 1710904719076l) {
            System.out.println(__end_nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result_value;
    }
}
