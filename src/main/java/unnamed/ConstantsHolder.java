/*
 * Holds one shared string constant, decoded when the nested interface is initialized.
 */
package unnamed;

public interface ConstantsHolder {

    interface Strings {

        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
