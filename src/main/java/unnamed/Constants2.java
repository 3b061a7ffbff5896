/*
 * Holds shared constants in four nested groups: three sets of String keys, each computed once by
 * StringDecoder.decode from a pair of byte arrays, and a set of int codes 1 to 4. Each String
 * group is its own nested interface, so it is initialized separately, and all of its decode calls
 * run together the first time any of its fields is read.
 */
package unnamed;

/**
 * Every field in these nested interfaces is implicitly public, static and final, so callers read
 * them as Constants2.SmallStringKeys.SMALL_KEY_01 and so on, with no instance.
 */
public interface Constants2 {

    interface SmallStringKeys {
        /**
         * The value comes from a method call, so it is not a compile-time constant; if decode
         * throws during initialization, the group fails with ExceptionInInitializerError and later
         * reads raise NoClassDefFoundError.
         */
        String SMALL_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SMALL_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SMALL_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface MediumStringKeys {
        /**
         * Reading any one key here runs all ten decode calls in this group, not just the one asked
         * for.
         */
        String MEDIUM_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MEDIUM_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LargeStringKeys {
        /**
         * The first read of any of these keys decodes all 25 at once.
         */
        String LARGE_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LARGE_KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface IntCodes {
        /**
         * These ints are compile-time constants, so the compiler copies them into calling code;
         * after changing one, recompile every class that uses it, or those callers keep the old
         * number.
         */
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }
}
