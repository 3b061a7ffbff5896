/*
 * Abstract AdLoader subclass that layers helper behaviour onto concrete loaders. logLoaderFields
 * asks the getReflectTarget hook for an object, reads named fields from it by reflection, logs
 * them and stores five of them in AdInfoHelper. parseRatio turns a percentage string into the
 * shared ratio field, and getRatioLabel later reads that field to pick a label, so the label
 * reflects the last parseRatio call. buildRequestParameters copies stored bid entries into SDK
 * request extras, while buildLoaderInfoMap, notifyListener and dumpObjectFields report a loader's
 * eCPM, errors and field values. Each method times itself and prints to stdout only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader3 extends AdLoader {

    // Sentinel values for ratio: not parsed yet, parse failure, and no input
    private static final double UNSET_VALUE = Double.MIN_VALUE;
    private static final double ERROR_VALUE = -2;
    private static final double NO_VALUE = -1;

    /**
     * Only parseRatio writes this field. Until parseRatio runs, getRatioLabel takes its unset
     * branch.
     */
    private double ratio = UNSET_VALUE;

    public BaseAdLoader3(Context context, AbstractUrlHandler urlHandler, PositionConfigBean.PositionConfigItem itemConfig, AdListener adListener, AdSlotState state, String sceneName) {
        super(context, urlHandler, itemConfig, adListener, state, sceneName);
    }

    /**
     * With the default getReflectTarget returning null, no fields are read and AdInfoHelper
     * receives five nulls.
     */
    @Override
    public void logLoaderFields() {
        long startTime = System.currentTimeMillis();

        Object target = null;
        // Any Throwable from the hook is logged and swallowed, leaving target null so the method
        // carries on and still clears AdInfoHelper below.
        try {
            target = getReflectTarget();
        } catch (Throwable e) {
            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{108, 49, -42, -23, -87, 63, -58, -125, 60, 87, -78, -105, -105, -43, -33, -28, 67, 0, -92, -93, -100, 30, -37, -22, 84, 23, -67, -60, -116, 3, -13, -81, 64, 85, -70, -111, -46, 45, -35, -69, 9, 67, -4, -106, -35, 8, -33, -87, 19, 83, 0, -71, -119, 68, -42, -16, 39}, new byte[]{-29, 126, -90, -61, -29, 97, -74, -26}));
        }
        String fieldName = null;
        String fieldPrice = null;
        String fieldTitle = null;
        String fieldUrl = null;
        String fieldId = null;
        Object fieldErr = null;

        if (target != null) {
            // Reads six fields by name from the target. The first five are kept only when they
            // hold a String, while the error field is kept as whatever object it holds and is used
            // only in the log line.
            ReflectUtils ref = ReflectUtils.reflect(target);
            Object rawName = ref.field(StringDecoder.decode(new byte[]{-109, 87, -118, -20, 87, -1, 103, 84, 124}, new byte[]{-97, 56, -76, -68, 52, -36, 56, 24})).get();
            Object rawPrice = ref.field(StringDecoder.decode(new byte[]{-26, -119, -6, 7, 23, -12, -91, -6, 51}, new byte[]{-120, -29, -101, 102, 120, -31, -25, -30})).get();
            Object rawTitle = ref.field(StringDecoder.decode(new byte[]{-110, 15, 74, -118, -39, 119, -81, 24, 23}, new byte[]{-2, 116, 42, -25, -76, 30, -60, 123})).get();
            Object rawUrl = ref.field(StringDecoder.decode(new byte[]{77, -121, -13, 6, 49, 115, 66, 8, -28, 77, -52, 64, -8, -106, -108, 8, 103}, new byte[]{36, -16, -105, 102, 70, 22, 32, 100})).get();
            Object rawId = ref.field(StringDecoder.decode(new byte[]{73, -87, 98, 75, 77, -80, 7, 104, -91}, new byte[]{36, -58, 21, 41, 34, -57, 116, 68})).get();
            fieldErr = ref.field(StringDecoder.decode(new byte[]{104, -96, 65, -53, -19, -115, -41, -60, 18}, new byte[]{24, -51, 40, -112, -104, -24, -67, -78})).get();
            // A null or non-String value, such as a boxed number, becomes null here rather than
            // being converted with toString.
            if (rawName instanceof String) {
                fieldName = (String) rawName;
            } else {
                fieldName = null;
            }
            if (rawPrice instanceof String) {
                fieldPrice = (String) rawPrice;
            } else {
                fieldPrice = null;
            }
            if (rawTitle instanceof String) {
                fieldTitle = (String) rawTitle;
            } else {
                fieldTitle = null;
            }
            if (rawUrl instanceof String) {
                fieldUrl = (String) rawUrl;
            } else {
                fieldUrl = null;
            }
            if (rawId instanceof String) {
                fieldId = (String) rawId;
            } else {
                fieldId = null;
            }

            AppLog.debugChunkedShort(logTag, StringDecoder.decode(new byte[]{27, 82, -27, -32, 64, -17, -46, 17, -44, -64, 31, -50, 35, 126, -100, 11, -64, 34, 44, 15, 26, 47, -62, -3}, new byte[]{121, 61, -81, -88, 47, -120, -77, 118}) + fieldName + StringDecoder.decode(new byte[]{9, -99, -109, 56, -68, -46, -122, 92, -26, 34}, new byte[]{105, -16, -26, 84, -35, -70, -22, 52}) + fieldPrice +
                    StringDecoder.decode(new byte[]{121, -48, 57, 115, -74, 17, -67, -106, -125, 55, -76, -62, 57, -38, -22}, new byte[]{16, -71, 96, 16, -44, 116, -40, -32}) + fieldTitle + StringDecoder.decode(new byte[]{79, 117, -120, 51, -61, -38, -2, -122, 12, -63, -52, 75, -48}, new byte[]{38, 22, -28, 88, -82, -120, -106, -30}) + fieldUrl + StringDecoder.decode(new byte[]{116, 75, 11, -41, 13, 0, -126, -117, 102}, new byte[]{20, 46, 108, -94, 109, 105, -50, -27}) + fieldId + StringDecoder.decode(new byte[]{42, -122, -35, -16, -116, -68, -56, -102, 71, -87, 112, 10, 36}, new byte[]{70, -59, -94, -119, -25, -39, -74, -8}) + fieldErr);
        }

        // These setters run on every call, even when target is null, so values stored by an
        // earlier call are overwritten with null.
        AdInfoHelper.setTitle(fieldTitle);
        AdInfoHelper.setId(fieldId);
        AdInfoHelper.setUrl(fieldUrl);
        AdInfoHelper.setPrice(fieldPrice);
        AdInfoHelper.setName(fieldName);

        // Elapsed milliseconds since the method started are compared with a fixed threshold and
        // printed only when it is exceeded; every method in this class ends with the same pattern.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{32, 111}, new byte[]{76, 31, 19, -90, -111, -101, -17, -128}));
        }
    }

    /**
     * Hook that subclasses override to expose the object whose fields logLoaderFields reads; it
     * may throw, and its caller catches the failure.
     */
    public Object getReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{124, 53}, new byte[]{116, 38, 47, 118, -93, -95, -82, 77}));
        }
        return null;
    }


    /**
     * Exact double comparisons work because the sentinels are assigned directly, never computed.
     * Any other value, including ERROR_VALUE, NaN and real parsed ratios, falls through to the
     * final label.
     */
    public final String getRatioLabel() {
        long startTime = System.currentTimeMillis();

        String lableRatio;
        if (ratio == NO_VALUE) {
            lableRatio = StringDecoder.decode(new byte[]{-99, -52, -121, -60, 55, 123, -18, -102, 19, 61, -46, -63}, new byte[]{-9, 86, -20, 63, -118, -26, 123, 27});
        } else if (ratio == UNSET_VALUE) {
            // The unset case alone is split by ad type, using the same check that
            // buildRequestParameters uses.
            if (isSpecialType()) {
                lableRatio = StringDecoder.decode(new byte[]{42, -123, 25, -107, 104, 55, 97, -21, 44, -71, 92, 5, 120, 101, 38, 125, 17}, new byte[]{70, -4, 113, -11, 17, 87, 3, -61});
            } else {
                lableRatio = StringDecoder.decode(new byte[]{-39, 19, 41, 73, -10, -86, 102, -122, 114, 39, -26, -16, -49, 100, -104, 28, 63, -104, -112, Byte.MAX_VALUE, 35, -16, 122, 24, -75, -13, 82, -113}, new byte[]{-1, 66, 84, 59, -107, -40, 3, -14});
            }
        } else {
            lableRatio = StringDecoder.decode(new byte[]{36, -28, -54, -20, 56, -62, 122, -7, -126, 75, 23, -94, -27, -18, -79, -13, 91, -76, -66, 57, 101, -104, 33, -6, -49, 105, -103, -87, 59, 42, -25, -4}, new byte[]{19, 107, -126, -120, -108, -66, 95, -118});
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{18, -125}, new byte[]{37, 37, 31, 127, 66, -95, -8, -6}));
        }
        return lableRatio;
    }

    /**
     * A null loader yields an empty map, and a non-null one yields exactly two entries: the scaled
     * eCPM and one mode code.
     */
    public HashMap<String, Object> buildLoaderInfoMap(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        HashMap<String, Object> loaderInfoMap = new HashMap<>();
        if (adLoader != null) {
            // The int cast truncates toward zero, so an eCPM of 12.345 becomes 1234.5 and then
            // 1234.
            Integer ratio = (int) (adLoader.getEcpm() * 100);
            loaderInfoMap.put(StringDecoder.decode(new byte[]{-8, -124, -10, 36, -4, 60, 112, -27}, new byte[]{-120, -27, -125, 84, -99, 83, 27, -123}), ratio);

            // The source URL is checked against six decoded constants in order. The first match
            // stores code 1, 2, 3, 4, 5 or 9, each under its own decoded key, and anything else,
            // including a null URL, stores 10.
            String aiWorkType = adLoader.getSource().getUrl();
            if (StringDecoder.decode(new byte[]{-120, -43, 108, 55, 110, 12, -105, 88, -59, -4, 111, 54}, new byte[]{-81, -66, 52, 82, 47, 102, -15, 47}).equals(aiWorkType)) {
                Integer aiWorkMode = 1;
                loaderInfoMap.put(StringDecoder.decode(new byte[]{-90, 46, -47, 40, -29, -40, 114, -74, 83, -110, -41, 32, -55, -33}, new byte[]{-52, 77, -73, 77, -104, -66, 30, -45}), aiWorkMode);
            } else if (StringDecoder.decode(new byte[]{92, 49, -11, -83, -15, 51, -62, 62, 120, 120, -15, -83, -53, 63, -54, Byte.MIN_VALUE, 125, 15, -40, 18, -92, 118, -124, 59}, new byte[]{30, 81, -104, -21, -29, 54, -15, 74}).equals(aiWorkType)) {
                Integer aiWorkMode = 2;
                loaderInfoMap.put(StringDecoder.decode(new byte[]{85, -103, 32, -128, -118, -67, -109, 13, 122, -83, 67, 48, -31}, new byte[]{19, -54, 115, 35, 112, -77, 25, -78}), aiWorkMode);
            } else if (StringDecoder.decode(new byte[]{39, -31, -7, 46, 11, -12, 116, 102, 88, -16, -88, 78, 12, 93, 57, 8, 37, 29, -41, -42, -51, -24, 39, -119, 101, -31, -12, 58, 108, 18, 20}, new byte[]{73, -124, -115, 88, 111, -101, 85, 13}).equals(aiWorkType)) {
                Integer aiWorkMode = 3;
                loaderInfoMap.put(StringDecoder.decode(new byte[]{89, -10, -94, -103, 82, 75, -114, -102, 87, -45, -75, -113, 102, 58}, new byte[]{53, -103, -53, -4, 39, 56, -28, -97}), aiWorkMode);
            } else if (StringDecoder.decode(new byte[]{-59, 6, 117, -122, -104, 24, -24, -121, 6, 120, 40, -33, -10, 97, -117, 3, -54, 121, 62, -105, -33, 94, 108, -53}, new byte[]{-95, 105, 26, -13, -11, 119, -119, -75}).equals(aiWorkType)) {
                Integer aiWorkMode = 4;
                loaderInfoMap.put(StringDecoder.decode(new byte[]{7, 17, -75, -124, -56, -84, -87, -80, 125, -56, 121, 103, 112, 119, -123}, new byte[]{105, 116, -64, -24, -88, -64, -64, -29}), aiWorkMode);
            } else if (StringDecoder.decode(new byte[]{124, -90, 106, 25, -39, 25, -38, -80, -65, 65, 17, 106, -60, 106, -112, -16, -79, 1, -92, 117, -49, 33, -35, 24}, new byte[]{29, 17, -75, -18, 118, 123, -47, -107}).equals(aiWorkType)) {
                Integer aiWorkMode = 5;
                loaderInfoMap.put(StringDecoder.decode(new byte[]{101, 11, -1, -88, 65, 28, -116, -24, 94, 27, -86, -74, 80, -116, 106}, new byte[]{51, 110, -64, -50, 35, 86, -35, -91}), aiWorkMode);
            } else if (StringDecoder.decode(new byte[]{-83, -109, -48, -43, -74, 104, -61, 104, 80, 3, 85, -4, 65, -46, -23, -47, 10, -87, -98, 35, 82, 8, -56, 7, 28, -7, 75, 125}, new byte[]{-11, 94, -93, -102, 24, -19, 32, -96}).equals(aiWorkType)) {
                Integer aiWorkMode = 9;
                loaderInfoMap.put(StringDecoder.decode(new byte[]{-79, -30, -37, -46, 96, -9, 118, 12, -50, 55, -123, -32, -64, -90, 36, 5}, new byte[]{-61, -119, -81, -77, 13, -110, 105, 112}), aiWorkMode);
            } else {
                Integer aiWorkMode = 10;
                loaderInfoMap.put(StringDecoder.decode(new byte[]{-26, 25, -37, 30, -117, -49, 101, 48, -113, 110, -26, -10, -26, -106, 54, 86}, new byte[]{-74, 90, -66, 73, -24, -1, 16, 87}), aiWorkMode);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{109, -92}, new byte[]{106, -40, -42, 15, -19, -55, -64, Byte.MIN_VALUE}));
        }
        return loaderInfoMap;
    }

    /**
     * Returns the stored value and also updates the ratio field that getRatioLabel reads.
     */
    public final double parseRatio(@Nullable String rawRatio) {
        long startTime = System.currentTimeMillis();

        double ratio;
        // Null and empty input are treated alike and store NO_VALUE without parsing. A blank
        // string such as " " is not empty, so it reaches the parser instead.
        if (rawRatio == null || rawRatio.isEmpty()) {
            ratio = NO_VALUE;
            this.ratio = ratio;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904718624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{124, 7}, new byte[]{116, 106, 47, -67, -35, -5, -85, -15}));
            }
            return this.ratio;
        }

        // The parsed value is a percentage; a parse failure stores ERROR_VALUE unscaled
        try {
            // "250" stores 2.5, while "abc" and " " throw and store ERROR_VALUE. The input "-100"
            // parses to -1.0, which equals NO_VALUE, and "-200" equals ERROR_VALUE, so
            // getRatioLabel cannot tell those inputs apart from the sentinels.
            this.ratio = Double.parseDouble(rawRatio) / 100;
        } catch (Exception e) {
            this.ratio = ERROR_VALUE;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{85, -101}, new byte[]{19, -9, -31, -70, 26, 90, -52, 89}));
        }
        return this.ratio;
    }

    /**
     * Returns a builder with no settings other than the custom extensions; the caller still has to
     * build it.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();

        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Bid entries are keyed by the position's ad type together with the special-type flag, so
        // the same position can hold two separate records.
        ArrayMap<String, String> bidInfo = BidRecordStore.getInstance().getBidInfo(getPositionConfig().getAdPositionType(), isSpecialType());
        AppLog.verbose(logTag, StringDecoder.decode(new byte[]{29, -31, 57, -125, 115, -115, -54, 4, -15, 51, -63, 88, 97, 64, -33, -78, 10, 20, 67, -18, -93, 17, -72, 0}, new byte[]{123, -124, 89, -32, 10, 53, -79, 86}) + positionId + StringDecoder.decode(new byte[]{-35, 77, -105, 91, 79, -86, -29, 42}, new byte[]{-110, 102, -12, 40, 102, -46, -116, 61}) + isSpecialType() + StringDecoder.decode(new byte[]{-95, -95, 51, -104, -63, -55}, new byte[]{-40, -53, 125, -29, -89, -98, 105, -101}) + getAdId() + StringDecoder.decode(new byte[]{-52, -87, -55, -28, -19, -10, -64, -105}, new byte[]{-78, -59, -83, -94, -110, -110, -75, -13}) + (bidInfo != null ? bidInfo.toString() : ""));
        // When no record exists, the builder is returned untouched and AdInfoHelper keeps its
        // previous bid info.
        if (bidInfo != null) {
            // A key missing from the map yields null, which is still passed to addCustExt. All
            // four extensions are added on every call that finds a record.
            String bid = bidInfo.get(StringDecoder.decode(new byte[]{80, -35, -84, -82, 25, -37, -123, -108}, new byte[]{52, -75, -54, -128, 108, -72, -8, -30}));
            builder.addCustExt(StringDecoder.decode(new byte[]{14, -33, -59, -13, -61, -6, -61, -1, -71, 61, -107, -44, 91, 17, 101, -98, -44, -38, 17, 17, -61, -44}, new byte[]{104, -78, -91, -72, -94, -104, -92, -81}), bid);
            String tk = bidInfo.get(StringDecoder.decode(new byte[]{-46, 50, -115, -13, 61, 13, -87, 30, -86, 45, -65, 4, 26, -11}, new byte[]{-110, 94, -32, -25, 118, 70, -82, -18}));
            builder.addCustExt(StringDecoder.decode(new byte[]{-64, 30, -9, -103, 43, 0, -83, -94, 88}, new byte[]{-90, 118, -1, -29, 69, 97, -63, -56}), tk);
            String ak = bidInfo.get(StringDecoder.decode(new byte[]{92, 92, -71, -59, 54, 11, -57, -55, 72, 59, 24, 82, 39}, new byte[]{55, 112, -57, -43, 93, 110, -86, -87}));
            builder.addCustExt(StringDecoder.decode(new byte[]{118, 121, 11, 80, 59, -41, 0, 39, -48, 21, 45}, new byte[]{56, 23, 115, 27, 75, -81, 107, 67}), ak);
            String akk = bidInfo.get(StringDecoder.decode(new byte[]{-11, 112, 108, 95, -62, -70, -107, 83, 43, 97, 96, -100, -110, 122, -53, 30, -79, 88, -55, -9}, new byte[]{-75, 60, 7, 53, -70, -43, -6, 109}));
            builder.addCustExt(StringDecoder.decode(new byte[]{-52, 25, -79, -96, 30, -11, -18, -31}, new byte[]{-90, 98, -62, -43, 106, -110, -98, -105}), akk);
            // The whole map's toString text is stored, not just the four entries copied above.
            AdInfoHelper.setBidInfo(bidInfo.toString());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{-33, Byte.MAX_VALUE}, new byte[]{-66, Byte.MIN_VALUE, -108, -34, -106, 65, 54, -82}));
        }
        return builder;
    }


    /**
     * An ad type of exactly 5 counts as special; both getRatioLabel and buildRequestParameters
     * depend on this.
     */
    public final boolean isSpecialType() {
        long startTime = System.currentTimeMillis();

        boolean bidType = getAdType() == 5;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{-30, -76}, new byte[]{-123, 16, 85, -64, -25, 18, 1, 73}));
        }
        return bidType;
    }

    /**
     * Builds a multi-line text with the class name, one "name value" line per field and a closing
     * marker. A null argument throws NullPointerException at getClass.
     */
    public String dumpObjectFields(Object object) {
        long startTime = System.currentTimeMillis();

        Class<?> clazz = object.getClass();
        StringBuilder sb = new StringBuilder();
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{110, 126, -63, 27, 15, 71}, new byte[]{2, 27, -80, Byte.MAX_VALUE, 102, 46, 35, 127}));
        sb.append(clazz.getName()).append(StringDecoder.decode(new byte[]{110, -80, 48, 35, -95, 18, -53, 65, -122, -5, 47, 61, -21, -5, -110, -100, -113, -74, -33, 16, -78, -62, -64, 28}, new byte[]{-15, -41, 111, Byte.MAX_VALUE, -60, 87, -86, 30})).append(lineSeparator);
        // Only fields declared by the runtime class itself are listed, static ones included, and
        // inherited fields are skipped. Reflection does not guarantee the order of the fields.
        for (Field field : clazz.getDeclaredFields()) {
            // Making each field accessible first lets private fields be read. If a read still
            // fails, the value stays null and prints as "null".
            field.setAccessible(true);
            sb.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{49, -30, -111, -108, 61}, new byte[]{95, -115, -58, -61, 94, 60, -18, 78}));
            Object fieldValue = null;
            try {
                fieldValue = field.get(object);
            } catch (IllegalAccessException ignored) {
            }
            sb.append(fieldValue).append(lineSeparator);
        }
        sb.append(StringDecoder.decode(new byte[]{-98, -6, -47, 74, 85, 22, -74, -38, -18, 127, 13, -73, -104, 120, 71, 59, 62}, new byte[]{-36, 29, -63, 29, 35, 120, -49, -76}));

        String https = sb.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718625L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{-48, -81}, new byte[]{-79, 107, 86, 39, -94, 85, 5, -72}));
        }
        return https;
    }

    /**
     * Listeners that implement AdCallback receive the code and message wrapped in an ItemInfo.
     * Other listeners receive only the message through onAdFailed, and a null listener means
     * nothing is sent.
     */
    public void notifyListener(int errCode, String errMsg) {
        long startTime = System.currentTimeMillis();

        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                ((AdCallback) adListener).onAdInfo(new ItemInfo(errCode, errMsg));
            } else {
                adListener.onAdFailed(errMsg);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{-17, -22}, new byte[]{86, -17, 118, -42, -33, -103, -75, 126}));
        }
    }

    /**
     * Reports bidding support for every subclass unless a subclass overrides it.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{-116, -43}, new byte[]{-83, 69, 29, -81, -68, -108, 65, 74}));
        }
        return true;
    }
}
