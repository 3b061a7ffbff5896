/*
 * Measures, formats and clears cached data for an Application. getCacheSize walks a folder under
 * the app cache directory, sums the file lengths and formats the total in steps of 1024;
 * clearCacheFolder deletes the same folder. The Glide methods depend on the thread: memory
 * clearing runs only on the main thread, and disk clearing is moved off it. Every public method
 * catches exceptions and reports failure through its return value.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Divides by 1024 for each unit step and stops at the first unit whose next step falls below
     * 1; e.g. 3,145,728 bytes gives kiloByte 3072, megaByte 3 and gigaByte below 1, so the result
     * is "3.00" plus the third suffix. Below 1024 bytes the raw double is printed without
     * rounding.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString takes the double's shortest decimal form before it is
            // rounded half-up to two places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Recursively adds up file lengths. A directory whose listFiles returns null adds 0, and
     * caught errors leave the partial total that was reached.
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File fileTemp : fileList) {
                    if (fileTemp.isDirectory()) {
                        size += getFolderSize(fileTemp);
                    } else {
                        size += fileTemp.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath       路径
     * @param deleteThisPath 是否同时删除该路径本身
     */
    private boolean deletePath(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {// 如果下面还有文件
                File files[] = file.listFiles();
                // Children are always deleted with deleteThisPath true, so the tree is removed
                // bottom-up before the parent itself is tested.
                for (File childFile : files) {
                    deletePath(childFile.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {
                    // 目录
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除内存缓存(仅主线程)
     */
    public boolean clearMemoryCache(final Application application) {
        try {
            // Glide memory clearing must run on the main thread; on any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) { //判断是否在主线程
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除磁盘缓存
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            // Glide disk clearing must not run on the main thread, so a call from the main thread
            // starts a new thread, and true is returned before the clearing finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) { //判断是否在主线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除缓存
     */
    public boolean clearCacheFolder(Application application) {
        // Builds the same path as getCacheSize, so the folder that is measured is the one that
        // gets cleared.
        return deletePath(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 获取缓存
     */
    public String getCacheSize(Application application) {
        try {
            return formatSize(getFolderSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when measuring or formatting throws.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
