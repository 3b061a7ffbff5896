package unnamed;

/** The holder a web view's plugins are made in (the page's host). */
public interface JsInjectContainer {
}
