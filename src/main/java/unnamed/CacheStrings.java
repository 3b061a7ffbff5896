/*
 * Holds four shared string constants, each computed once by StringDecoder.decode when the
 * interface is first initialized and read by implementers or static reference.
 */
package unnamed;

public interface CacheStrings {

    public static final String prefixA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String prefixB = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String prefixC = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String prefixD = StringDecoder.decode(new byte[]{}, new byte[]{});

}
