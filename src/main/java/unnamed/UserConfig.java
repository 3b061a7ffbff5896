/*
 * Keeps per-user settings in three stores: a user SharedPrefs file that is opened again on every
 * call, one MMKV instance picked by a fixed id, and an in-memory HashMap that lasts only as long
 * as the singleton. Each accessor decodes its key with StringDecoder at call time, so a read and a
 * write of the same setting must decode the same key. Most prefs writers call commit2 right after
 * the put. Some reads combine sources: resolveFeatureFlag checks a user-service override before
 * the prefs, and isAllowedByPolicy builds on resolveFeatureFlag and hasStoredKey.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserConfig {

    /**
     * MMKV id used by every MMKV access in the class, so the launch count and all MMKV-backed
     * strings and flags live in one instance.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used only as the in-memory cache slot written by cacheInt and read by getCachedInt; the
     * persisted count uses launchCountField.
     */
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key under which the launch count is stored as a long.
     */
    private static final String launchCountField = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance also sees a
     * fully constructed object.
     */
    private static volatile UserConfig instance;

    /**
     * Holds boxed Boolean or Integer values written by cacheBoolean and cacheInt. It is not
     * persisted, so it is empty again after each process start.
     */
    private HashMap<String, Object> cache = new HashMap<>();
    /**
     * Cache key read by isCachedFlagSet, which returns false while the key is absent.
     */
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cache key shared by cacheBoolean and isCachedEnabled.
     */
    private final String cachedFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns 0 both when nothing was stored and when getMmkv yields null, so a first launch and a
     * missing store look the same.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvFactory.getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountField, 0L);
        }
        return 0L;
    }

    /**
     * Checks the parity of the character code of the last device-id character. For example, an id
     * ending in '4' (code 52) gives true and one ending in '7' (code 55) gives false. A null or
     * empty id gives false.
     */
    public static boolean isEvenIdSuffix(Context context) {
        String deviceID = AppInfoUtils.getDeviceId(context);
        if (TextUtils.isEmpty(deviceID)) {
            return false;
        }
        Integer digital = Integer.valueOf(deviceID.charAt(deviceID.length() - 1));  // 取id最后一个字符的编码
        if (digital % 2 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static UserConfig getInstance() {
        if (instance == null) {
            synchronized (UserConfig.class) {
                if (instance == null) {
                    instance = new UserConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Reads through getLaunchCount and writes count plus one, so a stored 3 becomes 4. When the
     * MMKV instance is null, nothing is written.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvFactory.getMmkv(mmkvId);
        if (mmkv != null) {
            long count = getLaunchCount();
            count++;
            mmkv.encode(launchCountField, count);
        }
    }

    public void setFlagAndCommit(boolean value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();

    }

    public void setStoredString(String value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

    }

    /**
     * Returns true until cacheBoolean has run in this process. The unboxing cast expects the
     * Boolean that cacheBoolean stores.
     */
    public boolean isCachedEnabled() {
        if (cache.containsKey(cachedFlagKey)) {
            return (boolean) cache.get(cachedFlagKey);
        }
        return true;
    }

    /**
     * Returns 0 when the key is absent.
     */
    public long getStoredLong() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    }

    /**
     * Calls commitAsyncEdits instead of the commit2 that the other prefs writers use.
     */
    public void saveAndFlushString(String value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commitAsyncEdits();

    }

    public void saveString(String value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();

    }

    /**
     * Returns an empty string when the key is unset; getStoredNullableString returns null in that
     * case instead.
     */
    public String getStoredString() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

    }

    public void saveLong(long value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();

    }

    /**
     * Returns false only when the stored string equals one decoded constant. Any other value,
     * including the empty string read for a missing key, gives true.
     */
    public boolean isStoredValueInvalid() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        String store = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(store)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;

    }

    public boolean isFeatureEnabled() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

    }

    public boolean hasStoredKey() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * True only when hasStoredKey finds its key and resolveFeatureFlag yields false. For example,
     * a user-service override of true makes this false even when the key exists.
     */
    public boolean isAllowedByPolicy() {
        return getInstance().hasStoredKey() && !getInstance().resolveFeatureFlag();
    }

    public String getStoredToken() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

    }

    /**
     * Parses the MediaStorePrefs string, whose default is itself a decoded constant. A parsed 0 is
     * replaced by AdConfigKeys2.cfgInt01. Text that isn't a number makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public int getSavedInt() {
        int value = Integer.parseInt(
                MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (value == 0) {
            return AdConfigKeys2.cfgInt01;
        }
        return value;
    }

    /**
     * Resolves in order. A non-null override from the user service wins outright. Otherwise, when
     * isFeatureEnabled is true, the stored boolean (default true) is returned. Otherwise the
     * result is false. For example, a null override, an enabled feature and an absent key give
     * true.
     */
    public boolean resolveFeatureFlag() {

        Boolean flag = ComponentManager.Companion.getInstance().getUserService().getFlagOverride();
        if (flag != null) {
            return flag;
        }

        if (isFeatureEnabled()) {
            SharedPrefs prefs = SharedPrefs.openUserPrefs(
                    AppHelper2.getApplication());

            boolean value = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;

            return value;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    public void setFlagCommitA(boolean value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();

    }

    public void setFlagCommitB(boolean value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();

    }

    public void saveInt(int value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();

    }

    /**
     * Returns false when the key is absent. The result of getMmkv is dereferenced without the null
     * check that getLaunchCount makes.
     */
    public boolean isMmkvFlagSet() {
        return MmkvFactory.getMmkv(mmkvId)
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMmkvFlag(boolean value) {
        MmkvFactory.getMmkv(mmkvId)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Returns -1 when nothing was cached, when the entry is null, or when the Integer cast throws.
     * After cacheInt(5) it returns 5.
     */
    public int getCachedInt() {
        if (cache.containsKey(launchCountKey)) {
            Object obj = cache.get(launchCountKey);
            if (obj != null) {
                try {
                    return (int) obj;
                } catch (Exception exception) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Unlike getStoredString, passes null as the default, so an unset key comes back as null.
     */
    @Nullable
    public String getStoredNullableString() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

    }

    public String getMmkvString() {
        return MmkvFactory.getMmkv(mmkvId)
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Defaults to true when the key is absent, unlike the false default of isFeatureEnabled.
     */
    public boolean isEnabledByDefault() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

    }

    /**
     * Feeds isCachedEnabled for the life of this instance only.
     */
    public void cacheBoolean(boolean value) {
        cache.put(cachedFlagKey, value);
    }

    /**
     * Initializes a prefs string. When the read value is empty or missing, one decoded constant is
     * written. When it equals another decoded constant, a replacement is written. Any other value
     * is left as it is. Each branch commits before returning.
     */
    public void ensureInitialized() {
        SharedPrefs prefs = SharedPrefs.openUserPrefs(AppHelper2.getApplication());
        String storeValue = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(storeValue)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storeValue)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public boolean isFlagEnabled() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

    }

    public boolean isOptionalFlagSet() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

    }

    /**
     * Commits before posting, so the new value is already persisted when the event goes out. The
     * sticky event is posted only while isFeatureEnabled is true, and EventBus also delivers it to
     * subscribers that register later.
     */
    public void setFlagAndPostEvent(boolean enabled) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
        if (isFeatureEnabled()) {
            EventBus.getDefault().postSticky(new FlagChangedEvent(enabled));
        }

    }

    /**
     * Writes a fixed true with an immediate commit, ignoring any current value.
     */
    public void setFlagTrue() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefs.commit2();

    }

    public String getMmkvToken() {
        return MmkvFactory.getMmkv(mmkvId)
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Overwrites any earlier cached int; getCachedInt reads it back.
     */
    public void cacheInt(int value) {
        cache.put(launchCountKey, value);
    }

    public boolean isStoredFlagSet() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

    }

    /**
     * Returns false until something stores a Boolean under flagKey in the cache.
     */
    public boolean isCachedFlagSet() {
        if (cache.containsKey(flagKey)) {
            return (boolean) cache.get(flagKey);
        }
        return false;
    }

    /**
     * Stores the int as text, so 42 becomes "42", which is the form getSavedInt parses back.
     */
    public void saveIntAsString(int value) {
        MediaStorePrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(value));
    }

    public void saveMmkvString(String content) {
        MmkvFactory.getMmkv(mmkvId)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }

    /**
     * True when the stored first-launch date is empty, when the formatted current date is empty,
     * or when DateUtils2.daysBetween reports more than 55 days. Exactly 55 days still gives false;
     * 56 gives true. Both strings go through DateUtils2.parseDate, so the stored date must match
     * the format of DateUtils2.formatDate.
     */
    public boolean isExpired() {
        String firstLaunchTime = SharedPrefs.openUserPrefs(AppHelper2.getApplication()).getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDateString = DateUtils2.formatDate(new Date());
        if (TextUtils.isEmpty(firstLaunchTime) || TextUtils.isEmpty(currentDateString) || DateUtils2.daysBetween(
                DateUtils2.parseDate(firstLaunchTime), DateUtils2.parseDate(currentDateString)) > 55) {
            return true;
        }
        return false;
    }

    public void saveMmkvValue(String content) {
        MmkvFactory.getMmkv(mmkvId)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }

    public void saveMmkvText(String content) {
        MmkvFactory.getMmkv(mmkvId)
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }

    public void setFlagCommitC(boolean value) {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();

    }

    /**
     * Defaults to false when the key has never been written.
     */
    public boolean isOptedOut() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

    }

    public String getMmkvValue() {
        return MmkvFactory.getMmkv(mmkvId)
                .decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getStoredIntValue() {

        SharedPrefs prefs = SharedPrefs.openUserPrefs(
                AppHelper2.getApplication());

        // Returns 0 when unset.
        return prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    }

    /**
     * Always returns false, whatever the stored state.
     */
    public boolean isLocked() {
        return false;
    }

}
