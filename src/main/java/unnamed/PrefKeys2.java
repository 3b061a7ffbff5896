/*
 * Two string constants, each produced by StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface PrefKeys2 {

    String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
}
