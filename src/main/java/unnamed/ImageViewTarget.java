/*
 * Loads an ad's image into a given ImageView when the ad result arrives. It passes the first image
 * URL to the Universal Image Loader singleton with the shared display settings from
 * ImageLoaderHelper. Like other callbacks, it prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageViewTarget extends BaseFloatValue {

    private ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResult(BaseAdView<?> baseAdView) {
        long start = System.currentTimeMillis();
        try {
            if (imageView != null) {
                List<String> imageUrls = baseAdView.getImageUrls();
                // Only the first URL is used. A null or empty list, or a null ImageView, leaves
                // the view unchanged.
                if (imageUrls != null && !imageUrls.isEmpty()) {
                    ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, ImageLoaderHelper.getImageLoaderConfig());
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1710904719148L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
