/*
 * Starts activities from string URIs and package names. Every launch goes through startIntent or
 * startIntentForResult, which catch any exception, print it and return false instead of throwing.
 * openScheme and openUri build an intent whose action comes from a decoded string and flag it to
 * start in a new task. openWithFallback tries a fixed decoded URI first and calls openScheme only
 * when that start fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils {
    /**
     * Puts a decoded prefix in front of scheme before parsing it. A null context or a null or
     * empty scheme returns false without building an intent.
     */
    public static boolean openScheme(Context context, String scheme) {
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + scheme);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // FLAG_ACTIVITY_NEW_TASK lets the start work from an application or service context, which
        // has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    /**
     * Parses scheme exactly as given, with no prefix, behind the same guards as openScheme.
     */
    public static boolean openUri(Context context, String scheme) {
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        final Uri uri = Uri.parse(scheme);
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    /**
     * Calls decode and discards the result; nothing else in the class depends on it.
     */
    public static void prepare() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void warmUp() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike the methods above, this one has no null check on context and no new-task flag on the
     * first intent. A null context makes startIntent catch the NullPointerException and return
     * false, and openScheme then returns false immediately.
     */
    public static void openWithFallback(Context context) {
        final String uriString = StringDecoder.decode(new byte[]{}, new byte[]{});

        // falls back to openScheme when the first intent cannot be started
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        if (startIntent(context, intent)) {
            return;
        }

        openScheme(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Any exception from looking up the launch intent or starting it is printed and reported as
     * false.
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean startIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * request is passed through as the request code that comes back to the activity's result
     * callback.
     */
    public static boolean startIntentForResult(Activity activity, Intent intent, int request) {
        try {
            activity.startActivityForResult(intent, request);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * URL-encodes type with the charset named by a decoded string, then fills the template's
     * format slots in order: the encoded type, adId, then the five booleans as true or false text.
     * Any exception, such as an unknown charset name or a template that does not match the
     * arguments, is caught and ignored.
     */
    public static void sendStats(String type, String adId, boolean successful, boolean hasForbid, boolean showState, boolean success, boolean click) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String key = URLEncoder.encode(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            url = String.format(url, key, adId, successful, hasForbid, showState, success, click);

        } catch (Exception e) {

        }
    }
}
