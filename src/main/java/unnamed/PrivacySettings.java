/*
 * Stores one on/off flag in the application's settings SharedPrefs: isEnabled reads it, setEnabled
 * writes it, and obtain() hands out one shared instance.
 */
package unnamed;

public class PrivacySettings implements PrivacyFlagStore {

    public static PrivacySettings obtain() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // Returns false when the flag has never been stored.
        return SharedPrefs.openSettingsPrefs(AppHelper2.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        SharedPrefs prefs = SharedPrefs.openSettingsPrefs(AppHelper2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        return prefs.commit2();
    }

    public static class SingletonHolder {
        /**
         * The JVM creates this once, when SingletonHolder is first initialised, which normally
         * happens on the first obtain() call.
         */
        private static final PrivacySettings instance = new PrivacySettings();

        private SingletonHolder() {
        }

        public static PrivacySettings getInstance() {
            return instance;
        }
    }
}
