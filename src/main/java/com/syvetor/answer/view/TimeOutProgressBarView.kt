/*
 * Draws a circular countdown: a ring arc that starts at the top and sweeps clockwise to a full
 * circle over each timeout period, driven by a ValueAnimator. startAnimation cancels any previous
 * run, sets the period and repeat count, and reports each repeat and the final end through
 * optional callbacks, which the shared cancelled flag suppresses after cancel. The repeat count
 * can be raised or lowered while running, and pause, resume, start2 and cancel act on the last
 * animator. onLayout computes the arc rectangle that onDraw needs, so nothing is drawn before the
 * first layout.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import kotlin.jvm.functions.Function0
import unnamed.DimenConverter
import unnamed.StringDecoder

class TimeOutProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 圆形区域的半径
     */
    private var radius = 0f

    /**
     * 圆心x坐标
     */
    private var centerX = 0f

    /**
     * 圆心Y坐标
     */
    private var centerY = 0f

    /**
     * 描边宽度
     */
    private val strokeWidth: Float = DimenConverter
        .getDimension(R.dimen.gz_dp_4)

    private val colors = intArrayOf()

    /**
     * 扫过的角度
     */
    private var sweepAngle = 0f

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()))
        }
    }

    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@TimeOutProgressBarView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()))
        }
    }


    /**
     * Null until the first layout.
     */
    private var arcBounds: RectF? = null


    private var animator: ValueAnimator? = null

    /**
     * Read by every animator's listener, including older ones, so it must be true before an old
     * animator's cancel callbacks fire.
     */
    private var cancelled: Boolean = false


    /**
     * Uses the animated fraction, not the value; with the linear interpolator, halfway through a
     * 10 s period the fraction 0.5 gives 180 degrees.
     */
    private fun updateSweepAngle(animation: ValueAnimator) {
        sweepAngle = animation.animatedFraction * 360
        invalidate()
    }

    fun startAnimation(
        timeOut: Int,
        repeatCount: Int,
        repeatBlock: Function0<Unit>? = null,
        endBlock: Function0<Unit>? = null
    ) {
        // The old animator's onAnimationEnd, which ValueAnimator dispatches during cancel, sees
        // cancelled as true and skips its endBlock.
        cancel()
        // a new countdown is not cancelled, even if the one before was
        cancelled = false
        //当repeatCount小于0的时候，快速执行动画
        val useTimeOut = if (repeatCount < 0) {
            // A negative repeatCount gives one 300 ms sweep with the default repeat count of 0, so
            // only endBlock fires.
            300L
        } else {
            // timeOut is in seconds; 5 becomes 5000 ms per sweep.
            timeOut * 1000L
        }
        ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                updateSweepAngle(it)
            }
            interpolator = LinearInterpolator()
            // With repeatCount N the ring fills N + 1 times, calling repeatBlock at each of the N
            // restarts and endBlock after the last sweep.
            if (repeatCount >= 0) {
                this.repeatCount = repeatCount
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (cancelled) {
                        return
                    }
                    endBlock?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    repeatBlock?.invoke()
                }
            })
            duration = useTimeOut
            start()
            animator = this
        }
    }

    fun addRepeatCount() {
        animator?.apply {
            // Changes the running animator, adding one more full sweep and one more repeatBlock
            // call.
            repeatCount += 1
        }
    }

    fun decrementRepeatCount() {
        animator?.apply {
            fun decrementOne(): Int {
                val before = repeatCount
                // 修改次数不能小于0，不然会有无限个游戏
                return if (before - 1 < 0) {
                    0
                } else {
                    before - 1
                }
            }
            // With repeatCount 0 the result stays 0, so the current sweep becomes the last.
            repeatCount = decrementOne()
        }
    }

    /**
     * Restarts the last animator with its existing listeners; cancelled is not cleared here, so
     * after cancel() its callbacks stay silent.
     */
    fun start2() {
        animator?.start()
    }

    /**
     * Clears only the drawn arc; a running animator sets sweepAngle again on its next frame.
     */
    fun reset() {
        sweepAngle = 0f
        invalidate()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    /**
     * The flag is set before cancelling so the end callback that cancel triggers is suppressed.
     */
    fun cancel() {
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        arcBounds?.let {
            // Starts at -90 degrees, the top of the circle, and sweeps clockwise by sweepAngle.
            canvas.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2F
        centerY = height / 2F
        radius = width / 2F

        // Insets by half the stroke so the ring stays inside the view: a width of 100 and a stroke
        // of 8 give a rectangle from 4 to 96.
        arcBounds =
            RectF(strokeWidth / 2 + 0f, strokeWidth / 2 + 0, width - strokeWidth / 2,
                height - strokeWidth / 2)
    }

}
