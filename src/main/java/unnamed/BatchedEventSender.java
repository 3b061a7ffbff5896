package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Queues events and uploads them in batches.
 */
public final class BatchedEventSender implements EventSink, Runnable, BatchFlushable {
	/** Batch size passed to the upload when an event is added. */
	private static final int BATCH_SIZE = 20;

	/**
	 * Milliseconds before a scheduled flush runs
	 */
	private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);

	/** Event queue */
	private final StatHandler eventQueue;
	private Handler handler;
	private volatile boolean scheduled;

	public BatchedEventSender(EventSettings settings) {
		eventQueue = new StatHandler(settings, this);
		handler = StatHelper.createNamedHandler(StringDecoder.decode(new byte[]{},
				new byte[]{}));

		eventQueue.initialize();
		eventQueue.upload(1);
		scheduleFlush(1);
	}

	/** Attempts to stop any pending (scheduled) flush activity */
	public void cancelFlush() {
		long currentTimeMillis = System.currentTimeMillis();
		if (scheduled && handler != null) {
			handler.removeCallbacks(this);
			handler = null;
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718528L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/** If not already scheduled, schedule a flush */
	@Override
	public void scheduleFlush(int pendingCount) {
		long currentTimeMillis = System.currentTimeMillis();
		StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCount);
		if (scheduled) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1710904718528L) {
				System.out.println(elapsed
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		scheduled = true;
		StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCount);
		handler.postDelayed(this, FLUSH_DELAY_MS);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718528L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/** Upload all log entries */
	@Override
	public void flush() {
		long currentTimeMillis = System.currentTimeMillis();
		eventQueue.uploadAll();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718528L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/** Adds an event to the queue, uploads and schedules a flush */
	@Override
	public void track(String type, JSONObject data) {
		long currentTimeMillis = System.currentTimeMillis();
		eventQueue.addStat(type, data);
		eventQueue.upload(BATCH_SIZE);
		scheduleFlush(3);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718528L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/** Adds a JSON stat to the queue */
	public void enqueue(JSONObject stat) {
		long currentTimeMillis = System.currentTimeMillis();
		eventQueue.addJsonStat(stat);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718528L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/** Upload all queued events. */
	@Override
	public void run() {
		long currentTimeMillis = System.currentTimeMillis();
		scheduled = false;
		eventQueue.uploadAll();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718528L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
