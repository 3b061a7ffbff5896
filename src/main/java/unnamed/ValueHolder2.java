/*
 * Wraps one mutable String and gives it value equality. equals, hashCode and toString read the
 * value through getValue. equals also asks the other object's canEqual, so both sides must agree
 * before the values are compared. Every method times its own body and prints the elapsed
 * milliseconds with a decoded suffix when a fixed threshold is exceeded; the printing changes no
 * result.
 */
package unnamed;

public class ValueHolder2 {
    /**
     * The value may be null; equals and hashCode treat null as a value of its own.
     */
    private String value;

    public void setValue(String value) {
        long time = System.currentTimeMillis();
        this.value = value;
        time = System.currentTimeMillis() - time;
        if (time > 1710904718696L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getValue() {
        long time = System.currentTimeMillis();
        String result = this.value;
        time = System.currentTimeMillis() - time;
        if (time > 1710904718696L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The checks run in order: same reference, then type, then the other side's canEqual, then a
     * null-safe comparison of the values. Two holders whose values are both null are equal.
     */
    @Override
    public boolean equals(Object o) {
        long time = System.currentTimeMillis();
        if (o == this) {
            time = System.currentTimeMillis() - time;
            if (time > 1710904718696L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (!(o instanceof ValueHolder2)) {
            time = System.currentTimeMillis() - time;
            if (time > 1710904718696L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            ValueHolder2 other = (ValueHolder2) o;
            // Asking other.canEqual(this) lets a subclass that narrows canEqual refuse equality
            // from either side, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                time = System.currentTimeMillis() - time;
                if (time > 1710904718696L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                String thisValue = this.getValue();
                String otherValue = other.getValue();
                if (thisValue == null) {
                    if (otherValue != null) {
                        time = System.currentTimeMillis() - time;
                        if (time > 1710904718696L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!thisValue.equals(otherValue)) {
                    time = System.currentTimeMillis() - time;
                    if (time > 1710904718696L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                time = System.currentTimeMillis() - time;
                if (time > 1710904718696L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long time = System.currentTimeMillis();
        String currentValue = this.getValue();
        // The hash is 59 plus the string's hash, with 43 used for null. A null value gives 102,
        // and the value "a" (hash 97) gives 156, so equal values always hash alike.
        int result = 59 + (currentValue == null ? 43 : currentValue.hashCode());
        time = System.currentTimeMillis() - time;
        if (time > 1710904718696L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Subclasses can override this to narrow which types count as comparable; this version accepts
     * any ValueHolder2, including subclasses.
     */
    public boolean canEqual(Object other) {
        long time = System.currentTimeMillis();
        boolean result = other instanceof ValueHolder2;
        time = System.currentTimeMillis() - time;
        if (time > 1710904718696L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The value, or the text null, is placed between two decoded strings.
     */
    @Override
    public String toString() {
        long time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1710904718696L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
