/*
 * Holds one set of cache and ad-slot settings as a Lombok bean with generated accessors, equality
 * and toString, plus a copy that shares referenced objects. The nested Counter keeps a count that
 * callers can only raise through increment, alongside a limit and a timestamp.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@SuppressWarnings("unused")
public class CacheSettings {

    private AdRequestController owner;

    private int pageCount;

    private String name;

    private String description;

    @Nullable
    private AdCallback loader;

    private Context context;

    private AdSlotState store;

    private String path;

    private int priority;

    private String key;

    private boolean active;

    private String title;

    private int cacheSize;

    private boolean enabled;

    private int revision;

    /**
     * Generated equality includes this Counter's count, so two settings can stop being equal after
     * an increment.
     */
    private Counter source;

    /**
     * Shallow copy of every field except cacheSize.
     */
    public CacheSettings copy() {
        // The new instance keeps cacheSize at 0, so copying settings with cacheSize 50 gives 0
        // until it is set again.
        CacheSettings data = new CacheSettings();
        data.owner = this.owner;
        data.pageCount = this.pageCount;
        data.name = this.name;
        data.description = this.description;
        data.loader = this.loader;
        data.context = this.context;
        data.store = this.store;
        data.path = this.path;
        data.priority = this.priority;
        data.key = this.key;
        data.active = this.active;
        data.title = this.title;
        data.enabled = this.enabled;
        data.revision = this.revision;
        data.source = this.source;
        return data;
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Counter {

        /**
         * Synchronized so concurrent calls each add one; volatile count lets getCount read the
         * latest value without locking.
         */
        public synchronized void increment() {
            this.count++;
        }

        /**
         * Private, so Lombok adds no public setter for count and increment is the only outside way
         * to change it.
         */
        private void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        private volatile int count = 0;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        private int limit;

        private TextWrapper handle;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        private long timestamp;
    }


}
