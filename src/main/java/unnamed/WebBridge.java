package unnamed;

/** The page's side of a web view (WebViewHolder keeps it weakly, beside the WebView). */
public interface WebBridge {
}
