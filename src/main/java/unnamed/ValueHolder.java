/*
 * A mutable pair of an int index and a value of type T, exposed both as public fields and through
 * getters and setters. The no-argument constructor leaves index at 0 and data at null, while
 * ValueHolder(int) sets the index and leaves data null.
 */
package unnamed;

public class ValueHolder<T> {
    public int index;
    /**
     * Public and not final, so callers can read or replace it directly without going through
     * setData.
     */
    public T data;

    public ValueHolder() {
    }

    public void setData(T data) {
        long startTime = System.currentTimeMillis();
        this.data = data;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int index = this.index;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;

    }

    public T getData() {
        long startTime = System.currentTimeMillis();
        T data = this.data;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;


    }

    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904718699L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ValueHolder(int index) {
        this(index, null);
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public ValueHolder(int index, T data) {
        this.index = index;
        this.data = data;
    }
}
