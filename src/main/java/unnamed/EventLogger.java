/*
 * Turns key/value measurements into JSON events sent through the AdStatsTracker bound to the
 * application from AppCore. logBoolean and logNumber each build a two-field object, holding the
 * key and the value under fixed names, and report it under one fixed event name. logLong and
 * logAll feed those two methods with fixed keys, and logAll also writes a summary line through
 * AppLog. describeStatus maps a status code to one of two fixed strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {

    public static void logBoolean(String key, boolean value) {
        long _bt = System.currentTimeMillis();
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        } catch (JSONException e) {
            // A JSONException is only printed; the event is still reported with whatever fields
            // were already put.
            e.printStackTrace();
        }
        AdStatsTracker.getInstance(AppCore.getApp()).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), o);
        // Measures wall-clock milliseconds spent in the method and prints only when the span
        // exceeds the fixed threshold; every method in this file ends with this check.
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904719172L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logNumber(String key, long value) {
        long _bt = System.currentTimeMillis();
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatsTracker.getInstance(AppCore.getApp()).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), o);
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904719172L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String describeStatus(int status) {
        long _bt = System.currentTimeMillis();
        // Only status 1 selects the first string; 0, -1, 2 or any other value selects the second.
        String val = status == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904719172L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public static void logLong(boolean result, long costTime, int size) {
        long _bt = System.currentTimeMillis();
        // Forwards costTime to logNumber under a fixed key, which produces one number event.
        logNumber(StringDecoder.decode(new byte[]{}, new byte[]{}), costTime);
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904719172L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logAll(boolean result, int size, long costTime) {
        long _bt = System.currentTimeMillis();
        // The log line joins result, size and costTime between fixed labels in that order, for
        // example true, 12 and 340; afterwards only result is sent as an event.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime);
        logBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        long _et = System.currentTimeMillis();
        if (_et - _bt > 1710904719172L) {
            System.out.println(_et - _bt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
