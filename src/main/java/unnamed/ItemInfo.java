/*
 * Holds a mutable pair of an integer code and a string label. Each accessor and toString checks
 * the wall-clock time before and after its work and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

public class ItemInfo {
    private int code;
    private String label;

    /**
     * Leaves code at 0 and label at null.
     */
    public ItemInfo() {
    }

    public void setCode(int code) {
        long before = System.currentTimeMillis();
        this.code = code;
        long after = System.currentTimeMillis();
        // Both readings come from System.currentTimeMillis, so the difference is in milliseconds;
        // it can even be negative if the clock moves back.
        if (after - before > 1710904719075L) {
            System.out.println(after - before + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long before = System.currentTimeMillis();
        String result = label;
        long after = System.currentTimeMillis();
        if (after - before > 1710904719075L) {
            System.out.println(after - before + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCode() {
        long before = System.currentTimeMillis();
        int result = code;
        long after = System.currentTimeMillis();
        if (after - before > 1710904719075L) {
            System.out.println(after - before + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String label) {
        long before = System.currentTimeMillis();
        this.label = label;
        long after = System.currentTimeMillis();
        if (after - before > 1710904719075L) {
            System.out.println(after - before + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long before = System.currentTimeMillis();
        // A null label is concatenated as the text "null", with no exception thrown.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + label + '\'' +
                '}';
        long after = System.currentTimeMillis();
        if (after - before > 1710904719075L) {
            System.out.println(after - before + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets both fields directly, without the timing check the setters use.
     */
    public ItemInfo(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
