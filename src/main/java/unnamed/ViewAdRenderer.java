package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the view an ad request asks for (its render spec: a layout id or a ready view) into the container the
 * ad is shown in (AdSlotController).
 */
public class ViewAdRenderer {
    private final Context context;
    private final ViewGroup container;
    private final Object spec;

    public ViewAdRenderer(Context context, ViewGroup container, Object spec) {
        this.context = context;
        this.container = container;
        this.spec = spec;
    }

    public void render() {
        if (container == null || spec == null) {
            return;
        }
        View view = null;
        if (spec instanceof Integer) {
            view = LayoutInflater.from(context).inflate((Integer) spec, container, false);
        } else if (spec instanceof View) {
            view = (View) spec;
        }
        if (view != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }
}
