// Stand-in helper for the Kuaishou (kwad) SDK stand-ins: the price the stand-in ads carry (0 unless set),
// callbacks answered on the main thread, and what all stand-in ads share.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    public static volatile int ecpm = 0;
    public static final int NO_AD = 40003;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** A view that answers when it comes on screen. */
    static View view(Context context, Runnable onShown) {
        FrameLayout view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { onShown.run(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
        return view;
    }

    static class Ad {
        final Map<String, Object> extra = new HashMap<>();

        Ad() {
            extra.put("ecpm", ecpm);
        }

        public Map<String, Object> getMediaExtraInfo() { return extra; }
    }
}
