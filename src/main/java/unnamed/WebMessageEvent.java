package unnamed;

/** A message from a web page, posted on the EventBus (WebViewUtils2.postEvent). */
public class WebMessageEvent {
    public final int type;
    public final String message;

    public WebMessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
