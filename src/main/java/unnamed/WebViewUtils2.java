/*
 * Static helpers that configure Android WebViews, track them, and build and run page scripts.
 * setupWebView applies a fixed set of WebSettings, registers the view through addWebView in a
 * static list of weak references, and then removes certain JavaScript interfaces on old platform
 * versions. setBlockNetworkImageForAll later walks that same list to change image loading on each
 * live registered view. Both methods that touch the list hold the class monitor and prune cleared
 * references while doing so. The remaining helpers splice values into script templates, run
 * scripts on a DWebView or WebView, post a JSON body, route navigation URLs, and publish messages
 * on the default EventBus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {
    // Web views registered by setupWebView, held weakly so they can be collected.
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Returns true for a null URL or one that begins with any of four fixed prefixes, tested in
     * order, and false otherwise; handleUrl uses it to decide which URLs it handles without
     * launching an activity.
     */
    private static boolean isLocalUrl(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904719098L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsedTime2 = System.currentTimeMillis() - startTime;
            if (elapsedTime2 > 1710904719098L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsedTime3 = System.currentTimeMillis() - startTime;
            if (elapsedTime3 > 1710904719098L) {
                System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsedTime4 = System.currentTimeMillis() - startTime;
            if (elapsedTime4 > 1710904719098L) {
                System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The last prefix test is kept and returned after the shared timing block, instead of
        // returning early like the three before it.
        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime5 = System.currentTimeMillis() - startTime;
        if (elapsedTime5 > 1710904719098L) {
            System.out.println(elapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startsWith;
    }

    /**
     * Acts only below API 17: it removes three interfaces by name. On API 17 and above, and for a
     * null view, nothing is removed.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719098L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null view, a null script or a script that is only whitespace is skipped. Any exception
     * thrown while starting evaluation is printed and swallowed, so callers continue.
     */
    public static void evaluateScript(DWebView dWebView, String script) {
        long startTime = System.currentTimeMillis();
        if (dWebView != null && script != null) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    dWebView.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719098L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON body whose first two fields are the integer 0 and whose third field holds the
     * caller's data, then posts its bytes to the URL.
     */
    public static void postJson(WebView webView, String url, JSONObject data) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // If a put fails, the trace is printed and the partly built body is still sent. With
        // org.json, putting a null data value leaves that key out.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() without arguments uses the platform default charset.
        byte[] bytes = body.toString().getBytes();
        webView.postUrl(url, bytes);
        // The same URL and byte array are also handed to the analytics helper after the WebView's
        // own post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719098L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Inserts the non-null arguments, separated, right after the first marker in the template.
    public static String fillTemplate(String template, Object... args) {
        // The result starts as the template, so it comes back unchanged when the template is null
        // or blank, args is null, or the marker is absent.
        String result = template;
        long startTime = System.currentTimeMillis();
        if (template != null && !TextUtils.isEmpty(template.trim()) && args != null) {
            // The split happens one character past the marker's start. For a marker at index 3,
            // characters 0 to 3 are copied, then the arguments, then the text from index 4 onward.
            int index = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(template.substring(0, index + 1));
                // i counts appended arguments, not loop positions. For args (null, "a", 5), the
                // null is skipped, "a" is wrapped and written with no leading separator, and 5
                // follows a separator.
                int i = 0;
                for (Object arg : args) {
                    if (arg != null) {
                        // Strings are wrapped in fixed leading and trailing text. Other objects
                        // are appended through StringBuffer.append(Object), which uses their
                        // toString form.
                        if (arg instanceof String) {
                            arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (i == 0) {
                            stringBuffer.append(arg);
                        } else {
                            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stringBuffer.append(arg);
                        }
                        i++;
                    }
                }
                stringBuffer.append(template.substring(index + 1, template.length()));
                result = stringBuffer.toString();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719098L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @TargetApi(19)
    @SuppressLint({"SetJavaScriptEnabled"})
    public static void setupWebView(Context context, WebView webView, boolean debuggingEnabled) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904719098L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The database directory is resolved from the application context. getDir with mode 0
        // (private) creates the directory if it does not exist.
        Context applicationContext = context.getApplicationContext();
        int i = Build.VERSION.SDK_INT;
        if (i >= 19) {
            // setWebContentsDebuggingEnabled is a static switch, so the flag affects every WebView
            // in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
        }
        // Any chrome client set earlier is replaced by a plain WebChromeClient.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // With no settings object, the method returns before addWebView. Such a view is then never
        // affected by setBlockNetworkImageForAll, and its interfaces are not removed.
        if (settings == null) {
            long elapsedTime2 = System.currentTimeMillis() - startTime;
            if (elapsedTime2 > 1710904719098L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        // -1 is WebSettings.LOAD_DEFAULT, so the normal cache rules apply.
        settings.setCacheMode(-1);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);
        // A fixed 100 percent text zoom keeps page text from following the system font scale.
        settings.setTextZoom(100);
        // File URLs themselves may load because file access is enabled above, but scripts in them
        // cannot read other file URLs or other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        addWebView(webView);
        if (i >= 21) {
            // On API 21 and above, pages loaded over HTTPS may not load HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJavascriptInterfaces(webView);
        long elapsedTime3 = System.currentTimeMillis() - startTime;
        if (elapsedTime3 > 1710904719098L) {
            System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The view is detached from its parent before destroy(), because the platform expects a
     * WebView to be out of the view hierarchy when it is destroyed. The weak entry in the registry
     * is not removed here. It clears after garbage collection and is pruned by a later addWebView
     * or setBlockNetworkImageForAll.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                // The parent is cast to ViewGroup, and a null parent is skipped.
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719098L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Registers the view once; cleared references are pruned only when the view is new.
    public static void addWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904719098L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The class monitor is shared with setBlockNetworkImageForAll, so the list is never
        // iterated and modified by both at once.
        synchronized (WebViewUtils2.class) {
            try {
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }
                // Stale entries are gathered here and removed only after the loop. Removing them
                // during iteration would throw ConcurrentModificationException.
                ArrayList arrayList = new ArrayList();
                boolean found = false;
                Iterator<WeakReference<WebView>> it = webViews.iterator();
                while (it.hasNext()) {
                    WeakReference<WebView> next = it.next();
                    if (next == null) {
                        arrayList.add(next);
                        continue;
                    }
                    if (next.get() == null) {
                        arrayList.add(next);
                        continue;
                    }
                    // Breaking on a match leaves any stale entries unremoved. For example, with
                    // [cleared, A], adding A changes nothing, while adding B gives [A, B].
                    if (next.get() == webView) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    webViews.removeAll(arrayList);
                    webViews.add(new WeakReference<>(webView));
                }
                long elapsedTime2 = System.currentTimeMillis() - startTime;
                if (elapsedTime2 > 1710904719098L) {
                    System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Throwable th) {
                long elapsedTime3 = System.currentTimeMillis() - startTime;
                if (elapsedTime3 > 1710904719098L) {
                    System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
    }

    /**
     * Applies the flag to each live registered view and drops entries that are null or already
     * cleared. Views that never reached addWebView are unaffected.
     */
    public static void setBlockNetworkImageForAll(boolean block) {
        long startTime = System.currentTimeMillis();
        synchronized (WebViewUtils2.class) {
            try {
                if (webViews != null) {
                    ArrayList arrayList = new ArrayList();
                    for (WeakReference<WebView> weakReference : webViews) {
                        if (weakReference == null) {
                            arrayList.add(weakReference);
                        } else {
                            WebView webView = weakReference.get();
                            if (webView == null) {
                                arrayList.add(weakReference);
                            } else {
                                WebSettings settings = webView.getSettings();
                                if (settings != null) {
                                    settings.setBlockNetworkImage(block);
                                }
                            }
                        }
                    }
                    // removeAll relies on equals, which for WeakReference is identity, so only the
                    // collected stale entries are removed.
                    webViews.removeAll(arrayList);
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1710904719098L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Throwable th) {
                long elapsedTime2 = System.currentTimeMillis() - startTime;
                if (elapsedTime2 > 1710904719098L) {
                    System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
    }

    /**
     * Reports false through the callback only when the script is empty or the page's result
     * differs from a fixed expected string. Failed or unsupported evaluation reports true instead.
     */
    public static void checkScriptResult(WebView webView, String script, final ValueCallback<Boolean> valueCallback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(script) && valueCallback != null) {
            valueCallback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // replaceAll treats both patterns as regular expressions. The cleaned script is
                // then substituted twice into a fixed format string before evaluation.
                String cleaned = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // evaluateJavascript delivers its result asynchronously on the UI thread, so the
                // callback fires after this method has returned.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cleaned, cleaned), new ValueCallback<String>() {
                    @Override
                    public final void onReceiveValue(String value) {
                        long callbackStart = System.currentTimeMillis();
                        if (valueCallback != null) {
                            valueCallback.onReceiveValue(Boolean.valueOf(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value)));
                        }
                        long elapsedTime = System.currentTimeMillis() - callbackStart;
                        if (elapsedTime > 1710904719098L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception unused) {
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(true);
                }
            }
        } else if (valueCallback != null) {
            valueCallback.onReceiveValue(true);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719098L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for URLs with either of two fixed prefixes. Otherwise it returns true: local
     * URLs are just claimed, and any other URL is handed to an activity first.
     */
    public static boolean handleUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904719098L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isLocalUrl(url)) {
            long elapsedTime2 = System.currentTimeMillis() - startTime;
            if (elapsedTime2 > 1710904719098L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            // The intent uses a fixed action with the parsed URI and no added flags. Failures such
            // as a missing handling activity are swallowed, and true is still returned.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception unused) {
        }
        long elapsedTime3 = System.currentTimeMillis() - startTime;
        if (elapsedTime3 > 1710904719098L) {
            System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A null message is dropped. Otherwise the type and message are wrapped in a WebMessageEvent
     * and posted to the default EventBus, which delivers it to its registered subscribers.
     */
    public static void postEvent(int type, String message) {
        long startTime = System.currentTimeMillis();
        if (message == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1710904719098L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventBus.getDefault().post(new WebMessageEvent(type, message));
        long elapsedTime2 = System.currentTimeMillis() - startTime;
        if (elapsedTime2 > 1710904719098L) {
            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-value form of fillTemplate with the same split one character past the marker. For
     * example, a marker at index 2 gives template[0..2], then the value, then template[3..]. A
     * null value, a blank template or an absent marker returns the template as given.
     */
    public static String replaceFirstPlaceholder(String template, Object value) {
        long startTime = System.currentTimeMillis();
        if (template != null && !TextUtils.isEmpty(template.trim()) && value != null) {
            int index = template.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                // A String value is wrapped in the same fixed leading and trailing text that
                // fillTemplate uses; other values are joined through their toString form.
                if (value instanceof String) {
                    value = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                template = template.substring(0, index + 1) + value + template.substring(index + 1, template.length());
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1710904719098L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return template;
    }
}
