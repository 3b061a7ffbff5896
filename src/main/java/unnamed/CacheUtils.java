/*
 * Keeps one lazily built ImageFileStore for the process and answers questions about where a URL's
 * files sit in it. Each public helper calls getInstance first, so the store is built on first use
 * with a 512 MB limit and with file names from UrlFileNameGenerator. That generator turns a URL
 * into the name between its last '/' and last '.', then an MD5 of the whole URL, then a decoded
 * separator and the extension when there is one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;

public class CacheUtils {
    /**
     * Set by the first getInstance call and reused by every later call and helper.
     */
    private static ImageFileStore instance = null;

    private CacheUtils() {
    }

    public static ImageFileStore getInstance(Context context) {
        if (instance == null) {
            instance = buildCache(context);
        }
        return instance;
    }

    /**
     * True only when both the cache file and the image file the store maps this URL to exist on
     * disk.
     */
    public static boolean isCached(Context context, String url) {
        getInstance(context);
        File cache = instance.getCacheFile(url);
        File image = instance.getImageFile(url);
        return FileUtils.isFileExists(cache.getAbsolutePath()) && FileUtils.isFileExists(image.getAbsolutePath());
    }

    public static boolean checkCacheDir(Context context) {
        getInstance(context);
        return FileUtils.isDir(instance.getCacheDir());
    }

    private static ImageFileStore buildCache(Context context) {
        return new ImageFileStore
                .Builder(context)
                .fileNameGenerator(new UrlFileNameGenerator())
                //最大 512M（单位：byte）
                .maxCacheSize(1024 * 1024 * 512)
                .build();
    }


    public static class UrlFileNameGenerator implements FileNameGenerator {
        private static final int DEFAULT_LENGTH = 4;

        private String extractName(String url) {
            String extension = "";
            int i = url.lastIndexOf('.');
            int s = url.lastIndexOf('/');
            int q = url.lastIndexOf('?');
            try {
                if (q != -1) {
                    url = url.substring(0, q);
                }
                if (i != -1 && i > s) {
                    extension = url.substring(s + 1, i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return extension;
        }

        private String extractExtension(String url) {
            String extension = "";
            int i = url.lastIndexOf('.');
            int s = url.lastIndexOf('/');
            int q = url.lastIndexOf('?');
            try {
                if (q != -1) {
                    //去掉参数
                    url = url.substring(0, q);
                }
                if (i != -1 && i > s) {
                    extension = url.substring(i + 1, url.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return extension;
        }

        @Override
        public String generate(String url) {
            String extension = extractExtension(url);
            // the url's hash keeps apart two urls that end in the same file name
            String name = extractName(url) + new Md5FileNameGenerator().generate(url);
            return !TextUtils.isEmpty(extension) ?
                    name + StringDecoder.decode(new byte[]{}, new byte[]{}) + extension : name;
        }
    }
}
