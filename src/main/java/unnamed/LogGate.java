package unnamed;

import android.util.Log;

/** Which messages LogHelper writes: none unless the SDK runs in debug; verbose and debug ones only when the config asks for verbose logs. */
public class LogGate {
    public boolean isEnabled() {
        return DebugFlags.isDebug();
    }

    public boolean isVerbose() {
        AdConfig config = AppCore.getConfig();
        return isEnabled() && config != null && config.isVerbose();
    }

    public boolean isLoggable(int level) {
        return isEnabled() && (level >= Log.INFO || isVerbose());
    }
}
