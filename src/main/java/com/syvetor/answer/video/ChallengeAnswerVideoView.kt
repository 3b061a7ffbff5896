/*
 * Shows a timed two-choice quiz over a video, using two identical question panels that swap with a
 * horizontal slide. useFirstPanel picks the active panel, and showExam, the countdown, the pulse
 * animation and the answer buttons all route to that panel's views. Answering or timing out stops
 * the Rx countdown, plays a result video chosen from TokenCache keys and, after a delay, reports
 * the result through ExamWebBridge. onInit loads new data under lock2, while
 * onAutoShowCoverChanged either starts playback at once or queues it until that load finishes.
 * Pausing the host checks the top activity so onResume can skip auto-resume.
 */
package com.syvetor.answer.video

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.EaseInOutInterpolator
import unnamed.ExamWebBridge
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TokenCache

/**
 * 挑战题模式：两个题目面板（question_container / question_container_2）。
 *
 * 切换题目时通过 TranslateAnimation 实现左右滑动；
 * 倒计时剩余 1~3 秒时播放缩放、闪烁动画和提示音。
 */
class ChallengeAnswerVideoView @JvmOverloads constructor(
    context: Context,
    webView: WebView,
    videoInitResp: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitResp) {

    private var answerTimeoutProgressBar: TimeOutProgressBarView? = null
    private var timeOutSecondTv: TextView? = null
    private var questionContainer: View? = null
    private var selection1View: SelectionStrokeTextView2? = null
    private var selection2View: SelectionStrokeTextView2? = null
    private var slideInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    private var scaleBackAnimation: Animation? = null
    private var timerDisposable: Disposable? = null
    /**
     * Panel that slides in next; set by prepareSlideAnimations and never read by the animation
     * listeners, which use useFirstPanel instead.
     */
    private var currentPanel: View? = null
    private var questionNumContainer: View? = null
    private var isInExcludedActivity = false
    /**
     * View the countdown pulse scales; the cached scale animations read this field when they run,
     * so they follow whichever panel is active.
     */
    private var scaleTargetView: View? = null
    private var slideOutAnimation: Animation? = null
    private var questionContentBgView: View? = null
    /**
     * Built on the first countdown and resubscribed afterwards; each new subscription restarts the
     * emissions from 1.
     */
    private var countdownObservable: Observable<Long>? = null
    private var questionContentView: TextView? = null
    /**
     * Panel sliding out; the slide-out listener reads this field when the animation ends and hides
     * it.
     */
    private var hiddenPanel: View? = null
    private var animatorSet: AnimatorSet? = null
    private var scaleAnimation: Animation? = null
    /**
     * Question background that flashes during the last seconds; it is reassigned on each pulse in
     * the same way as scaleTargetView.
     */
    private var fadeView: View? = null
    private var fadeInAnimation: Animation? = null
    /**
     * True while question_container is the active panel; it is flipped only when a slide-in
     * finishes.
     */
    private var useFirstPanel = true

    /**
     * Set by onInit so the next cover show waits for that load; compareAndSet lets only one show
     * take the deferred path.
     */
    private val pendingShow = AtomicBoolean(false)
    private val lock2 = Any()
    /**
     * False while onInit is loading; together with lock2 it decides whether a show runs now or is
     * queued.
     */
    private val dataReady = AtomicBoolean(false)
    /**
     * Show actions queued while data is loading; onInit runs and clears them while holding lock2,
     * and the copy-on-write list tolerates additions during that iteration.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    // 第二题容器相关控件
    private var answerTimeoutProgressBar2: TimeOutProgressBarView? = null
    private var timeOutSecondTv2: TextView? = null
    private var questionContainer2: View? = null
    private var questionNumContainer2: View? = null
    private var questionContentBgView2: View? = null
    private var questionContentView2: TextView? = null
    private var selection1View2: SelectionStrokeTextView2? = null
    private var selection2View2: SelectionStrokeTextView2? = null
    private var pulseAnimatorSet: AnimatorSet? = null
    /**
     * Base duration in milliseconds; every pulse step uses half of it, 150 ms.
     */
    private val animDuration = 300L

    /** 倒计时提示音 */
    private val timeOutSoundRunnable: Runnable by lazy {
        // Created once, so each warning post reuses the same Runnable.
        Runnable { SoundPoolManager.getInstance.playWarningSound() }
    }

    /** 选择题布局，铺满覆盖在当前 View 上，用于接收点击事件 */
    private var selectionContainer: View? = null
    private var selection1FingerLightIv2: ImageView? = null
    private var selection1FingerIv2: ImageView? = null
    private var selection2FingerLightIv2: ImageView? = null
    private var selection2FingerIv2: ImageView? = null
    private var selection1FingerLightIv: ImageView? = null
    private var selection1FingerIv: ImageView? = null
    private var selection2FingerLightIv: ImageView? = null
    private var selection2FingerIv: ImageView? = null

    /**
     * The layout is inflated first so the panel fields exist before showExam fills them from an
     * exam the base may already hold, and the warning sound is loaded before the first countdown
     * pulse.
     */
    init {
        inflateSelectionLayout()
        autoHideEnabled = false
        progressEnabled = false
        currentExam?.let { showExam(it, true) }
        SoundPoolManager.getInstance.loadWarningSound()
    }

    /** 加载独立选择按钮布局，覆盖在当前 View 上层以捕获点击 */
    private fun inflateSelectionLayout() {
        // Inflated without attaching so it can be added below with explicit MATCH_PARENT params.
        selectionContainer = LayoutInflater.from(context).inflate(R.layout.gz_answer_challenge_selection_layout, this, false)
        // Both panels use the same child ids, so each lookup is scoped to its own container rather
        // than to the whole layout.
        questionContainer = selectionContainer?.findViewById(R.id.question_container)
        questionNumContainer = questionContainer?.findViewById(R.id.question_num_cl)
        answerTimeoutProgressBar = questionContainer?.findViewById(R.id.answer_timeout_progress_bar)
        timeOutSecondTv = questionContainer?.findViewById(R.id.time_out_second_tv)
        questionContentBgView = questionContainer?.findViewById(R.id.question_content_bg_v)
        questionContentView = questionContainer?.findViewById(R.id.question_content_stv)
        // 直接引用容器内的 SelectionStrokeTextView2
        selection1View = questionContainer?.findViewById(R.id.selection_1_stv)
        selection2View = questionContainer?.findViewById(R.id.selection_2_stv)
        selection1FingerLightIv = questionContainer?.findViewById(R.id.selection_1_finger_light_iv)
        selection1FingerIv = questionContainer?.findViewById(R.id.selection_1_finger_iv)
        selection2FingerLightIv = questionContainer?.findViewById(R.id.selection_2_finger_light_iv)
        selection2FingerIv = questionContainer?.findViewById(R.id.selection_2_finger_iv)

        questionContainer2 = selectionContainer?.findViewById(R.id.question_container_2)
        questionNumContainer2 = questionContainer2?.findViewById(R.id.question_num_cl)
        answerTimeoutProgressBar2 = questionContainer2?.findViewById(R.id.answer_timeout_progress_bar)
        timeOutSecondTv2 = questionContainer2?.findViewById(R.id.time_out_second_tv)
        questionContentBgView2 = questionContainer2?.findViewById(R.id.question_content_bg_v)
        questionContentView2 = questionContainer2?.findViewById(R.id.question_content_stv)
        selection1View2 = questionContainer2?.findViewById(R.id.selection_1_stv)
        selection2View2 = questionContainer2?.findViewById(R.id.selection_2_stv)
        selection1FingerLightIv2 = questionContainer2?.findViewById(R.id.selection_1_finger_light_iv)
        selection1FingerIv2 = questionContainer2?.findViewById(R.id.selection_1_finger_iv)
        selection2FingerLightIv2 = questionContainer2?.findViewById(R.id.selection_2_finger_light_iv)
        selection2FingerIv2 = questionContainer2?.findViewById(R.id.selection_2_finger_iv)
        var layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(selectionContainer, layoutParams)

        // Each listener passes the button position (0 or 1) and its displayed text; both panels
        // send the same positions, so submitAnswer tells them apart only through useFirstPanel.
        selection1View?.setOnClickListener {
            val text = selection1View?.getAnswerText() ?: ""
            submitAnswer(0, text)
        }
        selection2View?.setOnClickListener {
            val text = selection2View?.getAnswerText() ?: ""
            submitAnswer(1, text)
        }
        selection1View2?.setOnClickListener {
            val text = selection1View2?.getAnswerText() ?: ""
            submitAnswer(0, text)
        }
        selection2View2?.setOnClickListener {
            val text = selection2View2?.getAnswerText() ?: ""
            submitAnswer(1, text)
        }
    }

    /**
     * Handles a tap or a timeout: chooseIndex is the button position, or sizeLimit when the
     * countdown ran out, and answerText is the text on the tapped button. Once answered is set,
     * later calls return at once.
     */
    private fun submitAnswer(chooseIndex: Int, answerText: String) {
        if (answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // Stops the timer before any early return, so a tap with no exam or no answers still halts
        // the countdown.
        cancelCountdown()
        val exam = currentExam ?: return
        val answerList = exam.answerVos
        if (answerList.isNullOrEmpty()) {
            return
        }

        // correctAnswerIndex ends as the index of the last answer whose name equals answerText (0
        // if none), and correctAnswerText as the name of the last correct answer. Example: with
        // answers [A correct, B], a tap on the button showing B gives correctAnswerIndex 1,
        // correctAnswerText A and isCorrect false; chooseIndex can differ from 1 because showExam
        // may swap the order on screen.
        var correctAnswerIndex = 0
        var correctAnswerText = ""
        answerList.forEachIndexed { index, item ->
            if (item.answerName == answerText) {
                correctAnswerIndex = index
            }
            if (item.correct) {
                correctAnswerText = item.answerName
            }
        }
        val isCorrect = correctAnswerText == answerText

        // Without auto-play the choice is reported at once with the fifth argument false, and
        // answered stays unset, so the panel can still be answered.
        if (!autoPlayEnabled) {
            ExamWebBridge.sendExamStatus(
                webView,
                exam,
                correctAnswerIndex,
                chooseIndex,
                false,
                skipEnabled,
                replayRequested
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // From here on, later taps and the timeout return early.
        answered = true
        // These are the buttons of the active panel, by position.
        val em = if (useFirstPanel) selection1View else selection1View2
        val em2 = if (useFirstPanel) selection2View else selection2View2
        // On timeout both buttons get false, and the method returns before playFinished is set.
        if (chooseIndex == sizeLimit) {
            // 超时未选择
            val key = TokenCache.getInstance().randomSixthKey()
            playVideo(key, 7)
            em?.applyResult(false)
            em2?.applyResult(false)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        } else {
            // The tapped button gets true and the other gets false, whether or not the answer is
            // correct.
            if (chooseIndex == 0) {
                em?.applyResult(true)
                em2?.applyResult(false)
            } else {
                em?.applyResult(false)
                em2?.applyResult(true)
            }
            // The result video starts at once; the report follows after 800 ms for a correct
            // answer and after 2500 ms for a wrong one.
            if (isCorrect) {
                val successKey = TokenCache.getInstance().randomFirstKey()
                playVideo(successKey, 3)
                ThreadHelper.postMainDelayed({
                    submitCorrectAnswer(this, correctAnswerIndex, chooseIndex)
                }, 800)
            } else {
                val failedKey = TokenCache.getInstance().randomSecondKey()
                playVideo(failedKey, 4)
                ThreadHelper.postMainDelayed({
                    submitWrongAnswer(this, correctAnswerIndex, chooseIndex)
                }, 2500)
            }
        }
        playFinished.set(true)
    }

    /**
     * Counts down answerTimeoutSec seconds on the active panel. Example with 10: emissions run
     * from 1 to 10 one second apart, the label shows 9 down to 0, the pulse runs at 3, 2 and 1
     * remaining, and the tenth emission submits a timeout with sizeLimit. The progress bar is
     * started for the same number of seconds.
     */
    private fun startCountdown() {
        var timeLimit = RewardState.getInstance().answerTimeoutSec
        // intervalRange(start 1, count timeLimit) ticks on the io scheduler and is observed on the
        // main thread, so the label and the views are updated on the UI thread.
        if (countdownObservable == null) {
            countdownObservable = Observable.intervalRange(
                1L, timeLimit,
                1L, 1L, TimeUnit.SECONDS
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        // Drops any earlier subscription so only one countdown ticks at a time.
        timerDisposable?.dispose()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeLimit
        timerDisposable = countdownObservable!!.subscribe { time ->
            var remaining = timeLimit - time
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var timeRemaining = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remaining
            if (useFirstPanel) {
                timeOutSecondTv?.text = remaining.toString()
            } else {
                timeOutSecondTv2?.text = remaining.toString()
            }
            if (time >= timeLimit) {
                submitAnswer(sizeLimit, "")
            } else if (remaining in 1..3) {
                playScaleAndFadeAnimation()
            }
        }

        if (useFirstPanel) {
            answerTimeoutProgressBar?.startAnimation(timeLimit.toInt(), 0)
        } else {
            answerTimeoutProgressBar2?.startAnimation(timeLimit.toInt(), 0)
        }
    }

    /**
     * Stops ticking and pauses the active panel's bar; disposing a null or already disposed
     * subscription does nothing.
     */
    private fun cancelCountdown() {
        timerDisposable?.dispose()
        if (useFirstPanel) {
            answerTimeoutProgressBar?.pause()
        } else {
            answerTimeoutProgressBar2?.pause()
        }
    }

    private fun flipFirstPanelFlag() {
        useFirstPanel = !useFirstPanel
    }

    /**
     * Slides the inactive panel in from the right (x from 100% of its width to 0) while the active
     * one slides out to the left, each over 500 ms. useFirstPanel is not flipped until the
     * slide-in ends, so during the animation it still names the outgoing panel.
     */
    private fun prepareSlideAnimations() {
        currentPanel = if (useFirstPanel) {
            questionContainer2
        } else {
            questionContainer
        }
        hiddenPanel = if (useFirstPanel) {
            questionContainer
        } else {
            questionContainer2
        }
        // Both slide animations are built once and reused; their listeners read useFirstPanel and
        // the panel fields when they fire.
        if (slideInAnimation == null) {
            slideInAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = 500L
                interpolator = EaseInOutInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // The flag still has its old value here, so this resets the incoming
                        // panel's timer text and progress bar before it appears.
                        if (useFirstPanel) {
                            timeOutSecondTv2?.text = RewardState.getInstance().answerTimeoutSec.toString()
                            answerTimeoutProgressBar2?.reset()
                        } else {
                            timeOutSecondTv?.text = RewardState.getInstance().answerTimeoutSec.toString()
                            answerTimeoutProgressBar?.reset()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // The flag is flipped before startCountdown so the countdown drives the
                        // panel that just arrived.
                        flipFirstPanelFlag()
                        startCountdown()
                    }
                })
            }
        }
        if (slideOutAnimation == null) {
            slideOutAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = 500L
                interpolator = EaseInOutInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        // The outgoing panel is set to GONE after it leaves the view, so only the
                        // active panel is laid out.
                        hiddenPanel?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
                })
            }
        }
        // The panel must be visible before the slide-in starts, because an earlier slide-out may
        // have left it GONE.
        currentPanel?.visibility = View.VISIBLE
        currentPanel?.startAnimation(slideInAnimation)
        hiddenPanel?.startAnimation(slideOutAnimation)
    }

    /**
     * Pulses the last seconds: the active timer label grows to 1.5x around its centre and back
     * (150 ms each way) while the question background fades in and out (150 ms each), and the
     * warning sound is posted 150 ms in, at the peak of both.
     */
    private fun playScaleAndFadeAnimation() {
        scaleTargetView = if (useFirstPanel) {
            timeOutSecondTv
        } else {
            timeOutSecondTv2
        }
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = animDuration / 2
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // The return scale is created on the first completion and reused after
                        // that.
                        if (scaleBackAnimation == null) {
                            scaleBackAnimation = ScaleAnimation(
                                1.5f, 1.0f, 1.5f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                            ).apply {
                                duration = animDuration / 2
                            }
                        }
                        scaleTargetView?.startAnimation(scaleBackAnimation)
                    }
                })
            }
        }
        scaleTargetView?.startAnimation(scaleAnimation)
        fadeView = if (useFirstPanel) {
            questionContentBgView
        } else {
            questionContentBgView2
        }
        if (fadeInAnimation == null) {
            fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                duration = animDuration / 2
                // fillAfter keeps alpha at 1 until the fade-out takes over, and the fade-out keeps
                // it at 0 until visibility becomes INVISIBLE.
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        fadeView?.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        if (fadeOutAnimation == null) {
                            fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                                duration = animDuration / 2
                                fillAfter = true
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        fadeView?.visibility = View.INVISIBLE
                                    }
                                })
                            }
                        }
                        fadeView?.startAnimation(fadeOutAnimation)
                    }
                })
            }
        }
        fadeView?.startAnimation(fadeInAnimation)
        ThreadHelper.postMainDelayed(timeOutSoundRunnable, animDuration / 2)
    }

    /**
     * Rebuilds the list from the first panel's two buttons; if either is null, the list is
     * returned as it is.
     */
    override fun getTouchAreas(): List<DisableTouchAreaBean> {
        if (selection1View == null || selection2View == null) {
            return disableTouchAreas
        }

        disableTouchAreas.clear()
        disableTouchAreas.add(selection1View!!.getTouchArea())
        disableTouchAreas.add(selection2View!!.getTouchArea())
        return disableTouchAreas
    }

    /**
     * On showing: if onInit set pendingShow since the last show, playback and the countdown run
     * only once data is ready, either now or through pendingActions; otherwise they run at once.
     * On hiding, the video pauses and the countdown stops.
     */
    override fun onAutoShowCoverChanged(autoShowCover: Boolean) {
        super.onAutoShowCoverChanged(autoShowCover)
        if (autoShowCover) {
            if (pendingShow.compareAndSet(true, false)) {
                // This block and onInit's load both hold lock2, so a show either sees dataReady
                // true or queues its action before onInit drains the queue.
                synchronized(lock2) {
                    if (dataReady.get()) {
                        playCurrentExam()
                        startCountdown()
                    } else {
                        pendingActions.add {
                            playCurrentExam()
                            startCountdown()
                        }
                    }
                }
            } else {
                playCurrentExam()
                startCountdown()
            }
        } else {
            pauseVideo()
            cancelCountdown()
        }
    }

    /**
     * Loads the new exam data, shows it on the active panel, runs any queued show actions, resets
     * the answer state and only then marks the data ready, all under lock2. pendingShow and
     * dataReady are set before the lock so a concurrent show defers.
     */
    override fun onInit(videoInitResp: VideoInitBean?) {
        super.onInit(videoInitResp)
        videoInitResp?.let {
            pendingShow.set(true)
            dataReady.set(false)
            synchronized(lock2) {
                loadExam(it, false)
                RewardState.getInstance().setVideoInitBean(it)
                currentExam?.let { exam -> showExam(exam, true) }
                pendingActions.forEach { action ->
                    action()
                }
                pendingActions.clear()
                resetAnswerState()
                dataReady.set(true)
            }
        }
    }

    /**
     * Restarts the current question on the active panel: it clears the answer state, refills the
     * buttons in a new random order, plays the video and restarts the countdown.
     */
    override fun onPlayPaused() {
        super.onPlayPaused()
        resetAnswerState()
        currentExam?.let { exam ->
            showExam(exam, true)
            playCurrentExam()
            startCountdown()
        }
    }

    /**
     * The base advance runs first, then the inactive panel slides in; its countdown starts when
     * the slide ends.
     */
    override fun advanceExam() {
        super.advanceExam()
        prepareSlideAnimations()
    }

    /**
     * When isOneRound equals useFirstPanel the exam goes to question_container, otherwise to
     * question_container_2; callers in this class pass true, which fills the active panel. split
     * (0 or 1) sets which of the first two answers goes on button 1: split 1 puts answer 1 on
     * button 1 and answer 0 on button 2. With fewer than two answers the buttons are reset and
     * left without new text.
     */
    override fun showExam(exam: ExamGroupDto.Exam, isOneRound: Boolean) {
        skipEnabled = RewardState.getInstance().shouldShowAnswerAd()
        var split = (0..1).random()
        SelectionStrokeTextView2.DelayTuning.resetSharedDelay()
        if (useFirstPanel == isOneRound) {
            timeOutSecondTv?.text = RewardState.getInstance().answerTimeoutSec.toString()
            questionContentView?.text = exam.question ?: ""
            selection1View?.resetState()
            selection2View?.resetState()
            val selects = exam.answerVos
            if (!selects.isNullOrEmpty() && selects.size >= 2) {
                val choose1 = selects.get(split)
                selection1View?.setAnswer(choose1.answerName, choose1.correct)
                val choose2 = selects.get(if (split == 0) 1 else 0)
                selection2View?.setAnswer(choose2.answerName, choose2.correct)
            }
        } else {
            timeOutSecondTv2?.text = RewardState.getInstance().answerTimeoutSec.toString()
            questionContentView2?.text = exam.question ?: ""
            selection1View2?.resetState()
            selection2View2?.resetState()
            val selects = exam.answerVos
            if (!selects.isNullOrEmpty() && selects.size >= 2) {
                val choose1 = selects.get(split)
                selection1View2?.setAnswer(choose1.answerName, choose1.correct)
                val choose2 = selects.get(if (split == 0) 1 else 0)
                selection2View2?.setAnswer(choose2.answerName, choose2.correct)
            }
        }
    }

    /**
     * Checks the top activity 500 ms after pausing; the result sets isInExcludedActivity for the
     * next onResume.
     */
    override fun onPause() {
        super.onPause()
        ThreadHelper.postMainDelayed({
            checkTopActivity(this)
        }, 500)
    }

    /**
     * Auto-resume is skipped once if the last check flagged the top activity, and the flag is
     * cleared either way.
     */
    override fun onResume() {
        super.onResume()
        if (!isInExcludedActivity) {
            resumeIfAutoPlay()
        }
        isInExcludedActivity = false
    }

    override fun onAnswerStateChanged(isAnswered: Boolean) {

    }

    companion object {
        /**
         * Reports with the fifth argument true, unlike the non-auto-play path in submitAnswer, and
         * reads currentExam when it runs, after the delay.
         */
        private fun submitWrongAnswer(view: ChallengeAnswerVideoView, correctAnswerIndex: Int, chooseIndex: Int) {
            ExamWebBridge.sendExamStatus(
                view.webView,
                view.currentExam,
                correctAnswerIndex,
                chooseIndex,
                true,
                view.skipEnabled,
                view.replayRequested
            )
        }

        /**
         * Sends the same report as submitWrongAnswer; it is posted after the shorter delay.
         */
        private fun submitCorrectAnswer(view: ChallengeAnswerVideoView, correctAnswerIndex: Int, chooseIndex: Int) {
            ExamWebBridge.sendExamStatus(
                view.webView,
                view.currentExam,
                correctAnswerIndex,
                chooseIndex,
                true,
                view.skipEnabled,
                view.replayRequested
            )
        }

        /**
         * Sets the flag when the top activity's canonical class name does not start with the
         * prefix from StringDecoder and clears it when it does; a null name counts as empty, and
         * with no top activity the flag is left unchanged.
         */
        private fun checkTopActivity(view: ChallengeAnswerVideoView) {
            val currentActivity = ActivityUtils.getTopActivity()
            currentActivity?.let {
                val name = it.javaClass.canonicalName ?: ""
                if (!name.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.javaClass.canonicalName
                    view.isInExcludedActivity = true
                } else {
                    view.isInExcludedActivity = false
                }
            }
        }
    }
}
