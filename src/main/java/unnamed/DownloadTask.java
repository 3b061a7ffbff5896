/*
 * Downloads the resource at a resolved address on an ExecutorService thread, reading it in 8 KB
 * chunks until about 2 MB have arrived, the stream ends or the task is cancelled. execute submits
 * the task once and marks it queued. cancel raises a flag that run checks before starting and
 * downloadFile checks after each read. run clears both flags when it returns, so the task can be
 * submitted again. A URL whose download throws is recorded in a list shared by all tasks and
 * skipped from then on.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class DownloadTask implements Runnable {

    private final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Shared across every task instance; contains is a linear scan, so the skip check costs more
     * with each recorded failure.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    public int taskId;
    public String url;
    public ImageFileStore urlResolver;
    private boolean queued;
    private boolean cancelled;

    private void downloadFile() {
        if (failedUrls.contains(url)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(taskId);
        String log = sb.toString();

        HttpURLConnection urlConnection = null;

        try {
            String addr = urlResolver.resolveUrl(url);
            urlConnection = (HttpURLConnection) new URL(addr).openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            byte[] tmp = new byte[8192];
            int len;
            // Starting at -1 keeps total one below the bytes read: after four full 8192-byte reads
            // it is 32767, so the 2097152 check below is met only once 2097153 bytes have arrived.
            int total = -1;

            while ((len = in.read(tmp)) != -1) {
                total += len;

                if (!cancelled) {
                    // Throws NullPointerException if no cache manager instance exists, which lands
                    // in the catch block and adds this URL to the failed list.
                    Objects.requireNonNull(ImageCacheManager.getInstance());
                    // keep reading until 2 MB have been received
                    if (total < 2097152) {
                        continue;
                    }
                }

                if (cancelled) {
                    log = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId + StringDecoder.decode(new byte[] {}, new byte[] {}) + total + StringDecoder.decode(new byte[] {}, new byte[] {});
                    break;
                }

                log = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId + StringDecoder.decode(new byte[] {}, new byte[] {}) + total + StringDecoder.decode(new byte[] {}, new byte[] {});
                break;
            }

        } catch (Exception e) {
            log = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage();

            // remember the failed URL so it is not requested again
            failedUrls.add(url);

        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            log = StringDecoder.decode(new byte[] {}, new byte[] {}) + taskId;
        }
    }

    public void execute(ExecutorService service) {
        if (queued) {
            return;
        }

        queued = true;
        service.submit(this);
    }

    public void cancel() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(taskId);
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(queued);
        String log = sb.toString();

        if (queued) {
            cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!cancelled) {
            downloadFile();
        }

        queued = false;
        cancelled = false;
    }
}
