/*
 * Holds one shared tag constant, decoded by StringDecoder when the interface initializes.
 */
package unnamed;

public interface AdConstants3 {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
