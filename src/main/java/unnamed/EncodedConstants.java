/*
 * Holds fifteen String constants, each set once by calling StringDecoder.decode with a pair of
 * byte arrays. Any class that implements the interface can use them without qualification.
 */
package unnamed;

public interface EncodedConstants {
    /**
     * Each decode call is a method call, not a constant expression, so its value is computed when
     * the interface is initialized on first access to one of these fields, not inlined at compile
     * time.
     */
    String encodedString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
