package unnamed;

/** A stored yes/no setting of the privacy flow; setEnabled answers whether it was written. */
public interface PrivacyFlagStore {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
