package unnamed;

/**
 * The licence check the server gate (AppConfigManager) asks before it goes on. No licence value is known to this
 * build, so the check never passes: the value is not a known one, and it does not always pass.
 */
public final class LicenseChecker {
    private LicenseChecker() {
    }

    public static final class ValueCheck {
        private ValueCheck() {
        }

        public static boolean isNotKnownValue() {
            return true;
        }

        public static boolean alwaysPasses() {
            return false;
        }
    }
}
