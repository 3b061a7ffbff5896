/*
 * Acts as the answer module's main business service, registered under an ARouter path. Most
 * overrides are empty or return fixed values. The working paths pick and build the content
 * fragment through ARouter, copy group settings from JSON into UserGroupTestManager, switch the
 * status bar for full screen, run the permission check and record usage.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdConfigKeys2
import unnamed.AnswerParams
import unnamed.AppHelper2
import unnamed.BooleanCallbackHolder
import unnamed.BusinessExtra
import unnamed.BusinessStatus
import unnamed.ChannelUtil
import unnamed.ConfigBundle2
import unnamed.DebugFlags
import unnamed.PermissionCallback
import unnamed.StatsStore
import unnamed.StringDecoder
import unnamed.UserConfig
import unnamed.ValueCallback2
import unnamed.WindowUtils

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * Set to true by markGuideShown and back to false on each onPageResume.
     */
    private var guideShown = false

    /**
     * 开关开启、配置值以指定前缀开头且当前渠道与指定值一致时返回 true
     */
    override fun needMaskPage(): Boolean {
        // Returns false at once when the switch is off, so neither the config value nor the
        // channel is consulted.
        val useSwitch = UserConfig.getInstance().isFeatureEnabled
        if (!useSwitch) return false

        val channel: String = AdConfigKeys2.cfgStr42

        // The && short-circuits, so the channel lookup runs only when the prefix check passes.
        return channel.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelUtil.getChannel(AppHelper2.getApplication())
    }

    override fun isPermissionGrantedForPlatformCheck(): Boolean? = null

    override fun init(context: Context?) {
    }

    override fun needAlertForPlatformAuthResult(): Boolean = false

    override fun needAlertForPlatformGetUserInfoResult(): Boolean = false

    override fun createMainFragment(params: AnswerParams?): LayoutBaseFragment? = null

    /**
     * 通过 ARouter 创建内容 Fragment 并交给回调
     */
    override fun loadMainContent(activity: Activity?, params: AnswerParams?, callback: IMainBusinessService.FragmentCallback?) {
        // The policy flag picks the page. When it is true, newsUrlV2 is used; otherwise
        // fallbackUrl is used. A null params gives an empty URL in either branch.
        val shouldUseAnswer = UserConfig.getInstance().isAllowedByPolicy

        if (shouldUseAnswer) {
            var finalUrl = params?.newsUrlV2 ?: ""
            // Only in debug builds, a non-empty URL from AnswerDebug replaces newsUrlV2, and an
            // empty one keeps it.
            if (DebugFlags.isDebug()) {
                val debugUrl: String = AnswerDebug.getAnswerWebUrl()
                if (debugUrl.isNotEmpty()) {
                    finalUrl = debugUrl
                }
            }
            // Builds the route with the chosen URL and a true flag. navigation() returns the
            // created object, which may not be a LayoutBaseFragment.
            val answerFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), finalUrl)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            // The callback runs only when the result is a LayoutBaseFragment and a callback was
            // given; otherwise the method returns without calling it.
            if (answerFragment is LayoutBaseFragment && callback != null) {
                callback.onFragmentReady(answerFragment)
            }
        } else {
            // No debug override applies on this branch, only fallbackUrl or an empty string.
            val nativeUrl = params?.fallbackUrl ?: ""
            val nativeFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), nativeUrl)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (nativeFragment is LayoutBaseFragment && callback != null) {
                callback.onFragmentReady(nativeFragment)
            }
        }
    }

    override fun getBusinessExtra(): BusinessExtra? = null

    override fun hasMainCard(): Boolean = true

    override fun getCurrentProductId(): String = ""

    override fun getBusinessStatus(): BusinessStatus? = null

    /**
     * A null argument or a missing nested object leaves all three UserGroupTestManager groups
     * unchanged. When the nested object exists, any key missing inside it sets that group to an
     * empty string.
     */
    override fun parseGroupConfig(any: JSONObject?) {
        // 处理分组参数
        any?.let { json ->
            json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { groupJson ->
                UserGroupTestManager.instance
                    .primaryGroup = groupJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance
                    .tertiaryGroup = groupJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance
                    .secondaryGroup = groupJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun onUserInfoUpdated(any: JSONObject?) {
    }

    override fun onConfigUpdated(any: JSONObject?) {
    }

    override fun onAppForeground() {

    }

    override fun onAppBackground() {
    }

    override fun onActivityShown(activity: Activity?) {

    }

    override fun onActivityHidden(activity: Activity?) {

    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {

    }

    override fun onUserLeaveHint() {

    }

    override fun onPageResume() {
        super.onPageResume()

        // Reset after the base resume handling, so each resumed page starts with the guide
        // unmarked.
        guideShown = false
    }

    override fun markGuideShown() {
        guideShown = true
    }

    override fun needShowSplash(): Boolean {
        return false
    }

    override fun needShowGuide(): Boolean {
        return false
    }

    override fun getSwitchState(): Boolean? = null

    override fun onVisibilityChanged(show: Boolean) {

    }

    override fun isRestricted(): Boolean {
        return false
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onExitRequest(activity: Activity?, onConfirm: Runnable?, onCancel: Runnable?) {
    }

    override fun enterFullScreen(activity: Activity) {
        // 全屏适配
        WindowUtils.applyDisplayFixes(activity)

        // 隐藏状态栏
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    /**
     * Reverses enterFullScreen for the status bar only; the display fixes from WindowUtils are not
     * undone here.
     */
    override fun exitFullScreen(activity: Activity) {
        // 退出全屏适配，恢复状态栏显示

        // 显示状态栏
        BarUtils.setStatusBarVisibility(activity, true)

        // 恢复透明状态栏
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Runs the task at once on the calling thread with no check, and activity is not used.
     */
    override fun runAfterCheck(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun checkPermission(callback: PermissionCallback?) {
        // When a request is needed, onRequestStart fires first and onGranted follows only if the
        // user allows. On rejection no further callback fires, so the caller hears nothing more.
        // When no request is needed, onGranted fires at once without onRequestStart.
        if (AnswerCheckPermissionActivity.needRequestPermission(AppHelper2.getApplication())) {
            callback?.onRequestStart()
            AnswerCheckPermissionActivity.requestPermission(object : AnswerCheckPermissionActivity.AnswerPermissionCallback {
                override fun onAllowed() {
                    callback?.onGranted()
                }

                override fun onRejected() {
                }
            })
        } else {
            callback?.onGranted()
        }
    }

    override fun setConfig(config: ConfigBundle2?) {

    }

    override fun recordActivity(activity: Activity?) {
        val recordResult = StatsStore.readRecord()
        // The stored record is read before this visit is recorded, so the check reflects only
        // earlier visits. For example, with no record or a totalCount of 0 the pending value is
        // left alone, while a totalCount of 3 sets it to false.
        if (recordResult != null && recordResult.totalCount > 0) {
            BooleanCallbackHolder.setPendingValue(false)
        }
        StatsStore.recordUsage()
    }

    override fun isHandled(value: String?): Boolean {
        return false
    }

    override fun getResultCallback(): ValueCallback2<Boolean>? = null

}
