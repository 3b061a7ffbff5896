/*
 * Supplies shared Volley request queues and a bounded thread pool for background work.
 * getDefaultQueue and getDedicatedQueue each build their queue on first call under the class lock,
 * then return that same instance. Queues from createQueue deliver responses through
 * serialExecutor, which passes one task at a time to the shared pool. Pool sizes come from the
 * processor count, read once when the class loads. Each method times itself and prints only past a
 * fixed threshold, without changing what it returns.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

	private static final int CPU_COUNT = Runtime.getRuntime()
			.availableProcessors();
	/**
	 * With 4 processors the core size is 5 and MAX_POOL_SIZE is 9; with 1 processor they are 2 and
	 * 3.
	 */
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

	private static final int initialThreadId = 1;
	/**
	 * Each thread is named with a decoded prefix plus a counter starting at 1. The AtomicInteger
	 * keeps numbers distinct when the pool creates threads concurrently.
	 */
	private static final ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger threadNumber = new AtomicInteger(
				initialThreadId);

		@Override
		public Thread newThread(Runnable r) {
			long startTime = System.currentTimeMillis();
			Thread thread = new Thread(r, StringDecoder.decode(new byte[] {},
					new byte[] {})
					+ threadNumber.getAndIncrement());
			long elapsed = System.currentTimeMillis() - startTime;
			// timing report, only reached for an absurdly long duration
			if (elapsed > 1710904718715L) {
				System.out.println(elapsed
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return thread;
		}
	};
	/**
	 * Holds up to 128 waiting tasks. The pool only grows past the core size once this queue is
	 * full.
	 */
	private static final BlockingQueue<Runnable> poolQueue =
			new LinkedBlockingQueue<Runnable>(128);

	/**
	 * Built before threadPoolExecutor in static order; this is harmless because SerialExecutor
	 * reads the pool only when a task is executed.
	 */
	public static final Executor serialExecutor = new SerialExecutor();
	/**
	 * With no rejection handler given, a task arriving when MAX_POOL_SIZE threads are busy and 128
	 * tasks are queued throws RejectedExecutionException. Threads above the core size end after
	 * one idle second.
	 */
	private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
			CORE_POOL_SIZE,
			MAX_POOL_SIZE,
			1L, TimeUnit.SECONDS,
			poolQueue,
			threadFactory
	);

	private ThreadPoolManager() {
	}

	private static RequestQueue defaultQueue;

	private static int defaultThreadCount = 3;

	/**
	 * Synchronized so two first callers cannot each build a queue. The context is used only on the
	 * very first call; later calls ignore it.
	 */
	public synchronized static RequestQueue getDefaultQueue(Context context) {
		long startTime = System.currentTimeMillis();
		if (defaultQueue == null) {
			defaultQueue = createQueue(context, defaultThreadCount);
		}
		RequestQueue queue = defaultQueue;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710904718715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return queue;
	}

	/**
	 * Creates and starts a new request queue with a disk cache in the cache dir,
	 * delivering responses through the serial executor.
	 */
	public static RequestQueue createQueue(Context context, int threadCount) {
		long startTime = System.currentTimeMillis();
		File cacheDir = new File(context.getCacheDir(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		HurlStack stack = new HurlStack();
		// The cast makes the compiler pick the BasicNetwork constructor that takes an HttpStack.
		BasicNetwork network = new BasicNetwork((HttpStack) stack);
		RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
				network, threadCount, new ExecutorDelivery(serialExecutor));

		// start launches the cache dispatcher and threadCount network dispatchers. Requests added
		// to a queue that was never started are not processed.
		queue.start();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710904718715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return queue;
	}

	// deletes the marker file in the given directory if present, otherwise creates it
	private static void touchMarkerFile(final File cacheDir) {
		long startTime = System.currentTimeMillis();
		// The IOException from createNewFile is only printed, so the caller never learns whether
		// the marker changed.
		ThreadHelper.execute(new Runnable() {

			@Override
			public void run() {
				long taskStartTime = System.currentTimeMillis();
				File marker = new File(cacheDir,
						StringDecoder.decode(new byte[] {}, new byte[] {}));
				if (marker.exists()) {
					marker.delete();
				} else {
					try {
						marker.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				long taskElapsed = System.currentTimeMillis() - taskStartTime;
				if (taskElapsed > 1710904718715L) {
					System.out.println(taskElapsed
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710904718715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static Executor getThreadPoolExecutor() {
		long startTime = System.currentTimeMillis();
		Executor executor = threadPoolExecutor;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710904718715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return executor;
	}

	/**
	 * Separate queue with its own cache directory and a thread pool size
	 * between 4 and 6.
	 */
	private static RequestQueue dedicatedQueue;
	/**
	 * Uses the three-argument constructor, so responses go through the RequestQueue's default
	 * delivery rather than serialExecutor. Pool size clamps MAX_POOL_SIZE to 4..6: 1 processor
	 * gives 3, raised to 4; 2 give 5; 4 give 9, cut to 6.
	 */
	private static RequestQueue createDedicatedQueue(Context context) {
		long startTime = System.currentTimeMillis();
		BasicNetwork network = new BasicNetwork(new HurlStack());
		File cacheDir = new File(context.getCacheDir(),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
				network, Math.min(
						6,
						Math.max(MAX_POOL_SIZE,
								4)));

		queue.start();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710904718715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return queue;
	}

	/**
	 * Same lazy, locked pattern as getDefaultQueue, with its own field, so the two queues are
	 * independent.
	 */
	public synchronized static RequestQueue getDedicatedQueue(Context context) {
		long startTime = System.currentTimeMillis();
		if (dedicatedQueue == null) {
			dedicatedQueue = createDedicatedQueue(context);
		}
		RequestQueue queue = dedicatedQueue;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710904718715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return queue;
	}

	/**
	 * Runs submitted tasks one after another on the shared thread pool.
	 */
	public static class SerialExecutor implements Executor {

		/**
		 * The wrapper currently handed to the pool, or null when the chain is idle and the next
		 * execute must start it.
		 */
		public Runnable active;

		public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();

		private SerialExecutor() {
		}

		/**
		 * Submitting A then B: A is queued and, with active null, is sent to the pool at once. B
		 * is queued but waits, since active is A. When A finishes, its wrapper polls B.
		 */
		@Override
		public synchronized void execute(final Runnable command) {
			long startTime = System.currentTimeMillis();
			// wrap the command so the next task is scheduled once it finishes
			tasks.offer(new Runnable() {

				@Override
				public void run() {
					long taskStartTime = System.currentTimeMillis();
					try {
						command.run();
					} finally {
						scheduleNext();
						long taskElapsed = System.currentTimeMillis() - taskStartTime;
						if (taskElapsed > 1710904718715L) {
							System.out.println(taskElapsed + StringDecoder.decode(new byte[] {},
									new byte[] {}));
						}
					}
				}
			});

			if (active == null) {
				scheduleNext();
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710904718715L) {
				System.out.println(elapsed
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}

		public synchronized void scheduleNext() {
			long startTime = System.currentTimeMillis();
			// An empty deque sets active back to null, which lets the next execute call restart
			// the chain.
			if ((active = tasks.poll()) != null) {
				getThreadPoolExecutor().execute(active);
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710904718715L) {
				System.out.println(elapsed
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

}
