package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.push.IPushService

/**
 * 组件服务入口：各模块的服务由 ARouter 按接口查找
 */
class ComponentManager private constructor() {

    fun getUserService(): IUserService? = ARouter.getInstance().navigation(IUserService::class.java)

    fun getAdProvider(): IAdProvider = ARouter.getInstance().navigation(IAdProvider::class.java)
    fun getPushService(): IPushService? = ARouter.getInstance().navigation(IPushService::class.java)

    fun getAccountService(): IAccountService? = ARouter.getInstance().navigation(IAccountService::class.java)

    fun getRefreshService(): IRefreshService? = ARouter.getInstance().navigation(IRefreshService::class.java)

    /** The host's ad settings. */
    val adConfig: AdHostConfig by lazy { AdHostConfig() }

    /** The host's event reports. */
    val eventProvider: EventProvider by lazy { EventProvider() }

    fun getLoginProvider(): ILoginProvider? = ARouter.getInstance().navigation(ILoginProvider::class.java)

    fun getAnalyticsProvider(): IAnalyticsProvider? = ARouter.getInstance().navigation(IAnalyticsProvider::class.java)

    companion object {
        private val holder: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
