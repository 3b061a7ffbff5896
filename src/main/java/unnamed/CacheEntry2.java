/*
 * Plain mutable record of one entry's counters, flags and linked ad config and source info; Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package unnamed;

import lombok.Data;

@Data
public class CacheEntry2 {
    private long version;
    private long lastAccess;
    private int capacity;
    private int weight;
    private String name;
    private AdPositionConfig handle;
    /**
     * Volatile, so a write from one thread is seen by other threads reading it.
     */
    private volatile boolean dirty;
    private boolean closed;
    private boolean enabled;
    private int limit;
    private AdSourceInfo sourceInfo;
    private int priority;
    private boolean consumed;
    private boolean pendingRefresh;

}
