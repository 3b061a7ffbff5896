/*
 * Adapts one AdRequest to an AdController. The constructor copies the request's container, render
 * spec and ready value into an AdSlotState, and AdListenerBridge turns the controller's callbacks
 * into calls on the request's listener. Loading goes through TaskGate.runWhenReady, which checks
 * the position against the block list and AdFrequencyCache before the controller loads or
 * refreshes. Showing, pausing, hiding and releasing call the controller directly, and buildAdInfo
 * reads its loader and source info on demand. TaskGate visibility changes only when the current ad
 * is a reward video: it is turned on at dismiss and off at show, hide, close or slot-hidden.
 */
package unnamed

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * Holds one AdController built in init, and every override forwards to it, so load, show and info
 * calls all share that controller's state.
 */
class AdSlotController(request: AdRequest) : AdTask(request) {

    /**
     * Assigned once at the end of init and never replaced; its adLoader and adInfo may be null,
     * and buildAdInfo and isAdReady check for that.
     */
    private val adController: AdController

    init {
        // The position id is wrapped as the controller's config.
        val config = TextWrapper(request.positionId)
        val ad = AdSlotState()

        // The container is copied only when present, so AdSlotState's own default stays otherwise.
        if (request.container != null) {
            ad.container = request.container!!
        }
        val spec = request.renderSpec
        if (spec != null) {
            // The renderer ignores its index and ad-view arguments and renders the request's spec
            // into the given container with a new ViewAdRenderer on each call.
            ad.listener = AdViewRenderer { indexLay, activity, container, baseAdView ->
                val listener = ViewAdRenderer(activity, container, spec)
                listener.render()
            }
        }

        // Any Throwable from reading or assigning the ready value is swallowed, so ad.ready keeps
        // its default and construction continues.
        try {
            ad.ready = request.ready
        } catch (e: Throwable) {
        }

        // The bridge gets this controller so that close, dismiss and slot-hidden callbacks can
        // toggle reward-video visibility.
        adController = AdController(request.context, config, ad, AdListenerBridge(request = request, controller = this))
    }

    private fun activateRewardVideo() {
        // buildAdInfo builds a new object on each call, so the check reflects the controller's
        // current source type.
        if (buildAdInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setVisible(true)
        }
    }

    private fun deactivateRewardVideo() {
        if (buildAdInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setVisible(false)
        }
    }

    override fun releaseAd() {
        adController.stopAd()
    }

    /**
     * Builds a fresh snapshot: loader fields are set only when a loader exists, and scene and type
     * only when source info exists; any missing part leaves AdInfo4's defaults.
     */
    override fun buildAdInfo(): AdInfo4 {
        val adInfo = AdInfo4()

        val adLoader = adController.adLoader
        if (adLoader != null) {
            // The url is null when the loader has no source.
            adInfo.url = adLoader.getSource()?.url
            adInfo.ecpm = adLoader.getEcpm()
            adInfo.id = adLoader.getPositionId()
            adInfo.name = adLoader.getName()
        }

        val sourceInfo = adController.adInfo
        if (sourceInfo != null) {
            adInfo.scene = sourceInfo.scene
            val sourceType = sourceInfo.sourceType
            if (sourceType != null) {
                // Each AdSourceType maps to the AInfoAdSourceType of the same name; for example, a
                // FEED source reports FEED.
                adInfo.sourceType = when (sourceType) {
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                }
            }
        }

        return adInfo
    }

    override fun pauseAd() {
        adController.pause()
    }

    override fun destroyAd() {
        adController.release()
    }

    /**
     * Runs inside TaskGate.runWhenReady keyed by position id. A blocked position, or a true result
     * from AdFrequencyCache.shouldShow, ends the block with onAdFailed; otherwise refreshAd is
     * called.
     */
    override fun scheduleAdLoad() {
        TaskGate.getInstance().runWhenReady(request.positionId) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loadMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId

            // Checked before the frequency cache, so a blocked position fails without consulting
            // it.
            if (ComponentManager.getInstance().adConfig.isPositionBlocked(request.positionId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId

                // The failure callback is handed to ThreadHelper.execute instead of being called
                // inline, and it fires only if a listener is set.
                ThreadHelper.execute {
                    if (request.listener != null) {
                        request.listener!!.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                // Returns from the lambda only, which skips the refresh.
                return@runWhenReady
            }

            // A true result here means the load is refused.
            if (AdFrequencyCache.getInstance().shouldShow(request.positionId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId

                ThreadHelper.execute {
                    if (request.listener != null) {
                        request.listener!!.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                return@runWhenReady
            }


            adController.refreshAd()
        }
    }

    /**
     * Uses the same gate as scheduleAdLoad but ends with loadAd instead of refreshAd.
     */
    override fun scheduleLoadRetry() {
        TaskGate.getInstance().runWhenReady(request.positionId) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loadMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId

            if (ComponentManager.getInstance().adConfig.isPositionBlocked(request.positionId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId

                ThreadHelper.execute {
                    if (request.listener != null) {
                        request.listener!!.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                return@runWhenReady
            }
            if (AdFrequencyCache.getInstance().shouldShow(request.positionId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId

                ThreadHelper.execute {
                    if (request.listener != null) {
                        request.listener!!.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                return@runWhenReady
            }

            adController.loadAd()
        }
    }

    override fun showAdOnActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // For a reward video, visibility is switched off before the controller shows.
        deactivateRewardVideo()

        adController.showInActivity(activity)
    }

    override fun hideAdOnActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val hideMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        deactivateRewardVideo()

        // Hiding binds the activity to the controller instead of stopping the ad.
        adController.bindActivity(activity)
    }

    override fun hideAd() {
        adController.destroy()
    }

    override fun isAdReady(): Boolean {
        // Returns false whenever the controller has no loader.
        if (adController.adLoader != null) {
            return adController.adLoader!!.isReady()
        }
        return false
    }

    /**
     * Builds a new AdSlotState from adRequest, not from the constructor's request, with the same
     * container, renderer and ready rules as init; only this show uses it.
     */
    override fun showAdWithContainer(activity: Activity?, adRequest: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        deactivateRewardVideo()

        val adImp = AdSlotState()

        if (adRequest.container != null) {
            adImp.container = adRequest.container!!
        }
        val spec = adRequest.renderSpec
        if (spec != null) {
            adImp.listener = AdViewRenderer { indexLay, context, container, baseAdView ->
                val listener = ViewAdRenderer(context, container, spec)
                listener.render()
            }
        }

        // As in init, a Throwable here leaves the default ready value.
        try {
            adImp.ready = adRequest.ready
        } catch (e: Throwable) {
        }

        adController.showAd(activity, adImp)
    }


    /**
     * Maps controller callbacks onto the request's listener, skipping each one when the listener
     * is null. Both onAdShown and onAdOpened report onAdShowed.
     */
    class AdListenerBridge(private val request: AdRequest, private val controller: AdSlotController) : AdCallback {
        override fun onAdShown() {
            if (request.listener != null) {
                request.listener!!.onAdShowed()
            }
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // postRemoveTag is called for the position on both load and failure.
            TaskGate.getInstance().postRemoveTag(request.positionId)

            if (request.listener != null) {
                request.listener!!.onAdLoaded()
            }
        }

        override fun onAdOpened() {
            if (request.listener != null) {
                request.listener!!.onAdShowed()
            }
        }

        override fun onAdClicked() {
            if (request.listener != null) {
                request.listener!!.onAdClicked()
            }
        }

        override fun onAdClosed() {
            controller.deactivateRewardVideo()
            if (request.listener != null) {
                request.listener!!.onAdClosed()
            }
        }

        override fun onAdDismissed() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Dismiss is the only callback that turns visibility back on.
            controller.activateRewardVideo()

            if (request.listener != null) {
                request.listener!!.onAdComplete()
            }

            // Recorded after onAdComplete, so the listener runs before the show is stored.
            ShowRecordStore.getInstance().recordShow(request.positionId)
        }

        override fun onAdReward(info: AdRewardInfo?) {
            if (request.listener != null) {
                // The reward info is not passed on; the listener only learns that the reward
                // succeeded.
                request.listener!!.onStimulateSuccess()
            }
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            TaskGate.getInstance().postRemoveTag(request.positionId)

            if (request.listener != null) {
                request.listener!!.onAdFailed(msg)
            }
        }

        override fun onAdVideoPlayed() {
            if (request.listener != null) {
                request.listener!!.onVideoFinish()
            }
        }

        override fun onAdInfo(error: ItemInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.positionId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (if (error == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error)

            if (request.listener != null) {
                // A null error gives a null label and code 0.
                val detail = ValuePair()
                detail.label = error?.label
                detail.code = error?.code ?: 0
                request.listener!!.onAdShowFailed(detail)
            }
        }

        override fun onSkippedVideo() {
            if (request.listener != null) {
                request.listener!!.onSkippedVideo()
            }
        }

        override fun onAdSlotHidden(itemInfo: ItemInfo?) {
            // Only toggles visibility; the listener is not told.
            controller.deactivateRewardVideo()
        }

        override fun onAdExpired(error: ItemInfo?) {
            // Not handled.
        }
    }
}
