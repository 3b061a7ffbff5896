/*
 * Wraps Android SharedPreferences files in a holder that keeps one long-lived Editor per opened
 * file. Callers open a file through a named opener or openPrefs and stage values with the put
 * methods. They must then call commit2 or commitAsyncEdits, because puts only touch the editor.
 * Reads go straight to the preferences object and return the given default when it is absent.
 * clearAllPrefs wipes the user, settings and app files, then MMKV and WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import com.tencent.mmkv.MMKV;
import java.util.Map;
import java.util.Set;

public final class SharedPrefs {
    /**
     * Process-wide wrapper built lazily by getInstance. It is separate from the objects the open
     * methods return, which build a new wrapper on every call.
     */
    private static volatile SharedPrefs instance;
    private SharedPreferences preferences;
    /**
     * Created together with preferences in openPrefs, so put calls pile up here until a commit.
     * The same editor is reused after each commit.
     */
    private SharedPreferences.Editor editor;

    private SharedPrefs() {

    }

    public static SharedPrefs openAppPrefs(Context ctx) {
        return openPrefs(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
    }

    public static SharedPrefs openUserPrefs(Context ctx) {
        return openPrefs(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
    }

    /**
     * The three files are cleared in turn, each with a blocking commit, before MMKV and WebView
     * storage are wiped. A null context makes openUserPrefs return null, so the first clear2 call
     * throws.
     */
    public static void clearAllPrefs(Context ctx) {
        //登录信息清除掉
        SharedPrefs.openUserPrefs(ctx).clear2();

        //设置信息清除掉
        SharedPrefs.openSettingsPrefs(ctx).clear2();

        //app引导清除掉
        SharedPrefs.openAppPrefs(ctx).clear2();

        //MMKV数据清理
        MMKV.defaultMMKV().clearAll();

        //清除WebStorage
        clearWebStorage();
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public static SharedPrefs openCachePrefs(Context ctx) {
        return openPrefs(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
    }

    /**
     * 在后台线程提交修改
     */
    private static void commitAsync(final SharedPreferences.Editor editor) {
        // Editor.commit is handed to ThreadHelper.execute, so the caller neither waits for the
        // disk write nor sees its boolean result.
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }


    /**
     * 预先打开常用的prefs
     */
    public static void openAllPrefs() {
        // These calls only load the files through getSharedPreferences; the wrappers they return
        // are thrown away.
        openAppPrefs(AppHelper2.getApplication());

        //登录信息的pref
        openUserPrefs(AppHelper2.getApplication());

        //设置信息的pref
        openSettingsPrefs(AppHelper2.getApplication());
    }

    /**
     * 设置信息的pref
     *
     * @param ctx
     * @return
     */
    public static SharedPrefs openSettingsPrefs(Context ctx) {
        return openPrefs(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
    }


    public static SharedPrefs getInstance(Context context) {
        // Double-checked locking depends on instance being volatile. If openPrefs returns null for
        // a null context, instance stays null and the next call tries again.
        if (null == instance) {
            synchronized (SharedPrefs.class) {
                if (null == instance) {
                    instance = SharedPrefs.openPrefs(context, StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * open preference
     *
     * @param context
     * @return
     */
    public static SharedPrefs openPrefs(Context context, String prefsName, int mode) {
        SharedPrefs sharePref = null;
        // A null context returns null without an exception, and so does any exception from
        // getSharedPreferences or edit, so callers must check the result.
        if (context != null) {
            try {
                sharePref = new SharedPrefs();
                sharePref.preferences = context.getSharedPreferences(prefsName, mode);
                sharePref.editor = sharePref.preferences.edit();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return sharePref;
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressLint("CommitPrefEdits")
    public void beginEdit() {
        // openPrefs already sets editor, so this only creates one for a wrapper whose editor is
        // still null.
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }
    }

    /**
     * push boolean data
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        // With no editor the value is silently dropped. Even with one, nothing is stored until
        // commit2 or commitAsyncEdits.
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    public boolean getBoolean(String key, boolean def) {
        if (preferences != null) {
            return this.preferences.getBoolean(key, def);
        }
        return def;
    }

    /**
     * push String data
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public String getString(String key, String def) {
        if (preferences != null) {
            return this.preferences.getString(key, def);
        }
        return def;
    }


    /**
     * push float data
     *
     * @param key
     * @param value
     */
    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public float getFloat(String key, float def) {
        if (preferences != null) {
            return this.preferences.getFloat(key, def);
        }
        return def;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> def) {
        if (preferences != null) {
            return this.preferences.getStringSet(key, def);
        }
        return def;
    }

    public boolean contains(String key) {
        // A null key or missing preferences gives false instead of throwing.
        if (preferences == null || key == null) {
            return false;
        }
        return this.preferences.contains(key);
    }

    /**
     * push int data
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public int getInt(String key, int def) {
        if (preferences != null) {
            return this.preferences.getInt(key, def);
        }
        return def;
    }


    public long getLong(String key, long defValue) {
        if (preferences != null) {
            return this.preferences.getLong(key, defValue);
        }
        return defValue;
    }

    /**
     * push long data
     *
     * @param key
     * @param value
     */
    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public void remove2(String key) {
        // Uses a fresh editor and commits at once, so values staged in the shared editor are
        // neither written nor discarded by this call.
        preferences.edit().remove(key).commit();
    }


    public boolean commit2() {
        if (editor != null) {
            // Returns the synchronous commit result; false here means there was no editor to
            // commit.
            return editor.commit();
        }
        return false;
    }

    public void commitAsyncEdits() {
        if (editor != null) {
            commitAsync(editor);
        }
    }

    public void clear2() {
        // Commits through the shared editor, so staged puts go out in the same write. Android
        // applies clear before the puts, so those staged values survive.
        if (editor != null) {
            editor.clear().commit();
        } else {
            if (preferences != null) {
                editor = preferences.edit();
                editor.clear().commit();
            }
        }
    }

    public Map<String, ?> getAll() {
        // Shows only what the preferences object holds, so values still staged in the editor are
        // not included.
        return preferences.getAll();
    }

}
