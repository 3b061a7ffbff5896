/*
 * Uploads a batch of Stat records as one JSON payload through the EventSettings sink given at
 * construction.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 负责批量上报统计事件的工具类
 */
public final class StatReporter {

    private final long startElapsedMillis;
    private final EventSettings sink;

    public StatReporter(EventSettings sink) {
        this.sink = sink;
        // Boot-relative start time, fixed once per reporter and passed with every batch to
        // buildUploadPayload.
        this.startElapsedMillis = SystemClock.elapsedRealtime();
    }

    public void reportStats(List<Stat> stats) {
        long timestamp = System.currentTimeMillis();

        // Null or empty batches return before any payload is built, so the sink never receives an
        // empty upload.
        if (stats == null || stats.isEmpty()) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904718530L) System.out.println(duration + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            return;
        }

        JSONObject statObject = StatHelper.buildUploadPayload(stats, startElapsedMillis);

        // A null payload from StatHelper also skips the upload, and the batch is left unsent.
        if (statObject == null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1710904718530L) System.out.println(duration + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            return;
        }

        sink.upload(statObject);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1710904718530L) System.out.println(duration + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
    }
}
