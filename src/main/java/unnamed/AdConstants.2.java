package unnamed;

/**
 * describe：广告相关的一些常量
 */
public interface AdConstants {

    String encodedValueOne = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String encodedValueTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    String encodedValueThree = StringDecoder.decode(new byte[]{}, new byte[]{});
}
