/*
 * Shows an HTML-formatted title and description above a progress bar that fills from 0 to 1000
 * over a configurable time. bind sets the text and rebuilds the animator only when none exists yet
 * or the duration changed. Attaching to the window restarts the animation and detaching cancels
 * it, so the fill replays each time the view reappears.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

/**
 * 显示标题、描述和进度条动画的视图
 */

class AnswerAView @JvmOverloads constructor(
    context: Context,
    att: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, att, defStyleAttr) {
    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null

    private var progressAnimator: ValueAnimator? = null
    /**
     * Default fill time of 5000 ms. It is kept whenever a bound config gives zero or a negative
     * value.
     */
    private var progressDuration: Long = 5 * 1000L

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)

        // Progress is scaled to 1000 steps, so the animator runs 0..1000 whatever the duration is.
        progressBar?.max = 1000
    }

    fun bind(config: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(config.title ?: "")
        descView?.text = Html.fromHtml(config.desc ?: "")

        val newDuration = config.progressTimeMillis
        // For example, progressTimeMillis 3000 against the current 5000 replaces the duration and
        // rebuilds the animator. A value of 0, or a repeated 5000, leaves a running animator
        // untouched.
        val durationChanged = newDuration > 0 && progressDuration != newDuration
        if (durationChanged) {
            progressDuration = newDuration
        }

        val animator = progressAnimator
        if (animator == null || durationChanged) {
            animator?.cancel()

            progressAnimator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000).setDuration(progressDuration)
            progressAnimator?.addUpdateListener { updatedAnimator ->
                progressBar?.progress = updatedAnimator.animatedValue as Int
            }
            progressAnimator?.interpolator = DecelerateInterpolator()
            // When detached, the animation is not started here; onAttachedToWindow starts it
            // instead.
            if (isAttachedToWindow) restartAnimation()
        }
    }

    private fun restartAnimation() {
        progressAnimator?.cancel()
        progressAnimator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        restartAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        progressAnimator?.cancel()
    }
}
