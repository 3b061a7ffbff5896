/*
 * Nested interface of string constants, each produced by StringDecoder at interface
 * initialisation; the outer constant and the eight in LabelKeys are fixed once and shared by every
 * caller that references them.
 */
package unnamed;

public interface ResourceKeys2 {

    String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Callers reach these as ResourceKeys2.LabelKeys.labelKeyN; being interface fields, all are
     * implicitly public, static and final.
     */
    interface LabelKeys {

        String labelKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
