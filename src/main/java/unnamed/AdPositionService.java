package unnamed;

import android.content.Context;

// The preset position table (AdPositionManager): which positions take the preset config on a first launch.
public interface AdPositionService {
    void init(Context context);

    void recordEvent(String keyword, int eventType);

    boolean shouldShow(String keyword);

    AdPositionHolder requestAd(String keyword, boolean forceNone);

    AdPositionHolder requestAdForPosition(String adCode, int positionType);
}
