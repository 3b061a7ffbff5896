/*
 * Sends a statistic code through StatisticNetModel only when it is greater than the last code that
 * was reported successfully. It remembers that code both in memory and in the default MMKV store.
 * reportStatistic checks against loadLastReported and issues the request. The success listener
 * then calls onReportSuccess, which persists the code through saveLastReported. Failures store
 * nothing, so the same code passes the check again on the next call.
 */
package unnamed

import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticsReporter {
    @JvmField
    val keyLastReported: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyLastReportedValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * -5 marks that nothing has been loaded yet. It is also the fallback when the store has no
     * entry or defaultMMKV returns null, in which case the next call reads the store again.
     */
    private var cachedLastReported: Int = -5
    const val CODE_ERROR: Int = -1
    const val CODE_FAILED: Int = -2
    const val CODE_NOT_SENT: Int = -3
    const val CODE_TIMEOUT: Int = -4

    private fun loadLastReported(): Int {
        if (cachedLastReported == -5) {
            cachedLastReported = MMKV.defaultMMKV()?.getInt(keyLastReportedValue, -5) ?: -5
        }
        return cachedLastReported
    }

    private fun onReportSuccess(code: Int, response: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        saveLastReported(code)
    }

    private fun saveLastReported(value: Int) {
        cachedLastReported = value
        MMKV.defaultMMKV()?.putInt(keyLastReportedValue, value)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun reportStatistic(code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadLastReported()
        // For example, with 3 stored, reportStatistic(3) returns here without sending.
        // reportStatistic(4) sends, and only once it succeeds does 4 become the new floor.
        if (code <= loadLastReported()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.getInstance().report(code, Response.Listener<JSONObject> { response -> onReportSuccess(code, response) }, Response.ErrorListener { error -> onReportError(code, error) })
        } catch (e: Exception) {
            e.stackTrace
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun onReportError(code: Int, error: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
