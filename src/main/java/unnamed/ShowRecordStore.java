package unnamed;

import com.tencent.mmkv.MMKV;

/** Counts the completed shows of each ad position (AdSlotController), kept across launches. */
public class ShowRecordStore {
    private static final ShowRecordStore INSTANCE = new ShowRecordStore();

    public static ShowRecordStore getInstance() {
        return INSTANCE;
    }

    private MMKV store() {
        return MmkvFactory.getMmkv(ShowRecordStore.class.getSimpleName());
    }

    public void recordShow(String positionId) {
        MMKV store = store();
        store.encode(positionId, store.decodeInt(positionId, 0) + 1);
    }
}
