package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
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
    private static ArrayList<WeakReference<DWebView>> webViews;
    public static final String fallbackUrl = StringDecoder.decode(new byte[] {}, new byte[] {});

    public interface PageLoadListener {
        boolean shouldOverrideUrl(WebView webView, String str);

        void onPageLoaded(WebView webView, String str);
    }

    public static boolean matchesPattern(String str) {
        boolean matches = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {}).trim()).matcher(str.trim()).matches();
        return matches ? true : matches;
    }

    public static void postJson(WebView webView, String str, JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = jSONObject2.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(str, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, str, bytes);
    }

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

    public static boolean isSpecialScheme(String str) {
        return str != null && (str.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || str.contains(StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void injectBridgeScript(DWebView dWebView) {
        evalJs(dWebView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void removeJsInterfaces(WebView webView) {
        if (webView == null || Build.VERSION.SDK_INT >= 17) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String normalizeUrl(@NonNull String str) {
        if (str.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            str = StringDecoder.decode(new byte[] {}, new byte[] {}) + str;
        }
        return matchesPattern(str) ? str : encodeUrl(str);
    }

    public static boolean openExternalUrl(Context context, String str) {
        boolean startsWith = str.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean z = false;
        if (!startsWith && !str.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (isIgnoredUrl(str)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), Uri.parse(str)));
            } catch (Exception unused) {
            }
            return true;
        }
        if (str.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), Uri.parse(str)));
                z = true;
            } catch (Exception unused2) {
            }
        }
        return z;
    }

    // Keeps weak references to registered web views, dropping cleared ones on each call.
    public static void registerWebView(DWebView dWebView) {
        if (dWebView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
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
                    break;
                }
            }
        }
    }

    public static void evaluateScript(BaseWebView baseWebView, String str) {
        try {
            if (baseWebView == null || str == null || TextUtils.isEmpty(str.trim())) {
                return;
            }
            baseWebView.evaluateJavascript(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void evalJs(DWebView dWebView, String str) {
        if (Build.VERSION.SDK_INT >= 19) {
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[] {}, new byte[] {}) + str, null);
            return;
        }
        String str2 = StringDecoder.decode(new byte[] {}, new byte[] {}) + str;
        dWebView.loadUrl(str2);
        SensorsDataAutoTrackHelper.loadUrl2(dWebView, str2);
    }

    public static void injectHelperScript(DWebView dWebView) {
        evalJs(dWebView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @TargetApi(19)
    public static void setupWebView(DWebView dWebView, boolean z, final PageLoadListener pageLoadListener) {
        if (dWebView == null) {
            return;
        }
        dWebView.setOverScrollMode(2);
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(z);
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
        settings.setCacheMode(-1);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        removeJsInterfaces(dWebView);
        DeviceInfoUtils.setChannel(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                PageLoadListener pageLoadListener2 = pageLoadListener;
                if (pageLoadListener2 != null) {
                    pageLoadListener2.onPageLoaded(webView, str);
                }
                super.onPageFinished(webView, str);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                PageLoadListener pageLoadListener2 = pageLoadListener;
                if (pageLoadListener2 != null && pageLoadListener2.shouldOverrideUrl(webView, str)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, str);
            }
        });
    }

    public static void injectPollScript(DWebView dWebView) {
        evalJs(dWebView, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String encodeUrl(@NonNull String str) {
        try {
            return StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(str, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    public static void setBlockImagesForAll(boolean z) {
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
                            settings.setBlockNetworkImage(z);
                        }
                    }
                }
            }
            webViews.removeAll(arrayList);
        }
    }

    @TargetApi(19)
    public static void setupDatabaseWebView(Context context, DWebView dWebView, boolean z) {
        if (dWebView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(z);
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
        settings.setCacheMode(-1);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[] {}, new byte[] {}), 0).getPath());
        settings.setGeolocationEnabled(true);
        registerWebView(dWebView);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        removeJsInterfaces(dWebView);
        SensorsAnalyticsHelper.showWebView(dWebView);
        DeviceInfoUtils.setChannel(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    private static boolean isIgnoredUrl(String str) {
        if (str == null) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return true;
        }
        return str.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {})) || str.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void injectToggleScript(DWebView dWebView, boolean z) {
        evalJs(dWebView, z ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
