/*
 * Counts activities that have started but not yet stopped, to tell when the whole app enters the
 * foreground (the count goes from 0 to 1) or the background (from 1 to 0), and reports each move
 * to the component manager's lifecycle provider. On a move to the background it records the time
 * and may post two delayed tasks. On the next move to the foreground it cancels those tasks and,
 * if the app was away longer than a configured interval and the activity is not blocked, navigates
 * through ARouter. Created activities that match name fragments are tracked in ActivityStack, the
 * resumed activity becomes its current one, and destroyed activities are removed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Tracks activity lifecycle to detect when the app moves between foreground and background. */
public class AppLifecycleAdManager {
    /**
     * Filled once by the static block below and compared with each activity's local class name in
     * isBlockedActivity; it is declared before instance, so the list already exists when the
     * singleton is built.
     */
    private static final List<String> blockedActivityNames = new ArrayList<>();
    /**
     * Takes the object built by InstanceHolder, so both getInstance methods return the same
     * instance.
     */
    private static final AppLifecycleAdManager instance = InstanceHolder.getInstance();
    /**
     * Number of onActivityStarted calls minus onActivityStopped calls; its moves from 0 to 1 and
     * from 1 to 0 drive all foreground and background handling.
     */
    private int activityCount;
    private long lastActivityTime = System.currentTimeMillis();
    /**
     * Time of the last move to the background, or -1 when none is pending; the away-too-long check
     * runs only when it is not -1, and the field returns to -1 after that check or when
     * MainActivity is created.
     */
    private long backgroundTime = -1;
    /**
     * Raised by 10 on each tick and not reset anywhere in this class.
     */
    private int tickCount = 0;

    static {
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 
     * No-op task posted with a delay when the app goes to the background.
     */
    private Runnable pendingTask = () -> {
    };

    /**
     * Runs tick, which posts this same task again, so once posted it repeats every 10 seconds
     * until onActivityStarted cancels it.
     */
    private Runnable timeoutTask = () -> {
        tick();
    };

    /**
     * Only this method changes tickCount, so after n runs it holds 10n.
     */
    private void tick() {
        tickCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        long interval = 10_000L;
        // Posting the same Runnable again is what makes the task repeat; the cancelBackground call
        // in onActivityStarted is the only place in this class that stops it.
        ThreadHelper.postBackgroundDelayed(timeoutTask, interval);
    }

    /** 
     * Holds the singleton instance.
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which happens while the outer class's
         * static instance field is being assigned.
         */
        private static final AppLifecycleAdManager instance = new AppLifecycleAdManager();

        private InstanceHolder() {
        }

        public static AppLifecycleAdManager getInstance() {
            return instance;
        }
    }

    private AppLifecycleAdManager() {
    }

    public static AppLifecycleAdManager getInstance() {
        return instance;
    }


    /**
     * Each call registers a new callbacks object that updates the same counters, so call it once
     * and before the first activity starts; the counters only see callbacks delivered after
     * registration.
     */
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String activityWithPackage = activity.getLocalClassName();
                // Only activities whose local class name contains one of the two fragments are
                // pushed onto ActivityStack, and the one whose name equals the activity provider's
                // name is skipped.
                if (activityWithPackage.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        activityWithPackage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityProvider().getActivityName(), activityWithPackage)) {
                        // This return also skips the MainActivity handling below for that
                        // activity.
                        return;
                    }
                    ActivityStack.getInstance().addActivity(activity);
                }
                if (activity instanceof MainActivity) {
                    // Clearing the timestamp means a newly created MainActivity never triggers the
                    // away-too-long check when it starts.
                    backgroundTime = -1;
                    if (!UserConfig.getInstance().isOptionalFlagSet()) {
                        AppStarter.getInstance().enableDataCollection();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activityCount++;
                // Only the first start after every activity has stopped counts as entering the
                // foreground; later starts just raise the count.
                if (activityCount == 1) {
                    UsageTimer.getInstance().onStart();
                    lastActivityTime = System.currentTimeMillis();
                    // A value other than -1 means the app is returning from the background rather
                    // than starting from scratch.
                    if (backgroundTime != -1) {
                        String blockedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isBlockedActivity(activity);
                        if (!isBlockedActivity(activity)
                        ) {
                            // Fall back to the default interval when the configured one is negative
                            long cacheIntervalMs = UserConfig.getInstance().getCachedInt() * 1000L;
                            long cacheIntervalMsGot = cacheIntervalMs < 0 ?
                                    AdConfigKeys2.cfgLong01 : cacheIntervalMs;
                            // Example: getCachedInt returns 30, so the interval is 30000 ms; after
                            // 45000 ms away, with both UserConfig flags on and resume not blocked,
                            // the route opens with no transition animation. A value of -1 gives
                            // -1000 ms, so the AdConfigKeys2 default is used instead, and 0 lets
                            // any positive absence trigger it.
                            if (lastActivityTime - backgroundTime > (cacheIntervalMsGot) && UserConfig.getInstance().isFlagEnabled() &&
                                    UserConfig.getInstance().isOptionalFlagSet()
                            ) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getLifecycleProvider().isResumeBlocked()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0,0)
                                            .navigation(activity);
                                }
                            }
                        }
                        // Cleared whether or not the activity is blocked, so each return from the
                        // background is checked at most once.
                        backgroundTime = -1;
                    }
                    // Cancels the tasks that onActivityStopped may have posted, which also ends
                    // the repeating timeoutTask loop.
                    ThreadHelper.cancelMain(pendingTask);
                    ThreadHelper.cancelBackground(timeoutTask);
                    // A blocked activity still updates the count and the usage timer, but no
                    // foreground is reported to the provider.
                    if (!isBlockedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getLifecycleProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume updates the current activity, not only the first one after a move
                // to the background.
                ActivityStack.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activityCount--;
                // Reaching zero means no activity of the app is started; this is the only place
                // where backgroundTime gets a real timestamp.
                if (activityCount == 0) {
                    UsageTimer.getInstance().pause();
                    backgroundTime = System.currentTimeMillis();
                    SharedPrefs prefs = SharedPrefs.openUserPrefs(AppContextHolder.getInstance().getContext());
                    boolean enabledCollection = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String prefsMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabledCollection + delaySeconds;
                    // Example: with the stored boolean false, resolveFeatureFlag false and
                    // delaySeconds 5, pendingTask runs on the main thread after 5000 ms and
                    // timeoutTask starts ticking after 10000 ms; a delay of 0 or less posts
                    // neither task.
                    if (!enabledCollection && !UserConfig.getInstance().resolveFeatureFlag() && delaySeconds > 0) {
                        ThreadHelper.postMainDelayed(pendingTask, delaySeconds * 1000);
                        ThreadHelper.postBackgroundDelayed(timeoutTask, 10_000L);
                    }
                    // Reported on every move to the background, whether or not the tasks were
                    // posted.
                    ComponentManager.Companion.getInstance().getLifecycleProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Called for every destroyed activity, including ones that onActivityCreated did
                // not add.
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
    }

    /** 
     * Check whether the current Activity is in the blacklist
     * @param activity
     * @return
     */
    private boolean isBlockedActivity(Activity activity) {
        // local blacklist check
        if (blockedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        // class name match: delegate the check to a class loaded by name
        if (activity.getClass().getName().contains(AdConfigKeys2.cfgStr66)) {
            try {
                // Loads a class by name and looks up a public method that takes an Activity;
                // invoking it with a null receiver requires that method to be static.
                @SuppressLint("PrivateApi") Method method = Class.forName(AdConfigKeys2.cfgStr63)
                        .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                // A null result would fail when unboxed here, and the catch below treats that like
                // any other failure.
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                // Any reflection failure is printed and the method falls through to false, so the
                // activity counts as not blocked.
                e.printStackTrace();
            }
        }
        return false;
    }
}
