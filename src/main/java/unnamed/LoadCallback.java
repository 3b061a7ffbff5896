package unnamed;

/** Told whether a media load (Lottie animation or Glide image, MediaLoader.loadMediaWithCallback) succeeded. */
public interface LoadCallback {
    void success();

    void error();
}
