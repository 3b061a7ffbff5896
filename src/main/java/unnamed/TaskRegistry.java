/*
 * Keeps a process-wide map from string keys to ElapsedTimer records and stamps lifecycle events
 * onto them. createSlot must run first for a key: it builds a timer, parses an optional marker
 * value out of the key, and stores the timer. Each event method then looks the key up and calls a
 * single setter on the timer, doing nothing when the key is unknown. getSlot returns the stored
 * timer, or null if none exists.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskRegistry {

    /**
     * Shared by every static method. createSlot adds entries and nothing in this class removes
     * them, so a key's timer stays in the map until another createSlot call with the same key
     * replaces it.
     */
    private static Map<String, ElapsedTimer> tasks = new HashMap<>();

    public static void onStart(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        // Null here means createSlot was never called for this key; the event is then silently
        // dropped, and every event method below follows the same pattern.
        if (null != time) {
            // onStart records through setLayoutTime; the event names and setter names in this
            // class differ, so check the setter when reading a timer's fields.
            time.setLayoutTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onRefresh(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onRefresh records through setLoadTime.
            time.setLoadTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onStop(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            time.setStopTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onDestroy(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onDestroy records through setDispatchTime.
            time.setDispatchTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ElapsedTimer getSlot(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the stored timer itself, so callers can read or change its times directly.
        return time;
    }

    public static void onShow(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            time.setShowTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onHide(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onHide records through setInitTime, while onExpose below records through
            // setHideTime.
            time.setInitTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onClick(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onClick records through setCreateTime.
            time.setCreateTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void createSlot(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = new ElapsedTimer();
        // The false flag keeps the delimiters out of the token stream, and StringTokenizer treats
        // each character of the delimiter string as a separator on its own.
        StringTokenizer st = new StringTokenizer(key, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long mark = 0;
        // Only the first token carrying the marker prefix is parsed; an unparsable value leaves the mark at zero.
        while (st.hasMoreTokens()) {
            String str = st.nextToken();
            if (str != null && str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one. For
                    // example, a token made of the prefix followed by 1500 leaves "1500" and gives
                    // a mark of 1500, while a prefix followed by letters makes parseLong throw.
                    String m = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // parseLong accepts a leading sign, so a negative mark can be stored; a number
                    // outside the long range throws and falls into the catch below.
                    mark = Long.parseLong(m);
                    break;
                } catch (Exception e) {
                    mark = 0;
                    break;
                }
            }
        }
        // When no token carries the prefix, the loop ends without a match and the mark stays at
        // its initial zero.
        time.setMarkTime(mark);
        // The map key is the whole original string, not the parsed token, and put discards any
        // timer already stored under that key along with its recorded times.
        tasks.put(key, time);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onResume(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onResume records through setStartTime.
            time.setStartTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onExpose(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            time.setHideTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoad(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onLoad records through setBindTime.
            time.setBindTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onClose(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onClose records through setLaunchTime.
            time.setLaunchTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onReward(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onReward records through setAttachTime.
            time.setAttachTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onError(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onError records through setResultTime, which is separate from the setPrepareTime
            // used by onFail.
            time.setResultTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onFail(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            time.setPrepareTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onTimeout(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onTimeout records through setDrawTime.
            time.setDrawTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onSuccess(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onSuccess records through setReadyTime.
            time.setReadyTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onRelease(String key) {
        long start = System.currentTimeMillis();
        ElapsedTimer time = tasks.get(key);
        if (null != time) {
            // onRelease records through setPauseTime.
            time.setPauseTime();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
