/*
 * Sends analytics events through SensorsAnalyticsHelper.trackEvent, each carrying a JSON payload
 * from buildPayload with the content, a numeric type code and the debug flag. Launch, page and
 * event reports go out at most once per process, guarded by atomic flags, while switch, number and
 * combined reports are sent on every call. Type codes run from 1 to 6 by report kind.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * 事件上报
 */
object EventReporter {
    /**
     * Once set, these flags stop a one-shot report from being sent again, and nothing here resets
     * them.
     */
    private val launchSent = AtomicBoolean(false)
    private val pageSent = AtomicBoolean(false)
    private val eventSent = AtomicBoolean(false)
    private val miscSent = AtomicBoolean(false)

    /**
     * @param content 上报内容
     * @param type 上报类型
     */
    private fun buildPayload(content: String, type: Int): JSONObject {
        val payload = JSONObject()
        // A JSONException from put is printed and swallowed, so the payload may come back with
        // fewer keys instead of stopping the report.
        try {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), content)
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugFlags.isDebug())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload
    }

    fun reportSwitchState(id: Int, on: Boolean) {
        // Content is the id, a decoded separator, then one of two decoded strings chosen by on.
        val content = id.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (on) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), buildPayload(content, 4))
    }


    fun reportPageOnce(value: String) {
        // compareAndSet succeeds only for the first caller, so repeated or concurrent calls send
        // the page report once.
        if (pageSent.compareAndSet(false, true)) {
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), buildPayload(value, 2))
        }
    }

    fun reportEventOnce(value: String) {
        if (eventSent.compareAndSet(false, true)) {
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), buildPayload(value, 3))
        }
    }

    fun reportLaunchOnce() {
        if (launchSent.compareAndSet(false, true)) {
            SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1))
        }
    }

    fun reportNumber(number: Int) {
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + number, 5))
    }

    fun reportCombined(id: Int, withTokenGesture: Boolean, gestureLogin: Boolean, asyncLogin: Boolean) {
        // Booleans are appended as true or false joined by underscores, e.g. id 7 with true,
        // false, true gives 7, a decoded separator, then true_false_true.
        val content = id.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withTokenGesture + "_" + gestureLogin + "_" + asyncLogin
        SensorsAnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), buildPayload(content, 6))
    }




}
