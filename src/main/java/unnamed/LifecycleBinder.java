/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and detaches it again. bind picks a
 * helper by activity type: a FragmentActivity exposes its own Lifecycle. A plain Activity instead
 * gets a headless LifecycleFragment under a fixed tag, and the observer goes on that fragment's
 * lifecycle. The caller keeps the returned helper and passes it with the same observer to unbind;
 * a null helper makes unbind do nothing. Each method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {
    /**
     * Returns the helper so the caller can later remove the observer through the same lifecycle it
     * was added to.
     */
    public static LifecycleHelper bind(Activity activity, LifecycleObserver lifecycleObserver) {
        long startAt = System.currentTimeMillis();
        LifecycleHelper lifecycleHelper;
        if (activity instanceof FragmentActivity) {
            lifecycleHelper = new FragmentActivityLifecycleHelper((FragmentActivity) activity);
        } else {
            lifecycleHelper = new ActivityLifecycleHelper(activity);
        }
        lifecycleHelper.observe(lifecycleObserver);
        long consume = System.currentTimeMillis() - startAt;
        if (consume > 1710904718991L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lifecycleHelper;
    }

    public static void unbind(LifecycleHelper lifecycleHelper, LifecycleObserver lifecycleObserver) {
        long startAt = System.currentTimeMillis();
        if (lifecycleHelper != null) {
            lifecycleHelper.unobserve(lifecycleObserver);
        }
        long consume = System.currentTimeMillis() - startAt;
        if (consume > 1710904718991L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface LifecycleHelper {
        void observe(LifecycleObserver lifecycleObserver);

        void unobserve(LifecycleObserver lifecycleObserver);
    }

    // 非 FragmentActivity 时，通过添加一个无界面的 Fragment 获取生命周期
    public static final class ActivityLifecycleHelper implements LifecycleHelper {

        /**
         * Static, so every helper on one activity finds and reuses the same fragment instead of
         * adding another.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityLifecycleHelper(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void observe(LifecycleObserver lifecycleObserver) {
            long startAt = System.currentTimeMillis();
            // The transaction is opened before the lookup but committed only when a new fragment
            // is added; when one is found, it is left unused.
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                fragmentTransaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit would throw IllegalStateException.
                fragmentTransaction.commitAllowingStateLoss();
                activity.getFragmentManager().executePendingTransactions(); // the next observe finds it by its tag
            }
            // Assumes the tagged fragment is a LifecycleOwner, like the LifecycleFragment added
            // above; any other fragment under this tag would make the cast throw
            // ClassCastException.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment;
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // An AutoUnregisterLifeObserver is given the lifecycle before it is registered on it.
            if (lifecycleObserver instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) lifecycleObserver).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(lifecycleObserver);
            long consume = System.currentTimeMillis() - startAt;
            if (consume > 1710904718991L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unobserve(LifecycleObserver lifecycleObserver) {
            long startAt = System.currentTimeMillis();
            // When observe never ran on this activity there is no fragment, and removal is skipped
            // without error.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if(fragment != null) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment;
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.removeObserver(lifecycleObserver);
            }
            long consume = System.currentTimeMillis() - startAt;
            if (consume > 1710904718991L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class FragmentActivityLifecycleHelper implements LifecycleHelper {

        private final FragmentActivity activity;

        public FragmentActivityLifecycleHelper(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void observe(LifecycleObserver lifecycleObserver) {
            long startAt = System.currentTimeMillis();
            // No helper fragment is needed here because a FragmentActivity is itself a
            // LifecycleOwner.
            activity.getLifecycle().addObserver(lifecycleObserver);
            long consume = System.currentTimeMillis() - startAt;
            if (consume > 1710904718991L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void unobserve(LifecycleObserver lifecycleObserver) {
            long startAt = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(lifecycleObserver);
            long consume = System.currentTimeMillis() - startAt;
            if (consume > 1710904718991L) {
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
