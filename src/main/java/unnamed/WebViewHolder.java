/*
 * Keeps a Context strongly, but the WebView and WebBridge only weakly, so the holder does not keep
 * the view or bridge alive. The getters return null once those objects are collected or after
 * release. release marks the holder, clears and drops both weak references, and drops the context.
 * The getters check the references for null because release sets them to null.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public WeakReference<WebBridge> callbackRef;
    public Context context;
    /**
     * Set only by release and never reset; nothing in this class reads it.
     */
    public boolean released = false;
    public WeakReference<WebView> webViewRef;

    public WebViewHolder(Context context, WebView webView, WebBridge webBridge) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(webBridge);
    }

    public WebView getWebView() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<WebView> weakReference = this.webViewRef;
        // Null both after release and after the WebView has been garbage-collected.
        WebView webView = weakReference != null ? weakReference.get() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public WebBridge getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<WebBridge> weakReference = this.callbackRef;
        WebBridge webBridge = weakReference != null ? weakReference.get() : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webBridge;
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        this.released = true;
        WeakReference<WebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            // Clearing first also empties the reference for anyone else still holding the same
            // WeakReference object.
            weakReference.clear();
            this.webViewRef = null;
        }
        WeakReference<WebBridge> weakReference2 = this.callbackRef;
        if (weakReference2 != null) {
            weakReference2.clear();
            this.callbackRef = null;
        }
        // The context is the only strongly held object, so dropping it here lets it be collected.
        this.context = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710904718699L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
