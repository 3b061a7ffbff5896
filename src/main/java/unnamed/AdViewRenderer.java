package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

// Renders a loaded ad view into the container of an ad slot (AdSlotState.getListener()).
public interface AdViewRenderer {
    void render(int index, Activity activity, ViewGroup container, View adView);
}
