/*
 * Downloads files through the system DownloadManager and then installs or launches what was
 * fetched, using one shared instance that stays alive only while work is tracked. downloadAsync
 * hands each request to a worker thread; startDownload enqueues it and, for a non-empty name,
 * records the download id in downloadNames and the name in pendingNames, plus toastNames when
 * withToast is set. When one receiver gets its action, it looks up the download id, resolves the
 * saved file path and calls AppHelper.installApk. The other receiver launches a package that is
 * listed in toastNames. After each of these events releaseIfIdle runs; once both lists are empty
 * it unregisters the receivers and clears sInstance, so the next getInstance builds a new instance
 * and registers the receivers again.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper2 {
	/**
	 * Holds the application context taken in the constructor, so the long-lived instance keeps no
	 * reference to an Activity passed by a caller.
	 */
	private Context context;
	/**
	 * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
	 * threads.
	 */
	private static volatile DownloadHelper2 sInstance;


	/**
	 * Stays null until startDownload first runs; the completion receiver reads it through
	 * getDownloadManager.
	 */
	private DownloadManager downloadManager;
	private List<String> pendingNames;   // 所有等待安装的应用
	private List<String> toastNames;     // 安装后需要自动打开的应用
	/**
	 * Maps each enqueued download id to its caller-supplied name, so the completion receiver can
	 * tell which pending name to drop.
	 */
	private ConcurrentHashMap<Long, String> downloadNames;
	private BroadcastReceiver completeReceiver;
	private BroadcastReceiver packageReceiver;

	/**
	 * Receivers are registered here, so every instance created after a release registers its own
	 * fresh pair.
	 */
	private DownloadHelper2(Context context) {
		this.context = context.getApplicationContext();
		pendingNames = Collections.synchronizedList(new ArrayList<String>());
		toastNames = Collections.synchronizedList(new ArrayList<String>());
		downloadNames = new ConcurrentHashMap<>();
		registerReceivers();
	}

	/**
	 * The second null check inside the lock stops two racing threads from each building an
	 * instance. The context argument matters only on the call that creates the instance; later
	 * calls ignore it.
	 */
	public static DownloadHelper2 getInstance(Context context) {
		long start = System.currentTimeMillis();
		if (sInstance == null) {
			synchronized (DownloadHelper2.class) {
				if (sInstance == null) {
					sInstance = new DownloadHelper2(context);
				}
			}
		}
		DownloadHelper2 instance = sInstance;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		return instance;
	}

	/**
	 * Returns at once, starting a new thread per call. Failures inside startDownload are not
	 * thrown back to the caller; they show up as a toast posted to the main thread.
	 */
	public void downloadAsync(final String fileName, final String url,
			final String name, final boolean withToast) {
		long start = System.currentTimeMillis();
		new Thread(new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();
				startDownload(fileName, url, name, withToast);
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710904719095L) {
					System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
				}
			}
		}).start();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}

	private void startDownload(final String fileName, String url, String name, boolean withToast) {
		long start = System.currentTimeMillis();
		String Name;
		if (downloadManager == null) {
			downloadManager = (DownloadManager) (context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
		}

		try {
			Uri uri = Uri.parse(url);
			DownloadManager.Request request = new DownloadManager.Request(uri);

			String baseName;
			// With no fileName, the current time in milliseconds becomes the base name.
			if (fileName == null) {
				baseName = String.valueOf(System.currentTimeMillis());
			} else {
				baseName = fileName;
			}

			// A name that already ends with the suffix is kept as is; any other name gets the
			// suffix appended once.
			if (!baseName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				Name = baseName + StringDecoder.decode(new byte[]{}, new byte[]{});
			} else {
				Name = baseName;
			}

			// The file goes under StorageConfig.StorageDirs.root in external public storage.
			request.setDestinationInExternalPublicDir(StorageConfig.StorageDirs.root, Name);
			// A null fileName adds an empty prefix here instead of the text "null".
			request.setDescription((fileName != null ? fileName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
			request.allowScanningByMediaScanner();
			request.setVisibleInDownloadsUi(true);

			// Only a non-empty name is tracked. With an empty or null name the download still
			// runs, but completion finds no entry and releasing depends on the other lists.
			long downloadId = downloadManager.enqueue(request);
			if (!TextUtils.isEmpty(name)) {
				downloadNames.put(downloadId, name);
				pendingNames.add(name);
				// Names in toastNames are launched by the package receiver once that package's
				// event arrives.
				if (withToast) {
					toastNames.add(name);
				}
			}
		} catch (Exception e) {
			// startDownload usually runs on a worker thread, so the error toast is posted to the
			// main looper before it is shown.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					long start = System.currentTimeMillis();
					ToastHelper.createToast(context, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1710904719096L) {
						System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
					}
				}
			});
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}

	/**
	 * Both receivers are registered on the application context and are removed together in
	 * unregisterAndClear.
	 */
	private void registerReceivers() {
		long start = System.currentTimeMillis();
		packageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				long start = System.currentTimeMillis();
				PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
				String action = intent.getAction();
				if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					// The scheme-specific part is the text after the scheme's colon; for
					// package:com.example.app it is com.example.app.
					String packageName = intent.getData().getSchemeSpecificPart();
					// Removing the name after launching means each package is launched at most
					// once, and that removal can let releaseIfIdle free the instance.
					if (toastNames.contains(packageName)) {
						AppHelper.launchApp(context, packageName);
						toastNames.remove(packageName);
						releaseIfIdle();
					}
				}
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710904719095L) {
					System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
				}
			}
		};

		IntentFilter packageFilter = new IntentFilter();
		packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
		packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
		context.registerReceiver(packageReceiver, packageFilter);
		completeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				long start = System.currentTimeMillis();
				PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
				String action = intent.getAction();
				if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					// A missing extra gives -1, which matches no download, so filePath stays null
					// and nothing is installed.
					long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

					DownloadManager.Query query = new DownloadManager.Query();
					query.setFilterById(downloadId);

					String filePath = null;
					Cursor cursor = null;
					try {
						cursor = getDownloadManager(DownloadHelper2.this).query(query);
						if (cursor.moveToFirst()) {
							if (Build.VERSION.SDK_INT > 23) {
								String uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
								if (uriString != null) filePath = Uri.parse(uriString).getPath();
							} else {
								filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Closing in finally releases the cursor even when the query or a column
						// lookup throws.
						if (cursor != null) {
							cursor.close();
						}
					}

					// Installing is skipped when no path was resolved, but the bookkeeping below
					// still runs.
					if (filePath != null) {
						AppHelper.installApk(getContext(DownloadHelper2.this), new File(filePath));
					}

					// An untracked id yields null, and removing null leaves pendingNames unchanged
					// because only non-empty names are ever added.
					String name = (String) getDownloadNames(DownloadHelper2.this).get(downloadId);
					getPendingNames(DownloadHelper2.this).remove(name);
					checkRelease(DownloadHelper2.this);
				}
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1710904719095L) {
					System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
				}

			}
		};
		context.registerReceiver(completeReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}


	/**
	 * Clearing sInstance makes the next getInstance build a new instance, which registers its
	 * receivers again in the constructor.
	 */
	private void unregisterAndClear() {
		long start = System.currentTimeMillis();
		context.unregisterReceiver(packageReceiver);
		context.unregisterReceiver(completeReceiver);

		pendingNames.clear();
		toastNames.clear();
		downloadNames.clear();
		sInstance = null;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}

	// 没有等待中的应用时注销广播并释放单例
	private void releaseIfIdle() {
		long start = System.currentTimeMillis();
		// Both lists must be empty, so a name still waiting in toastNames keeps the receivers
		// alive after its download has finished.
		if (pendingNames.isEmpty() && toastNames.isEmpty()) {
			unregisterAndClear();
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}

	/**
	 * Releases regardless of pending work, dropping any downloads and launches still tracked.
	 */
	public static void releaseInstance() {
		long start = System.currentTimeMillis();
		if (sInstance != null) {
			sInstance.unregisterAndClear();
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}

	/**
	 * Static accessors like this one let the anonymous receivers reach instance state through
	 * DownloadHelper2.this.
	 */
	public static DownloadManager getDownloadManager(DownloadHelper2 helper) {
		long start = System.currentTimeMillis();
		DownloadManager manager = helper.downloadManager;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		return manager;
	}

	public static void checkRelease(DownloadHelper2 helper) {
		long start = System.currentTimeMillis();
		helper.releaseIfIdle();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}

	/**
	 * Runs startDownload on the caller's thread, unlike downloadAsync, which starts a new thread.
	 */
	public static void runDownload(DownloadHelper2 helper, String fileName, String url, String name, boolean withToast) {
		long start = System.currentTimeMillis();
		helper.startDownload(fileName, url, name, withToast);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
	}

	public static List getToastNames(DownloadHelper2 helper) {
		long start = System.currentTimeMillis();
		List<String> list = helper.toastNames;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		return list;
	}

	/**
	 * Returned as a raw map, so callers cast values to String, as the completion receiver does.
	 */
	public static ConcurrentHashMap getDownloadNames(DownloadHelper2 helper) {
		long start = System.currentTimeMillis();
		ConcurrentHashMap<Long, String> names = helper.downloadNames;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		return names;
	}

	public static List getPendingNames(DownloadHelper2 helper) {
		long start = System.currentTimeMillis();
		List<String> list = helper.pendingNames;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		return list;
	}

	/**
	 * Returns the application context stored by the constructor; the completion receiver passes it
	 * to installApk.
	 */
	public static Context getContext(DownloadHelper2 helper) {
		long start = System.currentTimeMillis();
		Context appContext = helper.context;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710904719096L) {
			System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
		}
		return appContext;
	}
}
