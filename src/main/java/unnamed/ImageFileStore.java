/*
 * Runs a small HTTP proxy on the loopback address that serves video urls from a per-url cache
 * file, or streams them from the origin while saving them. getCachePath and resolveUrl are the
 * entry points: the first returns the finished cache file's path when there is one, and otherwise
 * a proxy address whose path is the percent-encoded origin url; the server starts on the first
 * such call. Each accepted connection is served on a pooled thread. A whole cache file is served
 * from the requested offset, and a ranged request with no cache file is relayed without caching. A
 * request from byte zero appends to the url's temp file under a per-url lock; once that file's
 * length equals the origin's total it is renamed to the cache file and the folder is trimmed.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The video cache proxy (CacheUtils builds it; ImageCacheManager preloads through it, the answer videos play its
 * paths): a local HTTP server on 127.0.0.1 that answers a video url from its cache file, or fetches it from the origin
 * while writing it into a temp file (continued where an earlier read stopped), renamed to the cache file once whole.
 * The cache folder is kept under its size limit (oldest files first).
 */
public class ImageFileStore {
    private static final String PROXY_HOST = "127.0.0.1";
    private static final String TEMP_SUFFIX = ".download";
    /**
     * Captures only the start offset of a Range header, so "Range: bytes=500-999" yields 500 and
     * the end offset is ignored.
     */
    private static final Pattern RANGE_HEADER = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");
    /**
     * Takes the total after the slash of a Content-Range value, for example "bytes 100-199/1000"
     * gives 1000.
     */
    private static final Pattern CONTENT_RANGE_TOTAL = Pattern.compile("/(\\d+)$");

    private final File cacheDir;
    private final FileNameGenerator fileNameGenerator;
    /**
     * Left at 0 when the Builder never sets it, in which case every trim deletes each file it is
     * allowed to.
     */
    private final long maxCacheSize;
    /**
     * An unbounded pool, so each concurrent connection gets its own thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * One lock object per url, created on first use and never removed for the store's lifetime.
     */
    private final Map<String, Object> locks = new HashMap<>();
    /**
     * Stays null until the first startServer call creates it.
     */
    private ServerSocket serverSocket;

    private ImageFileStore(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
        // The result is ignored; serveAndCache calls mkdirs again before it writes.
        cacheDir.mkdirs();
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /** The whole cached file of the url (it may not exist yet). */
    public File getCacheFile(String url) {
        // The cache and temp names come from the same generator, so the temp file is always the
        // cache name plus ".download".
        return new File(cacheDir, fileNameGenerator.generate(url));
    }

    /** The file the url's data is being written to until it is whole. */
    public File getTempFile(String url) {
        return new File(cacheDir, fileNameGenerator.generate(url) + TEMP_SUFFIX);
    }

    /** The file that holds the url's data now: the cache file once whole, else the temp file. */
    public File getImageFile(String url) {
        File cacheFile = getCacheFile(url);
        // When neither file exists the temp file is returned anyway, and it may not exist either.
        return cacheFile.exists() ? cacheFile : getTempFile(url);
    }

    /** The url to read the video through: the proxy's address for it (the url itself if the proxy can't start). */
    public String resolveUrl(String url) {
        try {
            // The system picks the port on the first start, and later calls reuse it.
            int port = startServer();
            return "http://" + PROXY_HOST + ":" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            AppLog.error(null, String.valueOf(e));
            return url;
        }
    }

    /** What a player should open: the cache file once the video is whole, else the proxy's address. */
    public String getCachePath(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            // Touching the modification time makes the file the newest in trimCache's oldest-first
            // order, so videos that were just played are deleted last.
            cacheFile.setLastModified(System.currentTimeMillis());
            return cacheFile.getAbsolutePath();
        }
        return resolveUrl(url);
    }

    private synchronized int startServer() throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            // A daemon thread, so the accept loop does not keep the process alive on its own.
            Thread acceptThread = new Thread(this::acceptClients);
            acceptThread.setDaemon(true);
            acceptThread.start();
        }
        return serverSocket.getLocalPort();
    }

    private void acceptClients() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                executor.execute(() -> serve(socket));
            } catch (IOException e) {
                // Any accept failure ends the loop for good, but serverSocket stays non-null, so
                // startServer will not start it again.
                return;
            }
        }
    }

    private void serve(Socket socket) {
        // Try-with-resources closes the socket on every path, early returns included.
        try (Socket client = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
            String requestLine = in.readLine();
            // A request line such as "GET /encoded HTTP/1.1" needs at least the method and the
            // path.
            if (requestLine == null || requestLine.split(" ").length < 2) {
                return;
            }
            long offset = 0;
            String line;
            // Reads headers up to the blank line; if there are several Range headers, the last one
            // wins.
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                Matcher matcher = RANGE_HEADER.matcher(line);
                if (matcher.find()) {
                    offset = Long.parseLong(matcher.group(1));
                }
            }
            // substring(1) drops the leading slash before the path is decoded back into the origin
            // url.
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            OutputStream out = new BufferedOutputStream(client.getOutputStream());
            File cacheFile = getCacheFile(url);
            if (cacheFile.exists()) {
                serveFile(cacheFile, offset, out);
            } else if (offset > 0) {
                serveOrigin(url, offset, out);
            } else {
                // The per-url lock keeps two downloads from appending to the same temp file at
                // once; a second request from zero waits for the first to finish.
                synchronized (lockFor(url)) {
                    serveAndCache(url, out);
                }
            }
            out.flush();
        } catch (IOException e) {
            // the player or the preload closed the connection
        }
    }

    private Object lockFor(String url) {
        synchronized (locks) {
            Object lock = locks.get(url);
            if (lock == null) {
                lock = new Object();
                locks.put(url, lock);
            }
            return lock;
        }
    }

    private void serveFile(File file, long offset, OutputStream out) throws IOException {
        // With a 1000-byte file and offset 400, the headers announce Content-Length 600 and
        // Content-Range bytes 400-999/1000.
        long length = file.length();
        writeHeaders(out, offset, length, URLConnection.guessContentTypeFromName(file.getName()));
        try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
            data.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = data.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    // a seek past the start: the origin's bytes as they come, not cached
    private void serveOrigin(String url, long offset, OutputStream out) throws IOException {
        HttpURLConnection connection = openOrigin(url, offset);
        try {
            long total = totalLength(connection, offset);
            // If the origin ignored the Range and answered 200, start is 0, so the headers
            // describe the whole file instead of a partial range it did not send.
            long start = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL ? offset : 0;
            writeHeaders(out, start, total, connection.getContentType());
            copy(connection.getInputStream(), out, null);
        } finally {
            connection.disconnect();
        }
    }

    // from the start: what the temp file holds, then the origin's rest, written into the temp file too
    private void serveAndCache(String url, OutputStream out) throws IOException {
        File tempFile = getTempFile(url);
        // The temp file's current length is the point to resume from.
        long cached = tempFile.exists() ? tempFile.length() : 0;
        HttpURLConnection connection = openOrigin(url, cached);
        try {
            int code = connection.getResponseCode();
            // Error codes abort before any header is written, so the client just sees the
            // connection close.
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("origin answered " + code);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                // The origin sent the whole file, so the download restarts from zero; the temp
                // file below is then opened without append and is truncated.
                cached = 0;
            }
            long total = totalLength(connection, cached);
            // The client always gets a 200 for the whole file. With a 300-byte temp file and a
            // total of 1000, the headers say 1000, the first 300 bytes come from disk and the
            // other 700 come from the origin and are appended.
            writeHeaders(out, 0, total, connection.getContentType());
            if (cached > 0) {
                serveBytes(tempFile, cached, out);
            }
            cacheDir.mkdirs(); // the system may have cleared the cache folder since the store was made
            try (OutputStream temp = new FileOutputStream(tempFile, cached > 0)) {
                copy(connection.getInputStream(), out, temp);
            }
            // The rename happens only when the total is known and the temp length matches it; with
            // a total of -1 the file stays a temp file.
            if (total > 0 && tempFile.length() == total) {
                File cacheFile = getCacheFile(url);
                if (tempFile.renameTo(cacheFile)) {
                    // The trim runs only after a successful rename, and it spares the file just
                    // made.
                    trimCache(cacheFile);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void serveBytes(File file, long count, OutputStream out) throws IOException {
        try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
            byte[] buffer = new byte[8192];
            long left = count;
            int read;
            // Sends at most count bytes, and stops early at the end of the file.
            while (left > 0 && (read = data.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    private HttpURLConnection openOrigin(String url, long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (offset > 0) {
            // An open-ended range that runs from offset to the end.
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        return connection;
    }

    // the whole length of the origin's file (-1 when it doesn't say)
    private long totalLength(HttpURLConnection connection, long offset) throws IOException {
        // getResponseCode sends the request if it has not been sent yet.
        if (connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
            String contentRange = connection.getHeaderField("Content-Range");
            Matcher matcher = CONTENT_RANGE_TOTAL.matcher(contentRange == null ? "" : contentRange);
            if (matcher.find()) {
                return Long.parseLong(matcher.group(1));
            }
            long length = connection.getContentLengthLong();
            // Without a total in Content-Range, the result is the offset plus the body length:
            // offset 300 and a 700-byte body give 1000.
            return length < 0 ? -1 : offset + length;
        }
        return connection.getContentLengthLong();
    }

    private void writeHeaders(OutputStream out, long offset, long total, String contentType) throws IOException {
        StringBuilder headers = new StringBuilder();
        headers.append(offset > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        // For an unknown total (-1), both length and range headers are left out, so the client
        // reads until the connection closes.
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/')
                        .append(total).append("\r\n");
            }
        }
        if (contentType != null) {
            headers.append("Content-Type: ").append(contentType).append("\r\n");
        }
        headers.append("\r\n");
        out.write(headers.toString().getBytes("UTF-8"));
    }

    private void copy(InputStream in, OutputStream out, OutputStream cache) throws IOException {
        // Closes only the source stream; the caller still owns the client and temp streams.
        try (InputStream source = in) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = source.read(buffer)) != -1) {
                if (cache != null) {
                    // Bytes go to the temp file before the client, so if the client disconnects
                    // mid-copy, what was already read stays cached and a later request resumes
                    // after it.
                    cache.write(buffer, 0, read);
                }
                out.write(buffer, 0, read);
            }
        }
    }

    // deletes the oldest files of the folder (not the one just made) while the folder is over its size limit
    private void trimCache(File keep) {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Oldest modification time first.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File file : files) {
            if (size <= maxCacheSize) {
                break;
            }
            // Temp files count toward the size but are never deleted, and neither is the file just
            // renamed.
            if (!file.equals(keep) && !file.getName().endsWith(TEMP_SUFFIX)) {
                long length = file.length();
                // The running size drops only for files that were actually deleted.
                if (file.delete()) {
                    size -= length;
                }
            }
        }
    }

    public static class Builder {
        private final File cacheDir;
        /**
         * Must be set before the store is used, because getCacheFile calls it without a null
         * check.
         */
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize;

        public Builder(Context context) {
            // The folder "video-cache" inside the app's internal cache directory.
            this.cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public ImageFileStore build() {
            return new ImageFileStore(this);
        }
    }
}
