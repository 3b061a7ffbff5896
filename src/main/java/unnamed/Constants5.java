/*
 * Holds one string constant, decoded once when the nested Strings interface is first initialized.
 */
package unnamed;

public interface Constants5 {
    interface Strings {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
