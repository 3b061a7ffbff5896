/*
 * Binds native ad data into a news-style layout that has a row of image slots. setNativeDate runs
 * the base binding first, then fills the children of multiple_img_container from the ad's image
 * URLs through the shared image loader. The getters map the base class's roles onto ids in this
 * layout. The whole container is the click target, and null is returned for roles the layout
 * lacks: the single image, the description and the banner container. The title role maps to
 * news_info and the button role to news_title, so whatever fills those roles lands in those two
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeNewsAdView extends BaseNativeAdView {

  public NativeNewsAdView(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public void setNativeDate(BaseAdView<?> nativeData) {
    long startTime = System.currentTimeMillis();
    // Base binding runs before the images are filled, so the row visibility set in loadImages is
    // applied last.
    super.setNativeDate(nativeData);
    LinearLayout container = this.container.findViewById(R.id.multiple_img_container);
    // A layout without multiple_img_container skips images entirely instead of failing.
    if (null != container) {
      loadImages(container, nativeData.getImageUrls());
    }
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
  }

  private void loadImages(LinearLayout parent, List<String> list) {
    long startTime = System.currentTimeMillis();
    // A null or empty URL list hides the whole image row.
    if (null == list || list.isEmpty()) {
      ViewUtils.hide(parent);
      long endTime = System.currentTimeMillis();
      long totalTime = endTime - startTime;
      if (totalTime > 1710904719164L) {
        System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // The loop runs over the layout's slots, not over the list. URLs beyond the slot count are
    // dropped, and slots with no URL go INVISIBLE so they still keep their space. For example,
    // with 3 slots and 2 URLs, slots 0 and 1 load and slot 2 is invisible.
    int count = parent.getChildCount();
    for (int i = 0; i < count; i++) {
      // Every child of the container must be an ImageView, or this cast throws ClassCastException.
      ImageView child = (ImageView) parent.getChildAt(i);
      if (i < list.size()) {
        ViewUtils.show(child);
        ImageLoader.getInstance().displayImage(list.get(i), child, ImageLoaderHelper.getImageLoaderConfig());
      } else {
        child.setVisibility(View.INVISIBLE);
      }
    }
    // Showing the row after the slots are set also reverses a hide left by an earlier empty list
    // on the same view.
    ViewUtils.show(parent);
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  @NonNull
  public View getClickView() {
    long startTime = System.currentTimeMillis();
    ViewGroup group = container;
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  @Override
  public int getLayoutId() {
    long startTime = System.currentTimeMillis();
    int yg_sdk_native_ad_style_4 = R.layout.yg_sdk_native_ad_style_4;
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return yg_sdk_native_ad_style_4;
  }

  @Override
  public ImageView getImageView() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public ImageView findImageView() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getTitleView() {
    long startTime = System.currentTimeMillis();
    TextView newsInfo = container.findViewById(R.id.news_info);
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return newsInfo;
  }

  @Override
  public TextView getDescriptionView() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public TextView getButtonView() {
    long startTime = System.currentTimeMillis();
    TextView newsTitle = container.findViewById(R.id.news_title);
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return newsTitle;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public View getCloseButton() {
    long startTime = System.currentTimeMillis();
    View view = container.findViewById(R.id.close_btn);
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    if (totalTime > 1710904719164L) {
      System.out.println(totalTime + Decode.dec(new byte[]{}, new byte[]{}));
    }
    return view;
  }
}
