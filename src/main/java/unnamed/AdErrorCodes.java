/*
 * Holds shared constants: eighteen string keys, each produced once by IiIIii.iIiil1 when the class
 * is initialized, and six integer codes that other classes compare against or pass along.
 */
package unnamed;

public class AdErrorCodes {
    /**
     * Each key is computed at class initialization in declaration order rather than being a
     * compile-time constant, so uses elsewhere read the field at run time and the compiler does
     * not inline the value.
     */
    public static final String configKey01 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey02 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey03 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey04 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey05 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey06 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey07 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey08 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey09 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey10 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey11 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey12 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey13 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey14 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey15 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey16 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey17 = IiIIii.iIiil1(new byte[]{}, new byte[]{});
    public static final String configKey18 = IiIIii.iIiil1(new byte[]{}, new byte[]{});

    /**
     * The only negative code; the other five are positive and lie between 503 and 701.
     */
    public static final int ERROR_NEG_500 = -500;

    public static final int ERROR_503 = 503;

    public static final int ERROR_506 = 506;

    public static final int ERROR_507 = 507;

    public static final int ERROR_515 = 515;

    public static final int ERROR_701 = 701;
}
