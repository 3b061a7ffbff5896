/*
 * Answer panel layered over a base video view: it inflates a two-option question layout, fills it
 * from the current exam, shows a finger-and-light guide and a red-pocket icon on an option, and
 * turns option taps into a status report to the web view plus a follow-up video. The init block
 * inflates and wires the options, then showExam lays out an exam and picks where the guide and
 * icon go. A tap flows through onClick into handleAnswer, and advanceExam slides the question
 * container back in. State shared with the base class (answered, replayRequested, playFinished,
 * currentExam) decides whether guides start, hide or are ignored.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.DimenConverter
import unnamed.ExamWebBridge
import unnamed.RewardState
import unnamed.StatsStore
import unnamed.StringDecoder
import unnamed.TokenCache

/**
 * Answer overlay for one video; it listens for taps on both options itself, so onClick must tell
 * them apart by view id.
 */
class AnswerVideoView(context: Context, webView: WebView, videoInitBean: VideoInitBean) :
    BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    override fun onResume() {
        super.onResume()
        resumeIfAutoPlay()
    }

    /**
     * Base pause handling runs first, then the video is paused; onResume mirrors this order with
     * resumeIfAutoPlay.
     */
    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    /**
     * Both animator sets are inflated on the first startFingerAnimation and reused for every later
     * guide, retargeted at whichever option is guided; null simply means no guide has run yet, so
     * the safe-call checks read as not running.
     */
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null
    
    /**
     * Assigned in the init block; every lazy view lookup below reads it, and being lazy they
     * resolve only after init has inflated the layout.
     */
    private val selectionView: View?
    private val questionContainer by lazy {
        selectionView?.findViewById<View>(R.id.question_container)
    }
    

    private val questionNumView by lazy {
        selectionView?.findViewById<CustomStrokeTextView>(R.id.question_num_stv)
    }

    private val questionContentView by lazy {
        selectionView?.findViewById<CustomStrokeTextView>(R.id.question_content_stv)
    }

    private val questionContentTipTv by lazy {
        selectionView?.findViewById<TextView>(R.id.question_content_tip_tv)
    }

    /**
     * Option 1's displayed text is what setGuideVisible compares against the correct answer to
     * choose the guided option.
     */
    private val selection1View by lazy {
        selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv)
    }
    private val selection2View by lazy {
        selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv)
    }

    private val selection1RedPocketIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv)
    }

    private val selection2RedPocketIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv)
    }

    private val selection1FingerLightIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }

    private val selection2FingerLightIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    /**
     * Loaded once on the first exam that needs an icon, then reused as the image-loading error
     * fallback.
     */
    private var redPocketDrawable: Drawable? = null

    /**
     * Built on the first advance and reused, so every slide has the same 500 ms duration and
     * offsets.
     */
    private var slideAnimation: Animation? = null

    /**
     * Copied from videoInitBean in init; while empty, showExam never lays out or shows the tip.
     */
    private var questionViewTip: String =""

    /**
     * Pixel sizes from dimens: the assumed single-line width for estimating the question's line
     * count, the gap after its last line, and the tip's bottom margin.
     */
    private val textMaxWidthPx = DimenConverter.dimenToPx(com.syvetor.answer.R.dimen.gz_dp_274)
    private val marginPx = DimenConverter.dimenToPx(com.syvetor.answer.R.dimen.gz_dp_30)
    private val bottomMarginPx = DimenConverter.dimenToPx(com.syvetor.answer.R.dimen.gz_dp_2)



    /**
     * Read from StatsStore in init and written back as true on the first correct answer; nothing
     * in this view sets it back to false.
     */
    private var rewardGranted = false

    /**
     * 显示问题状态指引
     */
    override fun setGuideVisible(visible: Boolean) {
        // With auto-play off or the exam already answered, even a hide request is ignored;
        // handleAnswer hides the guide by calling hideFingerGuide directly instead.
        if (!autoPlayEnabled || answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (!visible) {
            hideFingerGuide()
            return
        }
        // Prevents restarting the shared animator sets while a guide is still running.
        if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val exam = currentExam ?: return
        if (exam.answerVos.isNullOrEmpty()) return
        // If option 1's text differs from the first correct answer, the correct one sits in option
        // 2. Example: option 1 shows "A", correct is "B", so state is true and the guide goes to
        // index 1. With no answer marked correct, state stays false and option 1 is guided.
        val answerView = selection1View?.text?.toString() ?: ""
        var state = false
        // only the first correct answer decides which option gets the guide
        exam.answerVos?.firstOrNull { it.correct }?.let {
            state = answerView != it.answerName
        }
        startFingerAnimation(if (state) 1 else 0)
    }

    /**
     * 隐藏问题状态指引
     */
    private fun hideFingerGuide() {
        // replayRequested is set by startFingerAnimation, so it marks that a guide was started;
        // without it there is nothing to hide.
        if (!replayRequested) {
            return
        }
        // The flag is cleared and the show timer cancelled before the animators are stopped; all
        // four guide views are hidden whichever option was guided.
        replayRequested = false
        cancelShowTimer()
        if ((fingerAnimatorSet?.isStarted == true) || (lightAnimatorSet?.isStarted == true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fingerAnimatorSet?.cancel()
            lightAnimatorSet?.cancel()
            selection1FingerLightIv?.visibility = GONE
            selection1FingerIv?.visibility = GONE
            selection2FingerIv?.visibility = GONE
            selection2FingerLightIv?.visibility = GONE
        }
    }

    /**
     * Runs after the property initializers above, in textual order. The layout is inflated without
     * attaching and then added filling this view; the options use this view as their click
     * listener.
     */
    init {
        selectionView = LayoutInflater.from(getContext())
            .inflate(R.layout.gz_answer_selection_layout, this, false)
        addView(selectionView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))




        
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        questionViewTip = videoInitBean.questionViewTip ?: ""
        rewardGranted=StatsStore.readFlag()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())+rewardGranted


        autoHideEnabled = true
        // If the base view already holds an exam, it is shown at once.
        currentExam?.let {
            showExam(it,true)
        }
    }

    /**
     * On show, a finished playback moves to the next exam, but only once the answer has loaded;
     * otherwise the current exam plays. On hide, the video pauses.
     */
    override fun onAutoShowCoverChanged(show: Boolean) {
        super.onAutoShowCoverChanged(show)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())+show
        if(show){
            if(playFinished.get()){
                // The answerLoaded check and advanceExam run while holding the base class's lock,
                // so other code synchronized on it cannot run between them.
                synchronized(lock){
                    if (answerLoaded.get()){
                        advanceExam()
                    }
                }
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                playCurrentExam()
            }
        }else {
            pauseVideo()
        }
    }

    /**
     * After the base class moves on, the question container slides in from the right.
     */
    override fun advanceExam() {
        super.advanceExam()
        startSlideAnimation()
    }

    override fun showExam(exam: ExamGroupDto.Exam,show:Boolean) {
        // The question number comes from RewardState, not from the exam itself.
        val examIndex = RewardState.getInstance().getNextExamIndex()
        questionNumView?.text = examIndex.toString()
        questionContentView?.text = exam.question ?: ""
        val answerVos: List<ExamGroupDto.Answer>? = exam.answerVos
        // With fewer than two answers, the option texts keep whatever the previous exam set.
        // Otherwise only the first two answers are used, and showGuide is true when the answer in
        // option 1 is wrong. Example: [A wrong, B right] with index 1 puts B first, so showGuide
        // is false and the icon goes on option 1; with index 0, A is first, showGuide is true and
        // the icon goes on option 2, the correct one either way.
        val showGuide = if (answerVos.isNullOrEmpty() || answerVos.size < 2) {
            false
        } else {
            var index =0
            // In the primary group the first exam keeps the answers in their given order; every
            // other case shuffles them.
            if(UserGroupTestManager.instance.isInPrimaryGroup()&&examIndex==1){
                index=0
            }else{
                index = (0..1).random()
            }
            selection1View?.text = answerVos[index].answerName
            selection2View?.text = answerVos[if (index == 0) 1 else 0].answerName
            !answerVos[index].correct
        }

        // Clears marks from the previous exam's tap before the new exam can be answered.
        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

         // Only the primary group gets tips or guides. The tip shows on the first exam or until a
         // reward is granted, if a tip text exists, and showTip is true only for the first exam,
         // where the guide is also requested; setGuideVisible may still decline it.
         val showTip=if(UserGroupTestManager.instance.isInPrimaryGroup()){
              StringDecoder.decode(byteArrayOf(), byteArrayOf())
              StringDecoder.decode(byteArrayOf(), byteArrayOf())+examIndex+StringDecoder.decode(byteArrayOf(), byteArrayOf())+rewardGranted

             if((examIndex==1||!rewardGranted)&&questionViewTip.isNotEmpty()){
                 updateQuestionTip()
             }else{
                 questionContentTipTv?.visibility = GONE
             }
             if(examIndex==1){
                 setGuideVisible(true)
                 true
             }else{
                 false
             }
        }else{
            false
        }

        skipEnabled = RewardState.getInstance().shouldShowAdVideo()
        // The icon stays hidden unless the ad-video flag or showTip is set.
        if (!skipEnabled && !showTip) {
            selection1RedPocketIv?.visibility = GONE
            selection2RedPocketIv?.visibility = GONE
        } else {
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context,R.drawable.gz_answer_red_pocket_icon)
            }
            if (!showGuide) {
                selection2RedPocketIv?.visibility = GONE
                selection1RedPocketIv?.apply {
                    visibility = View.VISIBLE
                    // An image is loaded only while the view has none, so a loaded icon is kept
                    // for later exams. It is sized to the view's current width and height, with
                    // the local drawable on error.
                    if (drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context).load(RewardState.getInstance().getAdIconUrl())
                            .override(width, height).error(redPocketDrawable).into(this)
                    }
                }
            } else {
                selection1RedPocketIv?.visibility = GONE
                selection2RedPocketIv?.apply {
                    visibility = View.VISIBLE
                    if (drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context).load(RewardState.getInstance().getAdIconUrl())
                            .override(width, height).error(redPocketDrawable).into(this)
                    }
                }
            }
        }

    }

    /**
     * Estimates the question's line count from its single-line width. Example: 600 px of text over
     * a 500 px line gives ceil(1.2) = 2, so the tip is pinned to the question's bottom-start with
     * a 100 px + marginPx start margin, after the last line. A single line instead puts the tip
     * below the question, constrained to its start and end.
     */
    private fun updateQuestionTip() {
        val questionValue =  questionContentView?.text?.toString()?:""
        // A missing view yields 1 px, which still counts as one line.
        val textWidth = questionContentView?.paint?.measureText(questionValue) ?: 1f
        val lines = kotlin.math.ceil(textWidth.toDouble() / textMaxWidthPx)
            .toInt().coerceAtLeast(1)

        var contentTipTvParams: ViewGroup.LayoutParams? = null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())+questionValue+StringDecoder.decode(byteArrayOf(), byteArrayOf())+textWidth+StringDecoder.decode(byteArrayOf(), byteArrayOf())+textMaxWidthPx+StringDecoder.decode(byteArrayOf(), byteArrayOf())+lines

        if (lines > 1) {
            val lastLineWidth = textWidth % textMaxWidthPx.toFloat()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())+lastLineWidth
            contentTipTvParams = questionContentTipTv?.layoutParams
            if (contentTipTvParams is ConstraintLayout.LayoutParams) {
                questionContentView?.let {
                    contentTipTvParams.apply {
                        startToStart = it.id
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = it.id
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        marginStart = lastLineWidth.toInt() + marginPx
                        bottomMargin = bottomMarginPx
                    }
                }
                questionContentTipTv?.layoutParams = contentTipTvParams
            }
        } else {
            if (questionValue.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                questionContentView?.text = questionValue.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            contentTipTvParams = questionContentTipTv?.layoutParams
            if (contentTipTvParams is ConstraintLayout.LayoutParams) {
                contentTipTvParams.apply {
                    topToTop=ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    marginStart = 0
                }
                questionContentView?.let {
                    contentTipTvParams.topToBottom = it.id
                    contentTipTvParams.startToStart = it.id
                    contentTipTvParams.endToEnd = it.id
                }
                questionContentTipTv?.layoutParams = contentTipTvParams
            }
        }
        questionContentTipTv?.apply {
            visibility = VISIBLE
            text = questionViewTip
        }
    }

    /**
     * answered blocks repeat taps. selectAnswerIndex is the tapped name's position in answerVos:
     * the last match wins, and 0 is used if nothing matches. correctAnswer keeps the last correct
     * entry, while selectIndex is the option position, 0 or 1.
     */
    private fun handleAnswer(selectIndex: Int, answer: String) {
        if (answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val exam = currentExam?:return
        if (exam.answerVos.isNullOrEmpty()) return
        answered = true
        var correctAnswer = ""
        var selectAnswerIndex = 0
        exam.answerVos.forEachIndexed { index, it ->
            if (it.answerName == answer) {
                selectAnswerIndex = index
            }
            if (it.correct) {
                correctAnswer = it.answerName
            }
        }
        // Without auto-play the tap is only reported to the web view, and answered is reset so
        // further taps keep being reported.
        if (!autoPlayEnabled) {
            ExamWebBridge.sendExamStatus(webView,exam,selectAnswerIndex,selectIndex,false,skipEnabled,
                show = replayRequested
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            answered = false
        } else {

            val isCorrect = correctAnswer == answer
            if (selectIndex == 0) {
                selection1View?.onAnswerClick(isCorrect)
            } else {
                selection2View?.onAnswerClick(isCorrect)
            }
            // The reward flag is persisted only on the first correct answer; a follow-up video
            // plays for right and wrong answers alike, each with its own random key.
            if (isCorrect) {
                if(!rewardGranted){
                    rewardGranted = true
                    StatsStore.writeFlag(rewardGranted)
                }
                playVideo(TokenCache.getInstance().randomFirstKey(),3)
            }else{
                playVideo(TokenCache.getInstance().randomSecondKey(),4)
            }
            ExamWebBridge.sendExamStatus(webView, currentExam, selectAnswerIndex, selectIndex, true,skipEnabled,replayRequested)
            // Marking playback finished makes the next cover show advance to the next exam instead
            // of replaying this one.
            playFinished.set(true)
            cancelHideTimer()
            hideFingerGuide()
        }
    }

    /**
     * Slides from one full width to the right back to the original position, with no vertical
     * move.
     */
    private fun startSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 500
            }
        }
        questionContainer?.startAnimation(slideAnimation)
    }

    /**
     * 开始手指动画
     */
    private fun startFingerAnimation(answerIndex: Int) {
        // Setting replayRequested first lets hideFingerGuide cancel this guide later. Both sets
        // are inflated only once, and a missing resource throws. The one pair is retargeted at
        // either option, so only one option can be animated at a time.
        replayRequested = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet = (AnimatorInflater.loadAnimator(
                context,
                R.animator.finger_animator
            ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet = (AnimatorInflater.loadAnimator(
                context,
                R.animator.light_animator
            ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as AnimatorSet
        }
        if (answerIndex == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightIv)
            fingerAnimatorSet?.setTarget(selection1FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightIv)
            fingerAnimatorSet?.setTarget(selection2FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }

    }

    /**
     * Option 1 maps to position 0 and option 2 to position 1; the tracking call runs after
     * handling for every clicked view, including unknown ids.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selection_1_stv -> {
                handleAnswer(0, (selection1View?.text ?: "").toString())
            }

            R.id.selection_2_stv -> {
                handleAnswer(1, (selection2View?.text ?: "").toString())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
