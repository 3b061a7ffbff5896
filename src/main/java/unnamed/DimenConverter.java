package unnamed;

import com.blankj.utilcode.util.Utils;

/** Reads dimension resources of the app in pixels. */
public class DimenConverter {

    public static int dimenToPx(int resId) {
        return Utils.getApp().getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension(int resId) {
        return Utils.getApp().getResources().getDimension(resId);
    }
}
