/*
 * Pushes exam data into a WebView by building a JSON payload from the exam and its flags,
 * appending it to a decoded script prefix and passing the result to loadUrl. sendExamGroup
 * compares the exam's playUrl with the last non-empty one it stored to set a same-group flag, and
 * stamps lastChangeTime when they differ. sendExamStatus reads that stamp to add the elapsed
 * milliseconds, so its payload carries that field only after sendExamGroup has seen a change.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

/**
 * 通过 loadUrl 向 WebView 中的页面发送考试数据
 */
object ExamWebBridge {

    private var lastGroupId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Zero means no group change has been stamped yet; sendExamStatus omits the elapsed field
     * while it stays zero.
     */
    private var lastChangeTime: Long = 0

    /**
     * 向WebView发送分组数据
     *
     * @param group 接收数据的WebView
     * @param game 要发送的数据
     */
    fun sendExamGroup(
        group: WebView?,
        game: ExamGroupDto.Exam?,
        showForceLiveTip: Boolean
    ) {
        // A null view or exam returns before any state changes, so lastGroupId and lastChangeTime
        // keep their previous values.
        if (group == null || game == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // A null playUrl is compared as an empty string.
        val isSameGroup = game.playUrl.orEmpty().equals(lastGroupId)
        if (!isSameGroup) {
            // Any differing playUrl restarts the clock; for example, a switch stamped at 5000
            // followed by a status call at 8000 reports 3000.
            lastChangeTime = System.currentTimeMillis()
        }
        try {
            // 构建要发送给WebView的JSON数据
            val jsonObject = JSONObject().apply {
                // JSON.toJSON turns the exam bean into a fastjson structure, so it nests in the
                // payload as an object rather than as quoted text.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSON.toJSON(game))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), showForceLiveTip)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isSameGroup) // 是否与上次的分组相同
            }
            // 拼接JavaScript函数调用，将数据传递给WebView
            val task = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${jsonObject})"
            // The script is the decoded prefix, then the JSON text, then a closing parenthesis,
            // forming one call that receives the payload as its argument.
            group.loadUrl(task)
            SensorsDataAutoTrackHelper.loadUrl2(group, task)
            reportJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace() // JSON处理异常时打印错误信息
        }
        // A null or empty playUrl leaves lastGroupId unchanged, so the next group is compared with
        // the last non-empty one.
        if (game.playUrl.isNullOrEmpty()) {
            return
        }
        lastGroupId = game.playUrl
    }

    /**
     * 向WebView发送状态信息
     *
     * @param game 接收数据的WebView
     * @param exam 要发送的数据
     */
    fun sendExamStatus(
        game: WebView?,
        exam: ExamGroupDto.Exam?,
        index: Int,
        total: Int,
        hasPre: Boolean,
        showForceLiveTip: Boolean,
        show: Boolean,
        isEnd: Boolean = false
    ) {
        if (game == null || exam == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            // 构建要发送给WebView的JSON数据
            val jsonObject = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSON.toJSON(exam))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), total)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hasPre)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), showForceLiveTip)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), show)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isEnd)
                // For example, a change stamped at 10000 and a status sent at 12500 add 2500.
                if (lastChangeTime > 0) {
                    // 距离上次分组变化的时长
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - lastChangeTime)
                }
            }
            // 拼接JavaScript函数调用，将数据传递给WebView
            val task = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${jsonObject})"
            game.loadUrl(task)
            SensorsDataAutoTrackHelper.loadUrl2(game, task)
            reportJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace() // JSON处理异常时打印错误信息
        }
    }

    /**
     * Builds a label-prefixed copy of the payload, formatted through JsonUtils.formatJson.
     */
    private fun reportJson(label: String, jsonObject: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val json: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label +
                JsonUtils.formatJson(jsonObject.toJSONString())
    }
}
