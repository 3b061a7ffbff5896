/*
 * Wraps one private SharedPreferences file, named by appKey, with typed getters and setters. Every
 * write opens an editor, changes one key and calls commit(), which writes synchronously on the
 * calling thread. Only removeKey returns the commit result; the put methods discard it. Getters
 * without a default argument fall back to fixed values (0, false or a constant string), and every
 * method except the constructor times itself and prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    /**
     * Instances built with the same appKey read and write the same underlying preferences file.
     */
    private SharedPreferences prefs;

    public PreferenceHelper(Context context, String appKey) {
        // MODE_PRIVATE limits the file to the calling app.
        prefs = context.getSharedPreferences(appKey, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() blocks until the value is written, so a value stored here is visible to any
        // reader as soon as the method returns.
        editor.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        long start = System.currentTimeMillis();
        // SharedPreferences throws ClassCastException if the key holds a value of another type,
        // for example one written with putInt.
        boolean result = prefs.getBoolean(key, defValue);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean removeKey(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Returns false when the commit fails; removing a key that does not exist still commits.
        boolean result = editor.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getBooleanOrFalse(String key) {
        long start = System.currentTimeMillis();
        // Same as getBoolean with false as the default, so an absent key and a stored false read
        // the same; use contains to tell them apart.
        boolean result = prefs.getBoolean(key, false);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        // The fallback literal is returned both for an absent key and for a stored equal value.
        String result = prefs.getString(key, "");
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        boolean result = prefs.contains(key);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // An absent key and a stored 0 both return 0; contains distinguishes them.
        int result = prefs.getInt(key, 0);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        // Values written with putInt must be read with getInt, not this method, or the type check
        // fails.
        long result = prefs.getLong(key, 0);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        // The value is stored as a float, so getFloat is the matching reader; getInt or getLong on
        // this key would throw.
        editor.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718742L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        // Returns 0 for an absent key, the same as a stored 0.
        float result = prefs.getFloat(key, 0);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710904718743L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
