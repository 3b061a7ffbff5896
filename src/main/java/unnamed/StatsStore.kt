/*
 * Keeps a usage record and a boolean flag in one MMKV store. recordUsage reads the record, which
 * is stored as fastjson JSON, bumps the daily and total counts and writes it back, while the flag
 * is read and written on its own. If the store cannot be opened, reads return defaults and writes
 * do nothing.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

/**
 * 记录使用次数
 */
object StatsStore {

    private val storeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun saveRecord(record: UsageRecord) {
        val mmkv = MMKV.mmkvWithID(storeId) ?: return
        mmkv.encode(recordKey, JSON.toJSONString(record))
    }

    fun readFlag(): Boolean {
        val mmkv = MMKV.mmkvWithID(storeId) ?: return false
        return mmkv.decodeBool(flagKey, false)
    }


    fun readRecord(): UsageRecord? {
        val mmkv = MMKV.mmkvWithID(storeId) ?: return null
        return try {
            val json = mmkv.decodeString(recordKey, "")
            // A missing or empty value, or a parse failure caught below, yields null, which
            // recordUsage turns into a fresh UsageRecord.
            if (TextUtils.isEmpty(json)) null else JSON.parseObject(json, UsageRecord::class.java)
        } catch (e: Exception) {
            null
        }
    }


    fun recordUsage() {
        val old = readRecord() ?: UsageRecord()
        val primary = old.todayCount
        val secondary = old.totalCount
        // 同一天内累加，跨天则重新从1计数
        if (DateUtils.isToday(old.lastTime)) {
            old.todayCount = primary + 1
        } else {
            old.todayCount = 1
        }
        // Total grows regardless of day, e.g. a record from yesterday with todayCount 3 and
        // totalCount 10 becomes 1 and 11.
        old.totalCount = secondary + 1
        // lastTime is set after the day check, so the next call compares against this call's time.
        old.lastTime = System.currentTimeMillis()
        saveRecord(old)
    }

    fun writeFlag(enabled: Boolean) {
        val mmkv = MMKV.mmkvWithID(storeId) ?: return
        mmkv.encode(flagKey, enabled)
    }


}
