package unnamed;

// An interaction (countdown) ad template: an NativeAdTemplate told of each countdown step.
public interface AdDataCallback extends NativeAdTemplate {
    void onPageChanged(int position);
}
