package unnamed;

/** Whether this is a debug build of the app (the SDK's debug switch in {@link AppCore}). */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isDebug() {
        return AppCore.isDebug();
    }
}
