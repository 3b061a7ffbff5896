/*
 * Static helpers that put app and device identifiers into JSONObjects and hand them to
 * EventTracker2, either merged into its shared data or reported as an event. It also has two JSON
 * key-copy utilities and a pair of complementary int choosers. getNormalizedBrand trims
 * Build.MANUFACTURER and swaps a few known names for fixed replacements. Nothing is held between
 * calls.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportUtils {

  /**
   * Example: pickValue(2, 10, 20) gives 10 and pickValue(1, 10, 20) gives 20; for the same
   * arguments pickAlternate returns the other value.
   */
  public static int pickValue(int value, int value1, int value2) {
    long id = System.currentTimeMillis();
    // Keeps value1 only for modes 0 and 2
    if (value != 0 && value != 2) {
      value1 = value2;
    }
    long resultId = System.currentTimeMillis() - id;
    if (resultId > 1710904719174L) {
      System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return value1;
  }

  /**
   * The mirror of pickValue: pickAlternate(0, 10, 20) gives 20 and pickAlternate(5, 10, 20) gives
   * 10.
   */
  public static int pickAlternate(int value, int value1, int value2) {
    long id = System.currentTimeMillis();
    // Uses value2 only for modes 0 and 2
    if (value == 0 || value == 2) {
      value1 = value2;
    }
    long elapsed = System.currentTimeMillis() - id;
    if (elapsed > 1710904719174L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return value1;
  }

  /**
   * The app key and the unique id are each written twice, under separately decoded keys, together
   * with the version code and the SDK level.
   */
  public static void reportDeviceInfo() {
    long id = System.currentTimeMillis();
    JSONObject data = new JSONObject();
    try {
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppKey());
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppKey());
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getOrCreateUniqueId());
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getOrCreateUniqueId());
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
    } catch (JSONException error) {
      error.printStackTrace();
    }
    // Merged into the tracker's shared data rather than sent as an event, unlike reportAppInfo.
    EventTracker2.getInstance().merge(data);
    long resultId = System.currentTimeMillis() - id;
    if (resultId > 1710904719174L) {
      System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * A null manufacturer becomes a decoded fallback string. A non-empty name that matches one of
   * three decoded names, ignoring case, is replaced by that entry's decoded value. Any other name
   * comes back trimmed but otherwise unchanged.
   */
  public static String getNormalizedBrand() {
    long id = System.currentTimeMillis();
    String incrementalVersion = Build.MANUFACTURER;
    if (incrementalVersion == null) {
      incrementalVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else {
      incrementalVersion = incrementalVersion.trim();
    }

    try {
      // A name that is empty after trimming skips the comparisons and is returned as is.
      if (!TextUtils.isEmpty(incrementalVersion)) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(incrementalVersion)) {
          incrementalVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(incrementalVersion)) {
          incrementalVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(incrementalVersion)) {
          incrementalVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
      }
      long resultId = System.currentTimeMillis() - id;
      if (resultId > 1710904719174L) {
        System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return incrementalVersion;
    } catch (Exception error) {
      {
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1710904719174L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return incrementalVersion;
      }
    }
  }

  /**
   * Shallow top-level copy in which keys already in target are overwritten. A null src returns at
   * once and leaves target untouched. Any exception, such as a null target, ends the copy silently
   * and keeps the keys already copied.
   */
  public static void copyJson(JSONObject src, JSONObject target) {
    long id = System.currentTimeMillis();
    if (src == null) {
      long resultId = System.currentTimeMillis() - id;
      if (resultId > 1710904719174L) {
        System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return;
    }

    try {
      Iterator<String> iter = src.keys();
      while (iter.hasNext()) {
        String key = iter.next();
        Object value = src.get(key);
        target.put(key, value);
      }
    } catch (Exception ignored) {
    }

    long resultId = System.currentTimeMillis() - id;
    if (resultId > 1710904719174L) {
      System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Like copyJson, but a key in target that differs only in case is replaced. Example: target
   * {"Name":1} merged with src {"name":2} drops "Name" and ends as {"name":2}. A null src throws
   * inside the try and is swallowed, leaving target unchanged.
   */
  public static void mergeJson(JSONObject src, JSONObject target) {
    long id = System.currentTimeMillis();

    try {
      Iterator<String> srcIter = src.keys();
      while (srcIter.hasNext()) {
        String srcKey = srcIter.next();

        // Drop a target key that differs from srcKey only in case
        Iterator<String> targetIter = target.keys();
        while (targetIter.hasNext()) {
          String targetKey = targetIter.next();
          // An empty srcKey skips the case check, so it is put without removing anything.
          if (!TextUtils.isEmpty(srcKey) && srcKey.toLowerCase().equals(targetKey.toLowerCase())) {
            // The break exits right after the remove, so this iterator is not advanced after
            // target changes, and only the first match is dropped.
            target.remove(targetKey);
            break;
          }
        }

        // The put comes after the scan so that src's spelling of the key is the one kept.
        Object value = src.get(srcKey);
        target.put(srcKey, value);
      }
    } catch (Exception ignored) {
    }
    long resultId = System.currentTimeMillis() - id;
    if (resultId > 1710904719174L) {
      System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void reportJson(JSONObject json) {
    long id = System.currentTimeMillis();
    // Passes the caller's object straight to the tracker's merge, with no copy made here.
    EventTracker2.getInstance().merge(json);
    long resultId = System.currentTimeMillis() - id;
    if (resultId > 1710904719174L) {
      System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void reportAppInfo() {
    long id = System.currentTimeMillis();
    // report is inside the try, so any failed put means no event is sent at all.
    try {
      JSONObject event = new JSONObject();
      event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppKey());
      event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getOrCreateUniqueId());
      event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
      EventTracker2.getInstance().report(event);
    } catch (JSONException error) {
      error.printStackTrace();
    }

    long resultId = System.currentTimeMillis() - id;
    if (resultId > 1710904719174L) {
      System.out.println(resultId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
