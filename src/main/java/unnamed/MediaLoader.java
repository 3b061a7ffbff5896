/*
 * Routes media URLs to one of two loaders: Lottie for animation URLs and Glide for everything
 * else, chosen by testing the lowercased URL against the three decoded suffix constants. Callers
 * either warm a cache (the preload methods), bind straight into an ImageView or
 * LottieAnimationView, or load with listeners that report back through LoadCallback. Most public
 * entry points do nothing when the URL is empty or the view is null. The Lottie preload and
 * sync-load calls use the application context from AppHelper2 rather than the caller's context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    /**
     * These suffixes are matched with endsWith, so a URL with anything after the suffix, such as a
     * query string, falls through to the Glide branch.
     */
    private static final String gifSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String jsonSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String zipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts a fetch and discards the result: Lottie fetches the composition for a jsonSuffix URL,
     * otherwise Glide's preload() fills its caches without a target. The view is only
     * null-checked.
     */
    public static void preloadMedia(Context context, LottieAnimationView view, String url) {
        if (!TextUtils.isEmpty(url) && view != null) {
            if (url.toLowerCase().endsWith(jsonSuffix)) {
                LottieCompositionFactory.fromUrl(AppHelper2.getApplication(), url);
            } else {
                Glide.with(context).load(url).preload();
            }
        }
    }

    public static void loadImageWithSize(Context context, ImageView view, String url, int width, int height) {
        if (!TextUtils.isEmpty(url) && view != null) {
            if (url.toLowerCase().endsWith(gifSuffix)) {
                // The gifSuffix branch caches the downloaded source bytes on disk
                // (DiskCacheStrategy.DATA), so the file is reused as fetched.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                // Both dimensions must be positive; 200 by 0 skips the override and Glide sizes
                // the image to the view, as it does for loadImageDefault's 0 by 0.
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(view);
            } else {
                RequestOptions options = new RequestOptions();
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }
                Glide.with(context).load(url).apply(options).into(view);
            }
        }
    }

    /**
     * placeholderRes is applied only outside the gifSuffix branch, as both the error and fallback
     * drawable, so a gifSuffix URL that fails shows no placeholder.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView view, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url) && view != null) {
            if (url.toLowerCase().endsWith(gifSuffix)) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(view);
            } else {
                RequestOptions options = new RequestOptions()
                        .error(placeholderRes)
                        .fallback(placeholderRes);
                Glide.with(context).load(url).apply(options).into(view);
            }
        }
    }

    public static void loadImageDefault(Context context, ImageView view, String url) {
        loadImageWithSize(context, view, url, 0, 0);
    }

    /**
     * jsonSuffix and zipSuffix URLs go to Lottie, which fetches them itself and plays with
     * whatever repeat count the view already has. Anything else is loaded by Glide into the same
     * view, which works because LottieAnimationView extends ImageView.
     */
    public static void loadMedia(Context context, LottieAnimationView view, String url) {
        if (!TextUtils.isEmpty(url) && view != null) {
            if (url.toLowerCase().endsWith(jsonSuffix)) {
                view.setAnimationFromUrl(url);
                view.playAnimation();
            } else if (url.toLowerCase().endsWith(zipSuffix)) {
                view.setAnimationFromUrl(url);
                view.playAnimation();
            } else {
                loadImageDefault(context, view, url);
            }
        }
    }

    /**
     * fromUrlSync runs the fetch on the calling thread and returns only when it finishes, so
     * calling this on the main thread for an uncached URL blocks it. Any exception thrown while
     * loading or binding is caught and printed.
     */
    public static void loadCachedAnimation(LottieAnimationView view, String url) {
        try {
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppHelper2.getApplication(), url).getValue();
            view.setComposition(composition);
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned task is discarded; only starting the load matters, so that a later Lottie load
     * of the same URL can be served from Lottie's cache.
     */
    public static void preloadAnimation(String url) {
        // 预加载动画
        LottieCompositionFactory.fromUrl(AppHelper2.getApplication(), url);
    }

    /**
     * Sniffs the response on a ThreadHelper task to choose how to load. One content-type branch
     * parses the body itself as a zip stream; the other uses the connection only for its headers
     * and lets Lottie fetch the URL again. Any IOException is printed and nothing is shown.
     */
    private static void loadAnimationInBackground(LottieAnimationView view, String url) {
        ThreadHelper.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                connection.connect();
                // A non-null error stream means the server answered with an error body, so the
                // task returns before reading the status code.
                if (connection.getErrorStream() != null) {
                    return;
                }
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    String contentType = connection.getContentType();
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        InputStream inputStream1 = connection.getInputStream();
                        ZipInputStream zipStream = new ZipInputStream(inputStream1);
                        // Passing a null cache key keeps this composition out of Lottie's cache,
                        // so each call parses the download again.
                        LottieCompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition composition) {
                                view.setComposition(composition);
                                view.setRepeatCount(-1);
                                view.playAnimation();
                                // The streams and connection are closed only after Lottie delivers
                                // the composition, because the parser reads from them until then.
                                try {
                                    zipStream.close();
                                    inputStream1.close();
                                    connection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        view.setAnimationFromUrl(url);
                        view.setRepeatCount(-1);
                        view.playAnimation();
                        connection.disconnect();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    public static void loadAnimationFromUrl(LottieAnimationView view, String url) {
        loadAnimationWithListeners(view, url, null, null);
    }

    /**
     * The listeners are attached after setAnimationFromUrl starts the fetch. The failure listener
     * replaces any earlier one on the view, but loaded listeners accumulate, so each call on the
     * same view adds one more. A null argument leaves the view's existing listener in place.
     */
    public static void loadAnimationWithListeners(LottieAnimationView view, String url,
                                                  LottieOnCompositionLoadedListener loadedListener,
                                                  LottieListener<Throwable> failureListener) {
        if (!TextUtils.isEmpty(url) && view != null) {
            view.setAnimationFromUrl(url);
            if (failureListener != null) {
                view.setFailureListener(failureListener);
            }
            if (loadedListener != null) {
                view.addLottieOnCompositionLoadedListener(loadedListener);
            }
            // -1 is Lottie's infinite repeat count, so the animation loops until it is stopped.
            view.setRepeatCount(-1);
            view.playAnimation();
        }
    }

    public static void loadAnimation(LottieAnimationView view, String url, String gifUrl) {
        loadMediaWithCallback(view, url, gifUrl, null);
    }

    /**
     * A non-empty jsonUrl always wins and gifUrl is then ignored; only when jsonUrl is empty does
     * Glide load gifUrl into the view. On both paths a non-null callback gets success() when
     * loading finishes and error() when it fails.
     */
    public static void loadMediaWithCallback(LottieAnimationView view, String jsonUrl, String gifUrl,
                                             LoadCallback callback) {
        if (!TextUtils.isEmpty(jsonUrl)) {
            LottieOnCompositionLoadedListener loadedListener = composition -> {
                if (callback != null) {
                    callback.success();
                }
            };
            LottieListener<Throwable> failureListener = error -> {
                if (callback != null) {
                    callback.error();
                }
            };
            loadAnimationWithListeners(view, jsonUrl, loadedListener, failureListener);
        } else {
            RequestBuilder<Drawable> request = Glide.with(view.getContext())
                    .load(gifUrl)
                    .priority(Priority.IMMEDIATE);
            request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    // Returning false lets Glide go on to set the drawable on the view; true would
                    // mean the listener had handled it.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    return false;
                }
            }).into(view);
        }
    }
}
