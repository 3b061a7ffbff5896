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

    fun getActivityProvider(): IActivityProvider? = ARouter.getInstance().navigation(IActivityProvider::class.java)

    fun getLifecycleProvider(): ILifecycleProvider? = ARouter.getInstance().navigation(ILifecycleProvider::class.java)

    fun getSdkProvider(): ISdkProvider? = ARouter.getInstance().navigation(ISdkProvider::class.java)

    fun getLaunchProvider(): ILaunchProvider? = ARouter.getInstance().navigation(ILaunchProvider::class.java)

    fun getUserProvider(): IUserProvider? = ARouter.getInstance().navigation(IUserProvider::class.java)

    fun getAccountProvider(): IAccountProvider? = ARouter.getInstance().navigation(IAccountProvider::class.java)

    fun getMessageProvider(): IMessageProvider? = ARouter.getInstance().navigation(IMessageProvider::class.java)

    fun getTaskProvider(): ITaskProvider? = ARouter.getInstance().navigation(ITaskProvider::class.java)

    fun getToolProvider(): IToolProvider? = ARouter.getInstance().navigation(IToolProvider::class.java)

    fun getNetworkProvider(): INetworkProvider? = ARouter.getInstance().navigation(INetworkProvider::class.java)

    fun getAppProvider(): IAppProvider? = ARouter.getInstance().navigation(IAppProvider::class.java)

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

    companion object {
        private val holder: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
