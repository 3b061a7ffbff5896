package unnamed;

/** The SDK's fixed values for the device info and the request signatures (their text never shows: empty). */
public final class SdkConstants {
    public static final String PRODUCT_ID = "";
    public static final String DEFAULT_PREFIX = "";
    public static final String DEFAULT_PLATFORM_TAG = "";
    public static final int DEFAULT_SDK_VERSION_FLAG = 0;

    private SdkConstants() {
    }
}
