/*
 * Static view helpers that detach a view from its parent and convert dp to pixels, each timed and
 * printed only past a threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils2 {

    public static void removeFromParent(View v) {
        long b=System.currentTimeMillis();
        // A null view, or one without a ViewGroup parent, is left untouched.
        if (null != v) {
            ViewParent vg = v.getParent();
            if (vg instanceof ViewGroup) {
                ((ViewGroup) vg).removeView(v);
            }
        }
        long a=System.currentTimeMillis();
        if(a-b>1710904718407L) {
            System.out.println(a-b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        long b=System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest, e.g. 3dp at density 1.5 is
        // 4.5, plus 0.5 gives 5.0, cast to 5.
        int px = (int) (dpValue * scale + 0.5f);
        long a=System.currentTimeMillis();
        if(a-b>1710904718407L) {
            System.out.println(a-b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

}
