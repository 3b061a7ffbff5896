package unnamed

import com.syvetor.basis.componentprovider.IAdProvider

/**
 * The app's ad provider: each AdRequest gets an AdSlotController (the AdTask that loads and shows its position).
 * Registered at start: ComponentManager.getInstance().adProvider = AdTaskFactory().
 */
class AdTaskFactory : IAdProvider {
    override fun createAdTask(request: AdRequest): AdTask = AdSlotController(request)
}
