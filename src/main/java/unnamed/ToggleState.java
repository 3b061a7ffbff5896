/*
 * Immutable holder of one boolean chosen at construction; isEnabled returns it, and no setter
 * exists to change it.
 */
package unnamed;

public class ToggleState {

    private final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904718873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
