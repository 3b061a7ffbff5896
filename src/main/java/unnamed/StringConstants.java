/*
 * Holds decoded strings as static fields of a class and of a nested interface, each filled by one
 * StringDecoder.decode call with a pair of byte arrays. No method is declared; callers read the
 * fields directly, so the first read of any outer field runs the class's static initializers,
 * which call decode once per field from top to bottom. The nested interface is initialized on its
 * own, only when one of its two fields is first read, so its decode calls do not run with the
 * outer class's.
 */
package unnamed;

/**
 * Static initialization runs once per class loader; if any decode call throws while it runs, the
 * first access fails with ExceptionInInitializerError and each later access to the class fails
 * with NoClassDefFoundError, so no field can be read after one failure.
 */
public class StringConstants {
    /**
     * The eleven valueNN fields are not final, so code elsewhere may assign them after
     * initialization, and readers then see the new string instead of the decoded one.
     */
    public static String value01 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value02 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value03 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value04 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value05 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value06 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value07 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value08 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value09 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value10 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static String value11 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    /**
     * The CONSTANT fields are final but are set from a method call, so they are not constant
     * expressions and cannot serve as switch case labels or annotation values; a read from another
     * class goes through this class and triggers its initialization on first use.
     */
    public static final String CONSTANT_01 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_02 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_03 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_04 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_05 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_06 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_07 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_08 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_09 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_10 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_11 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_12 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_13 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_14 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_15 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_16 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_17 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_18 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_19 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_20 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_21 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_22 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_23 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_24 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_25 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_26 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_27 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_28 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_29 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_30 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_31 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_32 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_33 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_34 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_35 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_36 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_37 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_38 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_39 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_40 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_41 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_42 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_43 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_44 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_45 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_46 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_47 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_48 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_49 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    public static final String CONSTANT_50 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    /**
     * CONSTANT_51 closes the run of fifty-one final fields; a field added below it is initialized
     * after all of them, since static initializers run in the order they appear.
     */
    public static final String CONSTANT_51 = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    /**
     * Fields of an interface are implicitly public, static and final, so STRING_A and STRING_B
     * cannot be reassigned even though no modifiers are written.
     */
    public interface NestedStrings {
        /**
         * Reading STRING_A initializes NestedStrings, which decodes STRING_A and then STRING_B,
         * but does not by itself initialize the outer StringConstants class.
         */
        String STRING_A = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
        String STRING_B = StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
    }

    // Values are decoded when the class is initialized
    public static final String decodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The decodedText fields come last in the outer class, after every valueNN and CONSTANT field,
     * so a decode call for one of them runs only once all earlier fields have been set.
     */
    public static final String decodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedText7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * decodedText8 is the last outer static field, so its assignment completes this class's
     * initialization; another thread that touches the class meanwhile waits until that point
     * before it can read any field.
     */
    public static final String decodedText8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
