/*
 * Shows an ad inside an overlay whose inner container is sized to 77% of the screen, and attaches
 * the overlay to a caller's root view. show() sets up the close button and builds an AdRequest
 * aimed at flContainer, then starts a timed load. PresenterListener answers a finished load by
 * posting a show call on the page, and makes the close button visible once the ad has shown. It
 * also forwards events to the caller's CloseListener. The presenter field is shared by the page
 * and its listener, so show() has to run before any listener callback can display anything.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import unnamed.AdCallback4
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.ViewUtils

class CPOnSPage2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var ready = false

    private val flContainer by lazy { findViewById<ViewGroup>(R.id.fl_container) }

    private val customView by lazy { findViewById<ViewGroup>(R.id.custom_view) }

    private val closeView by lazy { findViewById<View>(R.id.iv_close) }

    private var presenter: AdManager2? = null

    companion object {
        /**
         * Builds a FrameLayout that is never added to the parent and sets its bounds to 77% of the
         * screen width and height, so a 1080x2400 screen gives 831x1848. It then asks a fresh
         * AdManager2 to show if available, with no listener set.
         */
        fun showPreview(parent: ViewGroup, scene: String) {
            val adRequest = AdRequest()
            adRequest.setContext(parent.context)
            adRequest.setScene(scene)
            val adContainer = FrameLayout(parent.context)
            adContainer.left = 0
            adContainer.right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            adContainer.top = 0
            adContainer.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adRequest.setContainer(adContainer)
            AdManager2(adRequest).showIfAvailable()
        }
    }

    init {
        inflate(context, R.layout.gz_cp_on_s_page_1, this)
        // The ad container covers 77% of the screen in each direction
        val width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
        flContainer.layoutParams.width = width
        flContainer.layoutParams.height = height
    }

    /**
     * Detaches this page from its parent, and any exception thrown while detaching is ignored.
     */
    private fun refreshPage() {
        try {
            ViewUtils.removeFromParent(this@CPOnSPage2)
        } catch (e: Exception) {
        }
    }

    fun show(root: ViewGroup, customView: View?, s: String, timeout: Long, loadListener: CloseListener?) {
        // The close button stays hidden until onAdShowed makes it visible.
        closeView.visibility = View.INVISIBLE
        closeView.setOnClickListener {
            refreshPage()
            loadListener?.onAdClosed()
        }
        // The page is moved into root only when a custom view is given; without one, the ad still
        // loads into flContainer.
        if (customView != null) {
            try {
                this.customView.removeAllViews()
                this.customView.addView(customView)
                ViewUtils.removeFromParent(this)
                flContainer.removeAllViewsInLayout()
                root.visibility = View.VISIBLE
                root.addView(this)
            } catch (e: Exception) {

            }
        }
        val adRequest = AdRequest()
        adRequest.setContext(root.context)
        adRequest.setScene(s)
        adRequest.setContainer(flContainer)
        presenter = AdManager2(adRequest)
        presenter?.setAdListener(PresenterListener(loadListener, this@CPOnSPage2))
        // The caller's listener receives the same presenter reference before loading starts.
        loadListener?.presenter = presenter
        presenter?.loadWithTimeout(timeout)
    }

    fun refresh() {
        refreshPage()
    }

    open class PresenterListener(private val loadListener: CloseListener?, private val page: CPOnSPage2?) : AdCallback4() {

        // the loaded ad is shown in fl_container once its load has answered
        override fun onAdLoaded() {
            super.onAdLoaded()
            // Posting delays the show call until the page's message queue runs, and it reads the
            // page's presenter field at that moment.
            page?.post { page.presenter?.show(ActivityUtils.getActivityByContext(page.context)) }
        }

        override fun onAdShowed() {
            super.onAdShowed()
            page?.closeView?.visibility = View.VISIBLE
            loadListener?.onAdShowed()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            loadListener?.onAdClosed()
        }
    }

    open class CloseListener : AdCallback4() {
        var presenter: AdManager2? = null
    }
}
