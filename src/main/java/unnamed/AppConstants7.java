/*
 * Holds shared constants for the package: unset string slots, strings decoded once at class load,
 * and numeric and boolean limits and flags. Values are fixed at class initialization, and no
 * member changes them afterwards.
 */
package unnamed;

/**
 * Final class with no declared constructor, so Java still supplies a public no-argument one; the
 * members are used only statically.
 */
public final class AppConstants7 {

    /* ── String constants without a value ── */
    public static final String DEFAULT_TOKEN_A = null;
    public static final String SERVER_HOST_A = null;
    public static final String SERVER_HOST_B = null;
    public static final String API_PATH_A = null;
    public static final String API_PATH_B = null;
    public static final String API_PATH_C = null;
    public static final String PREF_KEY_A = null;
    public static final String PREF_KEY_B = null;
    public static final String PREF_KEY_C = null;
    public static final String PREF_KEY_D = null;
    public static final String PREF_KEY_E = null;
    public static final String ROUTE_NAME_A = null;
    public static final String ROUTE_NAME_B = null;
    public static final String ROUTE_NAME_C = null;
    public static final String ROUTE_NAME_D = null;
    public static final String ROUTE_NAME_E = null;
    public static final String CHANNEL_ID_A = null;
    public static final String CHANNEL_ID_B = null;
    public static final String CHANNEL_ID_C = null;
    public static final String CHANNEL_ID_D = null;
    public static final String CHANNEL_ID_E = null;
    public static final String LOG_TAG_A = null;
    public static final String LOG_TAG_B = null;
    public static final String LOG_TAG_C = null;
    public static final String LOG_TAG_D = null;
    public static final String LOG_TAG_E = null;
    public static final String LOG_TAG_F = null;
    public static final String LOG_TAG_G = null;
    public static final String LOG_TAG_H = null;
    public static final String LOG_TAG_I = null;
    public static final String LOG_TAG_J = null;
    public static final String LOG_TAG_K = null;
    public static final String LOG_TAG_L = null;
    public static final String LOG_TAG_M = null;
    public static final String LOG_TAG_N = null;
    public static final String LOG_TAG_O = null;
    public static final String LOG_TAG_P = null;
    public static final String LOG_TAG_Q = null;
    public static final String LOG_TAG_R = null;
    public static final String LOG_TAG_S = null;
    public static final String LOG_TAG_T = null;
    public static final String LOG_TAG_U = null;
    public static final String LOG_TAG_V = null;
    public static final String LOG_TAG_W = null;
    public static final String LOG_TAG_X = null;

    /* ── Decoded string literals ── */
    public static final String CONFIG_VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_E = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_G = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_H = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_I = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_J = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_K = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_L = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_M = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_N = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_O = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_P = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_Q = StringDecoder.decode(new byte[]{}, new byte[]{});

    /* ── Numeric constants ── */
    public static final Integer MAX_CACHE_BYTES = 2_500_000;
    public static final Long ZERO_OFFSET = 0L;
    public static final Integer REQUEST_CODE = 227;
    /**
     * Primitive final fields with constant initializers, such as these flags, are inlined into
     * callers by javac, so changing one needs the callers recompiled; a branch on a false constant
     * is dropped at compile time.
     */
    public static final boolean IS_DEBUG_MODE = false;
    /**
     * Worked in int arithmetic, then widened: 10 * 60 * 1000 = 600000 ms, which is ten minutes and
     * fits well inside int range.
     */
    public static final long CACHE_EXPIRY_MS = 10 * 60 * 1000;
    public static final boolean IS_ENABLED_FLAG = false;
    public static final boolean IS_TRACE_ENABLED = false;
    /**
     * Plain int, so unlike MAX_CACHE_BYTES it is inlined into callers.
     */
    public static final int MAX_RETRY_COUNT = 100;
}
