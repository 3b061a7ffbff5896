/*
 * Groups string constants whose values come from StringDecoder.decode at interface initialization
 * rather than from literals. Interface fields are implicitly public static final, so each value is
 * computed once on first use and shared by all readers. The nested interfaces are initialized
 * separately, only when one of their own fields is first read.
 */
package unnamed;

public interface StringConstants3 {

    /**
     * These top-level keys are decoded together when StringConstants3 itself is initialized.
     */
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reading tertiaryKey initializes only this nested interface, not ResourceKeys.
     */
    interface LookupKeys {
        String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * On first access to any of these twenty-seven keys, all of them are decoded in declaration
     * order.
     */
    interface ResourceKeys {
        String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String resourceKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
