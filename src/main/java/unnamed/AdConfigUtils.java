/*
 * Turns a JSON config whose values are encrypted strings into a map from each top-level key to a
 * list of four decrypted fields. parseConfigMap walks the keys, passes each value to decrypt, and
 * hands the decrypted text to parseStringList, which reads four named string fields from it.
 * decrypt always calls ConvertR.decryptByPrivate with the single key held in decryptKey.
 * saveConfig is for debug builds: it decrypts the same input, puts each entry back as a JSON
 * object and logs the result.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigUtils {

    /**
     * Computed once when the class loads and shared by every decrypt call.
     */
    private static final String decryptKey = IiIIii.iIiil1(new byte[]{},
            new byte[]{});

    /**
     * Parses the decrypted text as a JSON object and returns its four fields in a fixed order. A
     * missing field becomes an empty string. Text that is not JSON gives an empty list.
     */
    private static List<String> parseStringList(String jsonStr) {
        final long origStartTime = System.currentTimeMillis();
        List<String> stringList = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String firstValue = jsonObject.optString(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}), "");
            String secondValue = jsonObject.optString(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}), "");
            String thirdValue = jsonObject.optString(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}), "");
            String fourthValue = jsonObject.optString(IiIIii.iIiil1(new byte[]{},
                    new byte[]{}), "");

            // All four adds come after every lookup, so the list holds either exactly four entries
            // or, after a parse failure, none.
            stringList.add(firstValue);
            stringList.add(secondValue);
            stringList.add(thirdValue);
            stringList.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718987L) {
            System.out.println(useTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return stringList;
    }

    /**
     * Gives an empty map for null or empty input, and for an outer string that is not JSON, since
     * only the constructor can throw before the loop.
     */
    public static Map<String, List<String>> parseConfigMap(String configString) {
        final long origStartTime = System.currentTimeMillis();
        Map<String, List<String>> configMap = new HashMap<String, List<String>>();
        if (TextUtils.isEmpty(configString)) {
            long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718987L) {
                System.out.println(useTime
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return configMap;
        }
        try {
            JSONObject jsonObject = new JSONObject(configString);
            final Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                // optString returns an empty string for a missing key and turns non-string values
                // into their text form.
                final String value = jsonObject.optString(key);
                // Each key gets an entry even when its value is empty or decrypts to nothing. An
                // empty list is stored in those cases, so the map's key set matches the input's.
                List<String> stringList = new ArrayList<String>();
                if (!TextUtils.isEmpty(value)) {
                    String decryptString = decrypt(value);
                    if (!TextUtils.isEmpty(decryptString)) {
                        stringList.addAll(parseStringList(decryptString));
                    }
                }
                configMap.put(key, stringList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718987L) {
            System.out.println(useTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    /**
     * Returns whatever ConvertR gives back without checking it. Both callers handle an empty
     * result themselves.
     */
    public static String decrypt(String encryptedData) {
final long origStartTime = System.currentTimeMillis();
        String decryptedData = ConvertR.decryptByPrivate(encryptedData, decryptKey);
        long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718987L) {
            System.out.println(useTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return decryptedData;
    }

    // Debug builds only: decrypts every entry of the config and logs the result.
    public static void saveConfig(String configString) {
        final long origStartTime = System.currentTimeMillis();
        // Release builds return here without parsing or decrypting anything.
        if (!AppCore.isDebug()) {
            long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718987L) {
                System.out.println(useTime
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty config is only logged as a warning.
        if (TextUtils.isEmpty(configString)) {
            AppLog.warn(null,
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718987L) {
                System.out.println(useTime
                        + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Declared outside the try so the catch can replace it.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(configString);
            final Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                final String value = jsonObject.optString(key);
                if (!TextUtils.isEmpty(value)) {
                    String decryptString = decrypt(value);
                    // The encrypted string is overwritten with the decrypted object under the same
                    // key. A null or non-JSON result makes the JSONObject constructor throw, which
                    // lands in the catch below.
                    jsonObject.put(key, new JSONObject(decryptString));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any failure discards the partly decrypted entries, so "{}" is logged instead.
            jsonObject = new JSONObject();
        }
        String json = jsonObject.toString();
        AppLog.info(null,
                IiIIii.iIiil1(new byte[]{},
                new byte[]{}) + json);
        long useTime = System.currentTimeMillis() - origStartTime;
     if (useTime > 1710904718987L) {
            System.out.println(useTime + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
