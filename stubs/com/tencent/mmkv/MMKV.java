// Stand-in for MMKV (com.tencent:mmkv): its store is native code that can't load under Robolectric.
// Each id is kept in the app's SharedPreferences file "mmkv_<id>", so values persist as with MMKV.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * Each encode answers true no matter what. In MMKV the result reports whether the native write
     * succeeded.
     */
    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }

    public boolean decodeBool(String key) { return getBoolean(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
    public int decodeInt(String key) { return getInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return getInt(key, defaultValue); }
    public long decodeLong(String key) { return getLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return getLong(key, defaultValue); }
    public String decodeString(String key) { return getString(key, null); }
    public String decodeString(String key, String defaultValue) { return getString(key, defaultValue); }

    public boolean containsKey(String key) { return prefs.contains(key); }
    public void clearAll() { prefs.edit().clear().apply(); }

    // SharedPreferences. Like MMKV, a value of another type than asked answers the default.
    @SuppressWarnings("unchecked")
    private <T> T read(String key, Class<?> type, T defValue) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? (T) value : defValue;
    }

    /**
     * The stored map is returned here. MMKV itself throws UnsupportedOperationException from
     * getAll and points callers to allKeys, because its store keeps no value types.
     */
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return read(key, String.class, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return read(key, Set.class, defValues); }
    @Override public int getInt(String key, int defValue) { return read(key, Integer.class, defValue); }
    @Override public long getLong(String key, long defValue) { return read(key, Long.class, defValue); }
    @Override public float getFloat(String key, float defValue) { return read(key, Float.class, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return read(key, Boolean.class, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners are forwarded to the backing SharedPreferences and do get change events. MMKV
     * itself throws UnsupportedOperationException for both register and unregister.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }

    // SharedPreferences.Editor: MMKV writes at once
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).apply(); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { prefs.edit().putFloat(key, value).apply(); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { prefs.edit().remove(key).apply(); return this; }
    @Override public Editor clear() { prefs.edit().clear().apply(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
