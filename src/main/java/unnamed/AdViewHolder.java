/*
 * Gives ad views a base whose prepareView performs no view setup, leaving the container and cached
 * view untouched while still running the elapsed-time check.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract ad view whose view preparation step does nothing.
 */
public abstract class AdViewHolder<T> extends BaseAdView<T> {

    public AdViewHolder(T ad, @Nullable AdListener listener) {
        super(ad, listener);
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View cachedView) {
        final long start = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1710904718986L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
