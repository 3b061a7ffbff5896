/*
 * Manages the ad tasks of one activity, keyed by an ad id read from JSON requests. loadAd creates
 * an AdTask through the component manager's ad provider on first use, stores it in mTasks, marks
 * the id not ready in mReady and starts loading. Its listener marks the id ready when the ad loads
 * and reports each lifecycle event to the caller as a JSON string holding the id and a numeric
 * state code. showIfReady, registerRunnable, dispatchShow and dispatchClose find the task by id,
 * so loadAd must run first for that id. The static sBlocked and sLastShowTime are shared by every
 * instance and are changed from the listener's reward, show-failure and close events.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAdManager {

    private static final String sTag;

    static {
        sTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Static, so one flag covers every instance. It is set true in onRewardFinish and cleared in
     * onAdClosed, or in onAdShowFailed when the code differs from the configured success code.
     */
    private static boolean sBlocked; // 是否有广告正在展示
    /**
     * Written in onAdClosed with System.currentTimeMillis(), and only when sBlocked was true at
     * that moment; it stays 0 until then.
     */
    private static long sLastShowTime = 0; // 上次关闭广告的时间
    /**
     * Once destroy() sets it, nothing clears it. It stops registerAction and showInActivity, but
     * loadAd, dispatchShow and dispatchClose still act.
     */
    private boolean mDestroyed; // 类是否销毁

    /**
     * Only loadAd adds entries, and nothing removes them, so a second loadAd for the same id
     * reuses the stored task and just loads it again.
     */
    private HashMap<String, AdTask> mTasks = new HashMap<>(); // 任务集合
    /**
     * loadAd writes FALSE at the start of every call and onAdLoaded writes TRUE, so showIfReady
     * shows only after the latest load has finished.
     */
    private HashMap<String, Boolean> mReady = new HashMap<>(); // 是否准备完成
    private Activity mActivity;
    /**
     * Holds one runnable per ad id. onAdShowFailed with the success code runs it and removes it,
     * and onRewardFinish removes it without running it.
     */
    private HashMap<String, Runnable> mPendingActions = new HashMap<>(); // 等待中的回调

    public ActivityAdManager(Activity ctx) {
        mActivity = ctx;
    }

    public static boolean isBlocked() {
        return sBlocked;
    }

    /**
     * This accessor and the other static map getters return the live field itself, which lets the
     * anonymous listener in loadAd read and change the instance's maps.
     */
    public static HashMap getPendingActions(ActivityAdManager activityAdManager) {
        return activityAdManager.mPendingActions;
    }

    // 注册action并启动广告
    private void registerAction(String adId, Runnable runnable, AdTask adTask) {
        // registerRunnable posts this call to the main thread, so the pending map is written and
        // show is started there.
        if (this.mDestroyed) {
            return;
        }
        // A later registration for the same id replaces the earlier runnable. Unlike
        // showInActivity, the show uses the owning activity and not the top one.
        this.mPendingActions.put(adId, runnable);
        adTask.show(this.mActivity);
    }

    public static HashMap getReadyMap(ActivityAdManager activityAdManager) {
        return activityAdManager.mReady;
    }

    public static HashMap getTaskMap(ActivityAdManager activityAdManager) {
        return activityAdManager.mTasks;
    }

    /**
     * Returns the value it was given, so the caller can use the stored value in the same
     * expression.
     */
    public static long setLastShowTime(long lastShowTime) {
        sLastShowTime = lastShowTime;
        return lastShowTime;
    }

    // 展示广告
    private void showInActivity(int type, JSONObject json, AdTask adTask) {
        if (this.mDestroyed) {
            return;
        }
        // Prefers the activity currently on top so the ad opens over the visible screen, and falls
        // back to the owning activity when none is reported.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = this.mActivity;
        }
        // Type 1 uses the two-argument show with the task's request. Any other type, including 0
        // when the key is missing (optInt's default), uses the activity-only show.
        if (type == 1) {
            adTask.show(topActivity, adTask.getRequest());
        } else {
            adTask.show(topActivity);
        }
    }

    public static long getLastShowTime() {
        return sLastShowTime;
    }

    public static boolean setBlocked(boolean blocked) {
        sBlocked = blocked;
        return blocked;
    }


    // 准备好就显示广告
    public void showIfReady(JSONObject json) throws JSONException {
        if (this.mTasks == null) {
            return;
        }
        // optString gives an empty string when the key is missing, so the lookup finds nothing
        // unless a task was stored under an empty id.
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int type = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdTask adTask = this.mTasks.get(adId);
        // Boolean.TRUE.equals treats a missing readiness entry (null) as not ready, so nothing is
        // shown before onAdLoaded.
        if (adTask != null && Boolean.TRUE.equals(this.mReady.get(adId))) {
            // 准备好了，执行展示
            ThreadHelper.runOnMain(() -> {
                showInActivity(type, json, adTask);
            }, false);
        }
    }

    // 加载广告
    public AdTask loadAd(JSONObject json, AdStateCallback stateCallback) throws JSONException {
        AdTask adTask;
        if (json == null || this.mTasks == null) {
            return null;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // json2 is built fresh for each call and captured by the listener. Each event overwrites
        // the same state key before serializing, so the caller receives the id plus the latest
        // code, and the label after a failed show.
        JSONObject json2 = new JSONObject();
        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        adTask = this.mTasks.get(adId);
        // Readiness is reset even for an existing task, because it is loaded again below.
        this.mReady.put(adId, Boolean.FALSE);
        // When the task already exists, the stateCallback given now is not attached, and events
        // keep going to the callback from the call that created the task.
        if (adTask == null) {
            AdRequest adRequest = new AdRequest();
            adRequest.setContext(this.mActivity);
            adRequest.setPositionId(adId);
            // Codes sent to stateCallback: 1 loaded, 2 load failed, 3 showed, 4 reward finished, 5
            // show failed, 6 closed, 7 stimulate success, 8 clicked, 9 skipped, 10 video finished.
            AdCallback4 adCallback = new AdCallback4() {
                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The pending runnable is only removed here, not run. It runs only on the
                    // success-code path in onAdShowFailed.
                    Runnable onDismissCallback = (Runnable) ActivityAdManager.getPendingActions(ActivityAdManager.this).get(adId);
                    if (onDismissCallback != null) {
                        ActivityAdManager.getPendingActions(ActivityAdManager.this).remove(adId);
                    }
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Setting the flag makes the later onAdClosed clear it and record the close
                    // time.
                    ActivityAdManager.setBlocked(true);
                    // Reporting to SensorsMustangAD happens only when the configured string starts
                    // with the given prefix.
                    if (AdConfigKeys2.cfgStr42.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion instance = SensorsMustangAD.Companion;
                        // The listener is created before the task exists, so it looks the task up
                        // in the map by id instead of using a captured variable.
                        instance.getInstance().reportShow((AdTask) ActivityAdManager.getTaskMap(ActivityAdManager.this).get(adId));
                        instance.getInstance().reportExposure((AdTask) ActivityAdManager.getTaskMap(ActivityAdManager.this).get(adId));
                        instance.getInstance().reportAdEvent((AdTask) ActivityAdManager.getTaskMap(ActivityAdManager.this).get(adId), adId);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    ActivityAdManager.getReadyMap(ActivityAdManager.this).put(adId, Boolean.TRUE);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String label = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(ValuePair valuePair) {
                    super.onAdShowFailed(valuePair);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A show-failure event whose code equals the configured success code is
                    // treated as success: the pending runnable runs once and is removed. Any other
                    // code reports state 5 with the label and clears sBlocked.
                    if (valuePair.getCode() == ComponentManager.Companion.getInstance().getAdConfig().getSuccessCode()) {
                        Runnable onDismissCallback = (Runnable) ActivityAdManager.getPendingActions(ActivityAdManager.this).get(adId);
                        if (onDismissCallback != null) {
                            onDismissCallback.run();
                            ActivityAdManager.getPendingActions(ActivityAdManager.this).remove(adId);
                        }
                    } else {
                        try {
                            json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valuePair.getLabel());
                            stateCallback.callback(json2.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ActivityAdManager.setBlocked(false);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The close time is recorded only after a finished reward set the flag. A
                    // close without a reward leaves sLastShowTime unchanged.
                    if (ActivityAdManager.isBlocked()) {
                        ActivityAdManager.setBlocked(false);
                        ActivityAdManager.setLastShowTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        stateCallback.callback(json2.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            adRequest.setListener(adCallback);
            // Defaults to -1, so only an explicit 1 can take the sized-container branch.
            int type = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (type == 1) {
                double widthRatio = json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0d);
                double heightRatio = json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1.0d);
                // -1.0 marks a missing ratio, and both ratios must be present. For example, a
                // 1080-wide screen with ratio 0.5 gives right 540, and a 1920-high screen with
                // ratio 0.25 gives bottom 480.
                if (widthRatio != -1.0d && heightRatio != -1.0d) {
                    // 按屏幕宽高比例设置广告容器尺寸
                    FrameLayout container = new FrameLayout(this.mActivity);
                    // The bounds are set directly on a container that has no parent, so they
                    // describe its size without layout params.
                    container.setLeft(0);
                    container.setRight((int) (ScreenUtils.getScreenWidth() * widthRatio));
                    container.setTop(0);
                    container.setBottom((int) (ScreenUtils.getScreenHeight() * heightRatio));
                    adRequest.setContainer(container);
                    AdTask task = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(adRequest);
                    String label = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                    this.mTasks.put(adId, task);
                    // This branch loads and returns early, so it does not reach the shared load
                    // call at the end.
                    task.load();
                    return task;
                }
            }

            // 未配置广告尺寸时按默认方式创建
            adTask = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(adRequest);
            String label = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            this.mTasks.put(adId, adTask);
        }
        // Runs on every call, so an existing task is loaded again each time loadAd is called for
        // its id.
        adTask.load();
        return adTask;
    }

    // 注册runnable，在广告结果回调中执行
    public void registerRunnable(JSONObject json, Runnable runnable) {
        if (json == null) {
            return;
        }
        if (this.mTasks == null) {
            return;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An unknown id is ignored silently and no runnable is stored.
        AdTask task = this.mTasks.get(adId);
        if (task != null) {
            ThreadHelper.runOnMain(() -> {
                registerAction(adId, runnable, task);
            }, false);
        }
    }

    // 标记为已销毁
    public void destroy() {
        // Only sets the flag. Tasks, maps and callbacks stay in place.
        this.mDestroyed = true;
    }

    // 展示广告
    public boolean dispatchShow(JSONObject json) {
        // Shows at once through the owning activity, without checking readiness or mDestroyed.
        // Returns true whenever a task exists for the id.
        if (json == null) {
            return false;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdTask task = this.mTasks.get(adId);
            if (task != null) {
                task.show(this.mActivity);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
            return false;
        }
        return false;
    }

    // 关闭广告
    public boolean dispatchClose(JSONObject json) {
        // Returns false for null JSON, an empty id or an unknown id. Otherwise it hides the task
        // and returns true.
        if (json == null) {
            return false;
        }
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdTask task = this.mTasks.get(adId);
            if (task != null) {
                task.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
            return false;
        }
        return false;
    }
}
