// Stand-in helper for the CSJ (Pangle) SDK stand-ins: the price the stand-in ads carry (0 unless set),
// callbacks answered on the main thread, and what all stand-in ads share.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class StandIn {
    public static volatile int ecpm = 0;
    public static final int NO_AD = 20001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static boolean hasId(AdSlot slot) {
        return slot != null && !TextUtils.isEmpty(slot.getCodeId());
    }

    static class Ad {
        final Context context;
        final Map<String, Object> extra = new HashMap<>();
        TTAppDownloadListener downloadListener;
        View view;
        boolean destroyed;

        Ad(Context context) {
            this.context = context;
            extra.put("price", ecpm);
        }

        public Map<String, Object> getMediaExtraInfo() { return extra; }
        public void setDownloadListener(TTAppDownloadListener listener) { downloadListener = listener; }
        public void destroy() { destroyed = true; }

        View view() {
            if (view == null) {
                view = new FrameLayout(context);
            }
            return view;
        }
    }
}
