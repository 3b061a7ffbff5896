/*
 * Holds one shared key string, decoded once when the interface is initialised.
 */
package unnamed;

public interface LookupKeys2 {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
