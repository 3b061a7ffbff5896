/*
 * Reports small event payloads: each method builds a JSONObject of integer codes, turns it into
 * JSON text with String.valueOf and passes it to EventReporter5.reportPair with a key from
 * StringDecoder.decode. reportCode sends one code, plus the app id from AppCore's config when that
 * id is set. reportCodePair and reportCodePairAlt have the same body and send a status and a
 * level. The nested interfaces hold key names and the integer status, level and mode constants.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingReporter {

    /**
     * 上报单个 code，存在 appId 时一并上报
     */
    public static void reportCode(int code) {
        long start = System.currentTimeMillis();
        final JSONObject jsonObject = new JSONObject();

        // A JSONException is only printed, and the object is still reported with whatever keys
        // were put before the failure.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    code);
            // TextUtils.isEmpty is true for both null and an empty string, so the app id key is
            // left out in either case.
            if (!TextUtils.isEmpty(AppCore.getConfig().getAppId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        AppCore.getConfig().getAppId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter5.reportPair(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                String.valueOf(jsonObject));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报 level 与 status
     */
    public static void reportCodePair(int level, int status) {
        long start = System.currentTimeMillis();
        final JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    status);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Status is put before level, and both are written as given, with no check against
        // StatusCodes or LevelCodes.
        EventReporter5.reportPair(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(jsonObject2));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCodePairAlt(int level, int status) {
        long start = System.currentTimeMillis();
        final JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    status);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.reportPair(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(jsonObject2));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904719169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public interface LogKeys {
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ConfigKeys {
        String APP_ID = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String CHANNEL = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Success is 1 and failure is 2, and nothing in this class maps or validates these values.
     */
    public interface StatusCodes {
        int STATUS_FAILED = 2;
        int STATUS_SUCCESS = 1;
    }

    /**
     * Declared out of order, but the values simply run from 1 to 6, and no method here checks a
     * level against them.
     */
    public interface LevelCodes {
        int LEVEL_THREE = 3;
        int LEVEL_TWO = 2;
        int LEVEL_ONE = 1;

        int LEVEL_FOUR = 4;

        int LEVEL_FIVE = 5;

        int LEVEL_SIX = 6;
    }


    /**
     * Values run from 1 to 4, and no method in this class takes a mode argument.
     */
    public interface ModeCodes {
        int MODE_THREE = 3;
        int MODE_TWO = 2;
        int MODE_ONE = 1;

        int MODE_FOUR = 4;
    }
}
