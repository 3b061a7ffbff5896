/*
 * Serves ad requests. Each request gets a new AdSlotController. A source id matches only when it
 * is non-null and AppCore's config lists it, so a missing config or list gives false.
 */
package unnamed

import android.content.Context
import com.syvetor.basis.componentprovider.IAdProvider

/**
 * 广告服务的实现：每个广告请求一个 AdSlotController（ComponentManager.getAdProvider 给出）
 */
class AdTaskProvider : IAdProvider {
    override fun init(context: Context?) {
    }

    override fun createAdTask(request: AdRequest): AdTask = AdSlotController(request)

    override fun matchesGroup(sourceId: String?): Boolean =
        sourceId != null && AppCore.getConfig()?.adSourceList?.contains(sourceId) == true
}
