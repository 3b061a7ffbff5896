/*
 * Answer-option view that inflates its own layout, shows an option's text and then reveals the
 * result as a percentage, a progress bar and a chain of animations. setAnswer stores the text and
 * whether the option is correct, and applyResult later picks the correct or wrong path. It starts
 * a progress animation whose end listener leads into a colour fade, an icon pop, Lottie effects or
 * a shake. The percentages come from the companion's delay values, which every instance shares, so
 * the correct option shows between 80.0% and 90.0% and a wrong option shows what is left of 100%.
 * resetState brings back the neutral look, and getTouchArea reports the view's window bounds in
 * dp.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import kotlin.random.Random
import unnamed.DisplayUtils
import unnamed.StringDecoder

class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Per-mille values shown for the correct and the wrong option, shared by all instances
    companion object DelayTuning {
        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Scale of the progress bar: 1000 steps, so a value divided by 10 reads as a percentage
         * with one decimal, e.g. 853 shows "85.3%".
         */
        const val maxProgress = 1000
        /**
         * Zero means not yet drawn; randomDelay never yields zero, so once set the value stays
         * fixed until resetSharedDelay picks a new one.
         */
        private var sharedDelay = 0
        /**
         * Only written by getSavedDelay, which recomputes it on every call rather than reading it.
         */
        private var savedDelay = 0

        /**
         * Inclusive range, so the result is always between 800 and 900 and the coerceAtLeast(0)
         * calls below never change it.
         */
        private fun randomDelay(): Int = (800..900).random(Random)

        /**
         * Draws a new shared value for the next question; every instance reads the new value on
         * its next applyResult.
         */
        fun resetSharedDelay() {
            sharedDelay = randomDelay().coerceAtLeast(0)
        }

        /**
         * Draws the value lazily on first use, so all options of one question agree on it without
         * any caller setting it first.
         */
        private fun getSharedDelay(): Int {
            if (sharedDelay == 0) {
                sharedDelay = randomDelay().coerceAtLeast(0)
            }
            return sharedDelay.also { value ->
                logTag
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$value"
            }
        }

        /**
         * Complement of the shared value to 1000, e.g. shared 850 gives 150, which shows as
         * "15.0%" on a wrong option.
         */
        private fun getSavedDelay(): Int = (1000 - getSharedDelay()).coerceAtLeast(0).also { value ->
            savedDelay = value
            logTag
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$savedDelay"
        }
    }

    /**
     * Parsed once per instance; Color.parseColor throws IllegalArgumentException if a decoded
     * string is not a colour it recognises.
     */
    private val normalTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val selectedTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val highlightColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val percentColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * A single instance reused and overwritten by every getTouchArea call, so callers holding it
     * see later updates.
     */
    private val touchArea: DisableTouchAreaBean = DisableTouchAreaBean()
    /**
     * Scratch array for getLocationInWindow, kept to avoid allocating on each call.
     */
    private val locationBuffer = IntArray(2)

    private val correctBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)
    private val defaultBackground =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)

    private val correctProgressDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)
    private val wrongProgressDrawable =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)

    /**
     * All child views stay null until onFinishInflate runs, and every use below goes through a
     * safe call, so methods do nothing before inflation.
     */
    private var correctIcon: ImageView? = null
    private var wrongIcon: ImageView? = null
    private var answerText: TextView? = null
    private var percentText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var backAnimation: LottieAnimationView? = null
    private var frontAnimation: LottieAnimationView? = null
    private var lightSlipAnimation: LottieAnimationView? = null
    private var rootView: View? = null
    /**
     * The animators below are created lazily on first use and then reused, and their update
     * listeners keep writing to this view.
     */
    private var progressAnimator: ValueAnimator? = null
    private var correctEndListener: Animator.AnimatorListener? = null
    private var wrongEndListener: Animator.AnimatorListener? = null
    private var colorAnimator: ValueAnimator? = null
    private var pulseAnimator: ValueAnimator? = null
    private var shrinkAnimator: ValueAnimator? = null
    private var popAnimation: Animation? = null
    private var shakeAnimator: Animator? = null
    private var pendingListener: Animator.AnimatorListener? = null
    private var hasPendingState: Boolean = false
    private var isCorrect: Boolean = false
    /**
     * Scale captured by startShrinkAnimation on its first frame, used as the start point for
     * scaling back to 1.
     */
    private var savedScaleX: Float = 0f
    private var savedScaleY: Float = 0f

    /**
     * Called only when the view comes from XML inflation; an instance built in code never inflates
     * its layout, so all child references stay null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaches the layout to this FrameLayout, so the ids below are searched inside the
        // inflated content.
        val root = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_view, this, true)
        rootView = root.findViewById(R.id.answer_root_view)
        progressBar = root.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            max = maxProgress
        }
        answerText = root.findViewById(R.id.answer_text_tv)
        correctIcon = root.findViewById(R.id.answer_result_correct_iv)
        wrongIcon = root.findViewById(R.id.answer_result_wrong_iv)
        percentText = root.findViewById(R.id.select_percent_tv)
        backAnimation = root.findViewById(R.id.lottie_animation_view_back)
        frontAnimation = root.findViewById(R.id.lottie_animation_view_front)
        lightSlipAnimation = root.findViewById(R.id.lottie_animation_view_light_slip)
        // Starts hidden and neutral, so percent, bar and icons only appear once applyResult is
        // called.
        resetState()
    }

    /**
     * Only stores state; nothing is redrawn apart from the text, and the correct flag takes effect
     * on the next applyResult.
     */
    @SuppressLint(value = [""])
    fun setAnswer(value: String, correct: Boolean) {
        answerText?.text = value
        isCorrect = correct
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$value${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$correct"
    }

    /**
     * Returns an empty string when the text view is missing, e.g. before inflation.
     */
    fun getAnswerText(): String = answerText?.text?.toString() ?: ""

    /**
     * Sends clicks to the inner root view instead of this frame; a listener set before
     * onFinishInflate is lost because rootView is still null.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        rootView?.setOnClickListener(listener)
    }

    @SuppressLint("")
    fun applyResult(withAnimation: Boolean) {
        // With animation, the correct and wrong paths use their own backgrounds, drawables and end
        // listeners; without it, only the bar and percent are shown and no end listener runs.
        if (withAnimation) {
            if (isCorrect) {
                rootView?.background = correctBackground
                percentText?.text = (DelayTuning.getSharedDelay().toDouble() / 10).toString() + "%"
                percentText?.setTextColor(percentColor)
                percentText?.visibility = View.VISIBLE
                progressBar?.apply {
                    progressDrawable = correctProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    // The listener is built once and kept, so repeated calls reuse the same chain:
                    // set the primary progress, fade the text colour, then play the light slip.
                    if (correctEndListener == null) {
                        correctEndListener = object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                // The animation only moved the secondary progress; this copies the
                                // final value into the primary progress once it ends.
                                progress = DelayTuning.getSharedDelay()
                                playColorAnimation()
                                playLightSlip()
                            }
                        }
                    }
                    // Correct path: the bar animates to the same per-mille value that the percent
                    // text shows, e.g. 850.
                    animateProgressTo(DelayTuning.getSharedDelay(), correctEndListener!!)
                }
            } else {
                rootView?.background = wrongBackground
                percentText?.text = (DelayTuning.getSavedDelay().toDouble() / 10).toString() + "%"
                percentText?.setTextColor(normalTextColor)
                percentText?.visibility = View.VISIBLE
                progressBar?.apply {
                    progressDrawable = wrongProgressDrawable
                    secondaryProgress = 0
                    progress = 0
                    visibility = View.VISIBLE
                    if (wrongEndListener == null) {
                        wrongEndListener = object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                percentText?.setTextColor(wrongTextColor)
                                // The bar is held at 150 or more, so a saved value of 120 fills
                                // the bar to 150 while the text still reads "12.0%".
                                progress = DelayTuning.getSavedDelay().coerceAtLeast(150)
                                showResultIcon(false)
                                startShake()
                            }
                        }
                    }
                    // Wrong path ends by popping the wrong icon and starting the shake, in the
                    // listener above.
                    animateProgressTo(DelayTuning.getSavedDelay().coerceAtLeast(150), wrongEndListener!!)
                }
            }
        } else {
            // Same value choice as the animated path, but always in percentColor and without the
            // 150 floor.
            percentText?.text = ((if (isCorrect) DelayTuning.getSharedDelay() else DelayTuning.getSavedDelay()).toDouble() / 10).toString() + "%"
            percentText?.setTextColor(percentColor)
            percentText?.visibility = View.VISIBLE
            progressBar?.apply {
                progress = 0
                progressDrawable = wrongProgressDrawable
                visibility = View.VISIBLE
                // No listener is passed, so only the secondary progress moves and the primary
                // progress stays at 0.
                animateProgressTo(if (isCorrect) DelayTuning.getSharedDelay() else DelayTuning.getSavedDelay())
            }
        }
    }

    /**
     * Position comes from getLocationInWindow and size from the root's width and height, all
     * converted with DisplayUtils.pxToDp; if rootView is null, the bean keeps its previous values.
     */
    fun getTouchArea(): DisableTouchAreaBean {
        rootView?.let { root ->
            root.getLocationInWindow(locationBuffer)
            touchArea.x = DisplayUtils.pxToDp(locationBuffer[0].toFloat())
            touchArea.y = DisplayUtils.pxToDp(locationBuffer[1].toFloat())
            touchArea.w = DisplayUtils.pxToDp(root.width.toFloat())
            touchArea.h = DisplayUtils.pxToDp(root.height.toFloat())
        }
        return touchArea
    }

    /**
     * Hides percent, bar and both icons and restores the default background and text colour;
     * running animators and Lottie views are left as they are.
     */
    fun resetState() {
        rootView?.apply {
            background = defaultBackground
        }
        correctIcon?.visibility = View.GONE
        wrongIcon?.visibility = View.GONE
        answerText?.setTextColor(normalTextColor)
        percentText?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    /**
     * Drives only the bar's secondary progress over 500 ms with a slight overshoot, then hands the
     * end event to the given listener.
     */
    private fun animateProgressTo(target: Int, listener: Animator.AnimatorListener? = null) {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator().apply {
                duration = 500L
                interpolator = OvershootInterpolator(1.0f)
                addUpdateListener { animation ->
                    progressBar?.secondaryProgress = animation.animatedValue as Int
                }
            }
        }
        // Cancelling a running animator reports onAnimationEnd to the listeners still attached, so
        // the previous chain can fire before its listener is removed here.
        progressAnimator?.let { animator ->
            animator.cancel()
            animator.removeAllListeners()
            if (listener != null) {
                animator.addListener(listener)
            }
            // Only an end value is given, and it replaces any earlier target, so one animator
            // serves both the correct and the wrong paths.
            animator.setIntValues(target)
            animator.start()
        }
    }

    /**
     * Fades the answer text from the normal to the selected colour in 160 ms; on its end it
     * recolours the percent text, pops the correct icon and plays both Lottie views.
     */
    private fun playColorAnimation() {
        if (colorAnimator == null) {
            colorAnimator = ValueAnimator.ofArgb(normalTextColor, selectedTextColor)?.apply {
                duration = 160L
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    answerText?.setTextColor(animation.animatedValue as Int)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        percentText?.setTextColor(correctTextColor)
                        showResultIcon(true)
                        playLottieAnimations()
                    }
                })
            }
        }
        colorAnimator?.start()
    }

    /**
     * Scales the whole view from 1 toward 1.2 over 80 ms, first stopping a running shrink so the
     * two never fight over scaleX and scaleY.
     */
    private fun playPulse() {
        if (pulseAnimator == null) {
            pulseAnimator = ValueAnimator.ofFloat(0f, 1f)?.apply {
                duration = 80L
                addUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    scaleX = 1f + fraction * 0.2f
                    scaleY = 1f + fraction * 0.2f
                }
            }
        }
        shrinkAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        pulseAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
        }
    }

    /**
     * Runs the fraction from 1 to 0 over 80 ms; the first frame stores the current scale, and
     * later frames interpolate from it back to 1.
     */
    private fun startShrinkAnimation() {
        if (shrinkAnimator == null) {
            shrinkAnimator = ValueAnimator.ofFloat(1f, 0f)!!.apply {
                duration = 80L
                addUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    if (fraction == 1f) {
                        savedScaleX = scaleX
                        savedScaleY = scaleY
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${savedScaleX}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${savedScaleY}"
                    }
                    // Linear blend toward 1, e.g. a saved scale of 1.2 at fraction 0.5 gives 1.1,
                    // and fraction 0 gives exactly 1.
                    scaleX = 1f + fraction * (savedScaleX - 1f)
                    scaleY = 1f + fraction * (savedScaleY - 1f)
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${savedScaleX}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${fraction}"
                }
            }
        }
        // Stops a running pulse first, so the scale captured on the first frame is the pulse's
        // current value.
        pulseAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        shrinkAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
        }
    }

    private fun playLightSlip() {
        lightSlipAnimation?.playAnimation()
    }

    private fun playLottieAnimations() {
        backAnimation?.playAnimation()
        frontAnimation?.playAnimation()
    }

    private fun cancelLottieAnimations() {
        backAnimation?.cancelAnimation()
        frontAnimation?.cancelAnimation()
    }

    /**
     * One ScaleAnimation, growing from 0 to full size around the centre over 500 ms, is shared by
     * both icons; only the chosen icon is shown and animated.
     */
    private fun showResultIcon(correct: Boolean) {
        if (popAnimation == null) {
            popAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500L
                interpolator = OvershootInterpolator(2.0f)
            }
        }
        if (correct) {
            correctIcon?.visibility = View.VISIBLE
            wrongIcon?.visibility = View.GONE
            correctIcon?.startAnimation(popAnimation)
        } else {
            correctIcon?.visibility = View.GONE
            wrongIcon?.visibility = View.VISIBLE
            wrongIcon?.startAnimation(popAnimation)
        }
    }

    /**
     * Built once, bound to the root view present on the first call, and replayed on later calls.
     */
    private fun startShake() {
        rootView?.let { view ->
            if (shakeAnimator == null) {
                // Animates a float property of the root, named by the decoded string, through
                // alternating -5 and 5 and back to 0, so the view ends where it started.
                shakeAnimator = ObjectAnimator.ofFloat(
                    view,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    -5f,
                    5f,
                    -5f,
                    5f,
                    -5f,
                    5f,
                    0f
                ).apply {
                    duration = 500L
                    interpolator = LinearInterpolator()
                }
            }
            shakeAnimator?.start()
        }
    }
}
