/*
 * Watches every activity's lifecycle and, for activities whose local class name contains a
 * substring from any registered rule list, moves the window's decor view children into a
 * ProxyAdFrameLayout the first time that activity class resumes. Rules are stored by key. On
 * create, the keys whose substrings match the new activity are recorded, so releaseMatchedKey
 * drops a rule only after it has matched at least once. On destroy, the class name is forgotten so
 * a later instance is wrapped again. One shared instance also keeps per-key sets of seen values
 * and a flag set when the same non-zero position is reported twice in a row. The plain HashSets
 * and position fields are not locked.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 窗口代理管理器 */
public class ActivityProxyManager implements Application.ActivityLifecycleCallbacks {
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Local class names of activities already wrapped, so a repeated resume does not wrap twice;
     * two live instances of the same class share one entry.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Rule keys that matched an activity created while the rule was present; putActivityRule
     * clears a key here, so a replaced rule must match again before it can be released.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    // 存储 key 对应的 ArrayList<String>
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    // 存储 key 对应的唯一值
    private ConcurrentHashMap<String, HashSet<String>> uniqueValues = new ConcurrentHashMap<>();
    /**
     * lastX and lastY start at 0 and hold the previous position passed to updatePosition.
     */
    private float lastX;
    private float lastY;
    /**
     * Set by updatePosition and cleared only in forgetActivity, when an activity is destroyed.
     */
    private boolean stationary;

    private ActivityProxyManager() {
    }

    /**
     * Double-checked locking: the unlocked null test avoids the monitor once created, and the
     * volatile field makes the finished object visible to other threads.
     */
    public static ActivityProxyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityProxyManager.class) {
                if (instance == null) {
                    instance = new ActivityProxyManager();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Replaces the list for key. A null key or null list makes ConcurrentHashMap.put throw, which
     * is swallowed, leaving the old list but with the key already removed from matchedKeys.
     */
    public void putActivityRule(String key, ArrayList<String> values) {
        long startTime = System.currentTimeMillis();
        try {
            matchedKeys.remove(key);
            activityRules.put(key, values);

        } catch (Exception e) {

        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStationary() {
        long startTime = System.currentTimeMillis();
        boolean result = stationary;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 返回 true 表示该值在 key 下已经存在 */
    public boolean addUniqueValue(String key, String value) {
        long startTime = System.currentTimeMillis();
        boolean duplicate = false;
        if (!TextUtils.isEmpty(value)) {
            try {
                HashSet<String> values = uniqueValues.get(key);
                if (values == null) {
                    values = new HashSet<>();
                    values.add(value);
                    uniqueValues.put(key, values);
                } else {
                    duplicate = !values.add(value);
                }
            } catch (Throwable t) {

            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duplicate;
    }

    /**
     * Example: (10, 20) followed by (10, 20) sets stationary; (0, 5) twice does not, because x is
     * zero. Once set, the flag stays true through later moves.
     */
    public void updatePosition(float x, float y) {
        long startTime = System.currentTimeMillis();
        // 连续两次相同的非零坐标视为静止
        if (lastX == x && lastY == y && x != 0 && y != 0) {
            stationary = true;
        }
        lastX = x;
        lastY = y;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true and drops the rule only when the key had matched an activity; any exception on
     * the way also reports true.
     */
    public boolean releaseMatchedKey(String key) {
        long startTime = System.currentTimeMillis();
        boolean released = false;
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityRules.remove(key);
                released = true;
            }
        } catch (Exception e) {
            released = true;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return released;
    }

    /**
     * Scans every rule list and stops at the first value contained in the class name. For example,
     * "ui.SplashActivity" matches a value of "Splash", and an empty-string value matches every
     * activity.
     */
    private void wrapDecorView(Activity activity) {
        long startTime = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        boolean shouldProxy = false;
        for (ArrayList<String> keys : activityRules.values()) {
            if (keys == null) {
                continue;
            }

            for (String key : keys) {
                if (activity.getLocalClassName().contains(key)) {
                    shouldProxy = true;
                    break;
                }
            }

            if (shouldProxy) {
                break;
            }
        }
        if (!shouldProxy) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime>1710904719044L){
                System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The name is recorded even when the window or decor view is null, so such an activity is
        // not tried again until it is destroyed.
        if (!wrappedActivities.contains(activityName)) {
            final Window window = activity.getWindow();

            if (window != null) {
                final ViewGroup decorView = (ViewGroup) window.getDecorView();

                if (decorView != null) {
                    final ViewGroup originalDecorView = decorView;
                    final FrameLayout proxyDecorView = new ProxyAdFrameLayout(activity);

                    // 将 DecorView 的子 View 移入代理布局
                    for (int i = originalDecorView.getChildCount() - 1; i >= 0; i--) {
                        // Walking from the last index down keeps the indices of children not yet
                        // moved valid as each one is removed.
                        final View view = originalDecorView.getChildAt(i);

                        if (view != null) {
                            // A view may have only one parent, so it must leave the decor view
                            // before addView, which would otherwise throw IllegalStateException.
                            originalDecorView.removeView(view);
                            proxyDecorView.addView(view);
                        }
                    }

                    // After the loop the proxy layout is the decor view's only child and holds
                    // everything it used to hold.
                    originalDecorView.addView(proxyDecorView);
                }
            }

            wrappedActivities.add(activityName);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing the name lets the next instance of the same class be wrapped again; matchedKeys is
     * left as it is.
     */
    private void forgetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        stationary = false;

        wrappedActivities.remove(activityName);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike wrapDecorView, this does not stop at the first hit: every key with any matching value
     * is added, and repeats are absorbed by the set.
     */
    private void recordMatchingKeys(Activity activity) {
        long startTime = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> values = entry.getValue();
            if (values != null) {
                for (String value : values) {
                    if (activity.getLocalClassName().contains(value)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matching happens here rather than on resume, so a rule registered after an activity was
     * created never marks that activity's key.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            recordMatchingKeys(activity);
        } catch (Exception e) {

        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on each resume; the wrappedActivities check inside makes the wrap happen once per class
     * until it is destroyed.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        wrapDecorView(activity);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exceptions from forgetActivity are swallowed so lifecycle dispatch continues.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception e) {

        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime>1710904719044L){
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static volatile ActivityProxyManager instance;
}
