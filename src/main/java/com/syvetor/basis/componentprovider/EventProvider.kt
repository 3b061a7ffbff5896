package com.syvetor.basis.componentprovider

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 宿主的事件上报：事件交给神策（SensorsDataAPI）
 */
class EventProvider {
    fun reportEvent(eventName: String, data: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName, data)
    }
}
