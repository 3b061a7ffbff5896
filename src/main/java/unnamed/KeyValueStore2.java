/*
 * Lazily created singleton that reads and writes one string under a single fixed key in
 * MediaStorePrefs. getValue returns an empty string when nothing is stored.
 */
package unnamed;

public class KeyValueStore2 {
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile makes double-checked locking work, so no thread sees a half-built instance.
     */
    private static volatile KeyValueStore2 instance;

    private KeyValueStore2() {
    }

    public static KeyValueStore2 getInstance() {
        if (instance == null) {
            synchronized (KeyValueStore2.class) {
                if (instance == null) {
                    instance = new KeyValueStore2();
                }
            }
        }
        return instance;
    }

    public void setValue(String str) {
        MediaStorePrefs.getInstance().putString(prefKey, str);
    }

    public String getValue() {
        return MediaStorePrefs.getInstance().getString(prefKey, "");
    }
}
