package unnamed;

/** The stored date of the event tracker (the day it first ran, as ActivityLifecycleTracker writes it). */
public class PreferenceWrapper {
    private static final String FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final PreferenceHelper store = new PreferenceHelper(AppCore.getApp(), FILE);

    public String readStoredValue() {
        return store.getString(KEY_DATE);
    }

    public void writeStoredValue(String value) {
        store.putString(KEY_DATE, value);
    }

    public String getStoredDate() {
        return readStoredValue();
    }
}
