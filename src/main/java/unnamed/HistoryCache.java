/*
 * Persists AdInfo4 records as one JSON array in MMKV, newest first. addRecord passes a task to
 * ThreadHelper.execute; the task loads the current array, inserts the record at index 0 and writes
 * the whole array back. Both storage helpers look up the store by STORE_NAME on each call. When
 * the store is unavailable they do nothing or yield null.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告历史记录缓存工具类
 * <p>
 * 将广告记录（AdInfo）以 JSON 列表形式持久化到 MMKV，
 * 新记录插入到列表头部，写入操作在后台线程执行。
 */
public class HistoryCache {
    public static HistoryCache getInstance() {
        return HistoryCacheHolder.getInstance();
    }

    /** 存储名称 */
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 历史记录存储键 */
    private static final String RECORDS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private HistoryCache() {
        // Opens a store by a decoded name but does not keep the result; the record helpers fetch
        // their own store on each call.
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 从MMKV加载历史记录
     *
     * @return 历史记录列表，不存在或解析失败时返回null
     */
    private static List<AdInfo4> loadRecords() {
        MMKV mmkv = MmkvFactory.getMmkv(STORE_NAME);
        if (mmkv != null) {
            // A missing, empty or unparsable value yields null instead of throwing, and
            // prependRecord treats that as an empty list.
            try {
                String s = mmkv.decodeString(RECORDS_KEY, "");
                if (!TextUtils.isEmpty(s)) {
                    return JSON.parseArray(s, AdInfo4.class);
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 在列表头部添加AdInfo
     *
     * @param record AdInfo记录
     */
    private static void prependRecord(AdInfo4 record) {
        List<AdInfo4> existing = loadRecords();

        if (existing == null) {
            existing = new ArrayList<>();
        }

        // Inserting at index 0 keeps the newest first; nothing is ever removed, so the stored
        // array grows by one entry per call.
        existing.add(0, record);
        saveRecords(existing);
    }

    /**
     * 将历史记录列表保存到MMKV
     *
     * @param records 要保存的记录列表
     */
    private static void saveRecords(List<AdInfo4> records) {
        MMKV mmkv = MmkvFactory.getMmkv(STORE_NAME);
        if (mmkv == null) {
            return;
        }
        mmkv.encode(RECORDS_KEY, JSON.toJSONString(records));
    }

    /**
     * 在后台线程添加广告记录
     *
     * @param record AdInfo记录
     */
    public void addRecord(AdInfo4 record) {
        // The record is captured by the lambda and written when the task runs, so it may not be
        // stored yet when this method returns.
        ThreadHelper.execute(() -> prependRecord(record));
    }

    /**
     * 单例Holder
     */
    public static class HistoryCacheHolder {
        private static final HistoryCache INSTANCE = new HistoryCache();

        private HistoryCacheHolder() {}

        public static HistoryCache getInstance() {
            return INSTANCE;
        }
    }
}
