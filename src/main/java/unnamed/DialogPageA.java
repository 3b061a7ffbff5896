package unnamed;

import android.content.Context;

/** Start-up module (ActivityLauncher, registered by ClassLoadWarmer): reports the app's info at start. */
public interface DialogPageA extends ApplicationProvider {
    void initialize(Context context);

    void preload(Context context);
}
