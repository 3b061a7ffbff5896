package unnamed;

/** The app's environment. */
public final class AppEnv {
    private AppEnv() {
    }

    /** The app's storage folders (unset until the storage roots are known). */
    public static final class Dirs {
        public static String packageRoot;

        private Dirs() {
        }
    }
}
