/*
 * Declares a store contract with four constant keys built by StringDecoder.decode, tag storing and
 * counting, an enabled switch, per-key checks, readiness, slot and placement ids, and a state
 * reset.
 */
package unnamed;

import java.util.Set;

public interface KeyValueStore {
    String keyFirst = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFourth = StringDecoder.decode(new byte[]{},
            new byte[]{});

    void storeTags(Set<String> tagsSet);

    int countEntries(Set<String> tagsSet);

    void setEnabled(boolean isEnabled);

    boolean isAllowed(String key);

    boolean isReady();

    String getSlotId();

    void clearState();

    void setPlacementId(String placementId);
}
