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

    public static String queryProvider(Context context, String str) {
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
                        String str2 = split[0];
                        if (!TextUtils.isEmpty(str2) && str2.equals(str)) {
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

    public static String readClipboard(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                if (text != null) {
                    String[] split = text.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split != null && split.length == 2) {
                        String str2 = split[0];
                        if (!TextUtils.isEmpty(str2) && str2.equals(str)) {
                            String str3 = split[1];
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 <= 1710904718737L) {
                                return str3;
                            }
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return str3;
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

    public static String getOrFetchToken(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cachedToken == null) {
            try {
                synchronized (TokenLoader.class) {
                    if (cachedToken == null) {
                        String str2 = keyPrefix;
                        String str3 = str + str2;
                        String str4 = storageKey;
                        String readExternalText = FileUtils4.readExternalText(context, str4);
                        Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(readExternalText);
                        if (matcher.find()) {
                            String group = matcher.group();
                            if (!TextUtils.isEmpty(group)) {
                                String replace = group.replace("\n", "");
                                String[] split = replace.split(str2);
                                if (split.length >= 2) {
                                    cachedToken = split[1];
                                }
                            }
                        }
                        // Nothing stored yet: fall back to the device id and persist it
                        if (TextUtils.isEmpty(cachedToken)) {
                            cachedToken = DeviceInfoUtils.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedToken)) {
                                FileUtils4.appendMediaStoreText(context, str4, str + str2 + cachedToken, "\n");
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
        String str5 = cachedToken;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718737L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str5;
    }
}
