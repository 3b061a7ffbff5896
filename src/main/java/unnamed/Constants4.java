/*
 * Holds two constants computed once, when the nested interface is first loaded.
 */
package unnamed;

public interface Constants4 {

    interface ApiConstants {
        String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * A non-numeric decoded string would make NumberFormatException fail the interface's
         * initialisation.
         */
        int CONFIG_CODE = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;

    }
}
