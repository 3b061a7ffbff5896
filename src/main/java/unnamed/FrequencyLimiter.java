/*
 * Limits how many events may be pending or recently finished within a sliding time window, for one
 * fixed zone only. configure sets the window length and the limit, and turns limiting on only when
 * both are positive. trackEvent records an id and tag pair as pending, and trackEventDetail moves
 * a matching pending pair into a list of completion times. checkEnabled drops completion times
 * older than the window, then returns 6 once pending pairs plus recent completions reach the
 * limit, and 0 otherwise. All three event methods share the pending set and the timestamp list,
 * and they ignore any call whose zone differs from one fixed string returned by
 * StringDecoder.decode.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements EventTracker {
    /**
     * Window length in seconds. evictExpired multiplies it by 1000 so it can be compared with
     * elapsed-realtime milliseconds.
     */
    private int windowSeconds = 0;
    /**
     * Compared with pending plus windowed entries using >=, so a limit of 3 blocks as soon as a
     * third entry exists.
     */
    private int maxCount = 0;
    /**
     * Holds buildKey keys for pairs that were started but not finished. Because this is a set,
     * tracking the same id and tag twice leaves one entry, and a single trackEventDetail call
     * clears it.
     */
    private Set pendingKeys = new HashSet<>();
    /**
     * Holds completion times from SystemClock.elapsedRealtime, appended at the tail. That clock
     * never goes backwards, so the head is always the oldest entry, and evictExpired relies on
     * this.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * Stays false until configure receives a positive window and a positive limit. Until then
     * every event call is ignored and checkEnabled returns 0.
     */
    private boolean enabled = false;

    /**
     * Joins name and tag around a fixed separator, so trackEvent and trackEventDetail build equal
     * keys for the same pair.
     */
    private String buildKey(String name, String tag) {
        long start = System.currentTimeMillis();
        String result = name + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904718990L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Drops timestamps that are older than the configured window.
    private void evictExpired() {
        long start = System.currentTimeMillis();
        // Removes entries from the head until the first one still inside the window. Example with
        // a 60 s window at elapsed time 100000: entries at 30000 and 40000 are removed (an age of
        // exactly 60000 counts as expired), and 50000 stays.
        Long oldest = timestamps.peekFirst();
        while (oldest != null && SystemClock.elapsedRealtime() - oldest >= windowSeconds * 1000) {
            timestamps.poll();
            oldest = timestamps.peekFirst();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904718990L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the pair as pending, so it counts against the limit from now until trackEventDetail
     * completes it.
     */
    @Override
    public void trackEvent(String id, String tag, String zone) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Calls for any other zone return without touching shared state.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(zone)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingKeys.add(buildKey(id, tag));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904718990L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A call for a pair that was never tracked, or was already completed, changes nothing.
     */
    @Override
    public void trackEventDetail(String id, String tag, String zone, int value, String detail) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(zone)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A pending key that completes is moved into the timestamp window.
        if (pendingKeys.remove(buildKey(id, tag))) {
            // The time is taken at completion, so the window is measured from here and not from
            // trackEvent.
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904718990L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns 6 when pending plus recent entries reach the maximum, otherwise 0.
    @Override
    public int checkEnabled(String name, String zone, String detail, boolean exempt, boolean extraFlag) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(zone)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Exempt callers are never limited, and they skip eviction and logging.
        if (exempt) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Evicting first keeps stale completions from counting. Example with limit 3 and a 60 s
        // window: one pending pair and completions 10 s and 70 s old give an occupancy of 2, so 0
        // is returned.
        evictExpired();
        int occupancy = timestamps.size() + pendingKeys.size();
        StringBuffer logBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(name);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(timestamps.size());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuffer.append(pendingKeys.size());
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Since enabled requires maxCount above zero, an empty state with no pending pairs and no
        // completions can never block.
        if (occupancy >= maxCount) {
            StringBuffer sb = logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            HandlerChain.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else {
            HandlerChain.getInstance().logEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), logBuffer.toString());
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1710904718990L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Reconfiguring leaves the pending keys and timestamps in place, so entries recorded under the
     * old settings still count under the new ones. A zero or negative argument turns limiting off
     * but keeps those entries.
     */
    public void configure(int newWindowSeconds, int newMaxCount) {
        long start = System.currentTimeMillis();
        this.windowSeconds = newWindowSeconds;
        this.maxCount = newMaxCount;
        this.enabled = (newWindowSeconds > 0 && newMaxCount > 0);
        // Logs the new window and limit, followed by one of two labels chosen by the resulting
        // enabled flag.
        HandlerChain.getInstance().logEntry(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(newWindowSeconds)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(newMaxCount)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(this.enabled ? StringDecoder.decode(new byte[]{-46, -124, -76, -47, -87, -98}, new byte[]{}) : StringDecoder.decode(new byte[]{-46, -67, -121, -35, -82, -100}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString()
        );
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1710904718990L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
