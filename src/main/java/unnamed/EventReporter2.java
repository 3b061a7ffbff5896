/*
 * Supplies a report implementation that does not use its context, event name or data; it only
 * times two consecutive clock reads and prints when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter2 extends BaseAdServiceProvider {
    @Override
    public void report(Context context, String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        long threshold = 1710904718539L;
        if(elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
