package unnamed;

import wendu.dsbridge.DWebView;

/** A JS bridge object of a web view: told when the web view is made and when it goes. */
public interface WebPlugin {
    void onCreate(DWebView webView, JsInjectContainer container);

    void onDestroy(DWebView webView);
}
