/*
 * Resolves a channel id for the app and caches it in the static channelId. getChannelId first asks
 * DeviceInfoUtils; when that gives nothing, it scans the installed APK as a zip for an entry name
 * with a set prefix, splits that name and takes its second piece. The id is kept only if
 * Integer.parseInt accepts it; otherwise it becomes "". apkEntryName is cached too, so once one
 * scan has finished, later calls reuse its result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    private static final String entryMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means no scan has run yet; after a scan it holds the matched entry name, or "" when
     * nothing matched or the zip could not be read.
     */
    private static String apkEntryName = null;
    /**
     * A non-empty value makes getChannelId return at once; "" lets the next call try to resolve it
     * again.
     */
    public static String channelId = null;

    private static synchronized void scanApkEntries(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // sourceDir is the path of the installed base APK file, which ZipFile opens directly.
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            // Keeps the last APK entry whose name starts with the prefix
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    apkEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // Runs even when opening the zip threw, so apkEntryName is never null after a scan;
            // getChannelId relies on this to call split safely and to avoid scanning again.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904719091L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the cached id when it is non-empty. Otherwise it tries DeviceInfoUtils, then the APK
     * entry name, and stores whatever it finds, which may be "".
     */
    public static String getChannelId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelId)) {
            String str = channelId;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904719091L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        channelId = DeviceInfoUtils.getChannel(context);
        if (TextUtils.isEmpty(channelId)) {
            if (apkEntryName == null) {
                scanApkEntries(context);
            }
            // Only the piece at index 1 is used: a name that splits into three pieces keeps the
            // second one, and a name with no separator gives one piece and leaves channelId empty.
            String[] split = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelId = "";
            if (split.length >= 2) {
                channelId = split[1];
            }
            // Only a numeric channel id is kept
            try {
                Integer.parseInt(channelId);
            } catch (Exception unused) {
                channelId = "";
            }
        }
        String str2 = channelId;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710904719091L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }
}
