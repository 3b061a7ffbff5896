// Stand-ins for the host app's modules that are not part of this project (sign-in/account, push, the host's own
// stats, config, plugin, reward hooks, page, task, tool and network modules): ComponentManager hands
// them out so that the project's code runs; each answers "nothing" (null, false, 0) or does nothing.
package com.syvetor.main

import android.app.Application
import android.content.Context
import com.syvetor.basis.componentprovider.*
import com.syvetor.basis.componentprovider.push.IPushService

/** 宿主的用户开关覆盖：不覆盖。 */
class NoUserService : IUserService {
    override fun init(context: Context?) {
    }

    override fun getFlagOverride(): Boolean? = null
}

/** 宿主插件：没有插件。 */
class NoPluginProvider : IPluginProvider {
    override fun init(context: Context?) {
    }

    override fun isPluginReady(): Boolean = false
}

/** 宿主的标识：没有。 */
class NoIdProvider : IIdProvider {
    override fun init(context: Context?) {
    }

    override fun getId(): String? = null
}

/** 宿主统计模块：没有计过。 */
class NoStatsProvider : IStatsProvider {
    override fun init(context: Context?) {
    }

    override fun getGroupCount(group: String?): Int = 0
}

/** 账号（登录 SDK）：没有预加载、渠道、令牌、支付宝授权。 */
class NoAccountProvider : IAccountProvider {
    override fun init(context: Context?) {
    }

    override fun preload() {
    }

    override fun getChannel(): String? = null

    override fun getLoginToken(): String? = null

    override fun getAlipayAuthInfo(): String? = null
}

/** 宿主配置：不指定平台。 */
class NoConfigProvider : IConfigProvider {
    override fun init(context: Context?) {
    }

    override fun isKnownPlatform(): Boolean? = null
}

/** 宿主基础模块：没有运行时值。 */
class NoBasisProvider : IBasisProvider {
    override fun init(context: Context?) {
    }

    override fun getRuntimeValue(): String? = null
}

/** 登录：没有登录的账号，退出即完成。 */
class NoLoginProvider : ILoginProvider {
    override fun init(context: Context?) {
    }

    override fun logout(context: Context, callback: Runnable) {
        callback.run()
    }
}

/** 宿主的激励结果：不接。 */
class NoRewardProvider : IRewardProvider {
    override fun init(context: Context?) {
    }

    override fun onRewardResult(status: Boolean, rewarded: Boolean) {
    }

    override fun onRewardTimeout() {
    }
}

/** 宿主推送模块：没有（RemoteConfigManager 只留着它）。 */
class NoPushService : IPushService {
    override fun init(context: Context?) {
    }
}

/** 页面：宿主的页面模块不在本工程，没有要排除的页面（外部模块的空实现） */
class NoActivityProvider : IActivityProvider {
    override fun init(context: Context?) {
    }

    override fun getActivityName(): String? = null
}

/** 消息（推送）：推送 SDK 不在本工程（空实现） */
class NoMessageProvider : IMessageProvider {
    override fun init(context: Context?) {
    }

    override fun init(application: Application) {
    }
}

/** 任务：宿主的任务模块不在本工程（空实现） */
class NoTaskProvider : ITaskProvider {
    override fun init(context: Context?) {
    }

    override fun start() {
    }
}

/** 工具：宿主的工具模块不在本工程（空实现） */
class NoToolProvider : IToolProvider {
    override fun init(context: Context?) {
    }

    override fun init(application: Application) {
    }
}

/** 网络：宿主的网络模块不在本工程（空实现，不在同意前联网） */
class NoNetworkProvider : INetworkProvider {
    override fun init(context: Context?) {
    }

    override fun warmUp() {
    }
}
