/*
 * Keeps one boolean flag in a preference store built from the app context: setEnabled writes it
 * and isEnabled reads it back.
 */
package unnamed;

public class FlagStore {
    private final PreferenceHelper store = new PreferenceHelper(AppCore.getApp(), StringDecoder.decode( new byte[] {}, new byte[] {} ));

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Yields true when the flag was never written, so the flag counts as on by default.
        boolean result = this.store.getBoolean(StringDecoder.decode( new byte[] {}, new byte[] {} ), true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719176L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
        return result;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.store.putBoolean(StringDecoder.decode( new byte[] {}, new byte[] {} ), enabled);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710904719176L) System.out.println( duration + StringDecoder.decode( new byte[] {}, new byte[] {} ));
    }
}
