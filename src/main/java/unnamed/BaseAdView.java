/*
 * Abstract base for a native ad view that holds one ad object of type T. Subclasses supply the
 * ad's text, images, icon and media view, and this class routes click, shown, closed and failure
 * events to an optional AdListener through ThreadHelper.runOnMain. View binding goes through
 * bindViews, which renders at most once (guarded by the attached flag) and first clears anything
 * pending on mainHandler. attachViewWithDelay calls prepareView at once and reaches bindViews
 * about 200 ms later. toJson gathers five of the subclass getters into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdView<T> {

    /**
     * Ad object supplied at construction; nothing in this class reads it, so its use is left to
     * subclasses.
     */
    public T adData;
    /**
     * Handler on the main looper; attachViewWithDelay posts to it, and bindViews clears every
     * pending callback and message on it.
     */
    public Handler mainHandler;

    /**
     * Set by the first bindViews call and never reset in this class, so renderViews runs at most
     * once per instance.
     */
    private boolean attached;

    /**
     * May be null; every notify method checks it before calling into it.
     */
    public AdListener adCallback;

    public NativeAdTemplate adListener;


    public static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public List<String> tags;

    /**
     * The callback may be null. It is stored through setAdCallback, so a subclass override of that
     * method also runs during construction.
     */
    public BaseAdView(T ad, @Nullable AdListener callback) {
        this.adData = ad;
        setAdCallback(callback);
        mainHandler = new Handler(Looper.getMainLooper());
        attached = false;
    }

    /**
     * Calls the listener's click hook if a listener is set; reached only through
     * dispatchAdClicked.
     */
    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdShown() {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {

            adCallback.onAdShown();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the post made by attachViewWithDelay and wraps the single view in a list for
     * bindViews.
     */
    private void attachAdView(View view, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(view);
        bindViews(container, views);
        // The warning is logged after bindViews whether or not that call rendered anything.
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An AdCallback receives the ItemInfo through onAdInfo; any other listener only gets
     * onAdShowFailed, and the reason is dropped.
     */
    private void notifyAdFailed(ItemInfo errorReason) {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            if (adCallback instanceof AdCallback) {
                ((AdCallback) adCallback).onAdInfo(errorReason);
            } else {
                adCallback.onAdShowFailed();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getHeadline();

    public abstract String getBodyText();

    public abstract String getCallToAction();

    public abstract String getAppName2();

    public abstract String getAdvertiser();

    @DrawableRes
    public abstract int getIconRes();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract View getMediaView();

    public abstract boolean isVideo();

    public abstract void bindAdView();


    /**
     * Renders nothing; it only dispatches the shown event.
     */
    public void showAd() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMain(this::notifyAdShown, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here; being public and non-final, it can be overridden, as can getTitle,
     * getDescription and getSubtitle, which also return null.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 只在第一次调用时渲染，之后的调用只记录警告。
     */
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        // Drops every pending callback and message on mainHandler first, including a delayed
        // attach queued by attachViewWithDelay. For example, two attachViewWithDelay calls 100 ms
        // apart queue two attaches; the first one to run calls this method, which removes the
        // second, so renderViews runs once.
        mainHandler.removeCallbacksAndMessages(null);
        if (!attached) {
            attached = true;
            renderViews(container, views);
        } else {
            // Repeat binds only log through AppLog.warn; the container and views passed on later
            // calls are ignored.
            AppLog.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Hook that bindViews calls on its first call only; it is empty here, so any rendering comes
     * from an override.
     */
    public void renderViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the resource id R.id.tag_native_render.
     */
    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        int result = R.id.tag_native_render;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null here whatever parent is passed.
     */
    public ViewGroup getContainer(ViewGroup parent) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void dispatchAdClosed() {
        long startTime = System.currentTimeMillis();
        // The listener is read when notifyAdClosed runs, not when this method is called.
        ThreadHelper.runOnMain(this::notifyAdClosed, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchAdError(ItemInfo errorReason) {
        long startTime = System.currentTimeMillis();
        // The lambda captures errorReason so it reaches notifyAdFailed unchanged.
        ThreadHelper.runOnMain(() -> notifyAdFailed(errorReason), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by attachViewWithDelay before the delayed bind; empty here.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View view) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 先准备视图，200 毫秒后再绑定。
     */
    public void attachViewWithDelay(@NonNull ViewGroup container, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        prepareView(container, view);
        // If bindViews runs before this post fires, its removeCallbacksAndMessages call cancels
        // the post.
        mainHandler.postDelayed(() -> attachAdView(view, container), 200);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the listener; events already handed off by the dispatch methods go to whichever
     * listener is set when they run.
     */
    public void setAdCallback(AdListener callback) {
        long startTime = System.currentTimeMillis();
        this.adCallback = callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchAdClicked() {
        long startTime = System.currentTimeMillis();
        // Like the other dispatch methods, it hands the notify method to ThreadHelper.runOnMain,
        // and the listener is read only when that method runs.
        ThreadHelper.runOnMain(this::notifyAdClicked, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each getter result goes in under its own decoded key. org.json drops a key whose value is
     * null, while a null image list becomes JSON null through JSONObject.wrap.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCallToAction());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JSONObject.wrap(getImageUrls()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdvertiser());

        } catch (JSONException ignored) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


    public void setAdListener(NativeAdTemplate listener) {
        long startTime = System.currentTimeMillis();
        adListener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no listener was given or one was cleared.
     */
    @Nullable
    public AdListener getAdCallback() {
        long startTime = System.currentTimeMillis();
        AdListener result = adCallback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710904718987L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
