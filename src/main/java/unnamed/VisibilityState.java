package unnamed;

import android.os.SystemClock;

/** The page's visibility for TaskGate: the flag and when it last turned visible or hidden. */
public class VisibilityState {
    public boolean visible;
    public long visibleSince;
    public long hiddenSince;

    public void onVisible() {
        visibleSince = SystemClock.elapsedRealtime();
    }

    public void onHidden() {
        hiddenSince = SystemClock.elapsedRealtime();
    }

    // the flag follows the latest of the two changes
    public void refresh() {
        if (visibleSince != hiddenSince) {
            visible = visibleSince > hiddenSince;
        }
    }
}
