package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 组件服务入口：各模块的服务由 ARouter 按接口查找
 */
class ComponentManager private constructor() {

    fun getUserService(): IUserService? = ARouter.getInstance().navigation(IUserService::class.java)

    fun getDeviceService(): IDeviceService? = ARouter.getInstance().navigation(IDeviceService::class.java)

    fun getIdService(): IIdService? = ARouter.getInstance().navigation(IIdService::class.java)

    fun getContextInfoProvider(): IContextInfoProvider? = ARouter.getInstance().navigation(IContextInfoProvider::class.java)

    companion object {
        private val holder: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }
}
