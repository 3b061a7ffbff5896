/*
 * Plays one short video per quiz item in a FrameLayout that stacks a video player under a cover
 * image, and keeps the item queue in step with a WebView page. Construction builds the player and
 * cover, then fills examQueue and picks the current and next items from the starting bean. Moving
 * on needs two signals: playback reaching STATE_READY or STATE_RESUME, and an answer callback from
 * the web side. Each signal sets its AtomicBoolean under lock, so whichever arrives second calls
 * advanceExam. Two RxJava timers, a 30-second guide timer and a 60-second replay timer, restart on
 * each play and are disposed when the view detaches.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DebugFlags
import unnamed.ExamWebBridge
import unnamed.ImageCacheManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.TokenCache
import unnamed.TouchAreaProvider
import unnamed.VideoItem
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.MyVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

abstract class BaseAnswerVideoView(
    context: Context,
    webView: WebView,
    videoBean: VideoInitBean
) : FrameLayout(context), TouchAreaProvider, MyVideoView.OnPlayStateListener, MyVideoView.OnPlayerStateListener {

    /**
     * These values are stored in playState by playVideo and read back in handlePlayState when
     * playback completes.
     */
    companion object {
        const val STATE_START = 1
        const val STATE_PAUSE = 2
        const val STATE_READY = 3
        const val STATE_RESUME = 4
        const val STATE_COMPLETE = 5
        const val STATE_ERROR = 6
        const val STATE_FINISH = 7
    }

    var coverView: ImageView? = null
    var videoView: MyVideoView<VideoItem>? = null
    var paused = false
    var playState = 0
    var replayRequested = false
    var autoShowCover = true
        private set
    /**
     * Passed as both size arguments of ExamWebBridge.sendExamStatus.
     */
    val sizeLimit = 5
    private var startShowTimer: Observable<Long>? = null
    private var stopShowTimer: Disposable? = null
    var progressEnabled = true
    private var startHideTimer: Observable<Long>? = null
    private var stopHideTimer: Disposable? = null
    /**
     * Returned as the same list object by getTouchAreas, so changes to it are seen by callers.
     */
    var disableTouchAreas = ArrayList<DisableTouchAreaBean>(2)
    var autoPlayEnabled = true
    var autoHideEnabled = true
    var currentExam: ExamGroupDto.Exam? = null
    var previousExam: ExamGroupDto.Exam? = null
    var nextExam: ExamGroupDto.Exam? = null
    /**
     * Filled by loadExam (replaced) and onAnswerResult (appended), and drained two items at a time
     * as current and next.
     */
    val examQueue = LinkedBlockingQueue<ExamGroupDto.Exam>()
    var dataLoaded = AtomicBoolean(false)
    var answerLoaded = AtomicBoolean(false)
    var playFinished = AtomicBoolean(false)
    var lastExam = false
    var skipEnabled = false
    var answered = false
    /**
     * Guards each set-then-check of dataLoaded and answerLoaded, so advanceExam runs once per pair
     * of signals.
     */
    val lock = Any()
    var webView: WebView? = webView

    /**
     * This block comes after the property declarations, so examQueue and the flags already exist
     * when loadExam runs; initPlayer must come first so videoView is not null.
     */
    init {
        initPlayer()
        loadExam(videoBean, true)
    }

    abstract fun showExam(exam: ExamGroupDto.Exam, isNext: Boolean)

    // Moves on only once both the playback state and the answer result have arrived.
    open fun advanceExam() {
        dataLoaded.set(false)
        answerLoaded.set(false)
        playFinished.set(false)
        answered = false
        previousExam = currentExam
        // The elvis binds before also, so a waiting nextExam is promoted and the queue is polled
        // only when nextExam is null. Example: next X with queue [A,B,C] gives current X, next A,
        // queue [B,C].
        currentExam = nextExam ?: examQueue.poll().also { nextExam = null }
        nextExam = examQueue.poll()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val current = currentExam
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (if (current == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(current)))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val next = nextExam
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (if (next == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(next)))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            JsonUtils.formatJson(JSON.toJSONString(examQueue))

        // Autoplay is gated by autoShowCover; otherwise the exam is only shown.
        currentExam?.let {
            showExam(it, false)
            val url = it.playUrl
            if (!url.isNullOrEmpty() && autoShowCover) {
                playVideo(url, 1, it)
            }
        }

        // Preloads the following video so it is cached before the switch.
        nextExam?.let {
            val url = it.playUrl
            if (!url.isNullOrEmpty()) {
                ImageCacheManager.getInstance().preload(url, it.examId)
            }
        }
    }

    private fun initPlayer() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(DebugFlags.isDebug())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build()
        )
        // The listeners route player events to onPlayStateChanged and the player-state callbacks
        // below.
        videoView = MyVideoView<VideoItem>(context).apply {
            setScreenScaleType(6)
            setEnableAudioFocus(false)
            setOnPlayStateListener(this@BaseAnswerVideoView)
            setOnPlayerStateListener(this@BaseAnswerVideoView)
        }
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)
        }
        // The cover is added after the player, so it is drawn on top until hideCover sets it to
        // GONE.
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun showCover() {
        coverView?.visibility = View.VISIBLE
    }

    private fun hideCover() {
        coverView?.visibility = View.GONE
    }

    open fun resumeIfAutoPlay() {
        if (autoShowCover) {
            videoView?.resume()
        }
    }

    /**
     * The Observable is built once and reused. The earlier subscription is disposed first, so only
     * one guide countdown is pending.
     */
    private fun startShowTimer() {
        if (startShowTimer == null) {
            startShowTimer = Observable.timer(30, TimeUnit.SECONDS)
        }
        stopShowTimer?.dispose()
        stopShowTimer = startShowTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread after 30 seconds and is skipped if an answer was given
                // meanwhile.
                if (!answered && autoShowCover) {
                    setGuideVisible(true)
                }
            }
    }

    fun cancelShowTimer() {
        stopShowTimer?.dispose()
    }

    fun resetAnswerState() {
        answered = false
        dataLoaded.set(false)
    }

    /**
     * Called on playback completion and dispatches on the state last passed to playVideo.
     */
    private fun handlePlayState() {
        when (playState) {
            // After a START video ends, plays the TokenCache URL with state 2, so its completion
            // takes the STATE_PAUSE branch.
            STATE_START -> {
                playVideo(TokenCache.getInstance().randomThirdKey(), 2)
                if (autoHideEnabled) {
                    startHideTimer()
                }
            }

            STATE_PAUSE -> playVideo(TokenCache.getInstance().randomThirdKey(), 2)
            // READY and RESUME both mark playback as done and advance only if the answer result is
            // already in.
            STATE_READY -> synchronized(lock) {
                dataLoaded.set(true)
                if (answerLoaded.get()) {
                    advanceExam()
                }
            }

            STATE_RESUME -> synchronized(lock) {
                dataLoaded.set(true)
                if (answerLoaded.get()) {
                    advanceExam()
                }
            }

            // The final true argument is the only difference from other status sends; the current
            // exam is reported without advancing.
            STATE_FINISH -> {
                ExamWebBridge.sendExamStatus(
                    webView, currentExam, sizeLimit, sizeLimit, autoPlayEnabled, skipEnabled, replayRequested, true
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Same single-pending pattern as the guide timer. When it fires, the current exam restarts
     * with state 1.
     */
    fun startHideTimer() {
        if (startHideTimer == null) {
            startHideTimer = Observable.timer(60, TimeUnit.SECONDS)
        }
        stopHideTimer?.dispose()
        stopHideTimer = startHideTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { playCurrentExam() }
    }

    fun cancelHideTimer() {
        stopHideTimer?.dispose()
    }

    open fun pauseVideo() {
        cancelHideTimer()
        videoView?.pause()
    }

    /**
     * Does nothing when there is no current exam or its URL is null or empty.
     */
    fun playCurrentExam() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentExam
        currentExam?.let {
            val url = it.playUrl
            if (!url.isNullOrEmpty()) {
                playVideo(url, 1, it)
            }
        }
    }

    fun playVideo(url: String, state: Int, examInfo: ExamGroupDto.Exam? = null) {
        // A null videoView makes this false, so the play path is taken.
        val isSameVideo = videoView?.videoUrl == url
        playState = state
        // STATE_START asks the cache to cancel any pending preload for the URL and return its
        // path. Other states only look up the path.
        val localPath = if (state == STATE_START) {
            ImageCacheManager.getInstance().cancelAndGetPath(url)
        } else {
            ImageCacheManager.getInstance().getLocalPath(url)
        }

        // The same URL replays without showing the cover; a new URL shows the cover until playback
        // reports state 3.
        if (isSameVideo) {
            videoView?.replay(true)
        } else {
            showCover()
            videoView?.play(localPath, url)
        }

        // Only a START sends the exam group to the page and, if progressEnabled, restarts the
        // guide timer.
        if (state == STATE_START) {
            ExamWebBridge.sendExamGroup(
                webView, examInfo, skipEnabled
            )
            if (progressEnabled) {
                startShowTimer()
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localPath
    }

    /**
     * Returns the list itself, not a copy.
     */
    override fun getTouchAreas(): List<DisableTouchAreaBean> = disableTouchAreas

    override fun onAutoShowCoverChanged(enabled: Boolean) {
        autoShowCover = enabled
    }

    override fun onAutoPlayChanged(enabled: Boolean) {
        autoPlayEnabled = enabled
    }

    /**
     * Calls FrameLayout's dispatchTouchEvent directly, so any override of it in this class or a
     * subclass is bypassed.
     */
    override fun dispatchTouch(event: MotionEvent) {
        super.dispatchTouchEvent(event)
    }

    /**
     * Disposes both timers so neither fires on a released player. Once webView is null, later
     * bridge calls get null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelShowTimer()
        cancelHideTimer()
        videoView?.release()
        webView = null
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    /**
     * In the playing state the cover is hidden in a posted runnable; if the host is paused,
     * playback is paused instead and the cover stays.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // error
            -1 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // playing
            3 -> if (paused) pauseVideo() else post { hideCover() }
            // playback completed
            5 -> handlePlayState()
        }
    }

    /**
     * A null callback changes nothing and does not set answerLoaded.
     */
    override fun onAnswerResult(exams: AnswerWebCallbackBean?) {
        exams?.let {
            RewardState.getInstance().setAnswerExamTotal(it.answerExamTotal)
            RewardState.getInstance().setCorrectCount(it.correctTotal)
            RewardState.getInstance().setCorrectEachChallenge(it.currChallengeCorrect)
            lastExam = it.isTheLastExam
            val list = it.exams
            if (!list.isNullOrEmpty()) {
                // New exams are appended after whatever is already queued; null entries are
                // dropped.
                for (qa in list) {
                    if (qa != null) {
                        examQueue.offer(qa)
                    }
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val received = it.exams
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (if (received == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else JsonUtils.formatJson(JSON.toJSONString(received)))
            // If playback already finished, this callback is the second signal and advances at
            // once.
            synchronized(lock) {
                answerLoaded.set(true)
                if (dataLoaded.get()) {
                    advanceExam()
                }
            }
        }
    }

    /**
     * With no group or an empty exam list, the old queue is kept and polled.
     */
    fun loadExam(examGroup: VideoInitBean, clearQueue: Boolean) {
        val group = examGroup.examGroupInfo
        if (group != null) {
            val q = group.exams
            if (!q.isNullOrEmpty()) {
                examQueue.clear()
                group.exams?.forEach { examQueue.offer(it) }
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + examGroup
        // current and next are assigned only when the poll returns an item, so an empty queue
        // leaves the earlier values in place.
        examQueue.poll()?.let { currentExam = it }
        examQueue.poll()?.let {
            nextExam = it
            val url = it.playUrl
            if (!url.isNullOrEmpty()) {
                ImageCacheManager.getInstance().preload(url, it.examId)
            }
        }
        // The constructor passes true, so the first load always calls TokenCache.flushAllPending.
        if (clearQueue) {
            TokenCache.getInstance().flushAllPending()
        }
    }

}
