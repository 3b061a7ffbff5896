package com.syvetor.basis.componentprovider

import unnamed.AdCallback4
import unnamed.AdRequest
import unnamed.AdTask

/**
 * 广告任务的提供者：按 AdRequest 造出一个广告任务（AdTask）。
 * 应用启动时登记实现（ComponentManager.adProvider = AdTaskFactory()）。
 */
interface IAdProvider {
    fun createAdTask(request: AdRequest): AdTask

    /** 造出任务并设好它的事件监听 */
    fun createAd(request: AdRequest, listener: AdCallback4?): AdTask {
        request.listener = listener
        return createAdTask(request)
    }
}
