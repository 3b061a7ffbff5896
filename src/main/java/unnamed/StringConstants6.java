/*
 * Holds a fixed set of string fields whose values come from StringDecoder.decode calls made once,
 * in declaration order, when the class is first initialized; other code reads them as plain static
 * fields.
 */
package unnamed;

/**
 * Each initializer is a method call, so none of these fields is a compile-time constant and javac
 * does not inline them; a read from another class goes through this class and triggers its
 * initialization on first use.
 */
public class StringConstants6 {
    /**
     * Every field passes two byte arrays in the same argument order; if any decode call throws,
     * initialization fails with ExceptionInInitializerError and later uses of the class throw
     * NoClassDefFoundError.
     */
    public final static String textConstant01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String textConstant27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reading any one field runs all the decode calls above, this last one included, so the whole
     * set is initialized together on first access.
     */
    public final static String textConstant28 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
