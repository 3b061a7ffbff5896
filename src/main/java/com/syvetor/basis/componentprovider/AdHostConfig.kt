package com.syvetor.basis.componentprovider

/**
 * 宿主的广告设置：展示结果（ValuePair）里表示成功的代码。
 * 默认 0：AdSlotController 报结果时没有错误代码就填 0。
 */
class AdHostConfig {
    var successCode: Int = 0
}
