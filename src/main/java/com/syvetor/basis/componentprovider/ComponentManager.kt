package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.push.IPushService

/**
 * 组件服务入口：各模块的服务由 ARouter 按接口查找
 */
class ComponentManager private constructor() {

    fun getUserService(): IUserService? = ARouter.getInstance().navigation(IUserService::class.java)

    fun getDeviceService(): IDeviceService? = ARouter.getInstance().navigation(IDeviceService::class.java)

    fun getIdService(): IIdService? = ARouter.getInstance().navigation(IIdService::class.java)

    fun getContextInfoProvider(): IContextInfoProvider? = ARouter.getInstance().navigation(IContextInfoProvider::class.java)

    fun getPluginProvider(): IPluginProvider? = ARouter.getInstance().navigation(IPluginProvider::class.java)

    fun getProvider(): IIdProvider? = ARouter.getInstance().navigation(IIdProvider::class.java)

    fun getActivityProvider(): IActivityProvider = host.activity

    fun getLifecycleProvider(): ILifecycleProvider = host.lifecycle

    fun getSdkProvider(): ISdkProvider = host.sdk

    fun getLaunchProvider(): ILaunchProvider = host.launch

    fun getUserProvider(): IUserProvider? = ARouter.getInstance().navigation(IUserProvider::class.java)

    fun getAccountProvider(): IAccountProvider? = ARouter.getInstance().navigation(IAccountProvider::class.java)

    fun getMessageProvider(): IMessageProvider = host.message

    fun getTaskProvider(): ITaskProvider = host.task

    fun getToolProvider(): IToolProvider = host.tool

    fun getNetworkProvider(): INetworkProvider = host.network

    fun getAppProvider(): IAppProvider = host.app

    /** The ad service is this project's own: AdTaskProvider (an AdSlotController per request), made once. */
    fun getAdProvider(): IAdProvider = taskProvider

    private val taskProvider: IAdProvider by lazy { unnamed.AdTaskProvider() }

    fun getPushService(): IPushService? = ARouter.getInstance().navigation(IPushService::class.java)

    fun getAccountService(): IAccountService? = ARouter.getInstance().navigation(IAccountService::class.java)

    fun getRefreshService(): IRefreshService? = ARouter.getInstance().navigation(IRefreshService::class.java)

    /** The host's ad settings. */
    val adConfig: AdHostConfig by lazy { AdHostConfig() }

    /** The host's event reports. */
    val eventProvider: EventProvider by lazy { EventProvider() }

    fun getLoginProvider(): ILoginProvider? = ARouter.getInstance().navigation(ILoginProvider::class.java)

    fun getAnalyticsProvider(): IAnalyticsProvider? = ARouter.getInstance().navigation(IAnalyticsProvider::class.java)

    // ---- ui: reward result, host debug page ----
    fun getRewardProvider(): IRewardProvider? = ARouter.getInstance().navigation(IRewardProvider::class.java)

    fun getDebugComponent(): IDebugComponent? = ARouter.getInstance().navigation(IDebugComponent::class.java)

    /** The host's basis module (AdSdkManager: the runtime value the ad config asks for). */
    fun getBasisProvider(): IBasisProvider? = ARouter.getInstance().navigation(IBasisProvider::class.java)

    /** The host's config module (PlatformChecks: whether the platform is a known one; null when it doesn't say). */
    fun getConfigProvider(): IConfigProvider? = ARouter.getInstance().navigation(IConfigProvider::class.java)
    // ---- host (session 3): SplashTimeoutConfig ----
    fun getStatsProvider(): IStatsProvider? = ARouter.getInstance().navigation(IStatsProvider::class.java)

    /** The host's modules this project has (com.syvetor.main.HostModules.kt), made once. */
    private class Host {
        val activity: IActivityProvider = com.syvetor.main.HostActivityProvider()
        val lifecycle: ILifecycleProvider = com.syvetor.main.HostLifecycleProvider()
        val sdk: ISdkProvider = com.syvetor.main.HostSdkProvider()
        val launch: ILaunchProvider = com.syvetor.main.HostLaunchProvider()
        val message: IMessageProvider = com.syvetor.main.HostMessageProvider()
        val task: ITaskProvider = com.syvetor.main.HostTaskProvider()
        val tool: IToolProvider = com.syvetor.main.HostToolProvider()
        val network: INetworkProvider = com.syvetor.main.HostNetworkProvider()
        val app: IAppProvider = com.syvetor.main.HostAppProvider()
    }

    private val host: Host by lazy { Host() }

    companion object {
        private val holder: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
