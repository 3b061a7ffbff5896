/*
 * Holds a single string constant, key, decoded once when the nested Strings interface is
 * initialized.
 */
package unnamed;

public interface AdConstants2 {
    interface Strings {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
