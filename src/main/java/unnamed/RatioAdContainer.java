/*
 * A BannerImageRenderer for a RatioLayout. When a result arrives, it applies a positive progress
 * value as the layout's ratio before the base rendering runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdContainer extends BannerImageRenderer {

    public RatioAdContainer(RatioLayout container) {
        super(container);
    }

    @Override
    public void onResult(BaseAdView<?> ad) {
        long start = System.currentTimeMillis();
        // Zero or negative progress leaves the current ratio as it is. The instanceof check guards
        // the cast, since container is typed by the base class.
        if (progress > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(progress);
        }
        super.onResult(ad);
        long useTime = System.currentTimeMillis() - start;
        if (useTime > 1710904719149L) {
            System.out.println(useTime + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
