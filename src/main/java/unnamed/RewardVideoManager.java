/*
 * Coordinates a rewarded-video flow on one shared instance: a reward value arrives through
 * onRewardValue and is either handled at once or parked in pendingStatus until processPending
 * takes it. processPending first checks isRewardAllowed; then, with no value yet, it starts a
 * 5-second timer whose expiry reports a timeout, with NO_VALUE it reports no reward, and with any
 * other value it calls requestReward. requestReward either reports a debug amount directly or
 * loads an ad task whose callbacks pass the ad info to reportReward or report failure.
 * reportReward posts JSON through RewardReportClient, and its outcomes end in postStatus plus a
 * reward-provider callback.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardVideoManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile RewardVideoManager instance;

    // 待处理的激励值: 0 表示尚未收到, NO_VALUE 表示没有激励, 其他值用于请求激励
    private final AtomicLong pendingStatus = new AtomicLong(0L);
    // 静态常量: 代表"未获得有效激励"
    public static final long NO_VALUE = -1L;

    /**
     * Decides which path onRewardValue takes: true only from processPending starting the timer
     * until the timer fires or a value arrives.
     */
    private AtomicBoolean timerRunning = new AtomicBoolean(false); // 定时器是否仍在运行

    /**
     * Tri-state cache: null means not yet computed; only isRewardAllowed assigns it, so the first
     * answer sticks for the instance's lifetime.
     */
    private Boolean canRequestReward;
    private Disposable timerDisposable;

    /**
     * Holds the single live ad task; cancelRequest destroys it before a new one replaces it.
     */
    public AdTask currentRequest;

    private RewardVideoManager() {
    }

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 处理待处理的看视频状态
     */
    public void processPending() {
        if (isRewardAllowed()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingStatus.get();
            // getAndSet consumes the value so a second processPending call does not repeat the
            // same request; a stored 5 becomes requestReward(5) once, then reads as 0.
            long currentPending = pendingStatus.getAndSet(0L);

            if (currentPending == 0L) {
                // 开始等待上报，启动倒计时
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Set before starting the timer so a value arriving during the 5 seconds takes the
                // immediate path in onRewardValue instead of being stored.
                timerRunning.set(true);
                startTimer();
            } else if (currentPending == NO_VALUE) {
                // 无有效激励
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                timerRunning.set(false);
                notifyState(false, false);
            } else {
                // 有有效激励，请求激励
                timerRunning.set(false);
                requestReward(currentPending);
            }
        } else {
            // 不符合条件
            timerRunning.set(false);
            // This branch leaves pendingStatus untouched, so a stored value survives a refusal.
            notifyState(false, false);
        }
    }

    /**
     * The reward value becomes the ad position ID as a decimal string, e.g. 1234 gives "1234".
     */
    private void requestReward(long rewardValue) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // 优先检查调试设置的激励金额
        if (reportStoredAmount()) {
            // 已上报
            return;
        }

        cancelRequest();

        // 请求广告
        AdRequest request = new AdRequest();
        request.setContext(AppHelper2.getApplication());
        request.setPositionId(String.valueOf(rewardValue));
        currentRequest = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(request);
        currentRequest.setListener(new AdCallback4() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Reads the field at callback time; if cancelRequest has cleared it meanwhile, the
                // flow ends as (true, false) rather than reporting.
                AdTask task = currentRequest;
                if (task == null) {
                    setState(RewardVideoManager.this, true, false);
                    return;
                }
                AdInfo4 info = task.getAdInfo();
                if (info == null) {
                    setState(RewardVideoManager.this, true, false);
                    return;
                }
                submitReward(RewardVideoManager.this, info);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                setState(RewardVideoManager.this, true, false);
            }
        });
        currentRequest.load();
    }

    /**
     * Only in debug builds with a non-empty edited amount that differs from a fixed decoded value;
     * "1.5" reports an amount of 1.5 and returns true, while an unparsable string returns false so
     * the normal ad request runs.
     */
    private boolean reportStoredAmount() {
        if (DebugFlags.isDebug()) {
            String stored = InformationEdit.getEditedAmount();
            if (!TextUtils.isEmpty(stored) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stored)) {
                double amountValue;
                AdInfo4 info = new AdInfo4();
                info.setPlacementId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.setUserId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                info.setRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    amountValue = Double.parseDouble(stored);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                info.setAmount(amountValue);
                reportReward(info);
                return true;
            }
        }
        return false;
    }

    /**
     * 上报激励
     */
    public static void submitReward(RewardVideoManager manager, AdInfo4 info) {
        manager.reportReward(info);
    }

    public static void setState(RewardVideoManager manager, boolean status, boolean rewarded) {
        manager.notifyState(status, rewarded);
    }

    /**
     * 发送状态事件
     */
    private void notifyState(boolean status, boolean rewarded) {
        postStatus(rewarded);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardResult(status, rewarded);
    }

    /**
     * The timeout path calls onRewardTimeout instead of onRewardResult but still posts a
     * not-rewarded event.
     */
    private void notifyNoReward() {
        postStatus(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardTimeout();
    }

    private void postStatus(boolean rewarded) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + rewarded;
        ComponentManager.Companion.getInstance().getEventProvider().notifyChanged();
        // Sticky, so subscribers registering later still receive the last reward state.
        EventBus.getDefault().postSticky(new RewardStateEvent(rewarded));
    }

    /**
     * 上报激励
     */
    private void reportReward(AdInfo4 info) {
        // Sending is asynchronous and finishes in onReportSuccess or onReportError; an exception
        // while building the JSON, such as JSONObject rejecting a NaN or infinite amount (a debug
        // value of "NaN" parses to NaN), ends the flow as (true, false).
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getPlacementId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getUserId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getRequestId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAmount());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString();
            RewardReportClient.getInstance().postRequest(object,
                    response -> onReportSuccess(info, response),
                    error -> onReportError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyState(true, false);
        }
    }

    /**
     * Persists a flag and the user ID before announcing success as (true, true).
     */
    private void onReportSuccess(AdInfo4 info, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        UserConfig.getInstance().setFlagAndCommit(true);
        UserConfig.getInstance().setStoredString(String.valueOf(info.getUserId()));
        notifyState(true, true);
    }

    private void onReportError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyState(true, false);
    }

    /**
     * 启动 5 秒定时器，到时后按无激励处理
     */
    private void startTimer() {
        // Emits once after 5000 ms; the callback runs on an io thread, not the caller's thread.
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(t -> onTimerFired(t));
    }

    /**
     * Clears timerRunning first so a value arriving afterwards is stored instead of handled as
     * immediate.
     */
    private void onTimerFired(Long delay) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        timerRunning.set(false);
        notifyNoReward();
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        // Copied to a local so the null check and dispose act on the same reference; disposing
        // leaves timerRunning unchanged, so callers reset it themselves.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    // 正在等待时立即处理，否则先记录下来
    public void onRewardValue(long value) {
        // A value arriving while no timer runs overwrites any earlier pending one; a value of 0
        // stored here later reads as "not received" and starts the timer again.
        if (timerRunning.get()) {
            // 定时器还在运行，立即处理
            timerRunning.set(false);
            cancelTimer();
            if (value != NO_VALUE) {
                requestReward(value);
            } else {
                notifyState(false, false);
            }
        } else {
            pendingStatus.set(value);
        }
    }

    /**
     * 取消请求
     */
    private void cancelRequest() {
        if (currentRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Destroyed before clearing so the discarded task releases its resources; any later
            // callback sees null.
            currentRequest.destroy();
            currentRequest = null;
        }
    }

    /**
     * 判断是否允许激励
     */
    public boolean isRewardAllowed() {
        // Checks run in order: a policy refusal gives false, an expired config gives true
        // regardless of user data, then a non-empty user value or the stored flag gives false,
        // otherwise true.
        if (canRequestReward == null) {
            if (!UserConfig.getInstance().isAllowedByPolicy()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                canRequestReward = false;
                return false;
            }
            if (UserConfig.getInstance().isExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                canRequestReward = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getUserValue())
                    || UserConfig.getInstance().isStoredFlagSet()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                canRequestReward = false;
                return false;
            }
            canRequestReward = true;
        }
        return canRequestReward;
    }
}
