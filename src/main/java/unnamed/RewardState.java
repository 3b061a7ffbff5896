/*
 * Holds the answer game's process-wide state: counters copied from a VideoInitBean and then
 * updated by callers, plus the bean itself. Most ad decisions use modular arithmetic on these
 * counters, so each one first returns false when its interval is zero, since an int modulo by zero
 * would throw. shouldShowAdBox records the correct count it acted on in lastAdBoxCount, and
 * shouldShowItemBoxAd later compares against that value. setVideoInitBean must run before any
 * method that reads the bean's fields directly; only the two icon-URL getters tolerate a missing
 * bean.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RewardState {
    /**
     * Lazily created by getInstance; never reset.
     */
    private static RewardState instance;

    private int answerExamTotal;      //第几题标识
    private int correctCount;
    /**
     * Correct count at which shouldShowAdBox last matched its schedule; 0 means no match has
     * happened since setVideoInitBean.
     */
    private int lastAdBoxCount;
    /**
     * Counter for the current challenge; setVideoInitBean starts it at 1, and shouldShowAnswerAd
     * tests it.
     */
    private int correctEachChallenge;
    private long answerTimeoutSec;
    private int answerAdInterval;
    private int challengeExamTotal;

    private VideoInitBean videoInitBean;

    private RewardState() {
    }

    /**
     * Null is checked both outside and inside the class lock, so the lock is taken only while the
     * instance is still unset.
     */
    public static RewardState getInstance() {
        if (instance == null) {
            synchronized (RewardState.class) {
                if (instance == null) {
                    instance = new RewardState();
                }
            }
        }
        return instance;
    }

    public boolean isGameTypeZero() {
        return videoInitBean.gameType == 0;
    }


    public boolean shouldShowAdVideo() {
        if (videoInitBean.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // For example, with adVideoStart 3 and adVideoInterval 5, a count of 7 gives 7-3+1=5,
        // which is divisible by 5, so it shows. Counts 7, 12 and 17 match; 3 itself is excluded by
        // the strict greater-than.
        final boolean showAdVideo = correctCount > videoInitBean.adVideoStart
                && (correctCount - videoInitBean.adVideoStart + 1) % videoInitBean.adVideoInterval == 0;
        // the status text is built but never used
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + showAdVideo;
        return showAdVideo;
    }

    public int getNextExamIndex() {
        // answerExamTotal counts questions already answered, so the next index is one higher.
        return answerExamTotal + 1;
    }

    public boolean isGameTypeTwo() {
        return videoInitBean.gameType == 2;
    }

    public void setCorrectEachChallenge(int correctTotalEachChallenge) {
        this.correctEachChallenge = correctTotalEachChallenge;
    }

    public String getAdIconUrl() {
        // Unlike the other readers of the bean, this getter returns an empty string when no bean
        // has been set.
        if (videoInitBean != null) {
            return videoInitBean.adIconUrl;
        }
        return "";
    }

    public boolean shouldShowAnswerAd() {
        if (answerAdInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // For example, with an interval of 3, a value of 1 or 2 fails the first test, and 3, 6 and
        // 9 pass. Because correctEachChallenge starts at 1, the first ad comes after two
        // increments.
        final boolean showAdVideo = correctEachChallenge >= answerAdInterval
                && correctEachChallenge % answerAdInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctEachChallenge
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + showAdVideo;
        return showAdVideo;
    }

    public Integer getGameType() {
        return videoInitBean.gameType;
    }

    public void setVideoInitBean(VideoInitBean videoInitBean) {
        // Copies the config into the counters and throws if the bean is null. lastAdBoxCount is
        // reset to 0, so shouldShowItemBoxAd stays false until shouldShowAdBox matches again.
        this.videoInitBean = videoInitBean;
        answerExamTotal = videoInitBean.answerExamTotal;
        correctCount = videoInitBean.correctTotal;
        lastAdBoxCount = 0;
        correctEachChallenge = 1;
        answerTimeoutSec = videoInitBean.answerTimeoutSec;
        answerAdInterval = videoInitBean.answerAdInterval;
        challengeExamTotal = videoInitBean.challengeExamTotal;
    }

    public boolean isGameTypeOne() {
        return videoInitBean.gameType == 1;
    }

    public String getAdBoxIconUrl() {
        if (videoInitBean != null) {
            return videoInitBean.adBoxIconUrl;
        }
        return "";
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getCorrectEachChallenge() {
        return correctEachChallenge;
    }

    /**
     * Does nothing for a null view. The clickable range is found with indexOf, so that substring
     * must occur in the text; otherwise the start is -1 and setSpan rejects the range.
     */
    public void setGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable onGiveUp) {
        if (giveUpRewardTipTv == null) {
            return;
        }
        String spanText = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spanString = new SpannableString(spanText);
        int spanStart = spanText.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int spanEnd = spanStart + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        spanString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // The callback runs before the click is reported to the Sensors tracking helper.
                if (onGiveUp != null) {
                    onGiveUp.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The span is drawn in a fixed colour and underlined so that it looks like a link.
                ds.setUnderlineText(true);
            }
        }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        giveUpRewardTipTv.setText(spanString);
        // Without LinkMovementMethod, a TextView does not deliver touches to the ClickableSpan.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * True only when the caller's total equals the count that shouldShowAdBox last recorded. For
     * example, if lastAdBoxCount is 5, a total of 5 returns true and 4 or 6 return false.
     */
    public boolean shouldShowItemBoxAd(int itemBoxCorrectTotal) {
        if (videoInitBean.adBoxInterval == 0) {
            return false;
        }
        if (itemBoxCorrectTotal == 0) {
            return false;
        }
        if (lastAdBoxCount == 0) {
            // 本次进入答题不展示
            return false;
        }
        return itemBoxCorrectTotal == lastAdBoxCount;
    }

    public boolean shouldShowAdBox() {
        if (videoInitBean.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Same schedule as shouldShowAdVideo, but using the box fields. For example, with
        // adBoxStart 2 and adBoxInterval 4, the counts 5, 9 and 13 match, since 5-2+1=4.
        final boolean showAdVideo = correctCount > videoInitBean.adBoxStart
                && (correctCount - videoInitBean.adBoxStart + 1) % videoInitBean.adBoxInterval == 0;
        if (showAdVideo) {
            // This count has already been handled, so a repeated call for the same count does not
            // show the box again.
            if (lastAdBoxCount == correctCount) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            long lastShowAdTime = ActivityAdManager.getLastShowTime();
            long currentTime = System.currentTimeMillis();
            long timeDifference = currentTime - lastShowAdTime;

            // adVideoIntervalTime is in seconds and is converted to milliseconds here. For
            // example, a value of 30 with the last ad shown 12 s ago skips the box. The count is
            // still recorded, so this count will not be retried. A last show time of 0 means no ad
            // has been shown yet, which bypasses this gap check.
            if (timeDifference < videoInitBean.adVideoIntervalTime * 1000L && lastShowAdTime > 0L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeDifference / 1000L
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                lastAdBoxCount = correctCount;
                return false;
            }
            // Recording the count here lets shouldShowItemBoxAd return true for this same count.
            lastAdBoxCount = correctCount;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adBoxStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adBoxInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + showAdVideo;
        return showAdVideo;
    }

    /**
     * Overwrites the count that the ad-video and ad-box schedules are tested against.
     */
    public void setCorrectCount(int mCorrectTotal) {
        this.correctCount = mCorrectTotal;
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        this.answerExamTotal = mAnswerExamTotal;
    }

    public boolean canSkipReward() {
        return videoInitBean.canSkipReward;
    }

    public long getAnswerTimeoutSec() {
        // Copied from the bean by setVideoInitBean; later changes to the bean do not update it.
        return answerTimeoutSec;
    }

    public VideoInitBean getVideoInitBean() {
        return videoInitBean;
    }
}
