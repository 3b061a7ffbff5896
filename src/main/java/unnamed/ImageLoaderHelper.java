/*
 * Configures the Universal Image Loader singleton and hands out shared display options.
 * initImageLoader installs a disk cache whose file-name generator keeps a URI's last path segment
 * when it appears to have an extension. It also installs a downloader that returns null instead of
 * throwing when fetching a stream fails. getImageLoaderConfig returns one static options object
 * with memory and disk caching on, which NativeNewsAdView passes to displayImage. The library
 * requires init to have run before any display call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

  public static void initImageLoader(Context context) {
    long startTime = System.currentTimeMillis();
    ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
        .diskCache(new UnlimitedDiskCache(new File(((StorageConfig.StorageDirs) null).filesRoot), null, new Md5FileNameGenerator() {
          @Override
          public String generate(String imageUri) {
            long startTime = System.currentTimeMillis();
            // Null or empty URIs return a fixed decoded name at once, so super.generate is never
            // given them.
            if (imageUri == null || TextUtils.isEmpty(imageUri)) {
              long endTime = System.currentTimeMillis();
              long totalTime = endTime - startTime;
              if (totalTime > 1710904718719L) {
                System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
              }
              return Decode.dec(new byte[]{}, new byte[]{});
            }
            // getLastPathSegment can return null, for example for a URI with no path, and that
            // case falls through to the plain MD5 name below.
            String suffix = Uri.parse(imageUri).getLastPathSegment();
            if (suffix != null) {
              String ext = FileUtils4.getExtensionOrName(suffix);
              // The segment is kept only when the helper returns something other than the whole
              // segment. For a segment photo.jpg that passes this test, the result is the MD5 of
              // the full URI, then a decoded string, then photo.jpg.
              if (ext != null && !ext.equals(suffix)) {
                String packName = super.generate(imageUri) + Decode.dec(new byte[]{}, new byte[]{});
                packName += suffix;
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                if (totalTime > 1710904718719L) {
                  System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
                }
                return packName;
              }
            }
            // Fallback name: the MD5 of the full URI followed by a decoded string, with no segment
            // kept.
            String packName = super.generate(imageUri) + Decode.dec(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1710904718719L) {
              System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
            }
            return packName;
          }
        }))
        .imageDownloader(new BaseImageDownloader(context) {
          @Override
          public InputStream getStream(String imageUri, Object extra) throws IOException {
            long startTime = System.currentTimeMillis();
            try {
              // super.getStream chooses how to open the stream from the URI's scheme. An
              // IOException here is caught and null is returned, so callers get null rather than
              // the exception.
              InputStream inputStream = super.getStream(imageUri, extra);
              long endTime = System.currentTimeMillis();
              long totalTime = endTime - startTime;
              if (totalTime > 1710904718719L) {
                System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
              }
              return inputStream;
            } catch (IOException e) {
              long endTime = System.currentTimeMillis();
              long totalTime = endTime - startTime;
              if (totalTime > 1710904718719L) {
                System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
              }
              return null;
            }
          }
        })
        .build());
    // Prepares, with a marker, the same directory handed to the disk cache above; this runs only
    // after init has been called.
    FileUtils4.createDirWithMarker(((StorageConfig.StorageDirs) null).filesRoot);
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904718720L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns true only if both decoded permission checks return 0, which is PERMISSION_GRANTED. The
   * second check is skipped when the first fails.
   */
  private static boolean hasStoragePermissions() {
    long startTime = System.currentTimeMillis();
    int writePermission = ContextCompat.checkSelfPermission(ContextHolder.getContext(), Decode.dec(new byte[]{}, new byte[]{}));
    boolean hasStoragePermissions = writePermission == 0 && ContextCompat.checkSelfPermission(ContextHolder.getContext(), Decode.dec(new byte[]{}, new byte[]{})) == 0;
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904718720L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return hasStoragePermissions;
  }

  /**
   * Built once at class load and shared by every caller, with memory and disk caching both
   * enabled.
   */
  private final static DisplayImageOptions imageLoaderConfig = new DisplayImageOptions.Builder()
      .cacheInMemory(true)
      .cacheOnDisk(true)
      .build();

  /**
   * Returns the same shared instance on every call, so changing it would affect every image shown
   * with it.
   */
  public static DisplayImageOptions getImageLoaderConfig() {
    long startTime = System.currentTimeMillis();
    DisplayImageOptions config = imageLoaderConfig;
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904718720L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return config;
  }
}
