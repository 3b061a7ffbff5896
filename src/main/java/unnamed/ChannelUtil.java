/*
 * Works out a channel id string for the app and caches it in the static channel field. getChannel
 * first asks DeviceInfoUtils. If that gives nothing, it scans the installed APK once for an entry
 * whose name starts with a decoded prefix, splits that name and takes its second piece. A result
 * that is not an integer is replaced by a stored preference in debug builds, and otherwise by
 * defaultChannel. setChannel and saveChannel keep a separate int in the default SharedPreferences
 * under prefKey.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    /**
     * Public and static, so once it holds a non-empty value every later getChannel call returns it
     * without checking again.
     */
    public static String channel;
    /**
     * Null means the APK has not been scanned yet. readChannelFromApk sets it to "" when no entry
     * matched, so the scan is not repeated.
     */
    private static String apkEntryName;
    private static final String prefKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static int defaultChannel = AdConfigKeys2.cfgInt02;

    /**
     * synchronized keeps two threads from scanning and writing the static apkEntryName at the same
     * time.
     */
    private synchronized static void readChannelFromApk(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final String entryName = ((ZipEntry) entries.nextElement()).getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Throwing here ends the scan through the catch block and keeps whatever entry
                    // had already matched.
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (entryName.startsWith(prefix)) {
                    // When several entries match, the last one in zip order wins.
                    apkEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs whether or not opening or reading the zip failed, so apkEntryName is never left
            // null after a scan.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
        }
    }

    /**
     * Get the channel ID
     *
     * @param context Context
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = DeviceInfoUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (apkEntryName == null) {
                readChannelFromApk(context);
            }
            String[] s = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            // A name that splits into three pieces yields the second one, while a single piece
            // leaves channel empty.
            if (s.length >= 2) {
                channel = s[1];
            }
        }
        try {
            // Only tests that the value is numeric and discards the parsed number. An empty string
            // also throws here, so it reaches the fallbacks.
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (DebugFlags.isDebug()) {
                MediaStorePrefs preference = MediaStorePrefs.getInstance();
                channel = preference.getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
            }
            // Covers an empty debug preference as well as a non-numeric value from the earlier
            // steps.
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultChannel);
            }
        }
        return channel;
    }

    private static int getStoredChannel(Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getInt(prefKey, defaultChannel);
    }

    public static void setChannel(Context context, int channel) {
        // -1 is treated as no channel and saved as defaultChannel instead.
        if (channel == -1) {
            saveChannel(context, defaultChannel);
        } else {
            saveChannel(context, channel);
        }

    }

    private static void saveChannel(Context context, int channel) {
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(prefKey, channel);
        editor.apply();
    }
}
