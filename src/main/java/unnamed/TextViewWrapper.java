package unnamed;

// Wraps an interaction template like NativeAdWrapper does (in a GDT NativeAdContainer) and hands on its countdown.
public class TextViewWrapper extends NativeAdWrapper implements AdDataCallback {
    private final AdDataCallback callback;

    public TextViewWrapper(AdDataCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void onPageChanged(int position) {
        callback.onPageChanged(position);
    }
}
