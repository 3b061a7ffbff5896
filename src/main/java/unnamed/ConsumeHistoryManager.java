/*
 * Loads the ad watching record by parsing the JSON kept in its MMKV store with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/** Reads the stored ad watching record (JSON in MMKV); null when none is kept. */
public class ConsumeHistoryManager {
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_RECORD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static ConsumeRecord getRecord() {
        MMKV mmkv = MmkvFactory.getMmkv(STORE_NAME);
        // A missing store is treated like a missing entry, and both end in null.
        String json = mmkv == null ? null : mmkv.decodeString(KEY_RECORD, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, ConsumeRecord.class);
        } catch (Exception e) {
            // Unparseable JSON also yields null, so callers handle a single "no record" case.
            return null;
        }
    }
}
