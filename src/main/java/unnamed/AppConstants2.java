/*
 * Groups the program's shared constants into nested interfaces. The log levels are compile-time
 * int constants, so callers copy their values in when they are compiled. Each string constant is
 * instead computed by StringDecoder.decode when its nested interface is first initialized, so
 * callers read it at run time and never hold a copied value.
 */
package unnamed;

public interface AppConstants2 {

    /**
     * Compile-time constants: changing a value here has no effect on callers that were compiled
     * against the old value until they are recompiled.
     */
    interface LogLevels {
        int LEVEL_3 = 3;
        int LEVEL_2 = 2;
        int LEVEL_1 = 1;
        int LEVEL_4 = 4;
    }

    /**
     * Decoded once, when this interface is initialized on first access; the same applies to the
     * label and message groups below.
     */
    interface ConfigStrings {
        String config01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String config02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String config03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface LabelStrings {
        String label01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface MessageStrings {
        String message01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
