/*
 * Opens Android asset files for URLs, either directly under an optional asset folder or by
 * matching against a list of asset paths gathered by a background scan. A caller gets the shared
 * instance, calls init with a context, optionally sets the folder and file-list mode, and then
 * calls startScan. openByUrl reduces the URL to its path and either opens it directly or finds the
 * first scanned entry the path ends with. The scan thread and callers share the path set and the
 * stopped flag, and stop ends a running scan and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetFileScanner {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AssetFileScanner instance = null;
    private Context appContext;
    /**
     * Written by the scan thread while openByUrl iterates it; the copy-on-write set gives
     * iterators a snapshot, keeps insertion order and drops duplicate paths.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private String assetDir = "";
    private boolean stopped = false;
    private boolean useFileList = false;


    /**
     * Stores paths relative to assetDir: with assetDir "web", "web/css/a.css" becomes "css/a.css".
     * The cut is made after the first place the prefix appears anywhere in the path, so "x/web/a"
     * also becomes "a".
     */
    private void recordPath(String path) {
        String prefix = assetDir + File.separator;
        if (!TextUtils.isEmpty(assetDir)) {
            int index = path.indexOf(prefix);
            if (index >= 0) {
                path = path.substring(index + prefix.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * Static entry point used by the scan thread started in startScan.
     */
    public static AssetFileScanner scanAssets(AssetFileScanner scanner, String dir) {
        return scanner.scanDirectory(dir);
    }

    // Breadth-first walk of the asset folders; entries without children are recorded as files.
    private AssetFileScanner scanDirectory(String dir) {
        try {
            LinkedList linkedList = new LinkedList();
            // The top level is handled before the queue loop, so it is listed in full even if stop
            // has already been called.
            for (String name : appContext.getAssets().list(dir)) {
                String child = TextUtils.isEmpty(dir) ? name : dir + File.separator + name;
                // An entry with no children counts as a file, so an empty folder is also recorded
                // as a path.
                if (appContext.getAssets().list(child).length == 0) {
                    recordPath(child);
                } else {
                    linkedList.add(child);
                }
            }
            // The stopped flag is checked once per queued folder, so a stop takes effect before
            // the next folder is listed.
            while (!linkedList.isEmpty() && !stopped) {
                String current = (String) linkedList.removeFirst();
                String[] children = appContext.getAssets().list(current);
                if (children.length == 0) {
                    recordPath(current);
                } else {
                    for (String name : children) {
                        if (appContext.getAssets().list(current + File.separator + name).length == 0) {
                            recordPath(current + File.separator + name);
                        } else {
                            linkedList.add(current + File.separator + name);
                        }
                    }
                }
            }
        } catch (IOException e) {
        }
        // An IOException ends the walk early, and the paths recorded up to that point stay in the
        // set.
        return this;
    }

    public static String getAssetDir(AssetFileScanner scanner) {
        return scanner.assetDir;
    }

    public static AssetFileScanner getInstance() {

        if (instance == null) {
            synchronized (AssetFileScanner.class) {
                if (instance == null) {
                    instance = new AssetFileScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the path part of the URL and, if it starts with the decoded prefix and is longer than
     * one character, removes its first character. A malformed URL yields an empty string, which
     * makes openByUrl return null.
     */
    private String normalizePath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public AssetFileScanner setUseFileList(boolean useFileList) {
        this.useFileList = useFileList;
        return this;
    }

    public AssetFileScanner setAssetDir(String assetDir) {
        this.assetDir = assetDir;
        return this;
    }

    /**
     * Returns null when the URL has no usable path, when file-list mode finds no matching entry,
     * or when the asset cannot be opened. The caller must close any stream it gets back.
     */
    public InputStream openByUrl(String url) {
        String path = normalizePath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!useFileList) {
            if (TextUtils.isEmpty(assetDir)) {
                return openAssetFile(path);
            }
            return openAssetFile(assetDir + File.separator + path);
        }
        // Look up the scanned asset list for an entry the path ends with.
        CopyOnWriteArraySet<String> paths = assetPaths;
        if (paths != null) {
            Iterator<String> it = paths.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String entry = it.next();
                // Suffix match in scan order: the path "site/css/a.css" matches the entry
                // "css/a.css", and the first matching entry in insertion order is opened.
                if (path.endsWith(entry)) {
                    if (TextUtils.isEmpty(assetDir)) {
                        return openAssetFile(entry);
                    }
                    return openAssetFile(assetDir + File.separator + entry);
                }
            }
        }
        return null;
    }

    public InputStream openAssetFile(String name) {
        try {
            return appContext.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Must run before startScan, which reads the set created here. Calling it again discards
     * earlier scan results and clears a previous stop.
     */
    public AssetFileScanner init(Context context) {
        appContext = context;
        assetPaths = new CopyOnWriteArraySet<>();
        stopped = false;
        return this;
    }

    public AssetFileScanner startScan() {
        if (!useFileList) {
            return this;
        }
        // A scan starts only while the set is empty. Once any path has been recorded, later calls
        // start no new scan until stop or init empties the set.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetFileScanner scanner = AssetFileScanner.this;
                    AssetFileScanner.scanAssets(scanner, AssetFileScanner.getAssetDir(scanner));
                }
            }).start();
        }
        return this;
    }

    /**
     * The flag stays set until init runs again, so a later scan without init lists only the top
     * level. Clearing the set makes file-list lookups in openByUrl return null until a new scan
     * records paths.
     */
    public void stop() {
        stopped = true;
        CopyOnWriteArraySet<String> paths = this.assetPaths;
        if (paths == null || paths.size() <= 0) {
            return;
        }
        assetPaths.clear();
    }
}
