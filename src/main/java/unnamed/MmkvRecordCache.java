/*
 * Keeps a catalog of volumes in an MMKV store, with a soft-referenced in-memory copy in front of
 * it. cacheBatch puts a catalog in memory and hands writeBatchToDisk to ThreadHelper. That method
 * records the joined titles of all volumes as a key list plus a timestamp, and drops stored items
 * whose titles left the list. saveItem and updateItem write single volumes as JSON under their
 * titles. loadBatch serves the memory copy while its reference is alive, and otherwise rebuilds a
 * catalog from the key list through readBatchFromDisk. Nearly every method also measures its
 * elapsed time and prints it when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvRecordCache {
    /**
     * MMKV id passed to MmkvProvider.getMmkv by every disk access in this class, so all keys below
     * live in one store.
     */
    public final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Removed at the start of each writeBatchToDisk; nothing here writes it.
     */
    private final static String keyListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves both as the memoryCache key for the catalog and as the MMKV key that hasStoredBatch
     * reads.
     */
    public final static String batchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Receives the current time in milliseconds on each successful batch write.
     */
    public final static String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the separator-joined volume titles; readBatchFromDisk splits it back into item keys,
     * and writeBatchToDisk diffs it against the new list.
     */
    private final static String keysKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Soft references let the collector clear the catalog under memory pressure, after which
     * loadBatch falls back to disk.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Stores one volume under its title through writeItem on a ThreadHelper task, then logs the
     * title and section count on the calling thread.
     */
    public static void saveItem(Catalog.Volume item) {
        long timeStart = System.currentTimeMillis();
        ThreadHelper.execute(() -> {
            long timeStart1 = System.currentTimeMillis();
            MMKV mmkv = MmkvProvider.getMmkv(storeName);
            writeItem(mmkv, item);

            long timeEnd1 = System.currentTimeMillis();
            long time1 = timeEnd1 - timeStart1;
            // The duration is printed only when it exceeds this fixed threshold; the same check
            // recurs throughout the class.
            if (time1 > 1710904719037L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSections().size());

        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Catalog loadBatch() {
        long timeStart = System.currentTimeMillis();

        // A missing entry and a cleared reference both leave object null, so the instanceof test
        // below fails in either case.
        SoftReference<Object> softReference = memoryCache.get(batchKey);
        Object object = null;
        if (softReference != null) {
            object = softReference.get();
        }
        if (object instanceof Catalog) {
            long timeEnd = System.currentTimeMillis();
            long time = timeEnd - timeStart;
            if (time > 1710904719037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (Catalog) object;
        }

        // Disk is read only on a memory miss; a null result is not cached, so the next call tries
        // disk again.
        Catalog catalog = readBatchFromDisk();
        if (catalog != null) {
            memoryCache.put(batchKey, new SoftReference<>(catalog));
        }

        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    private static Catalog readBatchFromDisk() {
        long timeStart = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        long timeStart1 = System.currentTimeMillis();
        Catalog catalog = null;
        try {
            String keysStr = mmkv.decodeString(keysKey);
            String[] keys = null;
            if (!TextUtils.isEmpty(keysStr)) {
                keys = keysStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A missing or empty key list means no stored batch, and null is returned.
            if (keys == null || keys.length == 0) {
                return null;
            }

            catalog = new Catalog();
            ArrayList<Catalog.Volume> secondList = new ArrayList<>();
            // Every restored volume goes into the secondary list and primary stays unset,
            // whichever list held it when written.
            catalog.setSecondary(secondList);
            // each item is stored as JSON under its own key
            for (String key : keys) {
                String value = mmkv.decodeString(key);
                // Titles with no stored JSON are skipped, so the catalog can hold fewer volumes
                // than the key list names.
                if (!TextUtils.isEmpty(value)) {
                    Catalog.Volume volume = JSON.parseObject(value, Catalog.Volume.class);
                    secondList.add(volume);
                }
            }
            return catalog;
        } catch (Exception e) {
            CacheErrorReport beanMmkvReadCache = new CacheErrorReport();
            beanMmkvReadCache.message = e.getMessage();
            beanMmkvReadCache.key = StringDecoder.decode(new byte[]{-33, -74, -125, -47, -74, -89, -48, -80, -101, -46, -78, -100, -47, -75, -89, -33, -102, -89, -48, -83, -111}, new byte[]{});
            EventReporter5.reportBean(beanMmkvReadCache);
        } finally {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - timeStart1));
            long timeEnd = System.currentTimeMillis();
            long time = timeEnd - timeStart;
            if (time > 1710904719037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return catalog;
    }

    public static void updateItem(Catalog.Volume item) {
        long timeStart = System.currentTimeMillis();
        // Uses the memory copy when present, so the volumes changed below are the same objects
        // loadBatch hands out.
        Catalog catalog = loadBatch();
        // A volume found in both lists is visited once, as judged by Volume's equals and hashCode.
        Set<Catalog.Volume> prevList = new HashSet<>();
        if (catalog != null) {
            if (catalog.getPrimary() != null) {
                prevList.addAll(catalog.getPrimary());
            }
            if (catalog.getSecondary() != null) {
                prevList.addAll(catalog.getSecondary());
            }
        }

        if (prevList.size() > 0) {
            for (Catalog.Volume prev : prevList) {
                // item.getTitle() must be non-null here; every stored volume with a matching title
                // is updated and rewritten.
                if (item.getTitle().equals(prev.getTitle())) {
                    // Mutates the cached volume in place, so the memory catalog reflects the new
                    // sections without being re-cached.
                    prev.setSections(item.getSections());
                    ThreadHelper.execute(() -> {
                        long timeStart1 = System.currentTimeMillis();
                        MMKV mmkv = MmkvProvider.getMmkv(storeName);
                        writeItem(mmkv, prev);
                        long timeEnd1 = System.currentTimeMillis();
                        long time1 = timeEnd1 - timeStart1;
                        if (time1 > 1710904719037L) {
                            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prev.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSections().size());
                }
            }
        }

        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // removes the stored items whose keys are no longer in the new key list
    private static void removeStaleKeys(MMKV mmkv, String syncOldKeys, String keys) throws Exception {
        long timeStart = System.currentTimeMillis();
        // With no previous key list there is nothing stale, so the method returns without touching
        // the store.
        if (TextUtils.isEmpty(syncOldKeys)) {
            long timeEnd = System.currentTimeMillis();
            long time = timeEnd - timeStart;
            if (time > 1710904719037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: old "A,D" and new "A,B,C" (comma standing for the separator) removes only D,
        // since A is still present.
        String[] oldKeys = syncOldKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeys = keys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String oldKey : oldKeys) {
            boolean find = false;
            for (String s : newKeys) {
                if (oldKey.equals(s)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                // Deletes both the MMKV entry and the file AdStrategyCache resolves for the same
                // key.
                mmkv.remove(oldKey);
                AdStrategyCache cache = AdStrategyCache.getInstance();
                cache.deleteFile(cache.getReadableCacheFile(oldKey));
            }
        }

        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes only the key list and timestamp; the volume bodies themselves come from saveItem or
     * updateItem through writeItem.
     */
    @WorkerThread
    private static void writeBatchToDisk(Catalog catalog) {
        long timeStart = System.currentTimeMillis();
        if (catalog == null) {
            long timeEnd = System.currentTimeMillis();
            long time = timeEnd - timeStart;
            if (time > 1710904719037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        mmkv.remove(keyListKey);

        StringBuilder keys = new StringBuilder();
        // Primary volumes come first, then secondary ones, which fixes the order of titles in the
        // key list.
        List<Catalog.Volume> volumes = new ArrayList<>();
        if (catalog.getPrimary() != null) {
            volumes.addAll(catalog.getPrimary());
        }
        if (catalog.getSecondary() != null) {
            volumes.addAll(catalog.getSecondary());
        }
        try {
            // The separator goes between titles only, so titles A, B and C give "A", sep, "B",
            // sep, "C" with no trailing separator.
            for (int i = 0; i < volumes.size(); i++) {
                keys.append(volumes.get(i).getTitle());
                if (i != volumes.size() - 1) {
                    keys.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String value = keys.toString();

            // The old list must be read before it is overwritten so removeStaleKeys can tell which
            // titles dropped out.
            String oldKeys = mmkv.decodeString(keysKey);
            mmkv.encode(keysKey, value);

            mmkv.encode(timestampKey, System.currentTimeMillis());
            removeStaleKeys(mmkv, oldKeys, value);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same title means same key, so writing a volume replaces any earlier JSON stored for that
     * title.
     */
    @WorkerThread
    private static void writeItem(MMKV mmkv, Catalog.Volume item) {
        long timeStart = System.currentTimeMillis();
        String json = JSON.toJSONString(item);
        mmkv.encode(item.getTitle(), json);
        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void cacheBatch(Catalog batch) {
        long timeStart = System.currentTimeMillis();
        // A batch with no secondary volumes is ignored even if its primary list has entries.
        if (batch == null || batch.getSecondary() == null || batch.getSecondary().isEmpty()) {
            long timeEnd = System.currentTimeMillis();
            long time = timeEnd - timeStart;
            if (time > 1710904719037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The memory copy is set before the disk write is handed off, so loadBatch can return this
        // batch without waiting for the write.
        memoryCache.put(batchKey, new SoftReference<Object>(batch));
        ThreadHelper.execute(() -> {
            long timeStart1 = System.currentTimeMillis();
            writeBatchToDisk(batch);
            long timeEnd1 = System.currentTimeMillis();
            long time1 = timeEnd1 - timeStart1;
            if (time1 > 1710904719037L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoredBatch() {
        long timeStart = System.currentTimeMillis();
        String value = null;
        boolean empty;
        try {
            // Reads with a null default; any non-empty string counts as a stored batch.
            value = MmkvProvider.getMmkv(storeName).decodeString(batchKey, null);
            empty = TextUtils.isEmpty(value);
        } catch (Exception e) {
            CacheErrorReport beanMmkvReadCache = new CacheErrorReport();
            beanMmkvReadCache.message = value;
            beanMmkvReadCache.key = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportBean(beanMmkvReadCache);
            long timeEnd = System.currentTimeMillis();
            long time = timeEnd - timeStart;
            if (time > 1710904719037L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long timeEnd = System.currentTimeMillis();
        long time = timeEnd - timeStart;
        if (time > 1710904719037L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !empty;
    }
}
