/*
 * Groups string constants in nested interfaces. Each value is decoded at runtime when its
 * enclosing interface is first initialized, rather than being inlined at compile time.
 */
package unnamed;

/**
 * 字符类
 */
public interface StringConstants2 {
    interface Primary {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PrimaryInner {
            String hint = StringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }

    interface Secondary {
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface SecondaryInner {
            String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
