package unnamed;

/** Whether this runtime still lets the app reach hidden framework members by reflection (restricted from Android 9). */
public final class ReflectionProbe {

    private ReflectionProbe() {
    }

    public static boolean isReflectionAllowed() {
        try {
            Class<?> runtime = Class.forName("dalvik.system.VMRuntime");
            runtime.getDeclaredMethod("getRuntime").invoke(null);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
