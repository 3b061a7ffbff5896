package unnamed;

public interface StringConstants {
    // Values are decoded when the interface is initialized
    String decodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
