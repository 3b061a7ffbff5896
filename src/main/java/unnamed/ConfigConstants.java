/*
 * Combines ApplicationProvider and FlagLoader and adds one decoded string constant.
 */
package unnamed;

public interface ConfigConstants extends ApplicationProvider, FlagLoader {

    String jsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
