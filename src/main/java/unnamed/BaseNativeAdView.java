/*
 * Gives native ad views a working close control. After the superclass binds the ad data, the view
 * from getCloseButton is shown. Tapping it detaches the ad container, and for some parent classes
 * the parent too. It then notifies the ad's callback and records the click. Subclasses supply
 * getCloseButton and the other view lookups.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseNativeAdView extends BaseNativeBanner {

    public BaseNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long begin = System.currentTimeMillis();
        super.setNativeDate(data);
        // A subclass may return null here, and then no close action is attached.
        View close = getCloseButton();
        if (data != null) {
            if (close != null) {
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(view -> onCloseClicked(data, view));
            }
        }
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719149L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(BaseAdView<?> data, View view) {
        long begin = System.currentTimeMillis();
        // If the container has no parent, the class-name check is skipped and only the container
        // removal below runs.
        final ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            try {
                String clazzName = parent.getClass().getName();
                // The parent itself is passed to removeFromParent only when its class name equals
                // one of four fixed names. Any other parent is left in place.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clazzName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clazzName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clazzName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clazzName)) {
                    ViewUtils.removeFromParent(parent);
                }
            } catch (Exception ignored) {

            }
        }
        try {
            ViewUtils.removeFromParent(container);
        } catch (Exception ignored) {

        }
        // Removal failures are swallowed above, so the callback still fires and the click is still
        // tracked even if detaching threw.
        final AdListener listener = data.getAdCallback();
        if (listener != null) listener.onAdClosed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long end = System.currentTimeMillis() - begin;
        if (end > 1710904719150L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
