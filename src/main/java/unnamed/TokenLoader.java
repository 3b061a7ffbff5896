package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TokenLoader {

    private static volatile String cachedToken = null;
    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String queryProvider(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = "";
        Uri withAppendedPath = Uri.withAppendedPath(parse, "");
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(withAppendedPath, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String string = cursor.getString(columnIndexOrThrow);
                    String[] split = string.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split != null && split.length == 2) {
                        String storedKey = split[0];
                        if (!TextUtils.isEmpty(storedKey) && storedKey.equals(key)) {
                            result = split[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710904718737L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public static String readClipboard(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                if (text != null) {
                    String[] split = text.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split != null && split.length == 2) {
                        String clipKey = split[0];
                        if (!TextUtils.isEmpty(clipKey) && clipKey.equals(key)) {
                            String value = split[1];
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 <= 1710904718737L) {
                                return value;
                            }
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return value;
                        }
                    }
                }
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 <= 1710904718737L) {
            return "";
        }
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    public static String getOrFetchToken(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cachedToken == null) {
            try {
                synchronized (TokenLoader.class) {
                    if (cachedToken == null) {
                        String keyWithPrefix = key + keyPrefix;
                        String readExternalText = FileUtils4.readExternalText(context, storageKey);
                        Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyWithPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(readExternalText);
                        if (matcher.find()) {
                            String group = matcher.group();
                            if (!TextUtils.isEmpty(group)) {
                                String replace = group.replace("\n", "");
                                String[] split = replace.split(keyPrefix);
                                if (split.length >= 2) {
                                    cachedToken = split[1];
                                }
                            }
                        }
                        // Nothing stored yet: fall back to the device id and persist it
                        if (TextUtils.isEmpty(cachedToken)) {
                            cachedToken = DeviceInfoUtils.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedToken)) {
                                FileUtils4.appendMediaStoreText(context, storageKey, key + keyPrefix + cachedToken, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718737L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        String token = cachedToken;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
