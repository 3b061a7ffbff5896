/*
 * Reads, writes, checks and removes string values in a named MMKV store for callers that pass
 * their arguments as a JSONObject. The key is read from params, and a fixed prefix is added before
 * each store access. getValue falls back to the app's SharedPreferences when MMKV gives back the
 * default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvJsonStore {

  private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * A missing key or value in params becomes an empty string via optString; the result is false if
   * the store can't be opened.
   */
  public static boolean saveValue(JSONObject params) {
    String keyName = params.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    String getValue = params.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    MMKV mmkv = MmkvFactory.getMmkv(mmkvName);
    return mmkv != null
        && mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName, getValue);
  }

  // whether a value is kept for the key (JsBridgeApi.isEnabled)
  public static boolean containsKey(JSONObject params) {
    String keyName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    MMKV mmkv = MmkvFactory.getMmkv(mmkvName);
    return mmkv != null && mmkv.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName);
  }

  public static void removeValue(JSONObject params) {
    String keyName = params.optString(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    MMKV mmkv = MmkvFactory.getMmkv(mmkvName);
    if (mmkv != null) {
      String key = StringDecoder.decode(new byte[]{},
          new byte[]{}) + keyName;
      mmkv.remove(key);
    }
  }

  public static String getValue(JSONObject params) {
    String keyName = params.optString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    // The default also decides the fallback below, so it defaults to an empty string when params
    // has none.
    String defValue = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    String val = "";
    MMKV mmkv = MmkvFactory.getMmkv(mmkvName);
    if (mmkv != null) {
      val = mmkv.decodeString(
          StringDecoder.decode(new byte[]{}, new byte[]{})
              + keyName, defValue);
    }
    // This matches both a missing MMKV entry and a stored value equal to the default, and in
    // either case the preferences file is read with the same prefixed key.
    if (defValue.equals(val)) {
      val = SharedPrefs.openAppPrefs(AppHelper2.getApplication())
          .getString(StringDecoder.decode(new byte[]{},
              new byte[]{}) + keyName, defValue);
    }
    return val;
  }
}
