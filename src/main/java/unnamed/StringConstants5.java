/*
 * Holds two string constants, each decoded once when the class initializes.
 */
package unnamed;

public class StringConstants5 {

	final public static String PRIMARY_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    final public static String SECONDARY_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});

}
