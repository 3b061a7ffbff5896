package com.syvetor.basis.componentprovider

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.talratra.guang.base.utils.MiitHelper
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AppCore
import unnamed.AppHelper2
import unnamed.ChannelUtil
import unnamed.CodecUtils
import unnamed.ModuleRegistry
import unnamed.RemoteConfigManager
import unnamed.UserService

/**
 * 宿主服务在本项目里的实现（ComponentManager 建一次）：
 * 项目自己做的事交给做它的类；项目外的服务（登录、推送、宿主统计等）是什么都不做的替身。
 */

/** 设备服务：OAID 由 MiitHelper（MSA SDK）取一次并留下；标识加密同设备标识的加密（CodecUtils.encrypt）。 */
class DeviceService : IDeviceService {
    private val mdidInfo = MdidInfoBean()
    @Volatile
    private var started = false

    override fun init(context: Context?) {
    }

    override fun getMdidInfo(): MdidInfoBean? {
        if (!started) {
            synchronized(this) {
                if (!started) {
                    started = true
                    MiitHelper(object : MiitHelper.IdCallback {
                        override fun onSuccess(oaid: String) {
                            mdidInfo.oaid = oaid
                        }

                        override fun onFailure(errorCode: Int) {
                        }
                    }).start(AppHelper2.getApplication())
                }
            }
        }
        return mdidInfo
    }

    override fun encryptId(id: String?): String? = CodecUtils.encrypt(id)
}

/** 标识服务：主标识是应用 id（AdConfig.appId），设备标识是本机生成的唯一 id。 */
class IdService : IIdService {
    override fun init(context: Context?) {
    }

    override fun getPrimaryId(): String? = AppCore.getGlobalAppId()

    override fun getDeviceId(): String? = AppHelper2.getOrCreateUniqueId()
}

/** 宿主信息：渠道号即 ChannelUtil 的渠道。 */
class ContextInfoProvider : IContextInfoProvider {
    override fun init(context: Context?) {
    }

    override fun getChannelId(): String? = ChannelUtil.getChannel(AppHelper2.getApplication())
}

/** 账号服务：已登录用户（ModuleRegistry 的 UserService）的 id，未登录为 null。 */
class AccountService : IAccountService {
    override fun init(context: Context?) {
    }

    override fun getUserId(): String? = ModuleRegistry.getInstance(UserService::class.java)?.userInfo?.userId
}

/** 刷新服务：用户模块（UserSdk）刷新待刷新的用户信息（它的 logout 即 refreshPendingUserInfo）。 */
class RefreshService : IRefreshService {
    override fun init(context: Context?) {
    }

    override fun refresh() {
        ModuleRegistry.getInstance(UserService::class.java)?.logout()
    }
}

/** 统计：神策的公共属性（AppStarter 注册的 super properties）。 */
class AnalyticsProvider : IAnalyticsProvider {
    override fun init(context: Context?) {
    }

    override fun getParams(): JSONObject? = SensorsDataAPI.sharedInstance().superProperties
}

/**
 * 用户：用户资料是设备信息签名请求答回的那份（RemoteConfigManager 缓存）；
 * 打开应用的上报与用户值属宿主用户模块，不在本项目：不做事 / null。
 */
class UserProvider : IUserProvider {
    override fun init(context: Context?) {
    }

    override fun openApp() {
    }

    override fun refreshUserInfo() {
        RemoteConfigManager.getInstance().fetchConfig(null)
    }

    override fun getUserInfo(): Any? = RemoteConfigManager.getInstance().cachedConfig

    override fun getUserValue(): String? = null
}

// ---- 项目外的服务：替身 ----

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

/** 宿主组件的调试页：没有。 */
class NoDebugComponent : IDebugComponent {
    override fun init(context: Context?) {
    }

    override fun getDebugModel(): DebugModel? = null
}

/** 宿主推送模块：没有（RemoteConfigManager 只留着它）。 */
class NoPushService : IPushService {
    override fun init(context: Context?) {
    }
}
