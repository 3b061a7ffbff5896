/*
 * Shows an answer choice as stroked text whose text color, border stroke color and background
 * switch between a default look and a correct or wrong look. resetAnswerState applies the default
 * look after inflation and can be called again to clear a result, while onAnswerClick applies the
 * correct or wrong set. Two 80 ms ValueAnimators give a press scale effect: the press animator
 * grows the view to 1.2 times, and the release animator shrinks it back to 1 from whatever scale
 * it had reached. Each cancels the other before starting, so the two never drive scaleX and scaleY
 * together.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomStrokeTextView(context, attrs, defStyleAttr) {
    private val TAG = StringDecoder.decode(byteArrayOf(),
        byteArrayOf())
    /**
     * Each animator is created on first use and kept, so later presses restart the same animator
     * and listener.
     */
    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null

    /**
     * Scale captured on the release animator's first frame; the release interpolation runs from
     * these values back to 1.
     */
    private var touchUpStartScaleX: Float = 0F
    private var touchUpStartScaleY: Float = 0F

    private var isStartTouchUpAnimatorInOneTouch
    : Boolean = false

    /**
     * Builds the release animator on the first call, then cancels a running press animator and
     * starts the release one from the beginning.
     */
    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f)
                .setDuration(80)
            touchUpAnimator!!.addUpdateListener {
                val animatorValue = (it.animatedValue as Float)
                // Value 1 is the start of the 1-to-0 run, so the current scale, possibly
                // mid-press, is stored here before the blend below uses it.
                if (animatorValue == 1F) {
                    // 记录抬起动画开始时的缩放值
                    touchUpStartScaleX = scaleX
                    touchUpStartScaleY = scaleY
                    val startScaleMessage =
                        StringDecoder.decode(byteArrayOf(),
                            byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()) + touchUpStartScaleY
                }
                // Linear blend from the captured scale to 1: with a captured 1.2 and value 0.5 the
                // scale is 0.2 * 0.5 + 1 = 1.1, and at value 0 it is exactly 1.
                scaleX = (touchUpStartScaleX - 1F) * animatorValue + 1F
                scaleY = (touchUpStartScaleY - 1F) * animatorValue + 1F
                val progressMessage =
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()) + animatorValue
            }
        }
        // Stops the press animation so it does not keep writing scale while the view shrinks.
        if (touchDownAnimator != null) {
            if (touchDownAnimator!!.isRunning) {
                touchDownAnimator!!.cancel()
            }
        }
        if (touchUpAnimator != null) {
            if (touchUpAnimator!!.isRunning) {
                touchUpAnimator!!.cancel()
            }
            touchUpAnimator!!.start()
        }


    }

    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(80)
            touchDownAnimator?.addUpdateListener {
                val animatorValue = (it.animatedValue as Float)
                // Grows from 1 to 1.2, e.g. 1.1 at value 0.5; it always starts from 1, not from
                // the current scale.
                scaleX = 1F + animatorValue * 0.2F
                scaleY = 1F + animatorValue * 0.2F
            }
        }
        // A release in progress is cancelled so the two animators don't overwrite each other's
        // scale.
        if (touchUpAnimator != null) {
            if (touchUpAnimator!!.isRunning) {
                touchUpAnimator!!.cancel()
            }
        }
        if (touchDownAnimator != null) {
            if (touchDownAnimator!!.isRunning) {
                touchDownAnimator!!.cancel()
            }
            // Restarting even when already running sends the grow back to scale 1.
            touchDownAnimator!!.start()
        }


    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, which would make
     * constructing the view fail.
     */
    private val defaultStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))


    private val correctStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))


    private val wrongStrokeTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))


    private val defaultTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))


    private val correctTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))


    private val wrongTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(),
        byteArrayOf()))


    /**
     * Loaded once at construction; the backgrounds are swapped by reference on each click rather
     * than reloaded.
     */
    private val correctDrawable: Drawable?
    = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)


    private val wrongDrawable: Drawable? = AppCompatResources.getDrawable(
        context, R.drawable.gz_answer_selection_wrong_bg)


    private val defaultDrawable: Drawable? = AppCompatResources.getDrawable(
        context, R.drawable.gz_answer_selection_bg)

    /**
     * Applies the result look at once, with no animation; resetAnswerState restores the default
     * look.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            setBackground(correctDrawable)
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            setBackground(wrongDrawable)
        }
    }


    /**
     * Applying the default look here replaces any text color or background set in XML once
     * inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)

        setBorderStrokeColor(defaultStrokeTextColor)

        background = defaultDrawable

    }
}
