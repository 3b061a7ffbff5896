package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.AdRequest
import unnamed.AdTask

/**
 * 广告服务：为一个广告请求建广告任务
 */
interface IAdProvider : IProvider {
    fun createAdTask(request: AdRequest): AdTask

    // ---- called by FallbackAdLoader ----
    /** Whether an ad source (its platform code, AdInfo4.url) is one of the source group the app is configured with. */
    fun matchesGroup(sourceId: String?): Boolean
}
