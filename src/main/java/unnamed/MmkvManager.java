package unnamed;

import com.tencent.mmkv.MMKV;

/** Starts MMKV for the app and clears its default store. */
public class MmkvManager {
    private static final MmkvManager instance = new MmkvManager();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return instance;
    }

    public void initialize() {
        MMKV.initialize(AppContextHolder.getInstance().getContext());
    }

    public void clearAll() {
        MMKV.defaultMMKV().clearAll();
    }
}
