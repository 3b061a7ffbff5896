package unnamed;

// Told of a native ad bound into a template (BaseNativeBanner.setNativeDate): loads the ad's images/video into the
// template's views. The progress is the width/height ratio the image container keeps (0: none).
public interface AdListener2 {
    void setProgress(float progress);

    void onResult(BaseAdView<?> ad);
}
