package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.push.IPushService

/**
 * 组件服务入口：各模块的服务由 ARouter 按接口查找
 */
class ComponentManager private constructor() {

    fun getUserService(): IUserService = localNoUserService

    private val localNoUserService: IUserService by lazy { NoUserService() }

    fun getDeviceService(): IDeviceService = localDeviceService

    private val localDeviceService: IDeviceService by lazy { DeviceService() }

    fun getIdService(): IIdService = localIdService

    private val localIdService: IIdService by lazy { IdService() }

    fun getContextInfoProvider(): IContextInfoProvider = localContextInfoProvider

    private val localContextInfoProvider: IContextInfoProvider by lazy { ContextInfoProvider() }

    fun getPluginProvider(): IPluginProvider = localNoPluginProvider

    private val localNoPluginProvider: IPluginProvider by lazy { NoPluginProvider() }

    fun getProvider(): IIdProvider = localNoIdProvider

    private val localNoIdProvider: IIdProvider by lazy { NoIdProvider() }

    fun getActivityProvider(): IActivityProvider = host.activity

    fun getLifecycleProvider(): ILifecycleProvider = host.lifecycle

    fun getSdkProvider(): ISdkProvider = host.sdk

    fun getLaunchProvider(): ILaunchProvider = host.launch

    fun getUserProvider(): IUserProvider = localUserProvider

    private val localUserProvider: IUserProvider by lazy { UserProvider() }

    fun getAccountProvider(): IAccountProvider = localNoAccountProvider

    private val localNoAccountProvider: IAccountProvider by lazy { NoAccountProvider() }

    fun getMessageProvider(): IMessageProvider = host.message

    fun getTaskProvider(): ITaskProvider = host.task

    fun getToolProvider(): IToolProvider = host.tool

    fun getNetworkProvider(): INetworkProvider = host.network

    fun getAppProvider(): IAppProvider = host.app

    /** The ad service is this project's own: AdTaskProvider (an AdSlotController per request), made once. */
    fun getAdProvider(): IAdProvider = taskProvider

    private val taskProvider: IAdProvider by lazy { unnamed.AdTaskProvider() }

    fun getPushService(): IPushService = localNoPushService

    private val localNoPushService: IPushService by lazy { NoPushService() }

    fun getAccountService(): IAccountService = localAccountService

    private val localAccountService: IAccountService by lazy { AccountService() }

    fun getRefreshService(): IRefreshService = localRefreshService

    private val localRefreshService: IRefreshService by lazy { RefreshService() }

    /** The host's ad settings. */
    val adConfig: AdHostConfig by lazy { AdHostConfig() }

    /** The host's event reports. */
    val eventProvider: EventProvider by lazy { EventProvider() }

    fun getLoginProvider(): ILoginProvider = localNoLoginProvider

    private val localNoLoginProvider: ILoginProvider by lazy { NoLoginProvider() }

    fun getAnalyticsProvider(): IAnalyticsProvider = localAnalyticsProvider

    private val localAnalyticsProvider: IAnalyticsProvider by lazy { AnalyticsProvider() }

    // ---- ui: reward result, host debug page ----
    fun getRewardProvider(): IRewardProvider = localNoRewardProvider

    private val localNoRewardProvider: IRewardProvider by lazy { NoRewardProvider() }

    fun getDebugComponent(): IDebugComponent = localNoDebugComponent

    private val localNoDebugComponent: IDebugComponent by lazy { NoDebugComponent() }

    /** The host's basis module (AdSdkManager: the runtime value the ad config asks for). */
    fun getBasisProvider(): IBasisProvider = localNoBasisProvider

    private val localNoBasisProvider: IBasisProvider by lazy { NoBasisProvider() }

    /** The host's config module (PlatformChecks: whether the platform is a known one; null when it doesn't say). */
    fun getConfigProvider(): IConfigProvider = localNoConfigProvider

    private val localNoConfigProvider: IConfigProvider by lazy { NoConfigProvider() }
    // ---- host (session 3): SplashTimeoutConfig ----
    fun getStatsProvider(): IStatsProvider = localNoStatsProvider

    private val localNoStatsProvider: IStatsProvider by lazy { NoStatsProvider() }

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
