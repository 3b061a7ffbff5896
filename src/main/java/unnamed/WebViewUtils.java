/*
 * Static helpers that configure, script and tear down Android WebView instances, most of them
 * DWebView. Two setup paths apply a fixed WebSettings profile. setupWebView also installs a
 * WebViewClient that forwards page-finished and URL-override events to a PageLoadListener.
 * setupDatabaseWebView instead enables a private database directory and adds the view to a shared
 * list of weak references, which setBlockImagesForAll walks under the class lock to toggle network
 * image loading. Script injection funnels through evalJs, while the URL helpers normalize, encode,
 * classify or hand off URLs to other apps through intents.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Created lazily by registerWebView and read and pruned by setBlockImagesForAll, always under
     * the WebViewUtils.class lock; weak references let registered views be garbage collected
     * without an explicit unregister step.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;
    /**
     * Returned by encodeUrl when the decoded charset name is unsupported.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[] {}, new byte[] {});

    public interface PageLoadListener {
        boolean shouldOverrideUrl(WebView webView, String url);

        void onPageLoaded(WebView webView, String url);
    }

    /**
     * Compiles the decoded pattern on every call and requires a full match of the trimmed url, so
     * surrounding whitespace is ignored but a partial match returns false; url must be non-null.
     */
    public static boolean matchesPattern(String url) {
        return Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {}).trim()).matcher(url.trim()).matches();
    }

    /**
     * Posts a JSON envelope in which two decoded fields are set to 0 and a third holds data. If a
     * put throws, the trace is printed and the body is posted with whatever fields were added
     * before the failure.
     */
    public static void postJson(WebView webView, String url, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            body.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body goes out as UTF-8 bytes, and the same array is passed both to postUrl and to
        // the SensorsDataAutoTrackHelper call.
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * Detaches the view from its parent before clearing its children and destroying it, so no
     * layout keeps a destroyed view; null is ignored, and the parent is assumed to be a ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        ViewParent parent;
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 15 && (parent = webView.getParent()) != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Null returns false; otherwise the result is true when either decoded substring occurs
     * anywhere in url.
     */
    public static boolean isSpecialScheme(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || url.contains(StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    /**
     * Returns true only when a history step was taken, so on false the caller can fall back to its
     * own back handling.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Runs one fixed decoded script through evalJs.
     */
    public static void injectBridgeScript(DWebView dWebView) {
        evalJs(dWebView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Acts only below API 17; on API 17 and above, and for null, it returns without removing the
     * three named interfaces.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null || Build.VERSION.SDK_INT >= 17) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * A url with the first decoded prefix gets a second decoded string prepended. The result is
     * returned as is if it fully matches the pattern, and otherwise goes through encodeUrl; url
     * must be non-null.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            url = StringDecoder.decode(new byte[] {}, new byte[] {}) + url;
        }
        return matchesPattern(url) ? url : encodeUrl(url);
    }

    /**
     * A url starting with neither decoded prefix counts as handled. Ignored urls return true at
     * once, and others are launched with an intent whose failures are swallowed, returning true
     * either way. A url with one of the prefixes is launched only when it ends with the decoded
     * suffix, and the result is true only if startActivity did not throw. url must be non-null,
     * because startsWith runs before the null check in isIgnoredUrl.
     */
    public static boolean openExternalUrl(Context context, String url) {
        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean opened = false;
        if (!startsWith && !url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (isIgnoredUrl(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), Uri.parse(url)));
            } catch (Exception unused) {
            }
            return true;
        }
        if (url.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), Uri.parse(url)));
                opened = true;
            } catch (Exception unused2) {
            }
        }
        return opened;
    }

    // Keeps weak references to registered web views, dropping cleared ones on each call.
    public static void registerWebView(DWebView dWebView) {
        if (dWebView == null) {
            return;
        }
        // This lock is shared with setBlockImagesForAll, so the list is never walked and modified
        // at the same time.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Null or cleared references are collected here and removed after the loop, because
            // removing from the list while its iterator is open would throw.
            ArrayList<WeakReference<DWebView>> arrayList = new ArrayList<>();
            Iterator<WeakReference<DWebView>> it2 = webViews.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    webViews.removeAll(arrayList);
                    webViews.add(new WeakReference<>(dWebView));
                    break;
                }
                WeakReference<DWebView> next = it2.next();
                if (next == null) {
                    arrayList.add(next);
                } else if (next.get() == null) {
                    arrayList.add(next);
                } else if (next.get() == dWebView) {
                    // If the view is already registered the loop exits here, so no duplicate is
                    // added and the collected cleared references stay in the list until a later
                    // call.
                    break;
                }
            }
        }
    }

    /**
     * Skips a null view and a null or blank script; any exception from evaluation is printed
     * rather than thrown.
     */
    public static void evaluateScript(BaseWebView baseWebView, String script) {
        try {
            if (baseWebView == null || script == null || TextUtils.isEmpty(script.trim())) {
                return;
            }
            baseWebView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 19 the script runs through evaluateJavascript with a decoded prefix and no result
     * callback. Earlier versions load it as a URL built from another decoded prefix, and that load
     * is also reported to SensorsDataAutoTrackHelper.
     */
    private static void evalJs(DWebView dWebView, String script) {
        if (Build.VERSION.SDK_INT >= 19) {
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[] {}, new byte[] {}) + script, null);
            return;
        }
        String scriptUrl = StringDecoder.decode(new byte[] {}, new byte[] {}) + script;
        dWebView.loadUrl(scriptUrl);
        SensorsDataAutoTrackHelper.loadUrl2(dWebView, scriptUrl);
    }

    /**
     * Same path as injectBridgeScript, but with a different fixed decoded script.
     */
    public static void injectHelperScript(DWebView dWebView) {
        evalJs(dWebView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Applies the general settings profile: JavaScript and DOM storage on, file and file-URL
     * access off, database and geolocation off, and mixed content blocked from API 21. A null
     * settings object returns early, after the chrome client is set but before any WebViewClient
     * is installed.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView dWebView, boolean debuggingEnabled, final PageLoadListener pageLoadListener) {
        if (dWebView == null) {
            return;
        }
        dWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
        }
        dWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = dWebView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On API 17 and above this call does nothing.
        removeJsInterfaces(dWebView);
        DeviceInfoUtils.setChannel(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The listener is captured once; passing null leaves both callbacks with default
        // WebViewClient behavior.
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The listener is notified before the superclass callback runs.
                if (pageLoadListener != null) {
                    pageLoadListener.onPageLoaded(webView, url);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A true answer from the listener consumes the navigation; otherwise the default
                // implementation decides.
                if (pageLoadListener != null && pageLoadListener.shouldOverrideUrl(webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    /**
     * Runs a third fixed decoded script through evalJs.
     */
    public static void injectPollScript(DWebView dWebView) {
        evalJs(dWebView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Prepends a decoded prefix to the URL-encoded form of the whole url, using a decoded charset
     * name; an unsupported charset prints the trace and yields fallbackUrl.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(url, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    /**
     * Sets setBlockNetworkImage on each live registered view and prunes null or cleared references
     * afterwards. Only views passed to registerWebView are reached, and before any registration
     * the list is null, so nothing happens.
     */
    public static void setBlockImagesForAll(boolean blockImages) {
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> arrayList = new ArrayList<>();
            Iterator<WeakReference<DWebView>> it2 = webViews.iterator();
            while (it2.hasNext()) {
                WeakReference<DWebView> next = it2.next();
                if (next == null) {
                    arrayList.add(next);
                } else {
                    DWebView dWebView = next.get();
                    if (dWebView == null) {
                        arrayList.add(next);
                    } else {
                        WebSettings settings = dWebView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(blockImages);
                        }
                    }
                }
            }
            webViews.removeAll(arrayList);
        }
    }

    /**
     * Differs from setupWebView: file access and geolocation are on, a database is stored under a
     * private app directory, and the view is registered for setBlockImagesForAll and passed to
     * SensorsAnalyticsHelper.showWebView. No WebViewClient or overscroll mode is set here.
     */
    @TargetApi(19)
    public static void setupDatabaseWebView(Context context, DWebView dWebView, boolean debuggingEnabled) {
        if (dWebView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
        }
        dWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = dWebView.getSettings();
        if (settings == null) {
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
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the directory if it is missing, and MODE_PRIVATE limits it to this app.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        registerWebView(dWebView);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(dWebView);
        SensorsAnalyticsHelper.showWebView(dWebView);
        DeviceInfoUtils.setChannel(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Null counts as ignored; otherwise the result is true when url starts with any of four
     * decoded prefixes.
     */
    private static boolean isIgnoredUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {})) || url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The flag picks one of two fixed decoded scripts for evalJs.
     */
    public static void injectToggleScript(DWebView dWebView, boolean z) {
        evalJs(dWebView, z ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
