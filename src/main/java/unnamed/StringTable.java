/*
 * Holds shared text constants, each built by StringDecoder.decode. As interface fields they are
 * implicitly public, static and final, and an implementing class can refer to them without a
 * qualifier. They are not compile-time constants, so they are not inlined into callers.
 */
package unnamed;

public interface StringTable {
    /**
     * The first access to any of these fields initializes the interface, which runs all twenty-two
     * decode calls at that moment, in the order they are declared.
     */
    String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A new constant added here is decoded together with the others during the same
     * initialization.
     */
    String STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
