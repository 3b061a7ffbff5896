package com.syvetor.main

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.IActivityProvider
import com.syvetor.basis.componentprovider.IAppProvider
import com.syvetor.basis.componentprovider.ILaunchProvider
import com.syvetor.basis.componentprovider.ILifecycleProvider
import com.syvetor.basis.componentprovider.IMessageProvider
import com.syvetor.basis.componentprovider.INetworkProvider
import com.syvetor.basis.componentprovider.ISdkProvider
import com.syvetor.basis.componentprovider.ITaskProvider
import com.syvetor.basis.componentprovider.IToolProvider
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import unnamed.ActivityLifecycleTracker
import unnamed.AdRequest2
import unnamed.AdSdkManager
import unnamed.AppCore
import unnamed.AppHelper2
import unnamed.ChannelUtil
import unnamed.DeviceInfo2
import unnamed.EventTracker2

/**
 * 宿主各模块的服务（ComponentManager 给出）：本工程里做同一件事的类，或宿主外部模块的空实现
 */

/** 页面：宿主的页面模块不在本工程，没有要排除的页面（外部模块的空实现） */
class HostActivityProvider : IActivityProvider {
    override fun init(context: Context?) {
    }

    override fun getActivityName(): String? = null
}

/** 前后台：通知主业务服务（MainActivity 按路由找到的那个）；回到前台不拦截开屏（宿主的判断不在本工程） */
class HostLifecycleProvider : ILifecycleProvider {
    override fun init(context: Context?) {
    }

    override fun isResumeBlocked(): Boolean = false

    override fun onAppForeground() {
        mainBusiness()?.onAppForeground()
    }

    override fun onAppBackground() {
        mainBusiness()?.onAppBackground()
    }

    private fun mainBusiness(): IMainBusinessService? =
        ARouter.getInstance().build(MainActivity.MAIN_BUSINESS_SERVICE).navigation() as? IMainBusinessService
}

/** 广告 SDK：用 AdSdkManager 按启动参数生成的配置启动 AppCore；版本与渠道同 AppSettings；调试配置与准备步骤属外部 SDK（空实现） */
class HostSdkProvider : ISdkProvider {
    override fun init(context: Context?) {
    }

    override fun setDebugConfig(config: String?) {
    }

    override fun prepare(application: Application, preInit: Boolean) {
    }

    override fun preInit(application: Application, request: AdRequest2?) {
        start(application, request)
    }

    override fun init(application: Application, request: AdRequest2?) {
        start(application, request)
    }

    override fun getSDKVersionCode(): Int = DeviceInfo2.getSdkVersionFlag()

    override fun getChannelName(): String? = ChannelUtil.getChannel(AppHelper2.getApplication())

    /** AppCore 只启动一次：先到的那次的配置生效 */
    private fun start(application: Application, request: AdRequest2?) {
        if (request != null) {
            AppCore.init(application, AdSdkManager.getInstance().getConfig(request))
        }
    }
}

/** 启动：登记启动事件的统计（ActivityLifecycleTracker），同意后补发暂存的事件（EventTracker2 主进程初始化） */
class HostLaunchProvider : ILaunchProvider {
    override fun init(context: Context?) {
    }

    override fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    override fun flush() {
        EventTracker2.getInstance().init(false)
    }
}

/** 消息（推送）：推送 SDK 不在本工程（空实现） */
class HostMessageProvider : IMessageProvider {
    override fun init(context: Context?) {
    }

    override fun init(application: Application) {
    }
}

/** 任务：宿主的任务模块不在本工程（空实现） */
class HostTaskProvider : ITaskProvider {
    override fun init(context: Context?) {
    }

    override fun start() {
    }
}

/** 工具：宿主的工具模块不在本工程（空实现） */
class HostToolProvider : IToolProvider {
    override fun init(context: Context?) {
    }

    override fun init(application: Application) {
    }
}

/** 网络：宿主的网络模块不在本工程（空实现，不在同意前联网） */
class HostNetworkProvider : INetworkProvider {
    override fun init(context: Context?) {
    }

    override fun warmUp() {
    }
}

/** 应用：渠道名，即 ChannelUtil 读出的渠道（同 AppSettings.getChannel） */
class HostAppProvider : IAppProvider {
    override fun init(context: Context?) {
    }

    override fun getChannel(): String? = ChannelUtil.getChannel(AppHelper2.getApplication())
}
